/*
 * Stores JSON text under string keys in the config table: the app properties under one fixed key
 * and each widget style under its tag. The load methods parse the text back into JSON objects.
 */
package com.dorlebex.sdk.api.general.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlebex.sdk.api.general.utils.PropertiesObj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key-value JSON: the app properties under one key, each widget's style properties under its tag.
 */
public class ConfigurationTable extends BaseTable {

    static final String TABLE = "config";
    /**
     * This fixed key shares the key column with widget tags, so a tag of this same name would
     * overwrite the app properties.
     */
    private static final String APP_PROPERTIES = "app_properties";

    ConfigurationTable(SQLiteOpenHelper helper) {
        super(helper);
    }

    /** Null before the first insert. */
    public PropertiesObj loadAppProperties() {
        JSONObject json = loadProperties(APP_PROPERTIES);
        return json == null ? null : new PropertiesObj(json);
    }

    public void insertAppProperties(PropertiesObj properties) {
        insertProperties(APP_PROPERTIES, properties.toString());
    }

    /** A widget's properties by its tag, or null when none are stored. */
    public JSONObject loadProperties(String tag) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"value"},
                "key = ?", new String[]{tag}, null, null, null)) {
            // Only the first row is read, and the primary key allows at most one. Text that fails
            // to parse is treated like a missing row.
            return cursor.moveToFirst() ? new JSONObject(cursor.getString(0)) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void insertProperties(String tag, String json) {
        ContentValues values = new ContentValues();
        values.put("key", tag);
        values.put("value", json);
        // Replace on the primary key makes this an upsert: inserting the same tag twice keeps only
        // the second JSON.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
