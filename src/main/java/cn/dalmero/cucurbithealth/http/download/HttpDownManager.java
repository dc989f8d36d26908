/*
 * Downloads the file at a DownInfo's URL to its save path with one shared OkHttp client. startDown
 * calls onStart on the caller's thread and enqueues the request. The OkHttp callback thread then
 * streams the body to disk. Every progress update, the finish callbacks and the error callback are
 * posted to the main thread through a Handler. A DownInfo needs both a listener and a save path
 * before startDown.
 */
package cn.dalmero.cucurbithealth.http.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（安装包）：在后台下载到 DownInfo 的保存路径，进度和结果在主线程回调
 */
public class HttpDownManager {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile HttpDownManager instance;

    /**
     * One client for all downloads, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private HttpDownManager() {
    }

    public static HttpDownManager getInstance() {
        if (instance == null) {
            synchronized (HttpDownManager.class) {
                if (instance == null) {
                    instance = new HttpDownManager();
                }
            }
        }
        return instance;
    }

    public void startDown(final DownInfo info) {
        final Handler handler = new Handler(Looper.getMainLooper());
        info.getListener().onStart();
        Request request = new Request.Builder().url(info.getUrl()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(info, e, handler);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(info, response, handler);
                } catch (IOException e) {
                    fail(info, e, handler);
                } finally {
                    // Closed in finally so the response is released on success, HTTP error or
                    // write failure alike.
                    response.close();
                }
            }
        });
    }

    private void save(final DownInfo info, Response response, Handler handler) throws IOException {
        // A non-2xx status is thrown as an IOException and reported through fail, e.g. a 404
        // yields the message "HTTP 404".
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        info.setState(DownState.DOWN);
        ResponseBody body = response.body();
        // -1 when the server sends no length.
        final long countLength = body.contentLength();
        File file = new File(info.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        long readLength = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                readLength += n;
                final long read = readLength;
                // One post per buffer read of up to 8192 bytes; the final copy above lets the
                // Runnable capture this read's count.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With an unknown length the total is reported as the bytes read so far,
                        // e.g. after 16384 bytes the listener gets (16384, 16384).
                        info.getListener().updateProgress(read, countLength < 0 ? read : countLength);
                    }
                });
            }
        }
        // Posted after the loop, so on the main thread it runs after every progress update already
        // queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                info.setState(DownState.FINISH);
                info.getListener().onNext(info);
                info.getListener().onComplete();
            }
        });
    }

    private void fail(final DownInfo info, final Throwable e, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                info.setState(DownState.ERROR);
                info.getListener().onError(e);
            }
        });
    }
}
