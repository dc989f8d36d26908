/*
 * Captures a ScrollView's full content as a bitmap. It also shrinks bitmaps by re-encoding them as
 * JPEG at falling quality.
 */
package cn.dalmero.cucurbithealth.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 长截图
 */
public class ScreenShot {

    /** 压缩后的目标大小，KB */
    private static final int MAX_SIZE_KB = 100;

    /**
     * 截取 ScrollView 的全部内容（不只是可见部分），白底
     */
    public static Bitmap getBitmapByView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the children's heights sizes the bitmap to the whole scrollable content
            // rather than the visible viewport.
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 按 JPEG 质量逐步压缩到 100KB 以内（质量最低降到 10）
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is checked in whole KB, so anything under 101 × 1024 bytes passes. For example, 350
        // KB at 100 retries at 90, 80 and so on until it fits or quality reaches 10.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the JPEG bytes, so it carries JPEG artifacts and no
        // alpha.
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
