/*
 * Mutable pair of page index and page size, with no checks on either value.
 */
package unnamed;

public class PageState {

    private int pageIndex, pageSize;

    /**
     * pageSize keeps Java's default of 0 here, so new PageState(1) reports size 0 until
     * setPageSize is called.
     */
    public PageState(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public PageState(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
