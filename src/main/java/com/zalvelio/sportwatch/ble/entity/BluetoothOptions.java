/*
 * Connection settings, built only through the nested Builder because the constructor is private.
 * The Builder edits a private working copy, and build copies its three values into a new object.
 * Calls made to a Builder after build therefore never change options that were already built.
 */
package com.zalvelio.sportwatch.ble.entity;

/**
 * 蓝牙连接配置. Defaults match the library's own: 3 write attempts, 3000 ms per attempt, no RSSI
 * floor for search results.
 */
public class BluetoothOptions {
    private int writeDataRetry = 3;
    private int writeDataTimeOut = 3000;
    private int signValidValue = -200;

    private BluetoothOptions() {
    }

    /** 写数据的最多次数 */
    public int getWriteDataRetry() {
        return writeDataRetry;
    }

    /** 每次写数据等待回复的毫秒数 */
    public int getWriteDataTimeOut() {
        return writeDataTimeOut;
    }

    /** 搜索结果的最低信号强度(RSSI) */
    public int getSignValidValue() {
        return signValidValue;
    }

    public static class Builder {
        /**
         * Working copy edited by the setters. It is never handed out; build returns a separate
         * instance.
         */
        private final BluetoothOptions options = new BluetoothOptions();

        /**
         * The setters do not check their values. A zero or negative retry count or timeout is
         * stored as given.
         */
        public Builder setWriteDataRetry(int retry) {
            options.writeDataRetry = retry;
            return this;
        }

        public Builder setWriteDataTimeOut(int timeOut) {
            options.writeDataTimeOut = timeOut;
            return this;
        }

        public Builder setSignValidValue(int rssi) {
            options.signValidValue = rssi;
            return this;
        }

        public BluetoothOptions build() {
            // Copying instead of returning options lets one Builder produce several independent
            // results, each fixed at the moment build is called.
            BluetoothOptions result = new BluetoothOptions();
            result.writeDataRetry = options.writeDataRetry;
            result.writeDataTimeOut = options.writeDataTimeOut;
            result.signValidValue = options.signValidValue;
            return result;
        }
    }
}
