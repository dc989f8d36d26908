/*
 * List request for weight chart data, adding only an int type code to whatever ListRequest
 * carries; the code reads 0 when never set.
 */
package cn.dalmero.cucurbithealth.model.http.request.monitor;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 体重测量图表显示
 */
public class WeightChartRequest extends ListRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
