/*
 * Holds a list of blood sugar records plus a separate total; getDataList returns the stored list
 * itself, which is null until a list is set.
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public class BloodSugarListResponse {

    private int totalSize;
    private List<BloodSugar> dataList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<BloodSugar> getDataList() {
        return dataList;
    }

    public void setDataList(List<BloodSugar> dataList) {
        this.dataList = dataList;
    }
}
