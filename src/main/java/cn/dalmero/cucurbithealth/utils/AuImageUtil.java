/*
 * Loads an image file shrunk to fit a box, and writes a bitmap to a file. getScaleBitmap reads
 * only the size first, decodes at a power-of-two sample size that stays at or above the box, then
 * scales exactly to fit; savePhotoToSDCard picks the format from the file name.
 */
package cn.dalmero.cucurbithealth.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片缩放与保存
 */
public class AuImageUtil {

    /**
     * 读取图片并缩小到 maxWidth × maxHeight 以内（保持比例，不放大）；读不出返回 null
     */
    public static Bitmap getScaleBitmap(File file, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // 先按 2 的幂整倍缩小解码，省内存
        int sampleSize = 1;
        // Example: a 4000×3000 image with a 1000×1000 box doubles to 2, then stops because 3000/4
        // = 750 is below 1000; the decode is about 2000×1500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // Continuing the example: min(1000/2000, 1000/1500) = 0.5 gives 1000×750; a scale of 1 or
        // more means the decode already fits and is returned as is.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can return the source bitmap itself, which must then not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 保存图片；路径以 .png 结尾存 PNG，否则存 JPEG。返回是否成功
     */
    public static boolean savePhotoToSDCard(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Missing folders are created; a failed open afterwards ends in the catch and returns
            // false.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            // Quality 100 applies to JPEG; PNG is lossless and ignores it.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
