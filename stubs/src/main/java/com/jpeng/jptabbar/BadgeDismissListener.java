package com.jpeng.jptabbar;

/**
 * Stand-in for JPTabBar (com.jpeng.jptabbar, not served by any registry): told when the user
 * dismisses a tab's badge by tapping it.
 */
public interface BadgeDismissListener {
    void onDismiss(int position);
}
