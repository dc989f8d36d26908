/*
 * Base for request/reply exchanges with the watch over BLE: a subclass supplies a protobuf body, a
 * command id and a reply parser, and this class frames the request, collects reply packets and
 * validates them. execute submits the action once to a thread pool, and its run method waits on
 * waitLock while handleResult, called from another thread, appends packets under dataLock and
 * wakes it. When enough bytes arrive, or the timeout path fires, finishLoop checks header, CRC,
 * sequence number and command id, then calls parseResponse and parseResult. A failure restarts the
 * exchange up to twice, and the finished flag allows at most one success, no-result or error
 * callback.
 */
package com.zalvelio.sportwatch.ble.action2;

import com.zalvelio.protocbuf.entity.ErrorInfo;
import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;
import com.zalvelio.sportwatch.ble.outercallback.OnBleProgressListener;
import com.zalvelio.sportwatch.ble.parser.BleListener;
import com.zalvelio.sportwatch.ble.parser.BluetoothDataParser;
import com.zalvelio.sportwatch.ble.parser.WriteAction;
import com.zalvelio.sportwatch.ble.util.BLEConst;
import com.zalvelio.sportwatch.ble.util.BleUtils;
import com.zalvelio.sportwatch.ble.util.ByteUtil;
import com.zalvelio.sportwatch.ble.util.HandlerUtils;
import com.zalvelio.sportwatch.ble.util.InnerLog;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseE2Action<T> implements WriteAction<T> {
    /**
     * The run thread waits on waitLock, which handleResult and handleTimeout notify. dataLock
     * guards receivedLength and the packet list while packets arrive.
     */
    private final Object waitLock = new Object();
    private final Object dataLock = new Object();
    /**
     * True while run is waiting for more reply bytes. handleTimeout only finishes the exchange
     * while it is set.
     */
    private boolean looping = false; // 是否需要循环进行
    protected BleListener parser;
    /**
     * Set by whichever terminal callback runs first, and read by run, handleResult and
     * TimeoutRunnable to stop further work.
     */
    boolean finished = false;
    protected OnBleRequestCallback<T> callback;
    OnBleProgressListener progressListener;
    /**
     * Raw reply chunks in arrival order. The first chunk must begin with 'A' and carries the
     * header.
     */
    private List<byte[]> packets = Collections.synchronizedList(new ArrayList<byte[]>());

    /**
     * -2 means no sequence number yet. getRequestBytes assigns one on its first call and keeps it,
     * so a restart resends with the same number. resultPkgNo holds the number read from the reply
     * and is -1 until one is seen.
     */
    protected int pkgNo = -2;
    protected int resultPkgNo = -1;
    private int commandId;
    protected String resultPrefix = "";

    private int receivedLength = 0;// 接收到的数据量
    private boolean restart = false;// 数据包是否有问题， 重新开始
    private int errorCount = 0;// 错误次数
    private boolean started = false;
    private Runnable timeoutTask;
    private int lastProgress = 0;

    static {
        // forces ActionInit to be initialized first
        int value = ActionInit.value;
    }

    public abstract void parseResponse(byte[] bodys) throws InvalidProtocolBufferException;

    /**
     * 解析数据
     */
    protected abstract T parseResult();

    // 构建请求数据
    public abstract byte[] buildRequest();

    public abstract int getCmdId();


    @Override
    public byte[] getRequestBytes() {
        final byte[] datas = buildRequest();
        int cmdId = getCmdId();
        if (pkgNo == -2) {
            // Sequence numbers wrap into 0 to 254; for example, a counter value of 300 gives 45.
            pkgNo = SequenceCounter.getInstance().nextSequence() % 255;
        }
        // The body is the command id as a 2-byte short followed by the protobuf bytes. parseShort
        // throws for ids above 32767.
        byte[] b1 = new byte[datas.length + 2];
        ByteUtil.putShort(b1, Short.parseShort(String.valueOf(cmdId), 10), 0);
        System.arraycopy(datas, 0, b1, 2, datas.length);
        byte[] b2 = BleUtils.e2LenToByteArray(b1.length);
        // Frame layout is 'A', the sequence byte, a length field encoding the body length, the
        // body, then a 2-byte CRC over everything before it. A 5-byte protobuf gives a 7-byte
        // body, so with a one-byte length field the frame is 2 + 1 + 7 + 2 = 12 bytes.
        byte[] b3 = new byte[b2.length + b1.length + 2];
        b3[0] = 'A';
        b3[1] = BleUtils.int2Byte(pkgNo);
        System.arraycopy(b2, 0, b3, 2, b2.length);
        System.arraycopy(b1, 0, b3, b2.length + 2, b1.length);
        byte[] result = new byte[b3.length + 2];
        int check = BleUtils.genCrcInt(b3);
        System.arraycopy(b3, 0, result, 0, b3.length);
        ByteUtil.putIntTo2Byte(result, check, b3.length);
        InnerLog.innerInfo("onBodyData  pkgNo :" + pkgNo + ", cmdId :" + cmdId + " , resultData.length :" + result.length);
        return result;
    }

    @Override
    public int getCommandId() {
        return commandId;
    }

    @Override
    public void run() {
        // Each pass of the outer loop is one attempt, and it repeats only when retryOrFail has set
        // restart.
        do {
            InnerLog.innerInfo("BaseE2Action restart :" + restart);
            // Only a restart sends from here; the first attempt sends nothing in this method. A
            // restart clears the collected reply before resending the same frame.
            if (restart) {
                packets.clear();
                receivedLength = 0;
                resultPkgNo = -1;
                sendBytes(getRequestBytes());
            }// 如果是重新开始
            restart = false;
            isMultiResult();

            looping = true;
            // A device that is not ready ends the action at once with the error callback.
            if (parser != null && !((BluetoothDataParser) parser).isDeviceReady()) {// 如果设备没有在链接中
                onWriteFailed();
                return;
            }

            // The empty check runs while holding waitLock, and handleResult notifies under the
            // same lock, so a packet arriving between the check and the wait still wakes this
            // thread.
            synchronized (waitLock) {
                if (packets.size() == 0)
                    waitForData();
            }
            if (packets.size() == 0) {
                // Woken without a packet by a timeout or write failure, which finishLoop handled.
                if (finished) {
                    return;
                }
                // continue jumps to the while (restart) test, so the thread resends when
                // retryOrFail allowed a retry and exits otherwise.
                continue;
            }

            byte[] firstPkg = packets.get(0);
            resultPrefix = String.valueOf((char) firstPkg[0]);
            resultPkgNo = BleUtils.byte2Int(firstPkg[1]);

            // The length field is read from up to 9 bytes after the 'A' and sequence bytes, and
            // lenBuf receives how many bytes the field itself occupies.
            byte[] lenbs = new byte[9];
            System.arraycopy(firstPkg, 2, lenbs, 0, Math.max(0, Math.min(lenbs.length, firstPkg.length - 2)));
            int[] lenBuf = new int[1];
            long dataLen = BleUtils.getE2LenFromByteArray(lenbs, lenBuf);
            int len = lenBuf[0];
            InnerLog.innerInfo("BaseE2Action firstPkg len :" + firstPkg.length + " , dataLen:" + dataLen);
            do {
                InnerLog.innerInfo("run len :" + len + ",dataLen:" + dataLen + ",datas.size():" + packets.size());
                long fullSize;
                synchronized (dataLock) {
                    // Expected frame size is 2 header bytes, the length field, dataLen body bytes
                    // and 2 CRC bytes. With a one-byte field and dataLen 10, that is 15.
                    fullSize = len + 2 + dataLen + 2;
                    looping = receivedLength < fullSize ? true : false;
                }
                // Progress stays capped at 99 until the result is dispatched; for example, 9 of 15
                // bytes gives 60. Dividing by at least 1 avoids a zero divisor.
                setProgress(Math.min(99, (int) (receivedLength * 100L / Math.max(1L, fullSize))));
                if (looping) {
                    synchronized (dataLock) {
                        looping = receivedLength < fullSize;
                    }
                    if (looping) {
                        // Each handleResult call wakes this wait, and the loop then recomputes
                        // whether the full frame has arrived.
                        waitForData();
                    } else {
                        InnerLog.innerInfo("do end doneLoop");
                        finishLoop();
                    }
                } else {
                    InnerLog.innerInfo("do end doneLoop");
                    finishLoop();
                }
            } while (looping);
            InnerLog.i("run end");
        } while (restart);
        InnerLog.i("thread end");
    }

    @Override
    public synchronized void execute() {
        // started limits each action to one submission. Repeated calls, and every call while
        // BLEConst.isSpeedTest is set, do nothing.
        if (started || BLEConst.isSpeedTest) {
            return;
        }
        started = true;
        InnerLog.i("executedAction");
        HandlerUtils.getActionThreadPool().submit(this);
    }

    @Override
    public void handleResult(byte[] input) {
        InnerLog.i("BaseE2Action addResultData ...");
        // Packets arriving after a terminal callback are ignored.
        if (isComplete()) {
            InnerLog.i("BaseE2Action isComplete datas :" + packets.size());
            return;
        }
        synchronized (dataLock) {
            // While the list is empty, a chunk that does not start with 'A' cannot begin a frame
            // and is dropped. Later chunks are appended unchecked as continuation data.
            if (packets.size() == 0) {
                if ("A".equals(String.valueOf((char) input[0]))) {
                    packets.add(input);
                    receivedLength += input.length;
                } else {
                    InnerLog.innerError("BaseE2Action Invalid First Package");
                }
            } else {
                packets.add(input);
                receivedLength += input.length;
            }
        }
        if (packets.size() > 0) {
            notifyThread();
        }
    }

    private void notifyThread() {
        InnerLog.i("notifyThread isLoop :" + looping);
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    private void waitForData() {
        synchronized (waitLock) {
            try {
                InnerLog.i("wait");
                waitLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    protected void dispatchResult() {
        T result = parseResult();
        if (result != null) {
            callbackSuccess(result);
        } else {
            callbackNoResult();
        }
    }

    /**
     * 重试或失败
     */
    private void retryOrFail() {
        // errorCount is checked before it is incremented, so the first and second failures restart
        // and the third reports no result: at most three tries in all. A device that is not ready
        // never restarts.
        restart = errorCount < 2 && parser != null && ((BluetoothDataParser) parser).isDeviceReady();
        errorCount++;
        InnerLog.innerInfo("BaseE2Action checkFailOrRestart restart:" + restart + ", errorResultNoCount :" + errorCount + ",mParser != null:" + (parser != null));
        if (!restart) {
            callbackNoResult();
        }
    }

    /**
     * Reached from the run thread once enough bytes arrive, or from the timeout path through
     * handleTimeout. Every rejection goes through retryOrFail.
     */
    private void finishLoop() {
        looping = false;
        InnerLog.i("BaseE2Action doneLoop");
        // 如果为空则失败
        if (packets.size() == 0) {
            retryOrFail();
            return;
        } else {
            byte[] firstPkg = packets.get(0);
            final int resultDataStartIndex = 2;
            byte[] lenbs = new byte[9];
            System.arraycopy(firstPkg, resultDataStartIndex, lenbs, 0,
                    Math.max(0, Math.min(lenbs.length, firstPkg.length - resultDataStartIndex)));
            int[] tmpBuf = new int[1];
            int len = BleUtils.getE2LenFromByteArray(lenbs, tmpBuf);

            int lenByteLen = tmpBuf[0];
            // The sizes are recomputed from the first packet because the timeout path reaches here
            // without run's local values.
            long fullSize = (long) lenByteLen + 2 + len + 2;

            // 检查数据包的长度是否正确、以及prefix
            if (len < 2 || lenByteLen < 1 || lenByteLen > lenbs.length
                    || receivedLength < fullSize || !"A".equals(resultPrefix) || pkgNo != resultPkgNo) {
                InnerLog.innerError("BaseE2Action datas.size readyFail dataSize:" + receivedLength + ",fullSize :" + fullSize + ",resultPkgPrefix :" + resultPrefix + ",pkgNo :" + pkgNo + ",resultPkgNo :" + resultPkgNo);
                retryOrFail();
                return;
            }
            // Bytes beyond fullSize stay in the joined buffer, but the offsets below ignore them.
            byte[] rbs = new byte[receivedLength];
            int tmp = 0;
            for (int i = 0; i < packets.size(); i++) {
                byte[] data = packets.get(i);
                System.arraycopy(data, 0, rbs, tmp, data.length);
                tmp += data.length;
            }


            // The protobuf payload starts after the 2 header bytes, the length field and the
            // 2-byte command id, and is len minus 2 bytes long.
            byte[] cmds = new byte[len - 2];
            System.arraycopy(rbs, resultDataStartIndex + lenByteLen + 2, cmds, 0, cmds.length);

            // 检查检验和
            byte[] crcBytes = new byte[len + 2 + lenByteLen];
            System.arraycopy(rbs, 0, crcBytes, 0, crcBytes.length);
            byte[] crcCheckArr = new byte[2];
            System.arraycopy(rbs, resultDataStartIndex + lenByteLen + len, crcCheckArr, 0, crcCheckArr.length);

            int crcInt = BleUtils.genCrcInt(crcBytes);
            int crcShort = ByteUtil.getIntFrom2Byte(crcCheckArr, 0);

            InnerLog.innerInfo("BaseE2Action crcInt :" + crcInt + ", crcShort:" + crcShort);
            if (crcInt != crcShort) {
                InnerLog.innerError("BaseE2Action crcInt != crcShort readyFail crcInt :" + crcInt + ",crcShort:" + crcShort);
                retryOrFail();
                return;
            }

            int cmdId = getCmdId();
            short resultCmdIdGet = ByteUtil.getShort(rbs, resultDataStartIndex + lenByteLen);
            InnerLog.innerInfo("BaseE2Action  cmdId :" + cmdId + ",resultCmdIdGet :" + resultCmdIdGet + " , crcInt :" + crcInt + ",crcShort:" + crcShort);
            if (cmdId != resultCmdIdGet) {// 返回cmd有问题
                // A reply carrying command id 153 is parsed as ErrorPull only so it can be logged.
                // Any command id mismatch, this one included, counts as a failed attempt.
                if (resultCmdIdGet == 153) {
                    try {
                        ErrorInfo.ErrorPull errorPull = ErrorInfo.ErrorPull.parseFrom(cmds);
                        InnerLog.innerInfo("errorPull >>>>>" + errorPull);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
                retryOrFail();
                return;
            }
            // A payload that fails to parse also counts as a failed attempt.
            try {
                parseResponse(cmds);
            } catch (Exception e) {
                e.printStackTrace();
                retryOrFail();
                return;
            }
        }
        // Skipped when the action has already finished, for example after a write failure.
        if (!finished) {
            dispatchResult();
            cancelTimeout();
            scheduleTimeout();
        }
    }

    private void scheduleTimeout() {
        if (timeoutTask == null) {
            timeoutTask = new TimeoutRunnable(this);
        }
        // The delay is 5 seconds, and TimeoutRunnable only acts while the action has not finished.
        HandlerUtils.getHandler().postDelayed(timeoutTask, 5000L);
    }

    private void cancelTimeout() {
        if (timeoutTask != null) {
            HandlerUtils.getHandler().removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void onTimeout() {
        InnerLog.i("callbackToSecondTimeout");
        handleTimeout();
    }

    @Override
    public final boolean isMultiResult() {// 是否接收到多个结果返回
        return true;
    }

    /**
     * Every reply is accepted at this level; finishLoop does the real checks.
     */
    @Override
    public final boolean isValidResult(byte[] datas) {
        return true;
    }

    @Override
    public void prepare() {
        postReset();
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
     * 回调
     */
    protected synchronized void callbackSuccess(final T result) {
        // Each terminal method is synchronized and checks and sets finished first. That way at
        // most one of success, no-result or error is posted, even when the run thread and the
        // timeout path race.
        if (finished) {
            return;
        }
        finished = true;
        cancelTimeout();
        InnerLog.i("callbackResultSuccess..............");
        notifyEnd(true);
        if (parser != null) {
            ((BluetoothDataParser) parser).postWriteSuccess();
        }

        // The user callback runs later on the handler, not on the calling thread.
        HandlerUtils.getHandler().post(new SuccessCallbackRunnable(this, result));
    }

    public boolean isComplete() {
        return finished;
    }

    public synchronized void callbackNoResult() {
        if (finished) {
            return;
        }
        finished = true;
        cancelTimeout();
        notifyEnd(false);
        if (parser != null) {
            ((BluetoothDataParser) parser).postWriteFail();
        }

        HandlerUtils.getHandler().post(new NoResultCallbackRunnable(this));
    }

    @Override
    public synchronized void onWriteFailed() {
        if (finished) {
            return;
        }
        finished = true;
        cancelTimeout();
        InnerLog.innerError("callbackResultFail..............");
        notifyEnd(false);
        // This runs after finished is set, so a finishLoop it triggers cannot post a second
        // callback. notifyThread still wakes the run thread, which sees finished and returns.
        handleTimeout();

        HandlerUtils.getHandler().post(new ErrorCallbackRunnable(this));
    }

    private void handleTimeout() {
        // Only acts while run is waiting for reply bytes; finishLoop then judges whatever has
        // arrived.
        if (looping) {
            InnerLog.innerInfo("timeout doneLoop");
            finishLoop();
            notifyThread();
        }
    }

    final void retry() {
        ((BluetoothDataParser) parser).postWriteSuccess();
    }

    protected void sendBytes(byte[] input) {
        ((BluetoothDataParser) parser).updateCurrentData(input, true);
    }

    protected void postReset() {
        HandlerUtils.getHandler().post(new ResetRunnable(this));
    }


    protected void setProgress(int progress) {
        // A repeated value is not posted again.
        if (lastProgress == progress) {
            return;
        }
        lastProgress = progress;
        HandlerUtils.getHandler().post(new ProgressRunnable(this, progress));
    }

    protected void notifyEnd(boolean result) {
        HandlerUtils.getHandler().post(new EndRunnable(this, result));
    }


}
