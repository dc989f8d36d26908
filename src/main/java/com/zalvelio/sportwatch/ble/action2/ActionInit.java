/*
 * A single package-visible static int, initially 1, shared by every reader.
 */
package com.zalvelio.sportwatch.ble.action2;

/**
 * Read by BaseE2Action's static block, which thereby loads this class before any action is built.
 */
final class ActionInit {
    static int value = 1;
}
