/*
 * Describes the live_gift_product table for the BuildTable framework. onCreate returns the whole
 * current schema in a single CREATE TABLE IF NOT EXISTS statement. onUpdate upgrades an older
 * table by running each column-adding helper whose version threshold the upgrade crosses. The
 * helpers only issue ALTER TABLE ADD COLUMN statements, so existing rows receive each column's
 * declared default. Thresholds are checked in ascending order, so columns are added in the order
 * their versions introduced them.
 */
package lorrefen;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;

import app.storage.DbProvider;

public class LiveGiftProductTable implements BuildTable {
    /**
     * Private, unlike the other helpers, and used only by the version 79 step of onUpdate; it adds
     * two columns, charm first.
     */
    private void addCharmAndGroupSourceColumns(DbProvider dbProvider) {
        MethodTracer.i(15140);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN charm INT DEFAULT 0 ");
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN groupsource INT DEFAULT 0");
        MethodTracer.o(15140);
    }

    public final void addOfflineTimeColumn(DbProvider dbProvider) {
        MethodTracer.i(15145);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN offlineTime TEXT DEFAULT '' ");
        MethodTracer.o(15145);
    }

    public final void addGiftLabelConfigColumn(DbProvider dbProvider) {
        MethodTracer.i(15146);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN giftLabelConfig TEXT DEFAULT '' ");
        MethodTracer.o(15146);
    }

    public final void addActionColumn(DbProvider dbProvider) {
        MethodTracer.i(15147);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN action TEXT DEFAULT '' ");
        MethodTracer.o(15147);
    }

    /**
     * Adds both introduction columns as TEXT; onUpdate calls it for the version 97 step.
     */
    public final void addIntroductionColumns(DbProvider dbProvider) {
        MethodTracer.i(15143);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN introductionImgUrl TEXT DEFAULT '' ");
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN introductionAction TEXT DEFAULT '' ");
        MethodTracer.o(15143);
    }

    /**
     * Pairs the TEXT textGiftInfo column with the integer giftSubType column, both added in the
     * version 98 step.
     */
    public final void addTextGiftInfoColumns(DbProvider dbProvider) {
        MethodTracer.i(15144);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN textGiftInfo TEXT DEFAULT '' ");
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN giftSubType INT DEFAULT 0 ");
        MethodTracer.o(15144);
    }

    public final void addEffectPackageIdColumn(DbProvider dbProvider) {
        MethodTracer.i(15141);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN effectPackageId INTEGER DEFAULT 0 ");
        MethodTracer.o(15141);
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public String getName() {
        return "live_gift_product";
    }

    public final void addBoxCountInfoColumn(DbProvider dbProvider) {
        MethodTracer.i(15142);
        dbProvider.execSQL("ALTER TABLE live_gift_product ADD COLUMN boxCountInfo TEXT DEFAULT '' ");
        MethodTracer.o(15142);
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public String[] onCreate() {
        // The column list already contains every column that the upgrade steps add.
        return new String[]{"CREATE TABLE IF NOT EXISTS live_gift_product ( productId INTEGER, type INTEGER, rawData TEXT, name TEXT, price INT ,giftCount INT,value INT ,position INT ,cover TEXT ,tag TEXT , groupId INTEGER , effectPackageId INTEGER , boxCountInfo TEXT , introductionImgUrl TEXT , introductionAction TEXT , textGiftInfo TEXT , giftSubType INT ,giftLabelConfig TEXT , isDefault INTEGER , charm INT, groupsource INT, offlineTime TEXT, action TEXT, multiple INT8 DEFAULT 0)"};
    }

    @Override // com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
    public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        MethodTracer.i(15139);
        Logger2.log("Table %s update version from %s to %s", "live_gift_product", oldVersion, newVersion);
        // Each check fires once for any upgrade whose range crosses its version. For example, 95
        // to 102 runs the 97, 98, 101 and 102 steps, adding the introduction, text-gift,
        // offlineTime and giftLabelConfig columns but not action.
        if (oldVersion < 79 && newVersion >= 79) {
            addCharmAndGroupSourceColumns(dbProvider);
        }
        if (oldVersion < 88 && newVersion >= 88) {
            addEffectPackageIdColumn(dbProvider);
        }
        if (oldVersion < 94 && newVersion >= 94) {
            addBoxCountInfoColumn(dbProvider);
        }
        if (oldVersion < 97 && newVersion >= 97) {
            addIntroductionColumns(dbProvider);
        }
        if (oldVersion < 98 && newVersion >= 98) {
            addTextGiftInfoColumns(dbProvider);
        }
        if (oldVersion < 101 && newVersion >= 101) {
            addOfflineTimeColumn(dbProvider);
        }
        if (oldVersion < 102 && newVersion >= 102) {
            addGiftLabelConfigColumn(dbProvider);
        }
        // A table created by onCreate at 103 or later already has action. In that case oldVersion
        // is at least 103, so this step is skipped rather than adding the column again.
        if (oldVersion < 103 && newVersion >= 103) {
            addActionColumn(dbProvider);
        }
        MethodTracer.o(15139);
    }
}
