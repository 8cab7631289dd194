package com.github.caltemex.paging.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 开启分页
 * </p>
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnablePage {

    /**
     * {@link PageQueryAble#getPageSize()}
     *
     * @return 页长 默认取参数中的 pageSize
     */
    String pageSize() default "pageSize";

    /**
     * {@link PageQueryAble#getPageNo()}
     *
     * @return 页码数 默认取参数中的 pageNo
     */
    String pageNo() default "pageNo";

    /**
     * {@link PageQueryAble#isEnablePageCount()}
     *
     * @return 是否开启查询count
     */
    boolean isEnablePageCount() default true;

    /**
     * 当pageSize 为 int 或空时 数值的值
     *
     * @return 长度
     */
    int pageSizeInt() default 0;

}
