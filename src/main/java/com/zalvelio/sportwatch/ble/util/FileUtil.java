/*
 * Checks whether a path exists and reads a whole file into memory, returning null when the file is
 * missing or reading throws.
 */
package com.zalvelio.sportwatch.ble.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class FileUtil {

    /**
     * 判断文件是否存在
     */
    public static boolean existPathFile(String path) {
        File myPath = new File(path);
        return myPath.exists();
    }

    /**
     * Copies the file in 1024-byte chunks into a growing buffer. An existing empty file yields a
     * zero-length array rather than null, and any exception prints its stack trace and leaves the
     * result null.
     */
    public static byte[] readDataFromSDCard(String file) {
        byte[] buffer = null;
        if (existPathFile(file)) {
            try {
                FileInputStream fis = new FileInputStream(file);

                ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
                byte[] b = new byte[1024];
                int n;
                while ((n = fis.read(b)) != -1) {
                    bos.write(b, 0, n);
                }
                bos.flush();
                buffer = bos.toByteArray();
                bos.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }


}
