package com.dorvinia.cylavik.sdk.platformtools.db;

import storage.Database;

public interface BuildTable {

    void onUpdate(Database database, int oldVersion, int newVersion);

    String[] onCreate();

    String getName();
    
}
