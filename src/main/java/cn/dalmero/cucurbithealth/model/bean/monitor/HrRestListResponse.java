/*
 * Groups resting heart rate records with a total count; getDataList hands back the same list
 * object that was set, so edits to it show through here.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public class HrRestListResponse {

    private int totalSize;
    private List<HrRest> dataList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<HrRest> getDataList() {
        return dataList;
    }

    public void setDataList(List<HrRest> dataList) {
        this.dataList = dataList;
    }
}
