package com.dorvinia.cylavik.sdk.platformtools.db.analyse;

import android.database.Cursor;

/**
 * sqlite 数据库分析接口
 *
 */
public interface SqliteDbAnalyseDo {
    /**
     * 新建 cursor 时传入 sql 语句及 cursor 对象
     *
     * @param sql    执行的 sql 语句
     * @param cursor create 的 cursor 对象
     */
    void getNewCursor(String sql, Cursor cursor);

    /**
     * cursor close 时回调
     */
    void closeCursor();

    /**
     * 开始事务操作时，传入该 dao 对应的类名及操作名，可对 key 值进行统计
     *
     * @param cls        dao 对应的类名
     * @param methodName 操作对应的事件
     */
    void startTransactionCount(Class cls, String methodName);

    /**
     * 事务操作结束时同样传递类名以及操作事件，统计整个操作事件的总数。
     *
     * @param cls        dao 对应的类名
     * @param methodName 操作对应的事件
     */
    void endTransactionCount(Class cls, String methodName);
}
