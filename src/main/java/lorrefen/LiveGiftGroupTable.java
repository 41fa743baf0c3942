/*
 * Describes the live_gift_group table for the BuildTable framework. onCreate returns the full
 * current schema for a new table, and onUpdate brings an older table up to date by adding the
 * columns introduced since. Each upgrade step runs only when the old version is below its
 * threshold and the new one is at or above it.
 */
package lorrefen;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;

import app.storage.DbProvider;

public class LiveGiftGroupTable implements BuildTable {
    public final void addNewGiftIconColumn(DbProvider dbProvider) {
        MethodTracer.i(15130);
        dbProvider.execSQL("ALTER TABLE live_gift_group ADD COLUMN newGiftIcon INT DEFAULT 0 ");
        MethodTracer.o(15130);
    }

    public final void addSourceColumn(DbProvider dbProvider) {
        MethodTracer.i(15129);
        dbProvider.execSQL("ALTER TABLE live_gift_group ADD COLUMN source INT DEFAULT 0 ");
        MethodTracer.o(15129);
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public String getName() {
        return "live_gift_group";
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public String[] onCreate() {
        return new String[]{"CREATE TABLE IF NOT EXISTS live_gift_group ( groupId INTEGER, defaultProductId INTEGER, position INTEGER, uid INTEGER, title TEXT, guideIcon TEXT, guideAction TEXT, performanceId TEXT, source INT, red INT8 DEFAULT 0, newGiftIcon INT8 DEFAULT 0)"};
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        MethodTracer.i(15128);
        Logger2.log("Table %s update version from %s to %s", "live_gift_group", oldVersion, newVersion);
        // For example, 78 to 101 adds both columns, while 79 to 100 adds neither. A table created
        // at 79 or later already has source from onCreate, so the gate keeps the column from being
        // added twice.
        if (oldVersion < 79 && newVersion >= 79) {
            addSourceColumn(dbProvider);
        }
        if (oldVersion < 101 && newVersion >= 101) {
            addNewGiftIconColumn(dbProvider);
        }
        MethodTracer.o(15128);
    }
}
