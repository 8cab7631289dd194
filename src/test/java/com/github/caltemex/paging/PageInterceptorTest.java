/*
 * Checks how a PageAbelQuick parameter becomes a page request.
 */
package com.github.caltemex.paging;

import com.github.caltemex.paging.interfaces.PageAbelQuick;
import com.github.caltemex.paging.page.PageAble;
import org.junit.*;

/**
 * <p>
 * 分页参数选择
 * </p>
 */
public class PageInterceptorTest {

    @Test
    public void quickGivesPageNoAndDefaultSize() {
        // A null statement id is fine here because the PageAbelQuick branch returns before the id
        // is read.
        PageAble page = new PageInterceptor().getPageAble(null, (PageAbelQuick) () -> 2, null);
        Assert.assertEquals(2, page.pageNo);
        Assert.assertEquals(10, page.pageSize);
    }
}
