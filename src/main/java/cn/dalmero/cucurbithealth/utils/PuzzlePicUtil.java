/*
 * Turns views into bitmaps and stacks bitmaps vertically into one share image. getBitmapFromView
 * renders a view, and the compoundPics and compoundRunPics variants pass their bitmaps to stack in
 * top-to-bottom order. getMapBtimap draws overlay views onto a map snapshot, and saveMyBitmap
 * writes the result as a PNG under the cache directory.
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼接分享图片：把若干视图画成图片，再自上而下拼成一张
 */
public class PuzzlePicUtil {

    /**
     * 把视图画成图片。视图还没有尺寸时（未显示过），按屏幕宽度量一遍再画。
     */
    public static Bitmap getBitmapFromView(Context context, View view) {
        // A view that has not been laid out has zero size. It is measured at the screen width with
        // unbounded height, then laid out at its measured size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap rejects zero dimensions, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without its own background the view would leave transparent pixels, which white fills.
        if (view.getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 上、中、下拼接，中间是 content 视图的图
     */
    public static Bitmap compoundPics(LinearLayout content, Context context, Bitmap top, Bitmap bottom) {
        return stack(top, getBitmapFromView(context, content), bottom);
    }

    /**
     * 两张图上下拼接
     */
    public static Bitmap compoundPics(Context context, Bitmap top, Bitmap bottom) {
        return stack(top, bottom);
    }

    /**
     * 三张图上下拼接
     */
    public static Bitmap compoundPics(Context context, Bitmap top, Bitmap bottom, Bitmap logo) {
        return stack(top, bottom, logo);
    }

    /**
     * 跑步分享图：头部、地图、感受、照片、底部依次拼接，为 null 的跳过
     */
    public static Bitmap compoundRunPics(Context context, Bitmap map, Bitmap feel, Bitmap picture, Bitmap top, Bitmap bottom) {
        return stack(top, map, feel, picture, bottom);
    }

    /**
     * 在地图截图上画出盖在地图上的用时和底部数据（按它们在地图容器里的位置）。
     * 没有截图时用白底代替。
     */
    public static Bitmap getMapBtimap(Context context, Bitmap mapShot, TextView runTime, LinearLayout bottomContent) {
        Bitmap result;
        if (mapShot != null) {
            // Canvas needs a mutable bitmap, so the snapshot is copied rather than drawn on
            // directly.
            result = mapShot.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // The height reaches the bottom edge of bottomContent so the overlay fits.
            result = Bitmap.createBitmap(width, Math.max(1, bottomContent.getBottom()), Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.WHITE);
        }
        Canvas canvas = new Canvas(result);
        drawViewAt(canvas, runTime);
        drawViewAt(canvas, bottomContent);
        return result;
    }

    private static void drawViewAt(Canvas canvas, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        canvas.save();
        // getLeft and getTop are relative to the view's parent, so the overlay lands correctly
        // only when that parent lines up with the snapshot's origin.
        canvas.translate(view.getLeft(), view.getTop());
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * 存为 PNG，返回路径；失败返回 null
     */
    public static String saveMyBitmap(Bitmap bitmap) {
        File dir = new File(SdcardUtils.cachePath);
        dir.mkdirs();
        // The millisecond timestamp in the name separates saves made at different moments.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 自上而下拼接，跳过 null；较窄的图按宽度等比放大到最宽的图，白底
     */
    static Bitmap stack(Bitmap... bitmaps) {
        List<Bitmap> list = new ArrayList<>();
        int width = 0;
        // The canvas width is that of the widest non-null input. Null entries are dropped here so
        // callers can pass optional parts.
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                list.add(bitmap);
                width = Math.max(width, bitmap.getWidth());
            }
        }
        int height = 0;
        for (Bitmap bitmap : list) {
            height += scaledHeight(bitmap, width);
        }
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Bitmap bitmap : list) {
            int h = scaledHeight(bitmap, width);
            // Each image is drawn into a full-width rectangle, which scales it; with width 1080, a
            // 540x300 image fills 1080x600.
            canvas.drawBitmap(bitmap, null, new Rect(0, y, width, y + h), null);
            y += h;
        }
        return result;
    }

    private static int scaledHeight(Bitmap bitmap, int width) {
        // Equal widths skip the float math. Otherwise the height scales by the width ratio and is
        // rounded, e.g. 300 * 1080 / 540 = 600.
        return bitmap.getWidth() == width ? bitmap.getHeight() : Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth());
    }
}
