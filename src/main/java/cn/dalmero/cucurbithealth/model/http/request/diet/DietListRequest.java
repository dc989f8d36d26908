/*
 * Adds a start and end time to the UserRequest fields for listing diet plans over a range.
 */
package cn.dalmero.cucurbithealth.model.http.request.diet;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 饮食计划列表
 */
public class DietListRequest extends UserRequest {

    /**
     * Both bounds are longs that default to 0; this class does not check that start precedes end.
     */
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
