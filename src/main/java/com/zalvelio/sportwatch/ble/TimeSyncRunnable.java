/*
 * Runs a blocking time sync meant for a worker thread: run() reads the watch time, waits, decides
 * whether to set it, and if so sends a set request and waits again. The callback classes hand
 * results back by writing watchTime and calling signal() or fail(), which release awaitSignal
 * through the shared lock and signalled flag.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.OnSyncTimeListener;
import com.zalvelio.sportwatch.ble.protocol.action.entity.TimeHolder;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.Calendar;
import java.util.Date;

final class TimeSyncRunnable implements Runnable {

    final boolean forceSet;
    final OnSyncTimeListener listener;

    private Object lock;
    private boolean failed;
    private boolean signalled;
    TimeHolder watchTime;

    TimeSyncRunnable(boolean forceSet, OnSyncTimeListener listener) {
        this.forceSet = forceSet;
        this.listener = listener;
        lock = new Object();
        failed = false;
    }

    @Override
    public void run() {
        BluetoothLERequest.getWatchTime(new TimeSyncCallback(TimeSyncRunnable.this));

        awaitSignal();

        if(failed)
            return;

        if(watchTime != null) {
            boolean needSet = true;
            try {
                String dateStr = watchTime.getTime();
                Date watchDate = BleUtils.getFormatter("yyMMddHHmmss").parse(dateStr);
                long phoneTime = Calendar.getInstance().getTimeInMillis();
                // Inside this try the local long watchTime shadows the field, so this.watchTime
                // names the holder.
                long watchTime = watchDate.getTime();
                // 设备时间和手机时间同步，不需要设置
                if(Math.abs(phoneTime - watchTime) < 1000) {
                    needSet = false;
                }

                Date userDate = watchDate;
                Integer second = Integer.parseInt(BleUtils.getFormatter("ss").format(userDate));
                if(!(!this.watchTime.isTimeNor() || needSet)) {
                    // 不需要设置，时间正常
                } else {
                    // Seconds come from the ss pattern, so 0 to 59; from 50 on, the thread sleeps
                    // until two seconds past the next minute, e.g. second 55 gives 60 - 55 + 2 = 7
                    // one-second sleeps.
                    if(second >= 50 && second <=60) {
                        int sleepTime = 60 - second + 2;
                        for(int count = 0; count < sleepTime; count++) {
                            Thread.sleep(1000);
                        }
                    }
                }

            } catch (Exception e) {
                // Any parse failure or interrupted sleep forces a set.
                needSet = true;
            }

            InnerLog.innerInfo("needSet :"+needSet + ",timeHolder.isTimeNor() :"+watchTime.isTimeNor());
            if(!watchTime.isTimeNor() || needSet) {
                BluetoothLERequest.userSetTime(forceSet, new SetTimeCallback(TimeSyncRunnable.this));

                awaitSignal();
            }
        }

        if(failed)
            return;

        if(watchTime != null) {
            // A watch time flagged not normal gets a second set-time request here, and nothing
            // waits on it; its callback reports the result.
            if (!watchTime.isTimeNor()) {
                BluetoothLERequest.userSetTime(this.forceSet, new SyncTimeCompleteCallback(TimeSyncRunnable.this));
            }
            else {
                if (this.listener != null) {
                    this.listener.onSyncTime(true);
                }
            }
        } else {
            // A null holder after a successful read is reported as false.
            if(this.listener != null)
                this.listener.onSyncTime(false);
        }
    }

    private void awaitSignal() {
        try {
            synchronized (lock) {
                // The loop skips waiting when signal() came first and waits again on spurious
                // wakeups; clearing signalled makes the next await need a fresh signal.
                while (!signalled) {
                    lock.wait();
                }
                signalled = false;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final void signal() {
        synchronized (lock) {
            signalled = true;
            lock.notify();
        }
    }

    final void fail() {
        // failed is set before signal(), so run() sees it once awaitSignal returns.
        failed = true;
        signal();
        if(listener != null)
            listener.onSyncTime(false);
    }

}
