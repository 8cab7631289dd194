package com.github.caltemex.paging.page.able;

import com.github.caltemex.paging.page.PageAble;

/**
 * <p>
 * 根据传入参数进行选择
 * </p>
 */
public interface AbleInterface {
    /**
     * 选择使用那个Able
     *
     * @param pageAble     已有的able 且页面参数 优先于非序列化内容
     * @param parameter    sql参数 {@link MappedStatement}
     * @param parameterKey 参数key
     * @return able
     */
    PageAble getPageAble(PageAble pageAble, Object parameter, String parameterKey);

}
