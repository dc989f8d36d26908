/*
 * Splits one matched reply into byte chunks, which the parser sends back to the watch.
 */
package com.zalvelio.sportwatch.ble.response;

public interface ResponseSplitter {
    byte[][] splitResponse(byte[] responseData);
}
