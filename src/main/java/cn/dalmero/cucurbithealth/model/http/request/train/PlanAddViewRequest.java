/*
 * Carries the values for a user request about adding a plan: a type id, two optional Integer
 * values and a start time.
 */
package cn.dalmero.cucurbithealth.model.http.request.train;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class PlanAddViewRequest extends UserRequest {
    private String typeId;
    /**
     * Boxed Integer, so an unset value stays null and is told apart from an explicit zero.
     */
    private Integer suitState;
    private Integer sportRate;
    /**
     * Primitive long, so an unset start time reads as 0 rather than null.
     */
    private long startTime;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Integer getSuitState() {
        return suitState;
    }

    public void setSuitState(Integer suitState) {
        this.suitState = suitState;
    }

    public Integer getSportRate() {
        return sportRate;
    }

    public void setSportRate(Integer sportRate) {
        this.sportRate = sportRate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
