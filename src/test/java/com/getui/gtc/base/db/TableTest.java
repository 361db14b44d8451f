/*
 * Checks the GTC Table base against a real SQLite database in the sandbox. Two NamedTable
 * instances share one DbHelper, rows go in with replace, and they come back through query.
 */
package com.getui.gtc.base.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldevia.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The GTC table base: each table registered with the helper is created with the database, rows replace by key. */
@RunWith(AppRunner.class)
public class TableTest {

    /**
     * One subclass serves any table name, so the test can put several tables on one helper; k is
     * the primary key that replace relies on.
     */
    static final class NamedTable extends Table {
        private final String name;

        NamedTable(DbHelper helper, String name) {
            super(helper);
            this.name = name;
        }

        @Override
        protected String getTableName() {
            return name;
        }

        @Override
        protected void createTable(SQLiteDatabase database) {
            database.execSQL("CREATE TABLE " + name + " (k TEXT PRIMARY KEY, v TEXT)");
        }
    }

    private static ContentValues row(String k, String v) {
        ContentValues values = new ContentValues();
        values.put("k", k);
        values.put("v", v);
        return values;
    }

    @Test
    public void registeredTablesAreCreatedAndReplaceRowsByKey() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        NamedTable config = new NamedTable(helper, "config");
        NamedTable events = new NamedTable(helper, "events");
        config.replace(row("cid", "one"));
        // The same key "cid" comes again, so the row is replaced, not added, and config holds one
        // row whose v is "two".
        config.replace(row("cid", "two"));
        events.replace(row("e1", "x"));
        try (Cursor rows = config.query(new String[]{"k", "v"})) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("two", rows.getString(1));
        }
        // The events table works through the same helper, so both tables live in one database.
        try (Cursor rows = events.query(new String[]{"v"})) {
            assertEquals(1, rows.getCount());
        }
    }
}
