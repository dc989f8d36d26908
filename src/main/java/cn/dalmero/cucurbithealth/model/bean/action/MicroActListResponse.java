/*
 * Wraps two lists of MicroActList, an action list and a recommend list, passing them in and out by
 * reference with no copying or null checks. It does not implement Serializable, although its
 * element type does.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

import java.util.List;

public class MicroActListResponse {
    private List<MicroActList> microActionList;
    private List<MicroActList> recommendList;

    public List<MicroActList> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<MicroActList> recommendList) {
        this.recommendList = recommendList;
    }

    public List<MicroActList> getMicroActionList() {
        return microActionList;
    }

    public void setMicroActionList(List<MicroActList> microActionList) {
        this.microActionList = microActionList;
    }
}
