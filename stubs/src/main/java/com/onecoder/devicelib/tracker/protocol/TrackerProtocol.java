package com.onecoder.devicelib.tracker.protocol;

import com.onecoder.devicelib.base.protocol.protocol.ProtocolManager;

/** Stand-in for the OneCoder tracker SDK (not served): the tracker's protocol, holding its protocol state. */
public class TrackerProtocol {

    private final ProtocolManager protocolManager = new ProtocolManager();

    public ProtocolManager getProtocolManager() {
        return protocolManager;
    }
}
