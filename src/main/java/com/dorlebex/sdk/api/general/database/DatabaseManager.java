/*
 * Opens the SDK's SQLite file, creates both tables on first open, and hands out one
 * ConfigurationTable and one IsEventTable bound to this helper. getInstance keys the singleton on
 * the application context, so every caller shares the same helper and its connection.
 */
package com.dorlebex.sdk.api.general.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's SQLite database: the config table (key, value) and the install-event table.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static DatabaseManager instance;

    private final Context appContext;
    private final ConfigurationTable configTable = new ConfigurationTable(this);
    private final IsEventTable isEventTable = new IsEventTable(this);

    private DatabaseManager(Context appContext) {
        super(appContext, "dorlebex_sdk.db", null, 1);
        this.appContext = appContext;
    }

    /** One database per application. */
    public static synchronized DatabaseManager getInstance(Context ctx) {
        // The comparison is by identity. Passing any Context of the same app returns the existing
        // instance, and only the application context is held, so no Activity is retained.
        if (instance == null || instance.appContext != ctx.getApplicationContext()) {
            instance = new DatabaseManager(ctx.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // key is the primary key, which lets ConfigurationTable replace a row by its key.
        db.execSQL("CREATE TABLE " + ConfigurationTable.TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE " + IsEventTable.TABLE + " (package_name TEXT, content_type TEXT,"
                + " name TEXT, position_index INTEGER, advertiser_id TEXT, time_stamp TEXT,"
                + " widget_type TEXT, style_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ConfigurationTable getConfigTable() {
        return configTable;
    }

    public IsEventTable getIsEventTable() {
        return isEventTable;
    }
}
