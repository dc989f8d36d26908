/*
 * Carries a list of GpsTime.GPSTimeInfo entries together with a boolean mainFlag; the list
 * reference is stored as given, with no copy or null check.
 */
package cn.dalmero.cucurbithealth.model.event.device;

import com.zalvelio.protocbuf.entity.GpsTime;

import java.util.List;

public class DataE2VeriEvent {

    private List<GpsTime.GPSTimeInfo> gpsTimeInfoList;
    private boolean mainFlag;

    /**
     * Leaves mainFlag at its default false; use the two-argument constructor or setMainFlag when
     * it must be true.
     */
    public DataE2VeriEvent(List<GpsTime.GPSTimeInfo> gpsTimeInfoList) {
        this.gpsTimeInfoList = gpsTimeInfoList;
    }

    public DataE2VeriEvent(List<GpsTime.GPSTimeInfo> gpsTimeInfoList, boolean mainFlag) {
        this.gpsTimeInfoList = gpsTimeInfoList;
        this.mainFlag = mainFlag;
    }

    public List<GpsTime.GPSTimeInfo> getGpsTimeInfoList() {
        return gpsTimeInfoList;
    }

    public void setGpsTimeInfoList(List<GpsTime.GPSTimeInfo> gpsTimeInfoList) {
        this.gpsTimeInfoList = gpsTimeInfoList;
    }

    public boolean isMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(boolean mainFlag) {
        this.mainFlag = mainFlag;
    }
}
