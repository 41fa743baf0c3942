/*
 * Stores per-red-packet reminder flags in the live_red_packet table through DbProvider, one row
 * per red packet id. saveImageDialog writes a dialog's show flag. The two is-methods read the
 * flags back, returning true when no row exists, and updateCancelNeverRemind changes the cancel
 * flag of an existing row. saveImageDialog checks isCancelNeverRemind first, so a packet whose
 * cancel flag was stored as 0 is not rewritten.
 */
package redpacket;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.common.Logger2;

import app.storage.DbProvider;

public class RedPacketRemindDao {


    /**
     * The nested holder creates the instance when getInstance first touches it, relying on class
     * initialization for one shared instance.
     */
    public abstract static class InstanceHolder {
        public static final RedPacketRemindDao INSTANCE = new RedPacketRemindDao();
    }


    public static RedPacketRemindDao getInstance() {
        return InstanceHolder.INSTANCE;
    }


    public DbProvider database;

    public RedPacketRemindDao() {
        this.database = DbProvider.getInstance();
    }

    public void saveImageDialog(LZModelsPtlbuf.imageDialog imageDialog) {
        MethodTracer.i(17304);
        // Writes only when isCancelNeverRemind is true, meaning there is no row yet or the stored
        // cancel flag is above 0; replace then overwrites the row keyed by this id.
        if (null != imageDialog && isCancelNeverRemind(imageDialog.getId())) {
            ContentValues values = new ContentValues();
            values.put(RedPacketRemindTable.Columns.RED_PACKET_ID, imageDialog.getId());
            values.put(RedPacketRemindTable.Columns.SHOW_NEVER_REMIND, imageDialog.getShowNeverRemind() ? 1 : 0);
            database.replace(RedPacketRemindTable.TABLE_NAME, null, values);
        }
        MethodTracer.o(17304);
    }

    public boolean isShowNeverRemind(long redPacketId) {
        MethodTracer.i(17306);
        // The id is a long concatenated into the selection, so no quoting is needed.
        Cursor cursor = database.query(RedPacketRemindTable.TABLE_NAME, new String[]{RedPacketRemindTable.Columns.SHOW_NEVER_REMIND}, RedPacketRemindTable.Columns.RED_PACKET_ID + " = " + redPacketId, null,
                null);
        // Starts true, so an absent row, or a null cursor whose NullPointerException is caught
        // below, reports true; only a stored value of 0 or less returns false.
        boolean bool = true;
        try {
            if (cursor.moveToFirst()) {
                int showNeverRemind = cursor.getInt(cursor.getColumnIndex(RedPacketRemindTable.Columns.SHOW_NEVER_REMIND));
                if (showNeverRemind <= 0) {
                    bool = false;
                }
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodTracer.o(17306);
        return bool;
    }


    public boolean isCancelNeverRemind(long redPacketId) {
        MethodTracer.i(17307);
        Cursor cursor = database.query(RedPacketRemindTable.TABLE_NAME, new String[]{RedPacketRemindTable.Columns.CANCEL_NEVER_REMIND}, RedPacketRemindTable.Columns.RED_PACKET_ID + " = " + redPacketId, null,
                null);
        // Same default as isShowNeverRemind: a row holding 0 gives false, while an unknown id
        // gives true.
        boolean bool = true;
        try {
            if (cursor.moveToFirst()) {
                int is_cancel_never_remind = cursor.getInt(cursor.getColumnIndex(RedPacketRemindTable.Columns.CANCEL_NEVER_REMIND));
                if (is_cancel_never_remind <= 0) {
                    bool = false;
                }
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MethodTracer.o(17307);
        return bool;
    }

    public void updateCancelNeverRemind(long redPacketId, boolean isCancel) {
        MethodTracer.i(17305);
        ContentValues values = new ContentValues();
        values.put(RedPacketRemindTable.Columns.CANCEL_NEVER_REMIND, isCancel ? 1 : 0);
        // Updates only an existing row; for an id never saved nothing changes, and
        // isCancelNeverRemind keeps returning true.
        database.update(RedPacketRemindTable.TABLE_NAME, values, RedPacketRemindTable.Columns.RED_PACKET_ID + " = " + redPacketId, null);
        MethodTracer.o(17305);
    }

    public static class RedPacketRemindTable implements BuildTable {

        private static final String TABLE_NAME = "live_red_packet";


        interface Columns {
            String RED_PACKET_ID = "red_packet_id";
            String SHOW_NEVER_REMIND = "show_never_remind";
            String CANCEL_NEVER_REMIND = "cancel_never_remind";
        }


        @Override
        public String[] onCreate() {
            // Both flags default to 1, matching the true value the readers return when no row is
            // found.
            return new String[]{"CREATE TABLE IF NOT EXISTS " + TABLE_NAME
                    + " ( "
                    + Columns.RED_PACKET_ID + " INTEGER PRIMARY KEY, "
                    + Columns.SHOW_NEVER_REMIND + " INT8 DEFAULT 1,"
                    + Columns.CANCEL_NEVER_REMIND + " INT8 DEFAULT 1)"
            };
        }

        @Override
        public void onUpdate(DbProvider db, int oldVersion, int newVersion) {

        }
        @Override
        public String getName() {
            return TABLE_NAME;
        }
    }
}
