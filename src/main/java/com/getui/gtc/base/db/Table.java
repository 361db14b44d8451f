/*
 * Base for a table in the shared DbHelper. Constructing a subclass registers it, so its schema is
 * built when the database is first created. The final replace and query methods then run against
 * the table name the subclass supplies.
 */
package com.getui.gtc.base.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库表的抽象定义。用于统一对调用者暴露接口.
 *
 */
public abstract class Table {

    protected DbHelper dbHelper; // 专用数据库

    /**
     * 并将其注册到数据库帮助类中,以统一管理.
     *
     * @param helper 数据库帮助类
     */
    public Table(DbHelper helper) {
        this.dbHelper = helper;
        // 注册
        helper.register(this);
    }

    /**
     * 返回所属表名
     */
    protected abstract String getTableName();

    /**
     * 建表接口
     *
     * @param database 数据库
     */
    protected abstract void createTable(SQLiteDatabase database);

    /**
     * 空实现，子类可覆盖
     */
    protected void afterCreate() {
    }

    /**
     * 添加数据操作
     */
    public final long replace(ContentValues contentValues) {
        // Inserts a row, or replaces the one that clashes on a unique key, and returns the row id;
        // SQLiteDatabase.replace returns -1 on error.
        return dbHelper.getWritableDatabase().replace(getTableName(), null, contentValues);
    }

    /**
     * 对外暴露的查询接口
     */
    public final Cursor query(String[] columns) {
        // Returns every column asked for in every row, with no filter or order; the caller must
        // close the cursor.
        return dbHelper.getReadableDatabase().query(getTableName(), columns, null, null, null, null, null);
    }
}
