package com.github.caltemex.paging.interfaces;

import com.github.caltemex.paging.page.PageAble;

/**
 * <p>
 * 转换sql
 * </p>
 */
public interface SqlCountAndPaging {

    /**
     * 将sql转换为分页sql
     *
     * @param sql      sql内容
     * @param pageAble 页长参数
     * @return 分页sql
     */
    String getPagingSql(String sql, PageAble pageAble);

    /**
     * 获取count的sql
     *
     * @param sql sql内容
     * @return count的sql
     */
    String getCountSql(String sql);
}
