package com.clj.fastble.data;

/** Stand-in for FastBle (not served): whether a scan is running. */
public enum BleScanState {
    /**
     * Plain constants, unlike FastBle, whose values also carry a code read by getCode.
     */
    STATE_IDLE, STATE_SCANNING
}
