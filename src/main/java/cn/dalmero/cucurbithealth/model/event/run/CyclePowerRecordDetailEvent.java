/*
 * Wraps one CyclePowerDetail in a single event object; the detail is held by reference, so later
 * changes the sender makes to that object are visible to receivers.
 */
package cn.dalmero.cucurbithealth.model.event.run;

import cn.dalmero.cucurbithealth.model.bean.sport.CyclePowerDetail;

/**
 * @Description 骑行计时计次记录详情
 */
public class CyclePowerRecordDetailEvent {

    private CyclePowerDetail cyclePowerDetail;

    public CyclePowerRecordDetailEvent(CyclePowerDetail cyclePowerDetail) {
        this.cyclePowerDetail = cyclePowerDetail;
    }

    public CyclePowerDetail getCyclePowerDetail() {
        return cyclePowerDetail;
    }

    public void setCyclePowerDetail(CyclePowerDetail cyclePowerDetail) {
        this.cyclePowerDetail = cyclePowerDetail;
    }
}
