package com.github.caltemex.paging.interfaces;

/**
 * <p>
 * 高度依赖下的注入
 * </p>
 */
public interface PageAbelQuick {

    /**
     * {@link PageQueryAble#getPageNo()}
     *
     * @return 页码参数
     */
    int getPageNo();

    /**
     * {@link PageQueryAble#getPageSize()}
     *
     * @return 页长参数
     */
    default int getPageSize() {
        // Implementers that only supply a page number get pages of 10 rows.
        return 10;
    }

    /**
     * {@link PageQueryAble#isEnablePageCount()}
     *
     * @return 是否开启查询count
     */
    default boolean isEnablePageCount() {
        // Count query stays on unless overridden, same as the EnablePage default.
        return true;
    }
}
