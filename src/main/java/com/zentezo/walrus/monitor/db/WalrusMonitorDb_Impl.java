/*
 * Room database implementation that stores monitor task records in a single monitorTaskModel
 * table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates
 * that table against a stored identity hash. createInvalidationTracker watches the same table, and
 * taskModelDao lazily builds one shared TaskModelDaoImpl. Each traced method pairs
 * MethodTracer.onMethodEnter with an onMethodExit before every return, so a new return path needs
 * its own exit call.
 */
package com.zentezo.walrus.monitor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.json.TaskModelDaoImpl;

public final class WalrusMonitorDb_Impl extends WalrusMonitorDb {
  /**
   * Volatile so that the unsynchronized read in taskModelDao sees a fully built DAO published by
   * another thread.
   */
  public volatile TaskModelDao _taskModelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      MethodTracer.onMethodEnter(57121);
    // The delegate is constructed with schema version 3; the two hashes passed after it let
    // RoomOpenHelper detect that the stored schema differs from this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57115);
        // The NOT NULL and primary-key settings here must match the expected columns built in
        // onValidateSchema, or validation fails on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `monitorTaskModel` (`monitorTaskId` TEXT NOT NULL, `effectId` TEXT NOT NULL, `event` TEXT NOT NULL, `state` TEXT NOT NULL, `effectType` TEXT, `reasonCode` INTEGER, `message` TEXT, `eventTimes` TEXT, PRIMARY KEY(`monitorTaskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash so that later opens can compare it with the hash
        // compiled into this class.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8ed1cd494df4138c0a8857975cfbf0d')");
          MethodTracer.onMethodExit(57115);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57116);
        // Called when Room discards the database instead of migrating it; registered callbacks are
        // told only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `monitorTaskModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
          MethodTracer.onMethodExit(57116);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57117);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
          MethodTracer.onMethodExit(57117);
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57118);
        // mDatabase is assigned before the invalidation tracker is set up on this connection and
        // before callbacks run, so they all see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
          MethodTracer.onMethodExit(57118);

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57119);
        // Removes FTS synchronization triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
          MethodTracer.onMethodExit(57119);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          MethodTracer.onMethodEnter(57120);
        // Expected layout: monitorTaskId is NOT NULL at primary key position 1; effectId, event
        // and state are NOT NULL; the other four columns are nullable with position 0, meaning
        // they are not part of the key. No foreign keys or indices are expected.
        final HashMap<String, TableInfo.Column> _columnsMonitorTaskModel = new HashMap<String, TableInfo.Column>(8);
        _columnsMonitorTaskModel.put("monitorTaskId", new TableInfo.Column("monitorTaskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("effectId", new TableInfo.Column("effectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("effectType", new TableInfo.Column("effectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("reasonCode", new TableInfo.Column("reasonCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorTaskModel.put("eventTimes", new TableInfo.Column("eventTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorTaskModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorTaskModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorTaskModel = new TableInfo("monitorTaskModel", _columnsMonitorTaskModel, _foreignKeysMonitorTaskModel, _indicesMonitorTaskModel);
        final TableInfo _existingMonitorTaskModel = TableInfo.read(_db, "monitorTaskModel");
        // Any difference from the table read from disk yields an invalid result whose message
        // shows both the expected and the found layouts.
        if (! _infoMonitorTaskModel.equals(_existingMonitorTaskModel)) {
          RoomOpenHelper.ValidationResult res = new RoomOpenHelper.ValidationResult(false, "monitorTaskModel(com.zentezo.walrus.monitor.bean.TaskModel).\n"
                  + " Expected:\n" + _infoMonitorTaskModel + "\n"
                  + " Found:\n" + _existingMonitorTaskModel);
          MethodTracer.onMethodExit(57120);
          return res;
        }
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(true, null);
          MethodTracer.onMethodExit(57120);
          return result;
      }
    }, "c8ed1cd494df4138c0a8857975cfbf0d", "2bca5daa8751bf4579da0e0f5d3778ff");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper, so the database file is named by
    // configuration.name and driven by the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      MethodTracer.onMethodExit(57121);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
      MethodTracer.onMethodEnter(57122);
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only monitorTaskModel is tracked for change
    // notifications.
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, "monitorTaskModel");
      MethodTracer.onMethodExit(57122);
      return tracker;
  }

  @Override
  public void clearAllTables() {
      MethodTracer.onMethodEnter(57123);
    // Fails when called on the main thread, because the delete, checkpoint and VACUUM block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `monitorTaskModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint followed by VACUUM shrinks the file after the delete. VACUUM runs
      // only outside a transaction because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");

      }
        MethodTracer.onMethodExit(57123);
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      MethodTracer.onMethodEnter(57124);
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares the converter classes that TaskModelDaoImpl needs, keyed by the DAO interface.
    _typeConvertersMap.put(TaskModelDao.class, TaskModelDaoImpl.getRequiredConverters());
      MethodTracer.onMethodExit(57124);
    return _typeConvertersMap;
  }

  @Override
  public TaskModelDao taskModelDao() {
      MethodTracer.onMethodEnter(57125);
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the re-check
    // inside the lock keeps two threads from creating two instances.
    if (_taskModelDao != null) {
        TaskModelDao taskModelDao =  _taskModelDao;
        MethodTracer.onMethodExit(57125);
      return taskModelDao;
    } else {
      synchronized(this) {
        if(_taskModelDao == null) {
          _taskModelDao = new TaskModelDaoImpl(this);
        }
          TaskModelDao taskModelDao =  _taskModelDao;
          MethodTracer.onMethodExit(57125);
        return taskModelDao;
      }
    }
  }
}
