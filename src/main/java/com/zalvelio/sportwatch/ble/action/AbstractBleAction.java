/*
 * Runs one request/response exchange with the watch. getRequestBytes builds the outgoing frame
 * through a subclass's fillData, and execute submits run to the action thread pool once.
 * handleResult queues each reply and wakes run, which waits on a shared lock and passes queued
 * replies to onParse in arrival order. Once the queue is empty for a single-result action, run
 * calls finishLoop, and the subclass decides the outcome in onComplete. onResultSuccess,
 * onResultFail and onWriteFailed check the completed flag so only the first outcome counts, and
 * each posts listener and callback tasks to the HandlerUtils handler.
 */
package com.zalvelio.sportwatch.ble.action;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.parser.BleListener;
import com.zalvelio.sportwatch.ble.parser.BluetoothDataParser;
import com.zalvelio.sportwatch.ble.parser.WriteAction;
import com.zalvelio.sportwatch.ble.util.BLEConst;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.HandlerUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractBleAction<T> implements WriteAction<T>{

    /**
     * Command id returned by getCommandId; it stays 0 unless a subclass calls setCode.
     */
    private int code;

    protected void setCode(int code){
        this.code = code;
    }

    @Override
    public int getCommandId() {
        return this.code;
    }

    @Override
    public byte[] getRequestBytes() {
        InnerLog.i("prepare data..............");
        byte[] data = BleUtils.getByte();
        // Exceptions from fillData are only printed, so the caller still gets the buffer with
        // whatever was written before the failure.
        try {
            fillData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public abstract void fillData(byte[] data);

    public abstract void onParse(byte[] value);

    /**
     * Monitor for waitLoop and notifyLoop; handleResult and timeouts notify it to wake the run
     * thread.
     */
    private Object lock = new Object();
    /**
     * Set from isMultiResult at the start of run; finishLoop clears it, which ends the run loop.
     */
    private boolean looping = false;

    /**
     * Set by the first of onResultSuccess, onResultFail or onWriteFailed; afterwards handleResult
     * drops replies and RetryWriteTask does nothing.
     */
    boolean completed = false;

    /**
     * Synchronized because handleResult appends from its caller's thread while run removes on the
     * pool thread.
     */
    private List<byte[]> dataList = Collections.synchronizedList(new ArrayList<byte[]>());

    private boolean started = false;
    private Runnable timeoutTask;
    protected BleListener parser;
    OnBleProgressListener progressListener;
    protected OnBleRequestCallback<T> callback;

    @Override
    public void run() {
        this.looping = isMultiResult();
        InnerLog.innerInfo("BaseAction isLoop:" + looping + "," + "dataList.size: " + dataList.size());
        // Blocks until the first reply or a timeout notify arrives, so an action started before
        // any reply does not finish at once.
        if (dataList.size() == 0) {
            waitLoop();
        }

        while (true) {
            if (dataList.size() > 0) {
                InnerLog.innerInfo("onParserResultData :" + dataList.size());
                try {
                    // Takes the head so replies are parsed in the order handleResult queued them;
                    // a throwing onParse is logged and the loop moves on.
                    byte[] data = dataList.get(0);
                    dataList.remove(0);
                    if (data != null) {
                        onParse(data);
                    }
                } catch(Exception ex) {
                    ex.printStackTrace();
                    InnerLog.innerError("onParserResultData exception :" + ex.getLocalizedMessage());
                }
                // keep draining queued results before checking the loop state
                continue;
            }
            else {
                // Multi-result actions keep waiting for further replies until a timeout calls
                // finishLoop.
                if (looping) {
                    waitLoop();
                }
                else {
                    InnerLog.innerError("do end doneLoop");
                    finishLoop();
                }
            }
            // Reached after a wait or after finishLoop; once looping is false the loop ends,
            // otherwise it goes back to drain the queue.
            if (!looping) break;
        }
        InnerLog.innerInfo("run end");
    }


    @Override
    public synchronized void execute() {
        // started makes repeat calls no-ops; in speed-test mode the action is never submitted.
        if (started || BLEConst.isSpeedTest) {
            return;
        }

        started = true;
        InnerLog.innerInfo("executedAction");
        HandlerUtils.getActionThreadPool().submit(this);
    }

    @Override
    public void handleResult(final byte[] value) {
        // Replies that arrive after an outcome has been reported are ignored.
        if (isComplete()) {
            InnerLog.innerInfo("baseAction isComplete dataList :" + dataList.size());
            return;
        }

        dataList.add(value);
        notifyLoop();
    }

    private void notifyLoop() {
        InnerLog.innerInfo("notifyThread isLoop :" + looping);
        synchronized(lock) {
            lock.notifyAll();
        }
    }

    private void waitLoop() {
        synchronized(lock) {
            try {
                InnerLog.innerInfo("wait");
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void finishLoop() {
        looping = false;
        InnerLog.innerInfo("doneLoop");
        // onComplete normally reports an outcome through onResultSuccess or onResultFail. The
        // retry task posted afterwards runs 5000 ms later; if no outcome was reached it signals
        // the parser through notifyReadyWrite, and otherwise it does nothing.
        if (!completed) {
            onComplete();
            cancelTimeout();
            scheduleTimeout();
        }
    }

    @Override
    public boolean isMultiResult() {
        return false;
    }


    private void scheduleTimeout() {
        // The same task instance is reused, so cancelTimeout can remove it from the handler.
        if (timeoutTask == null) {
            timeoutTask = new RetryWriteTask(this);
        }
        HandlerUtils.getHandler().postDelayed(timeoutTask, 5000L);
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            HandlerUtils.getHandler().removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void onTimeout() {
        InnerLog.innerInfo("callbackToSecondTimeout");
        handleTimeout();
    }

    /**
     * In either case finishLoop decides the outcome and the run thread is woken so it can leave
     * its wait.
     */
    private void handleTimeout() {
        if (looping) {
            InnerLog.innerError("timeout doneLoop");
            finishLoop();
            notifyLoop();
        }
        else {
            finishLoop();
            notifyLoop();
        }
    }

    @Override
    public void prepare() {
        InnerLog.i("callbackProgressStart..............readyWrite");
        postProgressStart();
    }

    @Override
    public void setCallback(OnBleRequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void setParser(BleListener parser) {
        this.parser = parser;
    }

    /**
     * Synchronized with onResultFail and onWriteFailed, so the completed check lets only one
     * outcome through. The end notification is posted before the success callback.
     */
    protected synchronized void onResultSuccess(T value){
        if (completed) {
            return;
        }
        completed = true;
        cancelTimeout();
        InnerLog.i("callbackResultSuccess..............");
        notifyEnd(true);
        if(parser != null){
            ((BluetoothDataParser) parser).postWriteSuccess();
        }
        HandlerUtils.getHandler().post(new SuccessCallbackTask(this, value));
    }

    protected abstract void onComplete();

    public boolean isComplete() {
        return completed;
    }

    public synchronized void onResultFail() {
        if (completed) {
            return;
        }
        cancelTimeout();
        completed = true;
        InnerLog.e("callbackResultFail..............");
        notifyEnd(false);
        if(parser != null){
            ((BluetoothDataParser) parser).postWriteFail();
        }
        HandlerUtils.getHandler().post(new FailCallbackTask(this));
    }

    @Override
    public synchronized void onWriteFailed() {
        if (completed) {
            return;
        }
        completed = true;
        cancelTimeout();
        InnerLog.e("callbackResultFail..............");
        notifyEnd(false);
        handleTimeout();
        HandlerUtils.getHandler().post(new TimeoutFailCallbackTask(this));
    }

    /**
     * Called by RetryWriteTask; parser must be a non-null BluetoothDataParser.
     */
    final void notifyReadyWrite() {
        ((BluetoothDataParser) parser).postWriteSuccess();
    }

    /**
     * Passes data to the parser, which must also be a BluetoothDataParser.
     */
    protected void sendData(byte[] data){
        ((BluetoothDataParser) parser).updateCurrentData(data, false);
    }

    // 进度通知部分回调
    public void setProgressListener(OnBleProgressListener listener) {
        this.progressListener = listener;
    }

    protected void postProgressStart() {
        HandlerUtils.getHandler().post(new ProgressStartTask(this));
    }

    private int progress = 0;

    protected void onProgressChanged(final int progress) {
        // Equal values are skipped, so the sequence 40, 40, 41 posts only two changes.
        if (this.progress ==progress) {
            return;
        }
        this.progress = progress;
        InnerLog.i("callbackProgressChanged..............preProgress :" + this.progress);
        HandlerUtils.getHandler().post(new ProgressChangedTask(this, progress));
    }

    protected void notifyEnd(boolean success) {
        HandlerUtils.getHandler().post(new EndNotifyTask(this, success));
    }
}
