package com.dorvinia.cylavik.sdk.platformtools.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 数据库操作接口
 *
 */
public interface ContentProviderDB {

    /**
     * 插入数据
     *
     * @param table
     * @param nullColumnHack
     * @param values
     * @return
     */
    long insert(String table, String nullColumnHack, ContentValues values);

    /**
     * 删除某一个数据
     *
     * @param table
     * @param whereClause
     * @param whereArgs
     * @return
     */
    int delete(String table, String whereClause, String[] whereArgs);

    /**
     * 更新一条数据
     *
     * @param table
     * @param values
     * @param whereClause
     * @param whereArgs
     * @return
     */
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    /**
     * 查询一条数据
     *
     * @param table
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param groupBy
     * @return
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                 String groupBy);

    /**
     * 查询一条数据
     *
     * @param table
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param groupBy
     * @param having
     * @return
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                 String groupBy, String having);

    /**
     * 查询一条数据
     *
     * @param table
     * @param columns
     * @param selection
     * @param selectionArgs
     * @param groupBy
     * @param having
     * @param orderBy
     * @return
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                 String groupBy, String having, String orderBy);

    /**
     * 查询一条数据
     *
     * @param sql
     * @param selectionArgs
     * @return
     */
    Cursor rawQuery(String sql, String[] selectionArgs);

    /**
     * 插入数据
     *
     * @param table
     * @param nullColumnHack
     * @param values
     * @return
     */
    long replace(String table, String nullColumnHack, ContentValues values);

    /**
     * 执行SQL
     *
     * @param sql
     * @return
     */
    boolean execSQL(String sql);
}
