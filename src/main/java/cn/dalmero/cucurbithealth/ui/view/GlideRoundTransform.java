/*
 * Glide bitmap transformation that rounds image corners. The radius is converted from dp to pixels
 * when the transformation is built; e.g. 8dp at density 2.75 gives 22px. equals, hashCode and
 * updateDiskCacheKey all depend on the class ID and the pixel radius, so Glide's memory and disk
 * caches keep results for different radii apart; the three must stay in step.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径以 dp 给出。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "cn.dalmero.cucurbithealth.ui.view.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap is rounded at the size it arrives in.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
