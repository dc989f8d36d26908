package com.onecoder.devicelib.tracker.api.interfaces;

import com.onecoder.devicelib.tracker.api.entity.RealTimeData;

/** Stand-in for the OneCoder tracker SDK (not served): hears the tracker's live steps and its battery level. */
public interface RealTimeDataListner {

    void onRealTimeData(RealTimeData realTimeData);

    void onGotBatteryLevel(int power);
}
