/*
 * Helpers for WeChat sharing: PNG-encode a bitmap and build a transaction string.
 */
package cn.dalmero.cucurbithealth.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用的小工具
 */
public class WxUtil {

    /**
     * 图片转 PNG 字节；needRecycle 为 true 时转完回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression finishes before recycle, so the bytes are complete even when the bitmap is
        // freed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 每次请求唯一的 transaction：类型加当前时间
     */
    public static String buildTransaction(String type) {
        // A null type yields only the millisecond clock digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
