package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/** Stand-in for FastBle (not served): hears a scan start, each device found and the end of the scan. */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
