/*
 * Builds local save paths by joining a SdcardUtils directory with the last segment of the URL,
 * which only works because those directory strings already end in "/". Movie and commentary files
 * resolve into one shared directory.
 */
package cn.dalmero.cucurbithealth.utils.file;

/**
 * 训练资源下载后的本地路径，文件名取自地址的最后一段
 */
public class FilePathUtils {

    /**
     * 地址最后一段（去掉 ? 之后的参数），例："http://h/a/b.mp4?x=1" → "b.mp4"
     */
    public static String getShortFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // With no "/" the whole string is kept, since lastIndexOf gives -1 and -1 + 1 is 0; a URL
        // ending in "/" yields an empty name.
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * 不带扩展名的文件名，例："http://h/a/b.zip" → "b"
     */
    public static String getFileName(String url) {
        String name = getShortFileName(url);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot whole, e.g. ".mp4" stays ".mp4"; only
        // the last dot counts, so "a.b.zip" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 视频、音频所在目录
     */
    public static String getMoviePath() {
        return SdcardUtils.videoPath;
    }

    /**
     * 解说音频目录（与视频同目录，解说包也解压到这里）
     */
    public static String getCommentaryPath() {
        return getMoviePath();
    }

    public static String getMovieFileName(String url) {
        return getMoviePath() + getShortFileName(url);
    }

    /**
     * 解说压缩包的保存位置
     */
    public static String getCommentaryFileName(String url) {
        return getCommentaryPath() + getShortFileName(url);
    }

    /**
     * 训练资源整包的保存位置（解压后删除）
     */
    public static String getPacketFileName(String url) {
        return SdcardUtils.cachePath + getShortFileName(url);
    }

    public static String getTrainImagePath(String url) {
        return SdcardUtils.imagePath + getShortFileName(url);
    }
}
