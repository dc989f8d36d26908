/*
 * Single-method callback through which a tracker's battery level is delivered.
 */
package cn.dalmero.cucurbithealth.utils.device;

/**
 * 手环电量回调，power 为百分比
 */
public interface TrackerBatterListener {
    void onPower(int power);
}
