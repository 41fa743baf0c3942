/*
 * Persists short audio upload records in the short_audio_uploads table of the shared DbProvider
 * database, adding a duration column to the base upload fields that AbsUploadStorage handles.
 * Reads turn cursor rows into ShortAudioUpload objects through fillFromCursor. Writes reach
 * toContentValues through the BaseUpload override, which casts and forwards to the audio-typed
 * version.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.Logger2;
import app.storage.DbProvider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.upload.ShortAudioUpload;
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

import java.util.ArrayList;
import java.util.List;

public class ShortAudioUploadStorage extends AbsUploadStorage {

    public static ShortAudioUploadStorage getInstance() {
        return SingletonHolder.getInstance();
    }

    public ShortAudioUploadStorage() {
        super(DbProvider.getInstance());
        tableName = "short_audio_uploads";
    }

    /**
     * INSTANCE is created on the first getInstance call, when the holder class is initialized, and
     * class initialization runs that construction only once.
     */
    public abstract static class SingletonHolder {
        public static final ShortAudioUploadStorage INSTANCE = new ShortAudioUploadStorage();

        public static ShortAudioUploadStorage getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    /**
     * Reads the row at the current position; any exception thrown here is caught by readList or
     * readUpload, which log it and return null.
     */
    public void fillFromCursor(ShortAudioUpload uploadTask, Cursor cursor) {
        MethodTracer.i(48035);
        super.readBaseFields(uploadTask, cursor);
        uploadTask.duration = cursor.getInt(cursor.getColumnIndex("duration"));
        MethodTracer.o(48035);
    }

    /**
     * This calls super.toContentValues, not the BaseUpload override below, which forwards here and would recurse.
     */
    public ContentValues toContentValues(ShortAudioUpload shortAudioUpload) {
        MethodTracer.i(48036);
        ContentValues values = super.toContentValues(shortAudioUpload);
        values.put("duration", shortAudioUpload.duration);
        MethodTracer.o(48036);
        return values;
    }

    @Override
    public ContentValues toContentValues(BaseUpload upload) {
        MethodTracer.i(48040);
        // Any argument that is not a ShortAudioUpload fails here with ClassCastException.
        ContentValues values = toContentValues((ShortAudioUpload) upload);
        MethodTracer.o(48040);
        return values;
    }

    @Override
    public List<ShortAudioUpload> readList(Cursor cursor) {
        MethodTracer.i(48038);
        List<ShortAudioUpload> result = null;
        // Null cursor or a failure on any row gives null, and zero rows give an empty list; the
        // cursor is closed whenever it is non-null.
        if (cursor != null) {
            try {
                result = new ArrayList();
                // Rows are read by absolute position, so the list keeps cursor order.
                for (int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);
                    ShortAudioUpload uploadTask = new ShortAudioUpload();
                    fillFromCursor(uploadTask, cursor);
                    result.add(uploadTask);
                }
            } catch (Exception e) {
                Logger2.logException(e);
                result = null;
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48038);
        return result;
    }

    public ShortAudioUpload readUpload(Cursor cursor) {
        MethodTracer.i(48037);
        ShortAudioUpload uploadTask = null;
        if (cursor != null) {
            try {
                // Only the first row is read; an empty cursor yields null.
                if (cursor.moveToFirst()) {
                    uploadTask = new ShortAudioUpload();
                    fillFromCursor(uploadTask, cursor);
                }
            } catch (Exception e) {
                Logger2.logException(e);
                uploadTask = null;
            } finally {
                cursor.close();
            }
        }
        MethodTracer.o(48037);
        return uploadTask;
    }

    @Override
    public BaseUpload readFirst(Cursor cursor) {
        MethodTracer.i(48039);
        ShortAudioUpload uploadTask = readUpload(cursor);
        MethodTracer.o(48039);
        return uploadTask;
    }
}
