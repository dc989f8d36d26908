/*
 * Holds no location data of its own and signals only through its type.
 */
package cn.dalmero.cucurbithealth.model.event.run;

/**
 * 定位完成
 */
public class ReOnceLocationEvent {

    public ReOnceLocationEvent() {
    }
}
