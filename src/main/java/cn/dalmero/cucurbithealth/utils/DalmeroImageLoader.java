/*
 * Image loader for the banner: a SchemeList item is shown by its getPicture value, anything else
 * by its string form, both passed to PicUtils.showPic.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.ui.view.BannerScheme;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

/**
 * 轮播图的图片加载：训练方案显示其图片，其他数据当作图片地址
 */
public class DalmeroImageLoader implements BannerScheme.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = path instanceof SchemeList ? ((SchemeList) path).getPicture() : String.valueOf(path);
        PicUtils.showPic(url, imageView);
    }
}
