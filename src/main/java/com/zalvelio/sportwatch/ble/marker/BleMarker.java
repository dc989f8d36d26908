/*
 * Empty marker interface: it declares no members and only tags the types that implement it.
 */
package com.zalvelio.sportwatch.ble.marker;

public interface BleMarker {

}
