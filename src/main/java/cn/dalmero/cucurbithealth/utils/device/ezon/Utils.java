/*
 * Stateless helpers: screen metrics and dp/px conversion from the context's DisplayMetrics, text
 * height from Paint font metrics, a Locale.CHINA date formatter, and a bitwise CRC-16 checksum.
 */
package cn.dalmero.cucurbithealth.utils.device.ezon;

import android.content.Context;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScaleDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer; e.g.
        // 100 px at density 3.0 gives 33.83, which casts to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative in Paint font metrics, so descent minus ascent is the full line
        // height, rounded up to whole pixels.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        // Returns a fresh instance on each call, so callers never share SimpleDateFormat's mutable
        // state.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static int crc_16_CCITT_False(byte[] arr_buff,int init_crc){
        /**
         * CRC-16/CCITT-FALSE
         使用4位十六进制也就是2个字节保存校验码
         多项式：　0x1021
         初始值：　0xFFFF
         结果异或值：　0x0000
         输入数据反转：NO
         输出数据反转：NO
         */
        int POLYNOMIAL = 0x1021;

        int INIT_REMAINDER = 0xFFFF;
        int crc = INIT_REMAINDER;
        for (int jj =0 ; jj < arr_buff.length; ++jj) {
            byte b = arr_buff[jj];
            // Bits are fed most significant first. When the incoming bit differs from crc bit 15,
            // the shifted crc is XORed with the polynomial. Bits pushed above 15 are dropped by
            // the final mask, and an empty array returns 0xFFFF.
            for (int ii = 0; ii < 8; ++ii) {
                boolean bit = ((b >> (7 - ii) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit)
                    crc ^= POLYNOMIAL;
            }
        }
        crc &= 0xffff;
        String re = Integer.toHexString(crc).toUpperCase();
        System.out.println(re);
        return crc;
    }


}
