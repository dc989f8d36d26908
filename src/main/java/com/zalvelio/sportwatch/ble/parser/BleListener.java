package com.zalvelio.sportwatch.ble.parser;

/**
 * The request queue as the actions see it: BluetoothDataParser.
 */
public interface BleListener {
}
