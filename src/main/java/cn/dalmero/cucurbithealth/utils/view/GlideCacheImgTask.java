/*
 * Downloads an image through Glide on a background thread and gets the cached file. Back on the
 * main thread, it scales that file to a 100 by 100 bitmap and hands it to a listener. The context
 * and listener are held weakly, so the task does not keep them alive. When either has been
 * cleared, its step is skipped. A static helper also copies one file to another.
 */
package cn.dalmero.cucurbithealth.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.dalmero.cucurbithealth.utils.AuImageUtil;

import com.bumptech.glide.Glide;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class GlideCacheImgTask extends AsyncTask<String, Void, File> {

    /**
     * If the context is cleared before the download starts, doInBackground returns null and
     * nothing is delivered.
     */
    private WeakReference<Context> weakReference;
    private WeakReference<FileDownFinish> listenerWeak;

    public GlideCacheImgTask(Context context, FileDownFinish listener) {
        weakReference = new WeakReference<Context>(context);
        listenerWeak = new WeakReference<FileDownFinish>(listener);
    }


    @Override
    protected File doInBackground(String... strings) {
        // Only the first argument is used, and it is read outside the try, so executing with no
        // URL throws.
        String url = strings[0];
        try {
            Context context =null;
            if(weakReference != null && weakReference.get() != null) {
                context = weakReference.get();
            }
            if(context == null) {
                return null;
            }
            // get() blocks this worker thread until the file is in Glide's disk cache. Any
            // failure, including interruption, is caught below and turns into null.
            File file = Glide.with(context)
                    .load(url)
                    .downloadOnly(100, 100)
                    .get();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Null means the context was gone or the download failed, and in that case the listener is
        // never called.
        if(file == null) {
            return;
        }
        if(weakReference != null && weakReference.get() != null) {
            Toast.makeText(weakReference.get(), "thread" + Thread.currentThread().getId() + " path:" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        }
        // Scaling runs on the main thread after the toast. The bitmap is delivered only if the
        // listener is still referenced.
        Bitmap bitmap = AuImageUtil.getScaleBitmap(file, 100, 100);
        if(listenerWeak != null && listenerWeak.get() != null) {
            listenerWeak.get().finish(bitmap);
        }
    }


    /**
     * Copies in 1024-byte chunks. Any exception is printed and swallowed, so the caller cannot
     * tell whether dst is complete. Both streams are closed in finally.
     */
    public static void copy(File src, File dst) {
        int BUFFER_SIZE = 1024;
        // 用于复制
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(in);
            closeStream(out);
        }
    }


    /**
     * Accepts null so that finally can run even when opening a stream threw before it was
     * assigned.
     */
    private static void closeStream(Closeable stream) {
        if (stream == null)
            return;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on the main thread with the scaled bitmap of the downloaded image.
     */
    public interface FileDownFinish {
        void finish(Bitmap bitmap);
    }


}
