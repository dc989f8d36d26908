package com.zalvelio.sportwatch.ble.parser;

/**
 * The connection as the request queue sees it: BleManager2.
 */
public interface BleInterface {
}
