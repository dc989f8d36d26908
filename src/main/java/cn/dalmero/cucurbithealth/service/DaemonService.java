/*
 * Ends each job almost at once. onStartJob returns true and hands the parameters to a main-looper
 * handler, whose callback calls jobFinished without asking to reschedule. onStopJob removes any
 * pending finish message and returns false, so a stopped job is not retried.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DaemonService extends JobService{

    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            jobFinished((JobParameters)msg.obj, false);
            return true;
        }
    });

    @Override
    public boolean onStartJob(JobParameters params) {
        handler.sendMessage(Message.obtain(handler, 1, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        handler.removeMessages(1);
        return false;
    }
}
