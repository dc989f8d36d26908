/*
 * Pairs a total count with a list of TreeEffect entries. The two are set independently of each
 * other.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.util.List;

public class TreeEffectList {

    private int totalSize;
    private List<TreeEffect> effectList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<TreeEffect> getEffectList() {
        return effectList;
    }

    public void setEffectList(List<TreeEffect> effectList) {
        this.effectList = effectList;
    }
}
