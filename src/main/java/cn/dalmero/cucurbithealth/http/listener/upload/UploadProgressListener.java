package cn.dalmero.cucurbithealth.http.listener.upload;

/**
 * Retrofit Upload RequestBody 监听文件上传的进度
 */
public interface UploadProgressListener {
    /**
     * 监听文件上传的进度
     * @param bytesWritten
     * @param contentLength
     */
    void onProgress(long bytesWritten, long contentLength);
}
