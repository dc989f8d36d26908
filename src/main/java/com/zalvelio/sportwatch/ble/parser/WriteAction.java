/*
 * Contract for one queued request: execute runs when it is dequeued, prepare and getRequestBytes
 * run on every send, isValidResult and handleResult run on replies, and onWriteFailed or onTimeout
 * run on failure.
 */
package com.zalvelio.sportwatch.ble.parser;

import com.zalvelio.sportwatch.ble.callback.OnBleRequestCallback;

public interface WriteAction<T> extends Runnable {
    void execute();

    void setCallback(OnBleRequestCallback<T> callback);

    void setParser(BleListener parser);

    boolean isValidResult(byte[] data);

    void handleResult(byte[] result);

    boolean isMultiResult();

    void prepare();

    int getCommandId();

    byte[] getRequestBytes();

    void onWriteFailed();

    void onTimeout();
}
