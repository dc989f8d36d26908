/*
 * Carries one weight measurement to save: a float value, an int type code and a long time value,
 * on top of UserRequest's fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 体重测量保存
 */
public class WeightSaveRequest extends UserRequest {

    /**
     * A float, so fractional weights survive; like the other primitives here it reads 0 until set.
     */
    private float indexValue;
    private int type;
    private long dataTime;

    public float getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(float indexValue) {
        this.indexValue = indexValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }
}
