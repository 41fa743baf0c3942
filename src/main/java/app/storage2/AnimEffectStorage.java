/*
 * Keeps animation effect records (effect id, url, md5, state) in the anim_effect table of the
 * shared DbProvider, and drops an effect's cached files along with its row. replaceEffects runs
 * deleteEffect for each id to drop and saveEffectPak for each pack to store, inside one
 * transaction. getAnimEffect reads a single row back. The methods do nothing, or return null or
 * false, when the database reference is null.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.effect3.FileCacheUtil;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.host.db.IAnimEffectStorage;
import com.zalnera.loach.download.bean.AnimEffect;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import java.util.List;

public class AnimEffectStorage implements IAnimEffectStorage {
    public DbProvider database;

    public AnimEffectStorage() {
        this.database = DbProvider.getInstance();
    }

    /**
     * The instance is created when AnimEffectHolder is first initialized, which the JVM does on
     * the first call here, so construction is deferred and happens once.
     */
    public static AnimEffectStorage getInstance() {
        return AnimEffectHolder.getInstance();
    }

    public static class AnimEffectTable implements BuildTable {
        /**
         * effect_id has no unique constraint and only _id is the key, so the save methods keep one
         * row per effect by deleting before they replace.
         */
        private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS anim_effect (_id INTEGER PRIMARY KEY AUTOINCREMENT, effect_id INTEGER, url TEXT, md5 TEXT, state INT DEFAULT 0)";

        @Override
        public String getName() {
            return "anim_effect";
        }

        @Override
        public String[] onCreate() {
            return new String[]{SQL_CREATE};
        }

        @Override
        public void onUpdate(DbProvider dbProvider, int oldVersion, int newVersion) {
        }
    }

    public static abstract class AnimEffectHolder {
        public static final AnimEffectStorage INSTANCE = new AnimEffectStorage();

        public static AnimEffectStorage getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns true only when setTransactionSuccessful reports 0. Deletions run before inserts, so
     * an id in both lists ends up stored. Null or empty lists are skipped.
     */
    public boolean replaceEffects(List<LZModelsPtlbuf.animEffectPak> list, List<Long> delList) {
        MethodTracer.i(47983);
        DbProvider dbProvider = this.database;
        boolean success = false;
        if (dbProvider == null) {
            MethodTracer.o(47983);
            return false;
        }
        int beginTransaction = dbProvider.beginTransaction();
        try {
            if (delList != null && delList.size() > 0) {
                for (Long effectId : delList) {
                    deleteEffect(effectId.longValue());
                }
            }
            if (list != null && list.size() > 0) {
                for (LZModelsPtlbuf.animEffectPak pak : list) {
                    saveEffectPak(pak, 0);
                }
            }
        } catch (Exception e) {
            // a failed item does not stop the transaction from being committed
            if (this.database.setTransactionSuccessful(beginTransaction) == 0) {
                success = true;
            }
            this.database.endTransaction(beginTransaction);
            MethodTracer.o(47983);
            return success;
        } catch (Throwable throwable) {
            // Errors that are not Exceptions still mark the transaction successful and end it
            // before being rethrown, so the transaction is not left open.
            this.database.setTransactionSuccessful(beginTransaction);
            this.database.endTransaction(beginTransaction);
            MethodTracer.o(47983);
            throw throwable;
        }
        if (this.database.setTransactionSuccessful(beginTransaction) == 0) {
            success = true;
        }
        this.database.endTransaction(beginTransaction);
        MethodTracer.o(47983);
        return success;
    }

    /**
     * Deleting by effect_id and then inserting keeps one row per effect: saving effect 7 twice
     * leaves a single row with the latest url, md5 and state. Nothing happens if the database or
     * the effect is null.
     */
    public void saveEffect(AnimEffect animEffect, int state) {
        MethodTracer.i(47982);
        if (this.database != null && animEffect != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("effect_id", Long.valueOf(animEffect.getEffectId()));
            contentValues.put("url", animEffect.getUrl());
            contentValues.put("md5", animEffect.getMd5());
            contentValues.put("state", Integer.valueOf(state));
            this.database.delete("anim_effect", "effect_id = ?", new String[]{String.valueOf(animEffect.getEffectId())});
            this.database.replace("anim_effect", null, contentValues);
            MethodTracer.o(47982);
            return;
        }
        MethodTracer.o(47982);
    }

    /**
     * Same delete-then-replace as saveEffect, with values taken from the protocol pack;
     * replaceEffects always passes state 0.
     */
    public void saveEffectPak(LZModelsPtlbuf.animEffectPak animeffectpak, int state) {
        MethodTracer.i(47981);
        if (this.database != null && animeffectpak != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("effect_id", Long.valueOf(animeffectpak.getId()));
            contentValues.put("url", animeffectpak.getUrl());
            contentValues.put("md5", animeffectpak.getMd5());
            contentValues.put("state", Integer.valueOf(state));
            this.database.delete("anim_effect", "effect_id = ?", new String[]{String.valueOf(animeffectpak.getId())});
            this.database.replace("anim_effect", null, contentValues);
            MethodTracer.o(47981);
            return;
        }
        MethodTracer.o(47981);
    }

    /**
     * Ids of zero or below are ignored. Besides the row, it removes the effect's zip cache and
     * file cache through FileCacheUtil. The id is a long, so it is written straight into the where
     * clause.
     */
    public void deleteEffect(long effectId) {
        MethodTracer.i(47987);
        DbProvider dbProvider = this.database;
        if (dbProvider != null && effectId > 0) {
            dbProvider.delete("anim_effect", "effect_id = " + effectId, null);
            FileCacheUtil.deleteZipCache(effectId);
            FileCacheUtil.deleteCache(effectId);
        }
        MethodTracer.o(47987);
    }

    /**
     * Builds the result from the first matching row, taking effectId from the argument and url,
     * md5 and state from the columns. It returns null when the database is null, when no row
     * matches, or when reading throws an Exception, and it closes the cursor on each of these
     * paths.
     */
    @Override
    public AnimEffect getAnimEffect(long effectId) {
        MethodTracer.i(47985);
        if (this.database == null) {
            MethodTracer.o(47985);
            return null;
        }
        AnimEffect animEffect = null;
        Cursor query = this.database.query("anim_effect", null, "effect_id = " + effectId, null, null);
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    AnimEffect result = new AnimEffect();
                    result.setEffectId(effectId);
                    result.setUrl(query.getString(query.getColumnIndex("url")));
                    result.setMd5(query.getString(query.getColumnIndex("md5")));
                    result.setState(query.getInt(query.getColumnIndex("state")));
                    animEffect = result;
                }
            } catch (Exception e) {
                query.close();
                MethodTracer.o(47985);
                return animEffect;
            } catch (Throwable throwable) {
                query.close();
                MethodTracer.o(47985);
                throw throwable;
            }
        }
        if (query != null) {
            query.close();
        }
        MethodTracer.o(47985);
        return animEffect;
    }
}
