/*
 * Opens the gtc.db SQLite database at version 1. When the database is first created, it builds
 * each table that registered itself before that moment, in registration order, and calls that
 * table's afterCreate right after its own create.
 */
package com.getui.gtc.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库帮助类, 表在构造时注册, 建库时依次建表
 */
public class DbHelper extends SQLiteOpenHelper {
    private final List<Table> tables = new ArrayList<>();

    public DbHelper(Context context) {
        super(context, "gtc.db", null, 1);
    }

    /**
     * 注册表
     */
    final void register(Table table) {
        // onCreate runs only when the database file is new, so a table registered after that is
        // not created here.
        tables.add(table);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : tables) {
            table.createTable(db);
            table.afterCreate();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
