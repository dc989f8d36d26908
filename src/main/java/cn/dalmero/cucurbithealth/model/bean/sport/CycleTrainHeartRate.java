/*
 * One timestamped hr reading, a long time paired with an int value. It is serializable so it can
 * sit in CycleTrainDetail's hrList.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

public class CycleTrainHeartRate implements Serializable{
    private long dataTime;
    private int hr;

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }
}
