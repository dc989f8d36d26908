/*
 * Static helpers over local files. Downloads are verified against the CRC32 or MD5 in their
 * InfoDownload, directories are emptied or measured recursively, and objects are kept as Java
 * serialization under SdcardUtils.haPath. unpackZip wraps the blocking unzip in an RxJava Single
 * on the io scheduler, so nothing is extracted until it is subscribed. The checksum and unzip
 * helpers stream in 8 KB chunks and close their streams in finally blocks.
 */
package cn.dalmero.cucurbithealth.utils.file;

import cn.dalmero.cucurbithealth.model.bean.sport.InfoDownload;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rx.Single;
import rx.schedulers.Schedulers;

/**
 * 文件操作：校验、删除、统计大小、对象存取、解压
 */
public class FileUtils {

    /**
     * 文件已在保存路径上并通过校验。有 crc 时比对 CRC32，否则有 md5 时比对 MD5，都没有只看是否存在。
     */
    public static boolean isFileExistAndChecked(InfoDownload info) {
        File file = new File(info.getSavePath());
        // isFile is false both for a missing path and for a directory, so either one fails the
        // check.
        if (!file.isFile()) {
            return false;
        }
        try {
            if (hasValue(info.getCrc())) {
                long crc = crc32(file);
                // The stored CRC may be written unsigned or as a signed int: a checksum of
                // 4294967295 matches "4294967295" or "-1", because (int) keeps the low 32 bits.
                return info.getCrc().equals(String.valueOf(crc)) || info.getCrc().equals(String.valueOf((int) crc));
            }
            if (hasValue(info.getMd5())) {
                // MD5 is consulted only when there is no usable CRC; md5 returns lowercase hex,
                // hence the case-insensitive compare.
                return info.getMd5().equalsIgnoreCase(md5(file));
            }
        } catch (IOException e) {
            return false;
        }
        // Reached only when neither checksum has a value, so existence alone passes.
        return true;
    }

    /**
     * 空串、"null" 和 "0" 表示没有校验值
     */
    private static boolean hasValue(String value) {
        return value != null && value.length() > 0 && !"null".equals(value) && !"0".equals(value);
    }

    static long crc32(File file) throws IOException {
        CRC32 crc32 = new CRC32();
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at end of file, and only the len bytes actually read go into
            // the checksum.
            while ((len = in.read(buffer)) != -1) {
                crc32.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return crc32.getValue();
    }

    static String md5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Masking with 0xff avoids sign extension, so each byte prints as exactly two
            // lowercase hex digits, e.g. byte -1 gives "ff"; the whole digest gives 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 删除目录里的全部内容（目录本身保留）；是文件时删除该文件
     */
    public static void deleteAll(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file or an unreadable directory, which skips the
        // loop.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied recursively first because delete fails on a non-empty
                // directory; the top directory passed in is never deleted.
                deleteAll(child);
                child.delete();
            }
        }
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 先改名再删除，免得被占用的旧名字影响随后在同一路径写入新文件
     */
    public static boolean deleteFileSafely(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // The temporary name adds the current millis and ".del" in the same directory, e.g.
        // "a.mp4" becomes "a.mp4.<millis>.del".
        File renamed = new File(file.getParent(), file.getName() + "." + System.currentTimeMillis() + ".del");
        if (file.renameTo(renamed)) {
            return renamed.delete();
        }
        // If the rename fails, a plain delete is tried and its result returned.
        return file.delete();
    }

    /**
     * 目录（含子目录）下全部文件的字节数；是文件时为其大小
     */
    public static long getTotalSizeOfFilesInDir(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += getTotalSizeOfFilesInDir(child);
            }
        }
        return total;
    }

    private static File serializableFile(String name) {
        return new File(SdcardUtils.haPath, name);
    }

    /**
     * 读取 saveSerializable 存下的对象；没有或读不出时返回 null
     */
    public static Serializable readSerializable(String name) {
        File file = serializableFile(name);
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any failure, including an unknown class, a corrupted stream or a cast error, is
            // caught below and becomes null.
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把对象序列化存到应用目录下的 name 文件，返回是否成功
     */
    public static boolean saveSerializable(String name, Serializable object) {
        File file = serializableFile(name);
        // Creates haPath if it is missing; a failed mkdirs shows up as the IOException from
        // opening the stream.
        file.getParentFile().mkdirs();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            return true;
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

    /**
     * 在 io 线程把 zip 解压到目录 destDir，成功时发出该目录
     */
    public static Single<File> unpackZip(final String destDir, final String zipFilePath) {
        return Single.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // Runs only on subscription; an IOException from unzip reaches the subscriber as
                // an error instead of being thrown here.
                return unzip(new File(zipFilePath), new File(destDir));
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 训练资源整包：解压到视频目录，包里的视频、音频随后按地址文件名查找
     */
    public static Single<File> unpackWorkoutPacket(String packetPath) {
        // Extracts into the same directory that getMovieFileName resolves against, so the packet's
        // files are later found by their URL file names.
        return unpackZip(FilePathUtils.getMoviePath(), packetPath);
    }

    static File unzip(File zipFile, File destDir) throws IOException {
        destDir.mkdirs();
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                String destPath = destDir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Each entry must stay inside destDir after canonicalising: "a/b.mp4" passes, but
                // "../x.mp4" throws and aborts the whole extraction, leaving entries already
                // written in place. The added separator keeps a sibling such as "video2" from
                // matching the prefix "video".
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent directories are created here because an entry for a nested file may come
                // before its directory entry, or have none.
                target.getParentFile().mkdirs();
                OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    int len;
                    // zip.read returns -1 at the end of the current entry, not of the archive, so
                    // this loop copies exactly one entry.
                    while ((len = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
        return destDir;
    }
}
