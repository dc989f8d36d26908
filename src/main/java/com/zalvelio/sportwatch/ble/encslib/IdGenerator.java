/*
 * Hands out notification ids from one process-wide counter, starting at 1 and rising by one per
 * call; getAndIncrement keeps ids distinct across threads. Past Integer.MAX_VALUE the counter
 * wraps to negative values.
 */
package com.zalvelio.sportwatch.ble.encslib;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    private static final Object lock = new Object();
    private static IdGenerator instance;

    private AtomicInteger counter = new AtomicInteger(1);

    private IdGenerator() {

    }

    public static synchronized IdGenerator getInstance() {
        synchronized (lock) {
            if (null == instance) {
                synchronized (lock) {
                    if (null == instance) {
                        instance = new IdGenerator();
                    }
                }
            }
        }
        return instance;
    }

    public int nextId() {
        return counter.getAndIncrement();
    }
}
