package com.jpeng.jptabbar;

/**
 * Stand-in for JPTabBar (com.jpeng.jptabbar, not served by any registry): asked before a tab is
 * selected (true blocks it) and told after.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
