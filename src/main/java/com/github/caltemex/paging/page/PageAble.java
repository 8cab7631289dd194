/*
 * One page of query rows, holding the page request it was built from.
 */
package com.github.caltemex.paging.page;

import java.util.ArrayList;

/**
 * <p>
 * 分页数据
 * </p>
 */
public class PageAble<E> extends ArrayList<E> {

    public final int pageNo;
    public final int pageSize;
    public final boolean enablePageCount;
    /**
     * Set by the count query only when enablePageCount is true; otherwise it stays 0.
     */
    public long total;

    public PageAble(int pageNo, int pageSize, boolean enablePageCount) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.enablePageCount = enablePageCount;
    }
}
