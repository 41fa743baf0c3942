/*
 * Stores download task records in the SQLite table task through Room, mapping each TaskInfo to
 * fourteen columns and back. Three insertion adapters differ only in their conflict clause, and
 * two shared statements handle deletes. Each write runs in its own transaction, which commits only
 * if the statement finishes without throwing. Reads either look up one row by url with strict
 * column checks, or run a caller-built query whose rows cursorToTaskInfo maps leniently. Each
 * cursor it opens and each statement it acquires is released in a finally block.
 */
package walrus.download.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.walrus.download.walrusdownloader.db.dao.TaskDao;
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskDaoImpl implements TaskDao {
  /**
   * The database that every transaction and query in this class runs against; it also backs the
   * adapters and shared statements built in the constructor.
   */
  public final RoomDatabase database;

  /**
   * Inserts with INSERT OR REPLACE: a row that breaks a uniqueness constraint of the table
   * replaces the stored row instead of failing.
   */
  public final EntityInsertionAdapter replaceAdapter;

  /**
   * Inserts with INSERT OR IGNORE: a conflicting row is skipped without error, and the stored row
   * stays as it was.
   */
  public final EntityInsertionAdapter ignoreAdapter;

  /**
   * Inserts with INSERT OR ABORT: a conflicting row makes the insert throw, and the insert methods
   * let that propagate, so their transaction is not committed.
   */
  public final EntityInsertionAdapter abortAdapter;

  /**
   * Reusable delete of the rows whose url equals its one bound parameter; each use must acquire it
   * and then release it.
   */
  public final SharedSQLiteStatement deleteByUrlStatement;

  /**
   * Reusable statement that empties the table and takes no parameters.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Wires all five write statements to the same database; each one binds and runs only when a
   * method below uses it.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.replaceAdapter = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        MethodTracer.i(55583);
        // Delegates to the local binder, so the bind order matches the column list in createQuery.
        bindTaskInfo(stmt, value);
        MethodTracer.o(55583);
      }

      @Override
      public String createQuery() {
        // The fourteen column names and the fourteen placeholders are positional: placeholder n
        // receives whatever bindTaskInfo binds at index n.
        return "INSERT OR REPLACE INTO `task` (`url`,`priority`,`localPath`,`status`,`createTime`,`updateTime`,`totalSize`,`progress`,`errorCode`,`errorMsg`,`transactionId`,`downloadCost`,`bandWidthTotally`,`bandWidthCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one TaskInfo to the fourteen placeholders in the column order of the query. Nullable
      // strings (url, save path, error message, transaction id) go in as SQL NULL when absent;
      // numeric fields are bound as they stand.
      public void bindTaskInfo(SupportSQLiteStatement stmt, TaskInfo entity) {
        MethodTracer.i(55582);
        if (entity.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUrl());
        }
        stmt.bindLong(2, entity.getPriority());
        // The save path fills the localPath column, and both read paths map localPath back into
        // the same constructor slot.
        if (entity.getSavePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSavePath());
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getTotalSize());
        stmt.bindLong(8, entity.getProgress());
        stmt.bindLong(9, entity.getErrorCode());
        if (entity.getErrorMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getErrorMessage());
        }
        if (entity.getTransactionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getTransactionId());
        }
        stmt.bindLong(12, entity.getDownloadCost());
        // Only the bandwidth total is bound as a double, which matches the getDouble read in both
        // query paths.
        stmt.bindDouble(13, entity.getBandwidthTotal());
        stmt.bindLong(14, entity.getBandwidthCount());
        MethodTracer.o(55582);
      }
    };
    this.ignoreAdapter = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        MethodTracer.i(55585);
        bindTaskInfo(stmt, value);
        MethodTracer.o(55585);
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `task` (`url`,`priority`,`localPath`,`status`,`createTime`,`updateTime`,`totalSize`,`progress`,`errorCode`,`errorMsg`,`transactionId`,`downloadCost`,`bandWidthTotally`,`bandWidthCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same binding as the replace adapter. A schema change must be made in all three copies and
      // in both read paths, or the columns drift apart.
      public void bindTaskInfo(SupportSQLiteStatement stmt, TaskInfo entity) {
        MethodTracer.i(55584);
        if (entity.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUrl());
        }
        stmt.bindLong(2, entity.getPriority());
        if (entity.getSavePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSavePath());
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getTotalSize());
        stmt.bindLong(8, entity.getProgress());
        stmt.bindLong(9, entity.getErrorCode());
        if (entity.getErrorMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getErrorMessage());
        }
        if (entity.getTransactionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getTransactionId());
        }
        stmt.bindLong(12, entity.getDownloadCost());
        stmt.bindDouble(13, entity.getBandwidthTotal());
        stmt.bindLong(14, entity.getBandwidthCount());
        MethodTracer.o(55584);
      }
    };
    // Under ABORT the constraint failure comes out of insert as an exception, so the list insert
    // below stops at the first conflicting task.
    this.abortAdapter = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, TaskInfo value) {
        MethodTracer.i(55587);
        bindTaskInfo(stmt, value);
        MethodTracer.o(55587);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `task` (`url`,`priority`,`localPath`,`status`,`createTime`,`updateTime`,`totalSize`,`progress`,`errorCode`,`errorMsg`,`transactionId`,`downloadCost`,`bandWidthTotally`,`bandWidthCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      public void bindTaskInfo(SupportSQLiteStatement stmt, TaskInfo entity) {
        MethodTracer.i(55586);
        if (entity.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUrl());
        }
        stmt.bindLong(2, entity.getPriority());
        if (entity.getSavePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSavePath());
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getTotalSize());
        stmt.bindLong(8, entity.getProgress());
        stmt.bindLong(9, entity.getErrorCode());
        if (entity.getErrorMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getErrorMessage());
        }
        if (entity.getTransactionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getTransactionId());
        }
        stmt.bindLong(12, entity.getDownloadCost());
        stmt.bindDouble(13, entity.getBandwidthTotal());
        stmt.bindLong(14, entity.getBandwidthCount());
        MethodTracer.o(55586);
      }
    };
    this.deleteByUrlStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Comparing with = means a null url, bound as NULL, matches no row, so
        // removeTaskWithUrl(null) deletes nothing and returns 0.
        return "DELETE FROM task WHERE url = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM task";
      }
    };
  }

  /**
   * Inserts one task in its own transaction; if the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void insertTaskReplace(TaskInfo taskInfo) {
    MethodTracer.i(55588);
    // Room rejects the call here when it is made from inside a suspending transaction, before any
    // blocking transaction is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      replaceAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55588);
    }
  }

  /**
   * Same as insertTaskReplace, except that a duplicate is kept out silently, so the call returns
   * normally even when nothing was written.
   */
  @Override
  public void insertTaskIgnore(TaskInfo taskInfo) {
    MethodTracer.i(55590);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ignoreAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55590);
    }
  }

  /**
   * Same shape again, but a conflicting task makes the call throw once the transaction has been
   * rolled back.
   */
  @Override
  public void insertTaskAbort(TaskInfo taskInfo) {
    MethodTracer.i(55592);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      abortAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55592);
    }
  }

  /**
   * Inserts the whole list in one transaction, so if any single insert throws, no row from the
   * list stays written.
   */
  @Override
  public void insertTasksReplace(List<TaskInfo> taskInfo) {
    MethodTracer.i(55589);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      replaceAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55589);
    }
  }

  /**
   * Example: for three tasks where the second collides with a stored row, the first and third are
   * written, the second is skipped, and all of it commits together.
   */
  @Override
  public void insertTasksIgnore(List<TaskInfo> taskInfo) {
    MethodTracer.i(55591);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ignoreAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55591);
    }
  }

  /**
   * Example: for three tasks where the second collides, its insert throws, the transaction is
   * never marked successful, and the first task's row is rolled back with it.
   */
  @Override
  public void insertTasksAbort(List<TaskInfo> taskInfo) {
    MethodTracer.i(55593);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      abortAdapter.insert(taskInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      MethodTracer.o(55593);
    }
  }

  /**
   * Deletes the rows with the given url and returns how many were removed. The pooled statement is
   * rebound on each call and handed back in finally, so the next call can reuse it.
   */
  @Override
  public int removeTaskWithUrl(String url) {
    MethodTracer.i(55594);
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByUrlStatement.acquire();
    if (url == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, url);
    }
    database.beginTransaction();
    try {
      // Runs before setTransactionSuccessful, so a failing delete leaves the transaction unmarked
      // and it is rolled back; the count is returned only on success.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByUrlStatement.release(_stmt);
      MethodTracer.o(55594);
    }
  }

  /**
   * Deletes every task row and returns the number removed, which is 0 on an empty table.
   */
  @Override
  public int removeAllTask() {
    MethodTracer.i(55595);
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
      MethodTracer.o(55595);
    }
  }

  /**
   * Looks up a single task by url. Unlike cursorToTaskInfo, it needs every column in the result,
   * or getColumnIndexOrThrow throws.
   */
  @Override
  public TaskInfo queryTaskWithUrl(String url) {
    MethodTracer.i(55596);
    final String _sql = "SELECT * FROM task WHERE url = ?";
    // Borrows a pooled query with one argument slot; release in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfDownloadCost = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCost");
      final int _cursorIndexOfBandWidthTotally = CursorUtil.getColumnIndexOrThrow(_cursor, "bandWidthTotally");
      final int _cursorIndexOfBandWidthCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bandWidthCount");
      final TaskInfo _result;
      // Only the first row is read, so extra rows with the same url are ignored; with no match, or
      // with a null url, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final String _tmpErrorMsg;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmpErrorMsg = null;
        } else {
          _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        final long _tmpDownloadCost;
        _tmpDownloadCost = _cursor.getLong(_cursorIndexOfDownloadCost);
        final double _tmpBandWidthTotally;
        _tmpBandWidthTotally = _cursor.getDouble(_cursorIndexOfBandWidthTotally);
        final int _tmpBandWidthCount;
        _tmpBandWidthCount = _cursor.getInt(_cursorIndexOfBandWidthCount);
        // Arguments follow the TaskInfo constructor order, the same order cursorToTaskInfo uses.
        _result = new TaskInfo(_tmpUrl,_tmpPriority,_tmpLocalPath,_tmpStatus,_tmpCreateTime,_tmpUpdateTime,_tmpTotalSize,_tmpProgress,_tmpErrorCode,_tmpErrorMsg,_tmpTransactionId,_tmpDownloadCost,_tmpBandWidthTotally,_tmpBandWidthCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      MethodTracer.o(55596);
    }
  }

  /**
   * Runs a caller-built query and maps every row it returns; any filter, by status or otherwise,
   * lies wholly in the query passed in.
   */
  @Override
  public List<TaskInfo> queryTasksWithStatus(SupportSQLiteQuery query) {
    MethodTracer.i(55597);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      // Sizing from getCount avoids regrowth; an empty result gives an empty, mutable list, never
      // null.
      final List<TaskInfo> _result = new ArrayList<TaskInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Each row is mapped by cursorToTaskInfo, which accepts projections that select only some
        // of the columns.
        final TaskInfo _item = cursorToTaskInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      MethodTracer.o(55597);
    }
  }

  /**
   * Runs the caller's query and returns the integer in the first column of its first row, or 0
   * when the query yields no rows. Example: a query whose single row holds 3 returns 3.
   */
  @Override
  public int updateStatus(SupportSQLiteQuery query) {
    MethodTracer.i(55598);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, so the query must put the wanted number first.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      MethodTracer.o(55598);
    }
  }


  /**
   * Maps the cursor's current row without moving the cursor, so the caller must position it first.
   * A column absent from the projection reads as null for strings and as 0 for numbers.
   */
  public final TaskInfo cursorToTaskInfo(Cursor _cursor) {
    MethodTracer.i(55600);
    final String _tmpUrl;
    final int _cursorIndexOfUrl = _cursor.getColumnIndex("url");
    // getColumnIndex returns -1 for a column the query did not select; that check comes before
    // isNull, so no read touches index -1.
    if (_cursorIndexOfUrl == -1 || _cursor.isNull(_cursorIndexOfUrl)) {
      _tmpUrl = null;
    } else {
      _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
    }

    final int _tmpPriority;
    final int _cursorIndexOfPriority = _cursor.getColumnIndex("priority");
    // Numeric columns are checked only for absence; a present column is read as it is.
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = 0;
    } else {
      _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
    }

    final String _tmpLocalPath;
    final int _cursorIndexOfLocalPath = _cursor.getColumnIndex("localPath");
    if (_cursorIndexOfLocalPath == -1 || _cursor.isNull(_cursorIndexOfLocalPath)) {
      _tmpLocalPath = null;
    } else {
      _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
    }

    final int _tmpStatus;
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
    }

    final long _tmpCreateTime;
    final int _cursorIndexOfCreateTime = _cursor.getColumnIndex("createTime");
    if (_cursorIndexOfCreateTime == -1) {
      _tmpCreateTime = 0L;
    } else {
      _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
    }

    final long _tmpUpdateTime;
    final int _cursorIndexOfUpdateTime = _cursor.getColumnIndex("updateTime");
    if (_cursorIndexOfUpdateTime == -1) {
      _tmpUpdateTime = 0L;
    } else {
      _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
    }

    final long _tmpTotalSize;
    final int _cursorIndexOfTotalSize = _cursor.getColumnIndex("totalSize");
    if (_cursorIndexOfTotalSize == -1) {
      _tmpTotalSize = 0L;
    } else {
      _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
    }

    final int _tmpProgress;
    final int _cursorIndexOfProgress = _cursor.getColumnIndex("progress");
    if (_cursorIndexOfProgress == -1) {
      _tmpProgress = 0;
    } else {
      _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
    }

    final int _tmpErrorCode;
    final int _cursorIndexOfErrorCode = _cursor.getColumnIndex("errorCode");
    if (_cursorIndexOfErrorCode == -1) {
      _tmpErrorCode = 0;
    } else {
      _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
    }

    final String _tmpErrorMsg;
    final int _cursorIndexOfErrorMsg = _cursor.getColumnIndex("errorMsg");
    if (_cursorIndexOfErrorMsg == -1 || _cursor.isNull(_cursorIndexOfErrorMsg)) {
      _tmpErrorMsg = null;
    } else {
      _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
    }

    final String _tmpTransactionId;
    final int _cursorIndexOfTransactionId = _cursor.getColumnIndex("transactionId");
    if (_cursorIndexOfTransactionId == -1 || _cursor.isNull(_cursorIndexOfTransactionId)) {
      _tmpTransactionId = null;
    } else {
      _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
    }

    final long _tmpDownloadCost;
    final int _cursorIndexOfDownloadCost = _cursor.getColumnIndex("downloadCost");
    if (_cursorIndexOfDownloadCost == -1) {
      _tmpDownloadCost = 0L;
    } else {
      _tmpDownloadCost = _cursor.getLong(_cursorIndexOfDownloadCost);
    }

    final double _tmpBandWidthTotally;
    final int _cursorIndexOfBandWidthTotally = _cursor.getColumnIndex("bandWidthTotally");
    if (_cursorIndexOfBandWidthTotally == -1) {
      _tmpBandWidthTotally = 0;
    } else {
      _tmpBandWidthTotally = _cursor.getDouble(_cursorIndexOfBandWidthTotally);
    }

    final int _tmpBandWidthCount;
    final int _cursorIndexOfBandWidthCount = _cursor.getColumnIndex("bandWidthCount");
    if (_cursorIndexOfBandWidthCount == -1) {
      _tmpBandWidthCount = 0;
    } else {
      _tmpBandWidthCount = _cursor.getInt(_cursorIndexOfBandWidthCount);
    }
    // Example: for SELECT url, status FROM task, only url and status come from the row, and the
    // other twelve fields are 0, 0.0 or null.
    TaskInfo item = new TaskInfo(_tmpUrl, _tmpPriority, _tmpLocalPath, _tmpStatus, _tmpCreateTime,
            _tmpUpdateTime, _tmpTotalSize, _tmpProgress, _tmpErrorCode, _tmpErrorMsg, _tmpTransactionId, _tmpDownloadCost, _tmpBandWidthTotally, _tmpBandWidthCount);
    MethodTracer.o(55600);
    return item;
  }

  /**
   * Returns the shared immutable empty list from Collections.emptyList, so adding to it throws
   * UnsupportedOperationException.
   */
  public static List getList() {
    MethodTracer.i(55599);
    List list= Collections.emptyList();
    MethodTracer.o(55599);
    return list;
  }
}
