/*
 * Empty marker interface with no members, usable only as a type tag on implementing classes.
 */
package com.zalvelio.sportwatch.ble.marker;

public interface BleSecureMarker {
}
