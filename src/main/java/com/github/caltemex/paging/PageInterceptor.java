/*
 * Adds paging to MyBatis executor queries whose parameter asks for it, and returns the page itself
 * as the query result. A page request comes either from a parameter that implements PageAbelQuick,
 * or from an EnablePage annotation on the mapper method named by the statement id. For a paged
 * call, a count query may run first, then the bound SQL runs with LIMIT and OFFSET appended. The
 * rows are added to the PageAble list, which replaces the normal result.
 */
package com.github.caltemex.paging;

import com.github.caltemex.paging.interfaces.*;
import com.github.caltemex.paging.page.PageAble;
import com.github.caltemex.paging.page.able.AbleInterface;
import java.lang.reflect.Method;
import java.sql.*;
import org.apache.ibatis.executor.*;
import org.apache.ibatis.executor.statement.*;
import org.apache.ibatis.mapping.*;
import org.apache.ibatis.plugin.*;
import org.apache.ibatis.reflection.*;
import org.apache.ibatis.session.*;

/**
 * <p>
 * 分页插件
 * </p>
 */
@Intercepts(@Signature(type = Executor.class, method = "query", args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor, AbleInterface, SqlCountAndPaging {

    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        // A null default means that with no page request the call falls through to proceed()
        // unchanged.
        PageAble page = getPageAble(null, args[1], ms.getId());
        if (page == null) {
            return invocation.proceed();
        }
        Executor executor = (Executor) invocation.getTarget();
        Connection connection = executor.getTransaction().getConnection();
        // Built from the original arguments so that parameterize() binds the query's own
        // parameters; both the count statement and the page statement reuse this handler.
        StatementHandler handler = ms.getConfiguration().newStatementHandler(executor, ms, args[1], (RowBounds) args[2], (ResultHandler) args[3], null);
        String sql = handler.getBoundSql().getSql();
        if (page.enablePageCount) {
            try (PreparedStatement ps = connection.prepareStatement(getCountSql(sql))) {
                handler.parameterize(ps);
                ResultSet rs = ps.executeQuery();
                // COUNT(*) with no GROUP BY yields exactly one row, so next() is not checked.
                rs.next();
                page.total = rs.getLong(1);
            }
        }
        try (PreparedStatement ps = connection.prepareStatement(getPagingSql(sql, page))) {
            handler.parameterize(ps);
            // The two appended placeholders follow the existing ones. With 2 mappings, pageNo 3
            // and pageSize 10, index 3 gets 10 and index 4 gets OFFSET (3-1)*10=20.
            int index = handler.getBoundSql().getParameterMappings().size();
            ps.setInt(index + 1, page.pageSize);
            ps.setInt(index + 2, (page.pageNo - 1) * page.pageSize);
            page.addAll(handler.query(ps, null));
        }
        return page;
    }

    public PageAble getPageAble(PageAble pageAble, Object parameter, String parameterKey) {
        if (parameter instanceof PageAbelQuick) {
            PageAbelQuick quick = (PageAbelQuick) parameter;
            return new PageAble<>(quick.getPageNo(), quick.getPageSize(), quick.isEnablePageCount());
        }
        try {
            // A statement id such as a.b.Mapper.find loads the class a.b.Mapper and matches the
            // method by its name suffix; an unknown class or no annotated match returns the given
            // default.
            for (Method method : Class.forName(parameterKey.substring(0, parameterKey.lastIndexOf('.'))).getMethods()) {
                EnablePage enablePage = method.getAnnotation(EnablePage.class);
                if (enablePage != null && parameterKey.endsWith("." + method.getName())) {
                    MetaObject meta = SystemMetaObject.forObject(parameter);
                    // pageNo is read from the parameter property the annotation names; pageSize
                    // comes from its property only when a getter exists, otherwise from
                    // pageSizeInt.
                    return new PageAble<>((Integer) meta.getValue(enablePage.pageNo()), meta.hasGetter(enablePage.pageSize()) ? (Integer) meta.getValue(enablePage.pageSize()) : enablePage.pageSizeInt(), enablePage.isEnablePageCount());
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        return pageAble;
    }

    public String getPagingSql(String sql, PageAble pageAble) {
        return sql + " LIMIT ? OFFSET ?";
    }

    public String getCountSql(String sql) {
        // Wrapping the query as a derived table with alias t lets any SELECT be counted as-is.
        return "SELECT COUNT(*) FROM (" + sql + ") t";
    }
}
