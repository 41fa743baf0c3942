/*
 * Persists voice upload records in the uploads table and connects them to the upload library
 * through the AbsUploadStorage overrides at the end of the class. Each override casts its
 * BaseUpload to VoiceUpload and forwards to a VoiceUpload method. That method calls the matching
 * super method and then, through notifyIfChanged, calls notifyChanged when a change was reported
 * and a listener is set. readUploadFields and buildContentValues map the voice columns on top of
 * the base fields, while queryByProgramId, deleteSyncUpload and updateUploadLabel find rows by
 * program_id. VoiceUploadTable holds the current schema and the migration steps that bring older
 * tables up to it.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;
import event.VoiceUploadEvent;
import app.storage.DbProvider;
import org.greenrobot.eventbus.EventBus;

public class VoiceUploadStorage extends AbsUploadStorage {
    public VoiceUploadStorage() {
        super(DbProvider.getInstance());
        // Must equal VoiceUploadTable.tableName: every query in this class uses this field, while
        // the table is created under that one.
        tableName = "uploads";
    }

    public static VoiceUploadStorage getInstance() {
        return InstanceHolder.getInstance();
    }

    public long insertUpload(VoiceUpload upload) {
        MethodTracer.i(48100);
        // Calls super.insertForLocalId rather than insertForLocalId, because this class overrides
        // that method to call insertUpload, which would then recurse without end.
        long result = super.insertForLocalId(upload);
        // localId is set even when the result is not positive, and both return paths give the same
        // value; only a positive id with a listener set triggers notifyChanged.
        upload.localId = result;
        if (result > 0 && listener != null) {
            notifyChanged();
            MethodTracer.o(48100);
            return upload.localId;
        }
        MethodTracer.o(48100);
        return result;
    }

    public boolean deleteSyncUpload(long programId) {
        MethodTracer.i(48105);
        boolean result = false;
        // A non-positive programId returns false before any query, as does a program_id with no
        // row.
        if (programId <= 0) {
            MethodTracer.o(48105);
            return false;
        }
        VoiceUpload upload = queryByProgramId(programId);
        if (upload == null) {
            MethodTracer.o(48105);
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("upload_status", 32);
        // Only the row found above is changed, by its _id, even if other rows share the
        // program_id. The method returns true only when the update changed a row and a listener is
        // set.
        int resultInt = db.update(tableName, values, "_id=" + upload.localId, null);
        if (resultInt > 0 && listener != null) {
            notifyChanged();
            Logger2.g("[deleteSyncUpload...]" + upload);
            result = true;
        }
        // The two files are deleted whenever a row was found, whether or not the status update
        // changed anything. The path is plain concatenation with no separator added, e.g. an
        // upload path of /up/ and createTime 1700 give /up/1700.prop.
        File file = new File(FileModel.getInstance().getUploadPath() + upload.createTime + ".prop");
        if (file.exists()) {
            file.delete();
        }
        // The recorded file at uploadPath is removed as well, so the row is left pointing at a
        // file that no longer exists.
        File uploadFile = new File(upload.uploadPath);
        if (uploadFile.exists()) {
            uploadFile.delete();
        }
        MethodTracer.o(48105);
        return result;
    }

    /**
     * Reads the base fields through super.readBaseFields, then each voice column from the current
     * row. Every column must be in the cursor, since getColumnIndex returns -1 for a missing name.
     */
    public void readUploadFields(VoiceUpload upload, Cursor c) {
        MethodTracer.i(48099);
        super.readBaseFields(upload, c);
        // program_id fills uploadId, the reverse of buildContentValues writing uploadId into
        // program_id.
        upload.uploadId = c.getLong(c.getColumnIndex("program_id"));
        upload.radioId = c.getLong(c.getColumnIndex("radio_id"));
        upload.name = c.getString(c.getColumnIndex("name"));
        upload.duration = c.getInt(c.getColumnIndex("duration"));
        upload.format = c.getString(c.getColumnIndex("formate"));
        upload.sampleRate = c.getInt(c.getColumnIndex("samplerate"));
        upload.bitRate = c.getInt(c.getColumnIndex("bitrate"));
        // Any stored value other than 1 reads as false.
        upload.stereo = c.getInt(c.getColumnIndex("stereo")) == 1;
        upload.labelId = c.getLong(c.getColumnIndex("label_id"));
        upload.text = c.getString(c.getColumnIndex("program_text"));
        upload.imageUri = c.getString(c.getColumnIndex("program_image_uri"));
        upload.content = c.getString(c.getColumnIndex("content"));
        upload.isContrution = c.getInt(c.getColumnIndex("is_contribution"));
        upload.label = c.getString(c.getColumnIndex("label"));
        upload.sourceId = c.getString(c.getColumnIndex("source_id"));
        upload.soundType = c.getString(c.getColumnIndex("sound_type"));
        upload.playListId = c.getInt(c.getColumnIndex("playlist_id"));
        upload.playListName = c.getString(c.getColumnIndex("playlist_name"));
        upload.voiceRecordType = c.getInt(c.getColumnIndex("voiceRecordType"));
        upload.stationId = c.getLong(c.getColumnIndex("station_id"));
        MethodTracer.o(48099);
    }

    /**
     * Takes ownership of c: after the null check the cursor is closed on every path, so callers
     * must not use it afterwards. Only the first row is read, and null comes back for a null
     * cursor, an empty one, or a read error.
     */
    public VoiceUpload readFirstUpload(Cursor c) {
        MethodTracer.i(48097);
        if (c == null) {
            MethodTracer.o(48097);
            return null;
        }

        VoiceUpload result = null;
        try {
            if (c.moveToFirst()) {
                VoiceUpload u = new VoiceUpload();
                readUploadFields(u, c);
                result = u;
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            c.close();
            MethodTracer.o(48097);
        }
        return result;
    }

    /**
     * Query a uploads by upload programId
     * If no uploads, return null
     */
    public VoiceUpload queryByProgramId(long programId) {
        MethodTracer.i(48110);
        // Several rows may share a program_id; only the first row of the cursor is turned into the
        // result.
        Cursor c = db.query(tableName, null, "program_id = " + programId, null, "_id");
        if (c == null) {
            MethodTracer.o(48110);
            return null;
        }
        VoiceUpload result = null;
        try {
            if (c.moveToFirst()) {
                VoiceUpload u = new VoiceUpload();
                readUploadFields(u, c);
                result = u;
            }
        } catch (Exception e) {
            Logger2.d(e);
        } finally {
            c.close();
            MethodTracer.o(48110);
        }
        return result;
    }

    /**
     * 返回原来的状态
     */
    public final boolean notifyIfChanged(boolean modifyNumberOfRows) {
        // Passes its argument through unchanged, so each ...WithNotify method returns exactly what
        // its super call reported; notifyChanged runs only for true with a listener set.
        MethodTracer.i(48102);
        if (modifyNumberOfRows && listener != null) {
            notifyChanged();
        }
        MethodTracer.o(48102);
        return modifyNumberOfRows;
    }

    public boolean insertWithNotify(VoiceUpload item) {
        MethodTracer.i(48107);
        // super.insert is required here: insert is overridden below to call insertWithNotify, so a
        // call without super would recurse. The same holds for update, delete and updateStatus in
        // the methods that follow.
        boolean result = notifyIfChanged(super.insert(item));
        MethodTracer.o(48107);
        return result;
    }

    /**
     * Mirror of readUploadFields. Every column written here must also be read there and must exist
     * in VoiceUploadTable. stereo is stored as 1/0.
     */
    public ContentValues buildContentValues(VoiceUpload item) {
        MethodTracer.i(48104);
        // Starts from the base ContentValues built by super.toContentValues and adds the voice
        // columns on top, so a key written by both takes the value put here.
        ContentValues cv = super.toContentValues(item);
        cv.put("radio_id", item.radioId);
        cv.put("label_id", item.labelId);
        cv.put("program_text", item.text);
        // uploadId goes into program_id, the column that queryByProgramId, deleteSyncUpload and
        // updateUploadLabel match on.
        cv.put("program_id", item.uploadId);
        cv.put("program_image_uri", item.imageUri);
        cv.put("name", item.name);
        cv.put("formate", item.format);
        cv.put("duration", item.duration);
        cv.put("samplerate", item.sampleRate);
        cv.put("bitrate", item.bitRate);
        cv.put("stereo", item.stereo ? 1 : 0);
        cv.put("content", item.content);
        cv.put("is_contribution", item.isContrution);
        cv.put("label", item.label);
        cv.put("source_id", item.sourceId);
        cv.put("sound_type", item.soundType);
        cv.put("playlist_id", item.playListId);
        cv.put("playlist_name", item.playListName);
        cv.put("voiceRecordType", item.voiceRecordType);
        cv.put("station_id", item.stationId);
        MethodTracer.o(48104);
        return cv;
    }

    public boolean updateWithNotify(VoiceUpload item) {
        MethodTracer.i(48103);
        boolean result = notifyIfChanged(super.update(item));
        MethodTracer.o(48103);
        return result;
    }

    public boolean deleteWithNotify(VoiceUpload item) {
        MethodTracer.i(48101);
        boolean result = notifyIfChanged(super.delete(item));
        MethodTracer.o(48101);
        return result;
    }

    public boolean updateStatusWithNotify(VoiceUpload upload) {
        MethodTracer.i(48106);
        boolean result = notifyIfChanged(super.updateStatus(upload));
        MethodTracer.o(48106);
        return result;
    }

    public void updateUploadLabel(VoiceUpload u) {
        MethodTracer.i(48108);
        // u must be non-null, since toString is called before any check.
        Logger2.c("VoiceUploadStorage updateUploadLabel u=%s", u.toString());
        ContentValues cv = new ContentValues();
        cv.put("label", u.label);
        // Changes the label on every row whose program_id equals u.uploadId, not on a single _id.
        int result = db.update(tableName, cv, "program_id = " + u.uploadId, null);
        // The event is posted only when a row changed, a listener is set and u.jockey equals the
        // session user's uid. This method never calls notifyChanged.
        if (result > 0 && listener != null && u.jockey == SessionManager.getSessionHelper().getUid()) {
            Logger2.a("xyz VoiceUpload post UPLOAD_STATE_ENCODE");
            EventBus.getDefault().post(new VoiceUploadEvent(u, 0));
        }
        MethodTracer.o(48108);
    }

    @Override
    public BaseUpload readFirst(Cursor c) {
        MethodTracer.i(48116);
        // Delegates to readFirstUpload, so the cursor passed in is closed here too.
        BaseUpload baseUpload = readFirstUpload(c);
        MethodTracer.o(48116);
        return baseUpload;
    }

    @Override
    public List<BaseUpload> readList(Cursor c) {
        // Returns null for a null cursor, and also when any row fails to read, never a partial
        // list; an empty cursor gives an empty list. The cursor is closed on every path after the
        // null check.
        MethodTracer.i(48098);
        if (c == null) {
            MethodTracer.o(48098);
            return null;
        }
        List<BaseUpload> objs = null;
        try {
            objs = new ArrayList<BaseUpload>();
            for (int i = 0; i < c.getCount(); i++) {
                // Rows are visited from 0 to getCount()-1 in order, so the list keeps the cursor's
                // row order.
                c.moveToPosition(i);
                VoiceUpload upload = new VoiceUpload();
                readUploadFields(upload, c);
                objs.add(upload);
            }
        } catch (Exception e) {
            Logger2.d(e);
            objs = null;
        } finally {
            c.close();
            MethodTracer.o(48098);
        }
        return objs;
    }

    @Override
    public boolean insert(BaseUpload baseUpload) {
        MethodTracer.i(48111);
        // The cast means only VoiceUpload objects may be passed; any other BaseUpload subtype
        // throws ClassCastException here and in the overrides below.
        boolean result = insertWithNotify((VoiceUpload) baseUpload);
        MethodTracer.o(48111);
        return result;
    }

    @Override
    public ContentValues toContentValues(BaseUpload baseUpload) {
        MethodTracer.i(48118);
        ContentValues result = buildContentValues((VoiceUpload) baseUpload);
        MethodTracer.o(48118);
        return result;
    }

    @Override
    public boolean update(BaseUpload baseUpload) {
        MethodTracer.i(48113);
        boolean result = updateWithNotify((VoiceUpload) baseUpload);
        MethodTracer.o(48113);
        return result;
    }

    @Override
    public boolean delete(BaseUpload baseUpload) {
        MethodTracer.i(48114);
        boolean result = deleteWithNotify((VoiceUpload) baseUpload);
        MethodTracer.o(48114);
        return result;
    }

    @Override
    public boolean updateStatus(BaseUpload baseUpload) {
        MethodTracer.i(48112);
        boolean result = updateStatusWithNotify((VoiceUpload) baseUpload);
        MethodTracer.o(48112);
        return result;
    }

    @Override
    public long insertForLocalId(BaseUpload baseUpload) {
        MethodTracer.i(48115);
        long result = insertUpload((VoiceUpload) baseUpload);
        MethodTracer.o(48115);
        return result;
    }

    /**
     * Table holding voice upload records.
     */
    public static class VoiceUploadTable implements BuildTable {
        /**
         * Must stay equal to the storage's tableName, which the VoiceUploadStorage constructor
         * sets.
         */
        public String tableName = "uploads";

        @Override
        public String getName() {
            return tableName;
        }

        @Override
        public String[] onCreate() {
            MethodTracer.i(48088);
            // Lists every column that the onUpdate steps add, so a table created here already has
            // the full current schema.
            String[] sql = new String[]{
                    "CREATE TABLE IF NOT EXISTS " + tableName
                            + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT"
                            + ", jockey INT"
                            + ", size INT"
                            + ", current_size INT"
                            + ", create_time INT"
                            + ", last_modify_time INT8"
                            + ", time_out INT8"
                            + ", upload_status INT"
                            + ", upload_path TEXT"
                            + ", type INT"
                            + ", media_type INT"
                            + ", platform INT"
                            + ", key TEXT"
                            + ", upload_id INT"
                            + ", token TEXT"
                            + ", priority INT"
                            + ", program_id INT"
                            + ", radio_id INT"
                            + ", name TEXT"
                            + ", duration INT"
                            + ", file TEXT"
                            + ", formate TEXT"
                            + ", samplerate INT"
                            + ", bitrate INT"
                            + ", stereo INT"
                            + ", album_ids TEXT"
                            + ", program_text TEXT"
                            + ",content TEXT"
                            + ", is_contribution INT"
                            + ", program_image_uri TEXT"
                            + ", source_id TEXT"
                            + ", label TEXT"
                            + ", sound_type TEXT"
                            + ", label_id INT"
                            + ", station_id INT"
                            + ", playlist_id INT"
                            + ", playlist_name TEXT"
                            + ", voiceRecordType INT"
                            + " )"
            };
            MethodTracer.o(48088);
            return sql;
        }

        @Override
        public void onUpdate(final DbProvider db, int oldVersion, int newVersion) {
            // The switch on oldVersion has no break until case 60, so control enters at the group
            // holding the old version and falls through every later group in order. Each group
            // adds its columns only when newVersion passes its threshold. E.g. going from 3 to 20
            // adds time_out, album_ids and the four columns of the 15–17 group, then skips label
            // and everything after it.
            MethodTracer.i(48089);
            switch (oldVersion) {
                case 1:
                case 2:
                case 3:
                case 4:
                    if (newVersion > 4) {
                        // Runs only when entering from versions 1 to 4; a table already at 5 or
                        // later enters the switch below this step and skips it.
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN time_out INT8");
                    }
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    if (newVersion > 14) {
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN album_ids TEXT");
                    }
                case 15:
                case 16:
                case 17:
                    if (newVersion > 17) {
                        String alterSQLTemplate = "ALTER TABLE %s ADD COLUMN %s %s";
                        db.execSQL(String.format(alterSQLTemplate, tableName, "program_text", "TEXT"));
                        db.execSQL(String.format(alterSQLTemplate, tableName, "content", "TEXT"));
                        db.execSQL(String.format(alterSQLTemplate, tableName, "is_contribution", "INT"));
                        db.execSQL(String.format(alterSQLTemplate, tableName, "program_image_uri", "TEXT"));
                        // These run after the ALTERs in the same step, so the new is_contribution
                        // column exists before every existing row gets 0 in it. upload_status is
                        // also set to 0 wherever current_size is 0.
                        db.execSQL("UPDATE " + tableName + " SET  is_contribution = 0");
                        db.execSQL("UPDATE " + tableName + " SET  upload_status = 0 WHERE current_size = 0");
                    }
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    if (newVersion > 22) {
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN label TEXT");
                    }
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                    if (newVersion > 47) {
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN source_id TEXT");
                    }
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                    if (newVersion > 59) {
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN sound_type TEXT");
                    }
                case 60:
                    if (newVersion > 60) {
                        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN label_id INT");
                    }
                    // This break ends the chain after the label_id step. Versions above 60, and
                    // any below 1, land in default, where only the range checks below apply.
                    break;
                default:
                    break;
            }
            // From here each step runs when the upgrade crosses its version, with oldVersion below
            // it and newVersion at or above it. E.g. 60 to 81 runs all five, while 65 to 81 skips
            // addRemoteColumns. Each ADD COLUMN must run only once, since SQLite rejects adding a
            // column that already exists.
            if (oldVersion < 64 && newVersion >= 64) {
                addRemoteColumns(db);
            }
            if (oldVersion < 71 && newVersion >= 71) {
                addPlaylistColumns(db);
            }
            if (oldVersion < 77 && newVersion >= 77) {
                addVoiceRecordTypeColumn(db);
            }
            if (oldVersion < 79 && newVersion >= 79) {
                addStationIdColumn(db);
            }
            if (oldVersion < 81 && newVersion >= 81) {
                addPriorityColumn(db);
            }
            MethodTracer.o(48089);
        }

        private void addRemoteColumns(final DbProvider db) {
            // Adds six columns in one step; SQLite applies media_type's DEFAULT 1 to rows already
            // in the table as well as to new ones.
            MethodTracer.i(48090);
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN upload_id TEXT");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN platform INT");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN key TEXT");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN token TEXT");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN type INT");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN media_type INT  DEFAULT 1");
            MethodTracer.o(48090);
        }

        public final void addPlaylistColumns(final DbProvider db) {
            // Rows already in the table take the DEFAULT values given here for both new columns.
            MethodTracer.i(48091);
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN playlist_id INT DEFAULT 0 ");
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN playlist_name TEXT DEFAULT '' ");
            MethodTracer.o(48091);
        }

        public final void addVoiceRecordTypeColumn(final DbProvider db) {
            MethodTracer.i(48092);
            // Existing rows read voiceRecordType as 0 through the DEFAULT, which readUploadFields
            // then passes into VoiceUpload.
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN voiceRecordType INT DEFAULT 0 ");
            MethodTracer.o(48092);
        }

        public final void addStationIdColumn(final DbProvider db) {
            MethodTracer.i(48093);
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN station_id INT");
            MethodTracer.o(48093);
        }

        private void addPriorityColumn(DbProvider db) {
            MethodTracer.i(48094);
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN priority INT");
            MethodTracer.o(48094);
        }
    }

    /**
     * Holds the single instance; the JVM creates INSTANCE when this class is first initialized,
     * which happens on the first getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final VoiceUploadStorage INSTANCE = new VoiceUploadStorage();

        public static VoiceUploadStorage getInstance() {
            return INSTANCE;
        }
    }
}
