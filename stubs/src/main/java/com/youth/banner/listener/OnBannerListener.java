package com.youth.banner.listener;

/**
 * Stand-in for banner 1.4 (com.youth.banner, not served by any registry): told which page of a
 * banner was clicked.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
