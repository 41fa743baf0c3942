/*
 * Declares what a table definition supplies: its name, its create statements, and an upgrade step
 * given the database and the old and new versions.
 */
package com.dorvinia.cylavik.sdk.platformtools.db;

import app.storage.DbProvider;

public interface BuildTable {

    void onUpdate(DbProvider database, int oldVersion, int newVersion);

    String[] onCreate();

    String getName();
    
}
