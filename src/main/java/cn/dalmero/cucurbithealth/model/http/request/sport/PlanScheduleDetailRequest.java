/*
 * Asks for the details of one scheduled course within a plan, identified only by its scheduleId
 * string.
 */
package cn.dalmero.cucurbithealth.model.http.request.sport;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 计划课程安排详情
 */
public class PlanScheduleDetailRequest extends UserRequest {

    private String scheduleId;

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
