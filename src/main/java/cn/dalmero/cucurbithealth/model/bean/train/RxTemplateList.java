/*
 * One page of results: the current page number, the total page count, the total item count and the
 * Rx entries on this page.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.util.List;

public class RxTemplateList {

    private int currentPage;
    private int totalPage;
    private int totalSize;
    /**
     * Holds only the current page's Rx items, so its size can be smaller than totalSize. Unlike
     * most sibling beans, this class does not implement Serializable.
     */
    private List<Rx> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<Rx> getList() {
        return list;
    }

    public void setList(List<Rx> list) {
        this.list = list;
    }
}
