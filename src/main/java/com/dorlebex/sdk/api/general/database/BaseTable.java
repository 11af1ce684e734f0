/*
 * Gives each table class the shared open helper, through which it gets readable or writable
 * databases on demand.
 */
package com.dorlebex.sdk.api.general.database;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * A table of the SDK's database.
 */
public abstract class BaseTable {

    public enum DBactionType {INSERT, UPDATE, DELETE, LOAD}

    protected final SQLiteOpenHelper helper;

    protected BaseTable(SQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
