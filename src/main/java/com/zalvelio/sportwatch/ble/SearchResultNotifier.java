/*
 * Delivers one search code and result to each non-null listener on whatever thread runs it, which
 * is BleManager2's main handler. The listener lock is held for the whole delivery, so threads
 * adding or removing listeners wait. A listener on the same thread can still call them, because
 * the monitor is reentrant.
 */
package com.zalvelio.sportwatch.ble;

import com.zalvelio.sportwatch.ble.callback.BluetoothDeviceSearchResult;
import com.zalvelio.sportwatch.ble.callback.OnBluetoothDeviceSearchListener;

class SearchResultNotifier implements Runnable {
    final BluetoothSearcher searcher;
    final int searchCode;
    final BluetoothDeviceSearchResult searchResult;

    SearchResultNotifier(BluetoothSearcher searcher, int searchCode, BluetoothDeviceSearchResult searchResult) {
        this.searcher = searcher;
        this.searchCode = searchCode;
        this.searchResult = searchResult;
    }

    @Override
    public void run() {
        synchronized (searcher.searchListeners) {
            for (OnBluetoothDeviceSearchListener l : searcher.searchListeners) {
                if (l != null) {
                    l.onSearch(searchCode, searchResult);
                }
            }
        }
    }
}
