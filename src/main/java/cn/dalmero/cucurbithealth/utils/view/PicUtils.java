/*
 * Loads images into an ImageView through the app's GlideApp. Each method picks a drawable that is
 * shown while loading and kept if the load fails. The variants differ only in that drawable and in
 * whether a circle crop is applied. with(into) ties each request to the lifecycle of the view's
 * host, and into(into) replaces any earlier load into the same view.
 */
package cn.dalmero.cucurbithealth.utils.view;

import android.widget.ImageView;

import cn.dalmero.cucurbithealth.GlideApp;
import cn.dalmero.cucurbithealth.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class PicUtils {

    /**
     * 一般加载图片
     * @param url
     * @param into
     */
    public static void showPic(String url, ImageView into){
        // Placeholder and error share the default logo, so a failed URL leaves the logo showing.
        GlideApp.with(into)
                .load(url)
                .placeholder(PicOptions.defaultOption())
                .error(PicOptions.defaultOption())
                .into(into);
    }

    /**
     * 一般加载图片
     * @param url
     * @param into
     */
    public static void showPic(String url, ImageView into, int defaultId){
        // defaultId must be a drawable resource id; it serves as both placeholder and error image.
        GlideApp.with(into)
                .load(url)
                .placeholder(defaultId)
                .error(defaultId)
                .into(into);
    }

    /**
     *展示方形个人头像图片
     * @param url
     * @param into
     */
    public static void showPersonPic(String url, ImageView into){
        // Uses the small avatar drawable without cropping, so the image keeps its square shape.
        GlideApp.with(into)
                .load(url)
                .placeholder(PicOptions.rankHeadOptions())
                .error(PicOptions.rankHeadOptions())
                .into(into);
    }

    /**
     *展示方形队伍图片
     * @param url
     * @param into
     */
    public static void showTeamPic(String url, ImageView into){
        // Same pattern as showPersonPic, but falls back to the team drawable.
        GlideApp.with(into)
                .load(url)
                .placeholder(PicOptions.teamOptions())
                .error(PicOptions.teamOptions())
                .into(into);
    }
    /**
     * 个人头像图片-圆形裁剪
     * @param url
     * @param into
     */
    public static void showPersonPicCircle(String url, ImageView into){
        // Circle crop is applied only to this load, not to the request manager from with(into).
        GlideApp.with(into)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(PicOptions.rankHeadOptions())
                .error(PicOptions.rankHeadOptions())
                .into(into);

    }

    /**
     * 个人头像图片-圆形裁剪
     * @param url
     * @param into
     */
    public static void showPersonPicCircle2(String url, ImageView into){
        // bitmapTransform with a new CircleCrop crops the same way as circleCropTransform. It
        // falls back to mine_avatar_original instead of the small avatar from PicOptions.
        GlideApp.with(into).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.mine_avatar_original).error(R.drawable.mine_avatar_original).into(into);

    }

    /***
     * 显示本地图片
     * @param id
     * @param into
     */
    public static void showPic(int id, ImageView into){
        // Boxing to Integer makes Glide treat the value as a resource id to load, not as a URL.
        GlideApp.with(into)
                .load(Integer.valueOf(id))
                .placeholder(PicOptions.defaultOption())
                .error(PicOptions.defaultOption())
                .into(into);
    }
}
