/*
 * Stores TaskModel rows in the monitorTaskModel table through a Room database and reads them back.
 * Three insert methods differ only in their conflict policy: replace, ignore or abort. Two delete
 * methods remove either one task by id or every task, and getAll maps every row back into a
 * TaskModel. All three insertion adapters bind the same eight columns in the same order. They turn
 * the effect type enum into its constant name and the eventTimes map into JSON through the shared
 * converter, and getAll reverses both conversions. Every write runs in its own transaction, and
 * each method brackets its work with MethodTracer.i and MethodTracer.o calls carrying the same
 * number.
 */
package app.json;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.bridge.WalrusAnimType;
import com.zentezo.walrus.monitor.bean.TaskModel;
import com.zentezo.walrus.monitor.db.TaskModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskModelDaoImpl implements TaskModelDao {
    /**
     * Database that every statement, query and transaction goes through; all adapters and shared
     * statements below are built against it in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Used by insertTaskReplace: when the new row conflicts with a unique constraint, the stored
     * row is deleted and the new one written.
     */
    public final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel;

    /**
     * Used by insertTaskIgnore: on a constraint conflict the new row is dropped without error and
     * the stored row is kept.
     */
    public final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel_1;

    /**
     * Used by insertTaskAbort: a constraint conflict throws out of insert, so
     * setTransactionSuccessful is skipped and the transaction rolls back.
     */
    public final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel_2;

    /**
     * Reusable delete-by-id statement; each acquire must be matched by a release so the shared
     * instance can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfRemove;

    public final SharedSQLiteStatement __preparedStmtOfRemoveAllTask;

    /**
     * One converter is shared by all three adapters and getAll, so eventTimes is written and read
     * with the same JSON mapping.
     */
    public final JsonMapConverter __jsonMapConverter = new JsonMapConverter();

    public TaskModelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaskModel = new EntityInsertionAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order fixes bind indexes 1 to 8 in bindTaskModel; reordering
                // columns here means changing every bind index and all three copies.
                return "INSERT OR REPLACE INTO `monitorTaskModel` (`monitorTaskId`,`effectId`,`event`,`state`,`effectType`,`reasonCode`,`message`,`eventTimes`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57100);
                bindTaskModel(stmt, value);
                MethodTracer.o(57100);
            }

            // Each nullable field is bound as SQL NULL instead of being passed to bindString or
            // bindLong, and the Integer reasonCode is unboxed only after its null check.
            public void bindTaskModel(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57099);
                if (value.getMonitorTaskId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMonitorTaskId());
                }
                if (value.getEffectId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEffectId());
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvent());
                }
                if (value.getState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getState());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(5);
                } else {
                    // Stored as the constant's name, so TYPE_PAG becomes the text "TYPE_PAG",
                    // which stringToEnum maps back when the row is read.
                    stmt.bindString(5, __TaskModelDaoImpl_WalrusAnimType_enumToString(value.getEffectType()));
                }
                if (value.getReasonCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getReasonCode());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMessage());
                }
                final String _tmp;
                // The map is serialised first and the result is checked, so a null result from
                // toJson is stored as SQL NULL rather than passed to bindString.
                _tmp = __jsonMapConverter.toJson(value.getEventTimes());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                MethodTracer.o(57099);
            }
        };
        this.__insertionAdapterOfTaskModel_1 = new EntityInsertionAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // Same columns and binding as the replace adapter; only the conflict clause
                // differs.
                return "INSERT OR IGNORE INTO `monitorTaskModel` (`monitorTaskId`,`effectId`,`event`,`state`,`effectType`,`reasonCode`,`message`,`eventTimes`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57102);
                bindTaskModel(stmt, value);
                MethodTracer.o(57102);
            }

            // Identical to the replace adapter's binding; a column change has to be made in all
            // three copies.
            public void bindTaskModel(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57101);
                if (value.getMonitorTaskId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMonitorTaskId());
                }
                if (value.getEffectId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEffectId());
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvent());
                }
                if (value.getState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getState());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, __TaskModelDaoImpl_WalrusAnimType_enumToString(value.getEffectType()));
                }
                if (value.getReasonCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getReasonCode());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMessage());
                }
                final String _tmp;
                _tmp = __jsonMapConverter.toJson(value.getEventTimes());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                MethodTracer.o(57101);
            }
        };
        this.__insertionAdapterOfTaskModel_2 = new EntityInsertionAdapter<TaskModel>(__db) {
            @Override
            public String createQuery() {
                // Same columns and binding again; ABORT makes a conflicting insert fail instead of
                // replacing or skipping the row.
                return "INSERT OR ABORT INTO `monitorTaskModel` (`monitorTaskId`,`effectId`,`event`,`state`,`effectType`,`reasonCode`,`message`,`eventTimes`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57104);
                bindTaskModel(stmt, value);
                MethodTracer.o(57104);
            }

            public void bindTaskModel(SupportSQLiteStatement stmt, TaskModel value) {
                MethodTracer.i(57103);
                if (value.getMonitorTaskId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMonitorTaskId());
                }
                if (value.getEffectId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEffectId());
                }
                if (value.getEvent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvent());
                }
                if (value.getState() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getState());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, __TaskModelDaoImpl_WalrusAnimType_enumToString(value.getEffectType()));
                }
                if (value.getReasonCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getReasonCode());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMessage());
                }
                final String _tmp;
                _tmp = __jsonMapConverter.toJson(value.getEventTimes());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                MethodTracer.o(57103);
            }
        };
        // Deletes by exact id match; see remove for the null case.
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM monitorTaskModel WHERE monitorTaskId = ?";
            }
        };
        // No WHERE clause, so every row in the table is deleted.
        this.__preparedStmtOfRemoveAllTask = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM monitorTaskModel";
            }
        };
    }

    @Override
    public void insertTaskReplace(final TaskModel task) {
        MethodTracer.i(57105);
        // Rejects the call while a suspending transaction is active, since this method uses the
        // blocking transaction API.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTaskModel.insert(task);
            // Reached only when insert returns normally; if it throws, endTransaction in finally
            // rolls the write back, and MethodTracer.o still runs.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            MethodTracer.o(57105);
        }
    }

    @Override
    public void insertTaskIgnore(final TaskModel task) {
        MethodTracer.i(57106);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflicting row leaves the table unchanged, yet the transaction is still marked
            // successful.
            __insertionAdapterOfTaskModel_1.insert(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            MethodTracer.o(57106);
        }
    }

    @Override
    public void insertTaskAbort(final TaskModel task) {
        MethodTracer.i(57107);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An abort conflict throws here and propagates to the caller after the rollback.
            __insertionAdapterOfTaskModel_2.insert(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            MethodTracer.o(57107);
        }
    }

    @Override
    public int remove(final String taskId) {
        MethodTracer.i(57108);
        __db.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens. A null id binds NULL, and because NULL =
        // NULL is never true in SQL, nothing is deleted and 0 is returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
        int _argIndex = 1;
        if (taskId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, taskId);
        }
        __db.beginTransaction();
        try {
            // Number of rows deleted: for example 1 when one row had this id and 0 when none did.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released only after the transaction ends, so the next remove call can reuse the
            // statement.
            __preparedStmtOfRemove.release(_stmt);
            MethodTracer.o(57108);
        }
    }

    @Override
    public int removeAllTask() {
        MethodTracer.i(57109);
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllTask.acquire();
        __db.beginTransaction();
        try {
            // Count of all rows removed, 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveAllTask.release(_stmt);
            MethodTracer.o(57109);
        }
    }

    @Override
    public List<TaskModel> getAll() {
        MethodTracer.i(57110);
        final String _sql = "SELECT * FROM monitorTaskModel";
        // The query has no bind arguments, so it is acquired with 0 parameters and released in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs as a plain read outside any transaction, with the maybeCopy flag false and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws, so a schema mismatch fails here instead of filling the wrong fields.
            final int _cursorIndexOfMonitorTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorTaskId");
            final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effectType");
            final int _cursorIndexOfReasonCode = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCode");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfEventTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimes");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TaskModel _item;
                final String _tmpMonitorTaskId;
                if (_cursor.isNull(_cursorIndexOfMonitorTaskId)) {
                    _tmpMonitorTaskId = null;
                } else {
                    _tmpMonitorTaskId = _cursor.getString(_cursorIndexOfMonitorTaskId);
                }
                final String _tmpEffectId;
                if (_cursor.isNull(_cursorIndexOfEffectId)) {
                    _tmpEffectId = null;
                } else {
                    _tmpEffectId = _cursor.getString(_cursorIndexOfEffectId);
                }
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final WalrusAnimType _tmpEffectType;
                // Unlike the other columns, this one has no isNull check. The raw string goes to
                // stringToEnum, which returns null for a null string and throws
                // IllegalArgumentException for any text outside the eight known names, ending the
                // whole read.
                _tmpEffectType = __TaskModelDaoImpl_WalrusAnimType_stringToEnum(_cursor.getString(_cursorIndexOfEffectType));
                final Integer _tmpReasonCode;
                if (_cursor.isNull(_cursorIndexOfReasonCode)) {
                    _tmpReasonCode = null;
                } else {
                    // Read as int and boxed, matching the bindLong used for the Integer on write.
                    _tmpReasonCode = _cursor.getInt(_cursorIndexOfReasonCode);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final ConcurrentHashMap _tmpEventTimes;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfEventTimes)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfEventTimes);
                }
                // The JSON text goes to fromJson unchanged, including null when the column was
                // NULL.
                _tmpEventTimes = __jsonMapConverter.fromJson(_tmp);
                // The argument order follows the column order of the INSERT statements and must
                // stay in step with TaskModel's constructor.
                _item = new TaskModel(_tmpMonitorTaskId,_tmpEffectId,_tmpEvent,_tmpState,_tmpEffectType,_tmpReasonCode,_tmpMessage,_tmpEventTimes);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released on every exit, including when a column lookup or enum
            // conversion throws.
            _cursor.close();
            _statement.release();
            MethodTracer.o(57110);
        }
    }

    /**
     * Maps each constant to its exact name, and null gives null. The adapters never pass null here
     * because they check getEffectType first. Every return path calls MethodTracer.o before
     * leaving.
     */
    public final String __TaskModelDaoImpl_WalrusAnimType_enumToString(WalrusAnimType _value) {
        MethodTracer.i(57112);
        if (_value == null) {
            MethodTracer.o(57112);
            return null;
        }
        switch (_value) {
            case TYPE_VAP:
            MethodTracer.o(57112);
            return "TYPE_VAP";
            case TYPE_SVGA:
            MethodTracer.o(57112);
            return "TYPE_SVGA";
            case TYPE_WEB:
            MethodTracer.o(57112);
            return "TYPE_WEB";
            case TYPE_PAG:
            MethodTracer.o(57112);
            return "TYPE_PAG";
            case TYPE_PAINT:
            MethodTracer.o(57112);
            return "TYPE_PAINT";
            case TYPE_AVATAR_EFFECT:
            MethodTracer.o(57112);
            return "TYPE_AVATAR_EFFECT";
            case TYPE_TREASURE:
            MethodTracer.o(57112);
            return "TYPE_TREASURE";
            case TYPE_IMAGE:
            MethodTracer.o(57112);
            return "TYPE_IMAGE";
            // Reached by any WalrusAnimType constant not listed above, so saving a task with such
            // a type throws and its insert is rolled back.
            default:
            MethodTracer.o(57112);
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Reverse of enumToString; the match is exact and case-sensitive, so "type_vap" is not
     * accepted.
     */
    public final WalrusAnimType __TaskModelDaoImpl_WalrusAnimType_stringToEnum(String _value) {
        MethodTracer.i(57113);
        if (_value == null) {
            MethodTracer.o(57113);
            return null;
        }
        switch (_value) {
            case "TYPE_VAP":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_VAP;
            case "TYPE_SVGA":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_SVGA;
            case "TYPE_WEB":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_WEB;
            case "TYPE_PAG":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_PAG;
            case "TYPE_PAINT":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_PAINT;
            case "TYPE_AVATAR_EFFECT":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_AVATAR_EFFECT;
            case "TYPE_TREASURE":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_TREASURE;
            case "TYPE_IMAGE":
            MethodTracer.o(57113);
            return WalrusAnimType.TYPE_IMAGE;
            // Any text outside the eight names throws, so a single unrecognised row makes getAll
            // fail as a whole.
            default:
            MethodTracer.o(57113);
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Returns an empty list, so this DAO declares no converter classes as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        MethodTracer.i(57111);
        List<Class<?>> list = Collections.emptyList();
        MethodTracer.o(57111);
        return list;
    }
}
