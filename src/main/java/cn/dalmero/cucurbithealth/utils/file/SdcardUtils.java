/*
 * Lays out the app's directories under external storage when the class loads, and offers image
 * reading and downscaling into the cache directory. Each path string is built by appending to the
 * one before it, so each keeps the trailing "/". The image and video directories appear only when
 * mkImageAndVideoDirs runs.
 */
package cn.dalmero.cucurbithealth.utils.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.dalmero.cucurbithealth.utils.AuImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SD 卡上的应用目录。所有路径都以 "/" 结尾。
 */
public class SdcardUtils {

    /** SD 卡根目录 */
    public static String sdPath = Environment.getExternalStorageDirectory().getPath() + "/";
    /** 应用目录 */
    public static String haPath = sdPath + "dalmero/";
    /** 缓存（裁剪、压缩、分享的图片等） */
    public static String cachePath = haPath + "cache/";
    /** 下载的训练图片 */
    public static String imagePath = haPath + "image/";
    /** 下载的训练视频和音频 */
    public static String videoPath = haPath + "video/";
    /** 背景音乐 */
    public static String musicPath = haPath + "music/";

    /** getBitmapFromSD 的读取方式：缩放到指定大小以内 */
    public static final int SCALEIMG = 1;

    static {
        // Runs once, the first time any member of the class is used, so any caller reading
        // cachePath also gets that directory created.
        new File(cachePath).mkdirs();
    }

    /**
     * 建立图片和视频目录
     */
    public static void mkImageAndVideoDirs() {
        new File(imagePath).mkdirs();
        new File(videoPath).mkdirs();
    }

    /**
     * 读取图片。type 为 {@link #SCALEIMG} 时缩小到 width × height 以内，其他值读原图。读不出返回 null
     */
    public static Bitmap getBitmapFromSD(File file, int type, int width, int height) {
        if (file == null || !file.exists()) {
            return null;
        }
        if (type == SCALEIMG) {
            return AuImageUtil.getScaleBitmap(file, width, height);
        }
        return BitmapFactory.decodeFile(file.getPath());
    }

    /**
     * 把图片缩小到 width × height 以内，存为缓存目录下的新 JPEG，返回其路径；
     * 不是图片或保存失败时返回原路径
     */
    public static String getScalePath(Context context, File file, int width, int height) {
        Bitmap bitmap = AuImageUtil.getScaleBitmap(file, width, height);
        // A null scaled bitmap, from an unreadable file or a non-image, falls back to the original
        // path, so callers always receive a path.
        if (bitmap == null) {
            return file.getPath();
        }
        new File(cachePath).mkdirs();
        // The millis plus the hash of the source name keep repeated calls from overwriting one
        // another.
        File out = new File(cachePath, "scale_" + System.currentTimeMillis() + "_" + file.getName().hashCode() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return file.getPath();
        } finally {
            // Runs on success and on failure alike; the scaled bitmap is never handed out, so it
            // is released here.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
