/*
 * Pairs a total count with a list of EnergyList items. totalSize is stored separately, so nothing
 * keeps it equal to the list's size.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.util.List;

public class EnergyRecordList {

    private int totalSize;
    private List<EnergyList> energyList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<EnergyList> getEnergyList() {
        return energyList;
    }

    public void setEnergyList(List<EnergyList> energyList) {
        this.energyList = energyList;
    }
}
