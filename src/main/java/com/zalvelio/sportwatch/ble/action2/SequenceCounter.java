/*
 * Process-wide counter that hands out increasing request sequence numbers starting at 0.
 * BaseE2Action reduces each value modulo 255 for the frame's sequence byte.
 */
package com.zalvelio.sportwatch.ble.action2;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    private static SequenceCounter sequenceCounter;
    private static Object lock = new Object();
    private static AtomicInteger atomicInteger = new AtomicInteger();

    private SequenceCounter() {

    }

    public static synchronized SequenceCounter getInstance() {
        synchronized (lock) {
            if (sequenceCounter == null) {
                synchronized (lock) {
                    if (sequenceCounter == null) {
                        sequenceCounter = new SequenceCounter();
                    }
                }
            }
        }
        return sequenceCounter;
    }

    /**
     * getAndIncrement returns the value before incrementing, so the first call yields 0.
     */
    public synchronized int nextSequence() {
        synchronized (lock) {
            return atomicInteger.getAndIncrement();
        }
    }
}
