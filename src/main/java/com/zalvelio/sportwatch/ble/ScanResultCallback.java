/*
 * Passes scan results from the scanner library to scanHandler as message 1, with the RSSI in both
 * arg1 and arg2 and the device as obj, so they are handled on the searcher's looper. Results
 * arriving after scanning was cleared are dropped, as are those whose RSSI is not above minRssi.
 * With the 500 ms report delay set at scan start, results come through the batch method. A scan
 * failure asks for a new start through the searcher's control path.
 */
package com.zalvelio.sportwatch.ble;

import android.bluetooth.BluetoothDevice;

import com.zalvelio.sportwatch.ble.util.InnerLog;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

class ScanResultCallback extends ScanCallback {
    final BluetoothSearcher searcher;

    ScanResultCallback(BluetoothSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (!searcher.scanning) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        long currentTime = System.currentTimeMillis();
        if (device != null && result.getRssi() > searcher.minRssi) {
            searcher.scanHandler.obtainMessage(1, result.getRssi(), result.getRssi(), device).sendToTarget();
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        for (int i = 0; i < results.size(); i++) {
            // Checked per result, so a stop during a batch drops the rest of it.
            if (!searcher.scanning) {
                return;
            }
            ScanResult r = results.get(i);
            BluetoothDevice device = r.getDevice();
            long currentTime = System.currentTimeMillis();
            if (device != null && r.getRssi() > searcher.minRssi) {
                searcher.scanHandler.obtainMessage(1, r.getRssi(), r.getRssi(), device).sendToTarget();
            }
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        InnerLog.i("BluetoothLESearcher ScanCallback onScanFailed errorCode :" + errorCode);
        // Goes through check-and-start, so if Bluetooth is off this leads to an enable request
        // rather than a direct start.
        searcher.requestStartScan();
    }
}
