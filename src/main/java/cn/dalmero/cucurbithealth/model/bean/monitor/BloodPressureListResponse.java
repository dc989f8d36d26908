/*
 * Wraps one batch of blood pressure records with a total count; totalSize is stored on its own,
 * and nothing here checks it against dataList.size().
 */
package cn.dalmero.cucurbithealth.model.bean.monitor;

import java.util.List;

public class BloodPressureListResponse {

    private int totalSize;
    private List<BloodPressure> dataList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<BloodPressure> getDataList() {
        return dataList;
    }

    public void setDataList(List<BloodPressure> dataList) {
        this.dataList = dataList;
    }
}
