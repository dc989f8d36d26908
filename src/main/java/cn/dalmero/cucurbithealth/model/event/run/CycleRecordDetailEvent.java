/*
 * Wraps one CycleTrainDetail in an event; a null given to the constructor is stored as is and
 * returned by the getter, and the setter can replace the detail after construction.
 */
package cn.dalmero.cucurbithealth.model.event.run;

import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;

/**
 * @Description 健身骑车记录详情
 */

public class CycleRecordDetailEvent {

    private CycleTrainDetail cycleTrainDetail;

    public CycleRecordDetailEvent(CycleTrainDetail cycleTrainDetail) {
        this.cycleTrainDetail = cycleTrainDetail;
    }

    public CycleTrainDetail getCycleTrainDetail() {
        return cycleTrainDetail;
    }

    public void setCycleTrainDetail(CycleTrainDetail cycleTrainDetail) {
        this.cycleTrainDetail = cycleTrainDetail;
    }
}
