/*
 * Runs a one-at-a-time request queue for a watch link on a dedicated HandlerThread. writeToWatch
 * posts each request to ControlHandler, which appends it to the shared static pendingMessages
 * list. checkAndWriteMsgIfCanWrite takes the head only while nothing is being written, and
 * writeMsgImpl sends its bytes and resends them on each writeTimeoutMs timeout until maxRetry
 * sends are used up. Replies enter through resolveReadData, which filters them, re-arms the right
 * timer and hands valid ones to the current action. The action ends the cycle through
 * postWriteSuccess or postWriteFail, which clear the current request and start the next one;
 * setConnection must receive a BleManager2.
 */
package com.zalvelio.sportwatch.ble.parser;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zalvelio.sportwatch.ble.BleManager2;
import com.zalvelio.sportwatch.ble.entity.BluetoothOptions;
import com.zalvelio.sportwatch.ble.action2.BaseE2Action;
import com.zalvelio.sportwatch.ble.response.ResponseSplitter;
import com.zalvelio.sportwatch.ble.util.BLEConst;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothDataParser implements BleListener {
    /**
     * These are the message codes handled by ControlHandler; success, error and new writes each
     * end by triggering CONTROL_WRITE_PROXY_NEXT.
     */
    final static int CONTROL_POST_SUCCESS = 2;
    final static int CONTROL_POST_ERROR = -1;
    final static int CONTROL_POST_WRITE = 0;
    final static int CONTROL_CHILD_RETRY = 5;
    final static int CONTROL_WRITE_CHILD_CONTENT = 4;
    final static int CONTROL_WRITE_PROXY_NEXT = 3;
    final static int CONTROL_SEND_TO_DEVICE = 6;
    final static int CONTROL_CALLBACK_TIMEOUT = 7;


    private Handler controlHandler;
    private HandlerThread controlThread;
    private boolean isWriting = false;
    /**
     * The delay before an unanswered send is repeated; applyOptions clamps it.
     */
    private int writeTimeoutMs = 3 * 1000;// 3 seconds
    /**
     * Caps the sends per request; it is checked against sendCount for the request bytes and
     * against retryCount for follow-up data.
     */
    private int maxRetry = 3;
    private BleInterface connection;
    /**
     * Static, so every parser instance shares one queue; it is appended on the control thread and
     * drained by checkAndWriteMsgIfCanWrite.
     */
    static List<WriteMessage> pendingMessages = Collections.synchronizedList(new ArrayList<WriteMessage>());
    /**
     * Maps a reply prefix to a splitter; dispatchByPrefix consults it before a reply reaches the
     * current action.
     */
    private Map<String, ResponseSplitter> responseParsers = new HashMap<String, ResponseSplitter>();

    public BluetoothDataParser() {
        new HashMap<>();
        // The handler is created in onLooperPrepared on the new thread, so controlHandler stays
        // null briefly after construction and writeToWatch returns false until it is set.
        controlThread = new ControlHandlerThread(this, "BluetoothDataParser_ControlHandler");
        controlThread.start();
    }

    public void setConnection(BleInterface connection) {
        this.connection = connection;
    }


    void createControlHandler(Looper looper) {
        this.controlHandler = new ControlHandler(this, looper);
    }

    public void applyOptions(BluetoothOptions options) {
        if (options == null) {
            return;
        }
        this.writeTimeoutMs = options.getWriteDataTimeOut();
        // Clamped to 500..30000 ms, or 90..30000 in speed-test mode: a configured 100 becomes 500,
        // and 60000 becomes 30000.
        this.writeTimeoutMs = Math.min(Math.max(writeTimeoutMs, BLEConst.isSpeedTest ? 90 : 500), 30000);
        maxRetry = options.getWriteDataRetry();
        // Clamped to 1..5, so 0 still allows one send and 9 allows five.
        maxRetry = Math.min(Math.max(maxRetry, 1), 5);
    }

    /**
     * 添加写请求
     */
    public <T> boolean writeToWatch(WriteAction<T> h) {
        InnerLog.i("BluetoothDataParser writeToWatch mControlHandler != null :" + (controlHandler != null));
        if ((controlHandler == null) || (h == null)) {
            return false;
        }
        WriteMessage m = new WriteMessage();
        m.action = h;
        // The parser is handed to the action so the action can report completion through
        // postWriteSuccess or postWriteFail.
        h.setParser(this);
        // Enqueueing happens on the control thread, not the caller's thread, so queue order
        // follows the order in which the handler processes messages.
        controlHandler.obtainMessage(CONTROL_POST_WRITE, m).sendToTarget();
        InnerLog.innerInfo("BluetoothDataParser writeToWatch sendToTarget");
        return true;
    }


    final void sendToDevice(byte[] data) {
        // Requires setConnection to have been given a BleManager2; isDeviceReady casts the same way.
        BleManager2 ble = (BleManager2) connection;
        ble.sendData(data);
    }

    public void updateCurrentData(byte[] data, boolean isChildRetry) {
        final WriteMessage child = currentMessage;
        if (child == null) {
            controlHandler.removeMessages(CONTROL_POST_ERROR);
            controlHandler.sendEmptyMessage(CONTROL_POST_ERROR);
            return;
        }
        // Switches the running request to follow-up data (state 1); later timeouts and invalid
        // replies then resend this data instead of the original request bytes.
        child.state = 1;
        child.data = data;

        int sendCount;
        // A retry continues from the larger of the two counters, while a fresh chunk restarts at
        // zero. For example, sendCount 2 and retryCount 1 give 2, so with maxRetry 3 only one more
        // send is allowed.
        if (isChildRetry) {
            sendCount = Math.max(child.sendCount, child.retryCount);
        } else {
            sendCount = 0;
        }
        child.retryCount = sendCount;
        // Drops any pending resend timer so the new data goes out at once rather than after the
        // old timeout.
        removeTimeoutMessages();
        controlHandler.sendEmptyMessage(CONTROL_CHILD_RETRY);
    }

    public boolean isDeviceReady() {
        return ((BleManager2) this.connection).isConnected();
    }

    private void realWriteToWatch(byte[] data) {
        if (data != null) {
            InnerLog.innerInfo("realWriteToWatch data.len :" + (data.length));
            controlHandler.obtainMessage(CONTROL_SEND_TO_DEVICE, data).sendToTarget();
        }
    }

    /**
     * Queue entry for one request. Its state is -1 before the first send, 0 while the request
     * bytes are outstanding and 1 while follow-up data is; resolveReadData uses the state to pick
     * which timer to re-arm.
     */
    class WriteMessage {
        WriteAction action;
        int sendCount;
        int retryCount;
        byte[] data;
        int state = -1;
    }

    WriteMessage currentMessage;

    /**
     * Sends follow-up data and arms CONTROL_CHILD_RETRY to repeat it after writeTimeoutMs.
     * ControlHandler increments retryCount after this returns, so with maxRetry 3 the data goes
     * out at counts 0, 1 and 2, and the fourth attempt fails the request.
     */
    final void retryChildWrite(byte[] data) {
        if (!isDeviceReady()) {
            postWriteFail();
            return;
        }
        final WriteMessage capture = currentMessage;
        if ((data == null) || (capture == null)) {
            controlHandler.removeMessages(CONTROL_POST_ERROR);
            controlHandler.sendEmptyMessage(CONTROL_POST_ERROR);
            return;
        }
        try {
            if (capture.retryCount >= maxRetry) {
                postWriteFail();
                return;
            }
            InnerLog.innerInfo("childDataRetry :" + (currentMessage.retryCount));
            realWriteToWatch(data);
            scheduleChildRetryDelayed();
        } catch (Exception e) {
            e.printStackTrace();
            InnerLog.e("realWriteChildData Exception" + e.getLocalizedMessage());
            controlHandler.removeMessages(CONTROL_POST_ERROR);
            controlHandler.sendEmptyMessage(CONTROL_POST_ERROR);
        }
    }

    /**
     * 在超时,或者执行完了正在执行的请求后,调用,用于从队列里面取请求执行
     */
    final synchronized void checkAndWriteMsgIfCanWrite() {
        InnerLog.innerInfo("BluetoothDataParser checkAndWriteMsgIfCanWrite isWorking() :" + isWriting());
        // Nothing starts while isWriting is set; only onWriteSuccess and onWriteFail clear it.
        boolean needExecuted = !(isWriting());
        if (needExecuted) {
            if (pendingMessages.size() > 0) {
                currentMessage = null;
                isWriting = true;
                InnerLog.innerInfo("BluetoothDataParser checkAndWriteMsgIfCanWrite isWritingMsg = true");
                currentMessage = pendingMessages.get(0);
                pendingMessages.remove(0);
                // Restarting sendCount at zero gives the new request the full maxRetry sends.
                currentMessage.sendCount = 0;
                currentMessage.action.execute();
                InnerLog.innerInfo("BluetoothDataParser checkAndWriteMsgIfCanWrite mCurrentWritingMsg.action.executedAction()");
                removeTimeoutMessages();
                // Triggers the first send right away; writeMsgImpl then re-arms this same code as
                // the resend timeout.
                controlHandler.sendEmptyMessage(CONTROL_WRITE_CHILD_CONTENT);
            }
        }
    }

    /**
     * 重试 或者第一次写请求
     */
    final void writeMsgImpl() {
        if (!isDeviceReady()) {
            postWriteFail();
            return;
        }
        // Each call, whether the first send or a timeout resend, runs prepare and rebuilds the
        // bytes. ControlHandler increments sendCount afterwards, so with maxRetry 3 the request is
        // sent at counts 0, 1 and 2, and the call at count 3 fails it.
        if (currentMessage.sendCount >= maxRetry) {
            postWriteFail();
            return;
        }
        InnerLog.innerInfo("writeMsgImpl retry :" + (currentMessage.sendCount));
        currentMessage.action.prepare();
        try {
            final byte[] data = currentMessage.action.getRequestBytes();
            // Marks the request bytes as outstanding, so invalid replies re-arm this timer rather
            // than the child one.
            currentMessage.state = 0;
            realWriteToWatch(data);
            scheduleWriteMsgDelayed();
        } catch (Exception e) {
            e.printStackTrace();
            postWriteFail();
        }
    }

    private void scheduleWriteMsgDelayed() {
        // Clearing both timeout codes first keeps at most one resend timer pending.
        removeTimeoutMessages();
        controlHandler.sendEmptyMessageDelayed(CONTROL_WRITE_CHILD_CONTENT, writeTimeoutMs);
    }

    private void scheduleChildRetryDelayed() {
        removeTimeoutMessages();
        controlHandler.sendEmptyMessageDelayed(CONTROL_CHILD_RETRY, writeTimeoutMs);
    }


    /**
     * 检查是否需要拦截一些错误信息,如需要拦截,返回true
     */
    private boolean interceptErrorInfo(byte[] data) {
        // Compares only the first 15 bytes against the marker; resolveReadData always passes at
        // least 20 bytes, so the copy stays in range.
        byte[] bs = new byte["CQEBLEINFOERROR".length()];
        System.arraycopy(data, 0, bs, 0, "CQEBLEINFOERROR".length());
        String str = BleUtils.byteArrayToString(bs, "CQEBLEINFOERROR".length());
        if ("CQEBLEINFOERROR".equals(str)) {
            InnerLog.innerInfo("intercept error info");
            return true;
        } else {
            return false;
        }
    }

    private boolean dispatchByPrefix(byte[] data) {
        // Decodes the whole payload with the platform default charset only to test prefixes.
        // HashMap order is unspecified, so when several keys match, which splitter runs is not
        // fixed.
        String darta = new String(data);
        for (String key : responseParsers.keySet()) {
            if (darta.startsWith(key)) {
                ResponseSplitter rp = responseParsers.get(key);
                byte[][] ss = rp.splitResponse(data);
                // Each non-null piece is written back to the watch, and the reply counts as
                // handled even when the split yields nothing.
                if (ss != null && ss.length > 0) {
                    for (int i = 0; i < ss.length; i++) {
                        if (ss[i] != null) {
                            realWriteToWatch(ss[i]);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 开始从手表获取一个字节数组
     */
    private void startReadTimeout() {
        // Read timeout for further replies: 2000 ms normally, or writeTimeoutMs in speed-test
        // mode. When it expires, the action's onTimeout runs, but the request is not failed.
        int t = 2000;
        if (BLEConst.isSpeedTest) {
            t = writeTimeoutMs;
        }
        controlHandler.sendEmptyMessageDelayed(CONTROL_CALLBACK_TIMEOUT, t);
    }

    private void cancelReadTimeout() {
        controlHandler.removeMessages(CONTROL_CALLBACK_TIMEOUT);
    }

    /**
     * 当接收到数据的,进行解析
     */
    public void resolveReadData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        // Pads short packets with zeros to 20 bytes and copies longer ones unchanged; for example,
        // a 6-byte reply becomes 6 data bytes plus 14 zeros.
        byte[] bs = new byte[Math.max(20, data.length)];
        System.arraycopy(data, 0, bs, 0, data.length);
        if (interceptErrorInfo(bs)) {
            return;
        }
        if (dispatchByPrefix(bs)) {
            return;
        }
        WriteMessage message = currentMessage;
        //去解析
        WriteAction action = null;
        if (message != null) {
            action = message.action;
        }
        // A reply that arrives with no request in progress is dropped.
        if (action == null) {
            return;
        }
        if (shouldIntercept(action)) {
            return;
        }
        try {
            InnerLog.innerInfo("BluetoothDataParser resolveReadData mCurrentWritingMsg :" + (currentMessage));
            if (currentMessage == null) {
                InnerLog.innerInfo("mCurrentWritingMsg == null ");
                postWriteFail();
                return;
            }
            InnerLog.innerInfo("BluetoothDataParser resolveReadData isValidResultCode");
            // An invalid reply does not count as an attempt: the resend timer restarts for
            // whichever data is outstanding, which gives the device another full writeTimeoutMs.
            if (!currentMessage.action.isValidResult(bs)) {
                InnerLog.innerInfo("mCurrentWritingMsg action isInValidResultCode ");
                removeTimeoutMessages();
                switch (currentMessage.state) {
                    case 0:
                        scheduleWriteMsgDelayed();
                        break;
                    case 1:
                        scheduleChildRetryDelayed();
                        break;
                    default:
                        scheduleWriteMsgDelayed();
                }
                return;
            }
            // A valid reply cancels the resend timer before the next timer is chosen.
            removeTimeoutMessages();
            boolean multiResult = currentMessage.action.isMultiResult();
            InnerLog.innerInfo("BluetoothDataParser resolveReadData isMultileResult :" + (multiResult));
            // A BaseE2Action keeps the resend timer for multi-part replies and gets no timer for a
            // single reply, which leaves completion to the action. Other actions get the read
            // timeout in both cases.
            if (multiResult) {
                if (isCurrentHelperAction()) {
                    switch (currentMessage.state) {
                        case 0:
                            scheduleWriteMsgDelayed();
                            break;
                        case 1:
                            scheduleChildRetryDelayed();
                            break;
                        default:
                            scheduleWriteMsgDelayed();
                    }
                } else {
                    cancelReadTimeout();
                    startReadTimeout();
                }
            } else if (!isCurrentHelperAction()) {
                cancelReadTimeout();
                startReadTimeout();
            }
            // handleResult runs after the timers are set; if the action then reports success or
            // failure, the handling on the control thread cancels those timers.
            currentMessage.action.handleResult(bs);
        } catch (Exception e) {
            e.printStackTrace();
            InnerLog.innerError("resolveReadData exception :" + (e.getLocalizedMessage()));
        }
    }

    private boolean shouldIntercept(WriteAction action) {
        return false;
    }

    private boolean isCurrentHelperAction() {
        return currentMessage != null && (currentMessage.action instanceof BaseE2Action);
    }

    public boolean isWriting() {
        return isWriting;
    }

    public void postWriteSuccess() {
        // Removing any queued success first collapses repeated calls into a single message.
        controlHandler.removeMessages(CONTROL_POST_SUCCESS);
        controlHandler.sendEmptyMessage(CONTROL_POST_SUCCESS);
    }

    /**
     * Runs on the control thread. Clearing isWriting and currentMessage lets the following
     * CONTROL_WRITE_PROXY_NEXT start the next request.
     */
    final void onWriteSuccess() {
        isWriting = false;
        InnerLog.innerInfo("BluetoothDataParser callbackWriteSuccessImpl isWritingMsg = false");
        cancelReadTimeout();
        removeTimeoutMessages();
        currentMessage = null;
    }

    public void postWriteFail() {
        // As with success, at most one error message is queued, and the failure is processed on
        // the control thread.
        controlHandler.removeMessages(CONTROL_POST_ERROR);
        controlHandler.sendEmptyMessage(CONTROL_POST_ERROR);
    }

    /**
     * cancelAll also calls this directly on the caller's thread. The action's onWriteFailed runs
     * before currentMessage is cleared.
     */
    final void onWriteFail() {
        isWriting = false;
        InnerLog.innerInfo("BluetoothDataParser callbackWriteFailImpl isWritingMsg = false");
        cancelReadTimeout();
        removeTimeoutMessages();
        WriteMessage m = currentMessage;
        WriteAction timeoutAction = null;
        if (m != null) {
            timeoutAction = m.action;
            timeoutAction.onWriteFailed();
            currentMessage = null;
        }
    }

    /**
     * Fails the running request first; every queued action then gets onWriteFailed before the list
     * is emptied.
     */
    public void cancelAll() {
        onWriteFail();
        for (int i = 0; i < pendingMessages.size(); i++) {
            pendingMessages.get(i).action.onWriteFailed();
        }
        pendingMessages.clear();
    }

    private void removeTimeoutMessages() {
        Handler h = controlHandler;
        // The null check covers calls made before the looper thread has created the handler.
        if (h != null) {
            h.removeMessages(CONTROL_WRITE_CHILD_CONTENT);
            h.removeMessages(CONTROL_CHILD_RETRY);
        }
    }

    /**
     * Fails all requests before dropping queued control messages. After quit, the control thread's
     * looper stops and processes no further messages.
     */
    public void release() {
        cancelAll();
        Handler h = controlHandler;
        if (h != null) {
            h.removeMessages(CONTROL_POST_ERROR);
            h.removeMessages(CONTROL_POST_WRITE);
            h.removeMessages(CONTROL_WRITE_PROXY_NEXT);
            h.removeMessages(CONTROL_POST_SUCCESS);
            h.removeMessages(CONTROL_WRITE_CHILD_CONTENT);
            h.removeMessages(CONTROL_CHILD_RETRY);
        }
        if (controlThread != null) {
            controlThread.quit();
        }
    }
}
