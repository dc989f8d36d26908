/*
 * Pairs a total count with a list of SeedRecord items. totalSize is set independently, so it can
 * differ from recordList's size.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.util.List;

public class SeedRecordList {

    private int totalSize;
    private List<SeedRecord> recordList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<SeedRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<SeedRecord> recordList) {
        this.recordList = recordList;
    }
}
