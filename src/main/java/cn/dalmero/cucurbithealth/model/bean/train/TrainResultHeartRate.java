/*
 * Pairs a record time with a heart-rate value, both set by the only constructor and changeable
 * afterwards through setters; with no no-argument constructor, each instance must be built with
 * both values.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;

public class TrainResultHeartRate implements Serializable {
    // 心率记录时间
    private long recordTime;
    // 心率值
    private int hr;

    public TrainResultHeartRate(long recordTime, int hr) {
        this.recordTime = recordTime;
        this.hr = hr;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }
}
