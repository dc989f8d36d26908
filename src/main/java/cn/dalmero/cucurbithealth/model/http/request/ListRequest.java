/*
 * Extends UserRequest with paging state: the page and size sent with a list call, plus totals that
 * the caller stores and turns into a page count.
 */
package cn.dalmero.cucurbithealth.model.http.request;

/**
 * 分页列表请求：当前页从 1 开始，每页默认 10 条。
 * totalSize 来自上一次的返回，setTotalPage() 由它算出总页数。
 */
public class ListRequest extends UserRequest {

    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Zero until setTotalSize is called, so the computed page count is 0 before then.
     */
    private int totalSize;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Assigns totalPage directly and bypasses the computation in the no-argument overload below.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * 总页数 = totalSize / pageSize 向上取整
     */
    public void setTotalPage() {
        // Ceiling division in ints: totalSize 25, pageSize 10 gives (25+9)/10 = 3; 20 gives 2; 0
        // gives 0. A pageSize of 0 throws ArithmeticException, and a totalSize near
        // Integer.MAX_VALUE overflows the sum.
        this.totalPage = (totalSize + pageSize - 1) / pageSize;
    }
}
