package com.huichenghe.bleControl.Ble;

/** Stand-in for the WK bracelet SDK (not served): the bracelet's answer to a command. */
public interface DataSendCallback {

    void sendSuccess(byte[] data);

    void sendFailed();

    void sendFinished();
}
