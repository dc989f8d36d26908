/*
 * Extends ListRequest with a single int monitor point filter, which reads 0 until setMonitorPoint
 * is called.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

public class BloodPressureChartRequest extends ListRequest {
    /**
     * 监测点
     */
    private int monitorPoint;

    public int getMonitorPoint() {
        return monitorPoint;
    }

    public void setMonitorPoint(int monitorPoint) {
        this.monitorPoint = monitorPoint;
    }
}
