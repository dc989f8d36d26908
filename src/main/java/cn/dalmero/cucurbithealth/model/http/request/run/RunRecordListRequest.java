/*
 * List request for running records, adding an int type code to whatever ListRequest carries; it
 * reads 0 when unset.
 */
package cn.dalmero.cucurbithealth.model.http.request.run;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

/**
 * 跑步记录列表
 */
public class RunRecordListRequest extends ListRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
