/*
 * Executes every control step of BluetoothDataParser on one looper thread, so queue changes, sends
 * and timeouts are handled one at a time. Adding a request, a success and an error each end by
 * posting CONTROL_WRITE_PROXY_NEXT, which starts the next queued request when none is running. The
 * two resend codes also serve as timeout timers, because the parser posts them with a delay.
 */
package com.zalvelio.sportwatch.ble.parser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalvelio.sportwatch.ble.util.InnerLog;

class ControlHandler extends Handler {
    final BluetoothDataParser parser;

    ControlHandler(BluetoothDataParser parser, Looper looper) {
        super(looper);
        this.parser = parser;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case BluetoothDataParser.CONTROL_POST_ERROR: {
                parser.onWriteFail();
                // Removing before re-posting keeps at most one start trigger queued, so a burst of
                // completions starts the next request only once.
                removeMessages(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
                sendEmptyMessage(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
            }
            break;
            case BluetoothDataParser.CONTROL_POST_WRITE: {
                BluetoothDataParser.WriteMessage writeMsg = (BluetoothDataParser.WriteMessage) msg.obj;
                // Appending here, on the control thread, orders requests by the order in which
                // their messages are handled.
                BluetoothDataParser.pendingMessages.add(writeMsg);
                removeMessages(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
                sendEmptyMessage(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
            }
            break;
            case BluetoothDataParser.CONTROL_POST_SUCCESS: {
                parser.onWriteSuccess();

                removeMessages(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
                sendEmptyMessage(BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT);
            }
            break;
            case BluetoothDataParser.CONTROL_WRITE_PROXY_NEXT: {
                parser.checkAndWriteMsgIfCanWrite();
            }
            break;
            case BluetoothDataParser.CONTROL_WRITE_CHILD_CONTENT: {
                parser.writeMsgImpl();
                // Incremented after the send attempt, so writeMsgImpl always checks the number of
                // sends already made.
                parser.currentMessage.sendCount++;
            }
            break;
            case BluetoothDataParser.CONTROL_CHILD_RETRY: {
                if (parser.currentMessage != null) {
                    parser.retryChildWrite(parser.currentMessage.data);
                    // Counted after retryChildWrite, in the same order as sendCount in the case
                    // above.
                    parser.currentMessage.retryCount++;
                }
            }
            break;
            case BluetoothDataParser.CONTROL_SEND_TO_DEVICE: {
                byte[] data = (byte[]) msg.obj;
                // Device writes go out on this thread, after any control messages queued earlier.
                parser.sendToDevice(data);
            }
            break;
            case BluetoothDataParser.CONTROL_CALLBACK_TIMEOUT: {
                if (parser.currentMessage != null) {
                    InnerLog.innerError("mCurrentWritingMsg.callbackToSecondTimeout" + parser.currentMessage.action.getCommandId());
                    // Only notifies the action; the request stays current until the action reports
                    // success or failure.
                    parser.currentMessage.action.onTimeout();
                }
            }
            break;
            default:
        }
    }
}
