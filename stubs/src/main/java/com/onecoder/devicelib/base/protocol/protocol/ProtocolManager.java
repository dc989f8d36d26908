package com.onecoder.devicelib.base.protocol.protocol;

/** Stand-in for the OneCoder tracker SDK (not served): the state of the data exchange with a device: whether a history sync is under way. */
public class ProtocolManager {

    private boolean synchronizing;

    public void initProtocol() {
        synchronizing = false;
    }

    public void setSynchronizing(boolean synchronizing) {
        this.synchronizing = synchronizing;
    }
}
