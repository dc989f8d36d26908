/*
 * Thin wrapper over android.util.Log plus a file appender. The logcat methods pass msg through
 * String.valueOf so a null message prints as "null"; the Object overload of e takes its tag from a
 * class name, and writeLog appends lines under SdcardUtils.haPath while holding the class lock, so
 * calls through it do not interleave.
 */
package cn.dalmero.cucurbithealth.utils;

import android.util.Log;

import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 日志工具：输出到 logcat，writeLog 另外把一行追加到 SD 卡日志目录下的文件里。
 */
public class LogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * tag 为类或对象时，用其类名作标签
     */
    public static void e(Object tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(Object tag) {
        if (tag instanceof Class) {
            return ((Class) tag).getSimpleName();
        }
        // A Class gives its own simple name, any other object its class's simple name, and null
        // the text "null".
        return tag == null ? "null" : tag.getClass().getSimpleName();
    }

    /**
     * 把 content 追加为一行，写入 {@link SdcardUtils#haPath}log/fileName.txt
     */
    public static synchronized void writeLog(String content, String fileName) {
        File dir = new File(SdcardUtils.haPath, "log");
        dir.mkdirs();
        FileOutputStream out = null;
        try {
            // true opens the file in append mode; each call opens and closes it, adding one UTF-8
            // line.
            out = new FileOutputStream(new File(dir, fileName + ".txt"), true);
            out.write((content + "\n").getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e("LogUtil", "writeLog failed: " + e.getMessage());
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
