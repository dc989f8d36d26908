/*
 * Pairs a total count with a list of TreeAttention entries. The two are set separately, so the
 * count need not match the list size.
 */
package cn.dalmero.cucurbithealth.model.bean.tree;

import java.util.List;

public class TreeAttentionList {

    private int totalSize;
    private List<TreeAttention> attentionList;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<TreeAttention> getAttentionList() {
        return attentionList;
    }

    public void setAttentionList(List<TreeAttention> attentionList) {
        this.attentionList = attentionList;
    }
}
