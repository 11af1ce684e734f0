/*
 * Records a click on a promoted app as a row keyed by package name, then hands it back once that
 * package is installed. insertRecord writes every field of an IsEventRecord. takeRecord reads the
 * newest row for the package and deletes all of its rows in one locked step, so repeated clicks on
 * the same app collapse into a single returned record.
 */
package com.dorlebex.sdk.api.general.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlebex.sdk.api.structure.IsEventRecord;

/**
 * Promoted-app clicks waiting for their app's install.
 */
public class IsEventTable extends BaseTable {

    static final String TABLE = "is_event";

    IsEventTable(SQLiteOpenHelper helper) {
        super(helper);
    }

    public void insertRecord(IsEventRecord record) {
        ContentValues values = new ContentValues();
        values.put("package_name", record.packageName);
        values.put("content_type", record.contentType);
        values.put("name", record.name);
        values.put("position_index", record.positionIndex);
        values.put("advertiser_id", record.advertiserId);
        values.put("time_stamp", record.timeStamp);
        values.put("widget_type", record.widgetType);
        values.put("style_id", record.styleId);
        // This is a plain insert with no key, so each click adds a row and one package can have
        // several.
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Removes the package's records and returns the latest, or null when there is none. The lock is
     * the class's: installs reported at once take the record once, whichever table object reads it.
     */
    public IsEventRecord takeRecord(String packageName) {
        synchronized (IsEventTable.class) {
            SQLiteDatabase db = helper.getWritableDatabase();
            IsEventRecord record = null;
            try (Cursor cursor = db.query(TABLE, null, "package_name = ?", new String[]{packageName},
                    null, null, "time_stamp DESC", "1")) {
                if (cursor.moveToFirst()) {
                    record = new IsEventRecord();
                    record.packageName = packageName;
                    record.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    record.positionIndex = cursor.getInt(cursor.getColumnIndexOrThrow("position_index"));
                    record.advertiserId = cursor.getString(cursor.getColumnIndexOrThrow("advertiser_id"));
                    record.widgetType = cursor.getString(cursor.getColumnIndexOrThrow("widget_type"));
                    record.styleId = cursor.getString(cursor.getColumnIndexOrThrow("style_id"));
                }
            }
            // Deletion happens even when no row was found, and it removes every row for the
            // package, not just the one returned.
            db.delete(TABLE, "package_name = ?", new String[]{packageName});
            return record;
        }
    }
}
