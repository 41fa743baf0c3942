/*
 * Singleton wrapper around one SqlSession that passes the ContentProviderDB calls (insert, delete,
 * replace, update, query and raw SQL) to the session. A missing session or a thrown exception
 * becomes a sentinel result: -1, false, or a cursor with no rows. openDatabase must run first; it
 * closes any earlier session, opens the file, and creates or upgrades tables inside one
 * transaction. A single ticket field tracks transactions: beginTransactionFor hands out a ticket
 * only while the field is 0, and setTransactionSuccessful and endTransaction act only when given
 * that same ticket. Registered TableObserver instances are told when a transaction begins and when
 * it ends.
 */
package app.storage;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.ContentProviderDB;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

import app.common.AppContextHolder;
import app.common.DbFlags;
import app.common.Logger2;
import app.common.SystemUtils;
import app.tracer.DbTracer;
import app.util5.MmkvCache;

public class DbProvider
  implements ContentProviderDB
{
  /**
   * Resolved once at class load from the application context, so that context must already be set
   * when DbProvider is first touched; openDatabase deletes this file during a version upgrade.
   */
  public static final String dbFilePath = AppContextHolder.getContext().getFilesDir() + "/app.cfg";
  /**
   * Volatile so that the double-checked creation in getInstance publishes a fully built object to
   * other threads.
   */
  public static volatile DbProvider instance = null;
  /**
   * Created lazily by onSchemaUpgrade from MmkvCache.
   */
  public SharedPreferences prefs = null;
  public SqlSession session = null;
  /**
   * Zero means no transaction is open; otherwise it holds the value returned by
   * beginTransactionFor, which callers must pass back to commit or end.
   */
  public int transactionTicket = 0;
  /**
   * Filled by the TableObserver constructor and walked by notifyBegin and notifyEnd.
   */
  public HashSet<TableObserver> observers = new HashSet<>();
  public ReentrantLock lock = new ReentrantLock();

  public static DbProvider getInstance()
  {
    // Each MethodTracer.i id is matched by MethodTracer.o with the same id on every exit path,
    // including the rethrow below.
    MethodTracer.i(76047);
    if (instance == null)
    {
      // The second null test inside the lock stops two threads that both saw null from each
      // creating an instance.
      synchronized (DbProvider.class)
      {
        try
        {
          if (instance == null) {
            instance = new DbProvider();
          }
        }
        catch (Throwable t)
        {
          MethodTracer.o(76047);
          throw t;
        }
      }
    }
    DbProvider localRoundEvent = instance;
    MethodTracer.o(76047);
    return localRoundEvent;
  }

  public final void onSchemaUpgrade(int oldVersion, int newVersion)
  {
    MethodTracer.i(76065);
    // Both checks can fire: an upgrade from version 30 sets the v32 and v33 flags, from 33 only
    // the v33 flag, and from 34 neither.
    if (oldVersion <= 32) {
      DbFlags.setUpgradedFromV32(true);
    }
    if (oldVersion <= 33) {
      DbFlags.setUpgradedFromV33(true);
    }
    if (this.prefs == null) {
      this.prefs = MmkvCache.getMmkv("com.dorvinia.cylavik.c.c", 0);
    }
    // Resets the play_setting_tip flag on every upgrade; apply writes it asynchronously.
    this.prefs.edit().putBoolean("play_setting_tip", false).apply();
    MethodTracer.o(76065);
  }

  public void closeDb()
  {
    MethodTracer.i(76050);
    if (this.session != null)
    {
      Logger2.debug("close db now: inTrans: %s", new Object[] { Boolean.valueOf(this.session.inTransaction()) });
      // An open transaction is marked successful before it ends, so its pending changes are
      // committed rather than rolled back when the session closes.
      if (this.session.inTransaction())
      {
        this.session.setTransactionSuccessful();
        this.session.endTransaction();
      }
      this.session.close();
      this.session = null;
      // Clearing the ticket lets beginTransaction succeed again on a reopened session.
      this.transactionTicket = 0;
    }
    MethodTracer.o(76050);
  }

  @Override
  public int delete(String table, String whereClause, String[] whereArgs)
  {
    MethodTracer.i(76052);
    try
    {
      if (this.session != null)
      {
        // Returns the session's count; -1 means either that no session is open or that the delete
        // threw.
        int count = this.session.delete(table, whereClause, whereArgs);
        MethodTracer.o(76052);
        return count;
      }
    }
    catch (Exception e)
    {
      Logger2.errorWithFormat(e, "delete Error :");
    }
    MethodTracer.o(76052);
    return -1;
  }

  public int endTransaction(int ticket)
  {
    MethodTracer.i(76061);
    int result = endTransaction_EndTicket(ticket, DbProvider.class, "");
    MethodTracer.o(76061);
    return result;
  }

  public int endTransaction_EndTicket(int ticket, Class ownerClass, String tag)
  {
    MethodTracer.i(76062);
    DbTracer.getInstance().endTransactionCount(ownerClass, tag);
    // A wrong ticket or a closed session is only logged, and the session transaction is left as it
    // was.
    if ((ticket == this.transactionTicket) && (this.session != null))
    {
      try
      {
        this.session.endTransaction();
        Logger2.debug("endTransaction succ transactionTicket:%d", new Object[] { Integer.valueOf(this.transactionTicket) });
        // Cleared only after the session ends the transaction without throwing; if endTransaction
        // throws, the ticket stays set and later begin calls return -1.
        this.transactionTicket = 0;
        notifyEnd();
      }
      catch (Exception e)
      {
        Logger2.errorWithFormat(e, "endTransaction Error :");
      }
    }
    else
    {
      Logger2.debug("ERROR endTransaction ticket:%d, transactionTicket:%d", new Object[] { Integer.valueOf(ticket), Integer.valueOf(this.transactionTicket) });
    }
    MethodTracer.o(76062);
    return -1;
  }

  @Override
  public boolean execSQL(String sql)
  {
    MethodTracer.i(76057);
    try
    {
      if (this.session != null)
      {
        this.session.execSQL(sql);
        MethodTracer.o(76057);
        return true;
      }
    }
    catch (Exception e)
    {
      Logger2.errorWithFormat(e, "execSQL Error :");
    }
    MethodTracer.o(76057);
    return false;
  }

  public void registerObserver(TableObserver observer)
  {
    MethodTracer.i(76066);
    this.observers.add(observer);
    MethodTracer.o(76066);
  }

  public int setTransactionSuccessful(int ticket)
  {
    MethodTracer.i(76060);
    // Returns 0 once the session accepts the mark; the commit itself happens at endTransaction.
    if ((this.transactionTicket == ticket) && (this.session != null)) {
      try
      {
        this.session.setTransactionSuccessful();
        Logger2.debug("setTransactionSuccessful succ transactionTicket: %d", new Object[] { Integer.valueOf(this.transactionTicket) });
        MethodTracer.o(76060);
        return 0;
      }
      catch (Exception e)
      {
        Logger2.errorWithFormat(e, "setTransactionSuccessful Error :");
        MethodTracer.o(76060);
        return -1;
      }
    }
    Logger2.debug("ERROR setTransactionSuccessful ticket: %d, transactionTicket: %d", new Object[] { Integer.valueOf(ticket), Integer.valueOf(this.transactionTicket) });
    MethodTracer.o(76060);
    return -1;
  }

  public int beginTransaction()
  {
    MethodTracer.i(76058);
    int i = beginTransactionFor(DbProvider.class, "");
    MethodTracer.o(76058);
    return i;
  }

  public int beginTransactionFor(Class ownerClass, String tag)
  {
    MethodTracer.i(76059);
    DbTracer.getInstance().startTransactionCount(ownerClass, tag);
    // Nested begins are refused: while a ticket is held this returns -1 instead of joining the
    // open transaction.
    if ((this.transactionTicket == 0) && (this.session != null))
    {
      int ticket;
      try
      {
        // After the session transaction has begun, the ticket is made from the clock: the int cast
        // keeps the low 32 bits and the shift halves them as unsigned, so low bits of 4096 give
        // ticket 2048.
        this.session.beginTransaction();
        // the ticket is non-negative because of the unsigned shift
        this.transactionTicket = (int) SystemUtils.currentTimeMillis() >>> 1;
        Logger2.debug("beginTransaction succ ticket:%d", new Object[] { Integer.valueOf(this.transactionTicket) });
        // Observers hear of the begin only after both the session transaction and the ticket are
        // in place.
        notifyBegin();
        ticket = this.transactionTicket;
      }
      catch (Exception e)
      {
        Logger2.errorWithFormat(e, "beginTransaction Error :");
        MethodTracer.o(76059);
        return -1;
      }
      MethodTracer.o(76059);
      return ticket;
    }
    Logger2.debug("ERROR beginTransaction transaction Ticket: %d", new Object[] { Integer.valueOf(this.transactionTicket) });
    MethodTracer.o(76059);
    return -1;
  }

  @Override
  public long insert(String table, String nullColumnHack, ContentValues values)
  {
    MethodTracer.i(76053);
    try
    {
      if (this.session != null)
      {
        long rowId = this.session.insert(table, nullColumnHack, values);
        MethodTracer.o(76053);
        return rowId;
      }
    }
    catch (Exception e)
    {
      Logger2.errorWithFormat(e, "insert Error :");
    }
    MethodTracer.o(76053);
    return -1L;
  }

  public boolean openDatabase(String path, String name, int version, HashMap tables)
  {
    MethodTracer.i(76049);
    Logger2.debug("InitDb : %s", new Object[] { path });
    // Any previous session is committed and closed first, so a second call switches to the new
    // path.
    closeDb();
    SqlSession opened = SqlSession.open(path);
    this.session = opened;
    if (opened == null)
    {
      MethodTracer.o(76049);
      return false;
    }
    try
    {
      int oldVersion = opened.getVersion();
      // The version listener receives the old and new versions before any schema work, even when
      // they are equal.
      if (SessionManager.getVersionListener() != null) {
        SessionManager.getVersionListener().onVersion(oldVersion, version);
      }
      if (oldVersion == version)
      {
        MethodTracer.o(76049);
        return true;
      }
      int ticket = beginTransaction();
      try
      {
        DbFlags.setVersionUpgraded(false);
        // Version 0 is the new-file case: every table's onCreate statements run with no check for
        // existing tables.
        if (oldVersion == 0)
        {
          for (BuildTable table : (Collection<BuildTable>) tables.values())
          {
            Logger2.debug("begin to create table %s sql", new Object[] { table.getName() });
            for (String sql : table.onCreate()) {
              this.session.execSQL(sql);
            }
          }
        }
        else if (version > oldVersion)
        {
          DbFlags.setVersionUpgraded(true);
          DbFlags.setTablesUpgraded(true);
          onSchemaUpgrade(oldVersion, version);
          File file = new File(dbFilePath);
          if (file.exists()) {
            file.delete();
          }
          // Reads the current table names from sqlite_master so the upgrade can split the tables
          // into ones to create and ones to migrate.
          Cursor cursor = this.session.query("sqlite_master", new String[] { "name" }, "type=?", new String[] { "table" }, null);
          ArrayList<String> existingTables = new ArrayList<>();
          for (int position = 0; position < cursor.getCount(); position++)
          {
            if (cursor.moveToPosition(position)) {
              existingTables.add(cursor.getString(0));
            }
          }
          cursor.close();
          // Tables missing from the file are built from onCreate and are not passed to onUpdate in
          // the next loop.
          for (BuildTable table : (Collection<BuildTable>) tables.values())
          {
            if (!existingTables.contains(table.getName()))
            {
              Logger2.debug("begin to create table %s sql", new Object[] { table.getName() });
              for (String sql : table.onCreate()) {
                this.session.execSQL(sql);
              }
            }
          }
          for (BuildTable table : (Collection<BuildTable>) tables.values())
          {
            if (existingTables.contains(table.getName()))
            {
              Logger2.debug("begin to upgrade table %s sql", new Object[] { table.getName() });
              // onUpdate receives this provider, so statements it runs through it share the
              // upgrade transaction.
              table.onUpdate(this, oldVersion, version);
            }
          }
          existingTables.clear();
        }
        // Also reached when the stored version is higher than the requested one: neither branch
        // runs, yet the requested version is written.
        this.session.setVersion(version);
        // If any statement above threw, this mark is skipped, the finally ends the transaction
        // without committing, and the catch returns false.
        setTransactionSuccessful(ticket);
      }
      finally
      {
        endTransaction(ticket);
      }
    }
    catch (Exception e)
    {
      Logger2.errorWithFormat(e, "openDatebase fail");
      MethodTracer.o(76049);
      return false;
    }
    MethodTracer.o(76049);
    return true;
  }

  @Override
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy)
  {
    MethodTracer.i(76055);
    try
    {
      if (this.session != null)
      {
        Cursor localCursor = this.session.query(table, columns, selection, selectionArgs, orderBy);
        // Every cursor handed out is reported to DbTracer under its table name.
        DbTracer.getInstance().getNewCursor(table, localCursor);
        MethodTracer.o(76055);
        return localCursor;
      }
    }
    catch (Exception e)
    {
      Logger2.logException(e);
    }
    // A failed or sessionless query gives a cursor with one column and no rows, so callers get an
    // empty result rather than null.
    Cursor emptyCursor = new MatrixCursor(new String[] { "" }, 1);
    MethodTracer.o(76055);
    return emptyCursor;
  }

  @Override
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit)
  {
    MethodTracer.i(76063);
    try
    {
      if (this.session != null)
      {
        Cursor localCursor = this.session.query(table, columns, selection, selectionArgs, orderBy, limit);
        DbTracer.getInstance().getNewCursor(table, localCursor);
        MethodTracer.o(76063);
        return localCursor;
      }
    }
    catch (Exception e)
    {
      Logger2.logException(e);
    }
    Cursor emptyCursor = new MatrixCursor(new String[] { "" }, 1);
    MethodTracer.o(76063);
    return emptyCursor;
  }

  @Override
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy)
  {
    MethodTracer.i(76064);
    try
    {
      if (this.session != null)
      {
        Cursor localCursor = this.session.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        DbTracer.getInstance().getNewCursor(table, localCursor);
        MethodTracer.o(76064);
        return localCursor;
      }
    }
    catch (Exception e)
    {
      Logger2.logException(e);
    }
    Cursor emptyCursor = new MatrixCursor(new String[] { "" }, 1);
    MethodTracer.o(76064);
    return emptyCursor;
  }

  @Override
  public Cursor rawQuery(String sql, String[] selectionArgs)
  {
    MethodTracer.i(76054);
    try
    {
      if (this.session != null)
      {
        Cursor localCursor = this.session.rawQuery(sql, selectionArgs);
        // Reported to DbTracer under the SQL text, since a raw query has no single table name.
        DbTracer.getInstance().getNewCursor(sql, localCursor);
        MethodTracer.o(76054);
        return localCursor;
      }
    }
    catch (Exception e)
    {
      Logger2.logException(e);
    }
    Cursor emptyCursor = new MatrixCursor(new String[] { "" }, 1);
    MethodTracer.o(76054);
    return emptyCursor;
  }

  @Override
  public long replace(String table, String nullColumnHack, ContentValues values)
  {
    MethodTracer.i(76056);
    try
    {
      if (this.session != null)
      {
        long rowId = this.session.replace(table, nullColumnHack, values);
        MethodTracer.o(76056);
        return rowId;
      }
    }
    catch (Exception e)
    {
      Logger2.errorWithFormat(e, "replace Error :");
    }
    MethodTracer.o(76056);
    return -1L;
  }

  @Override
  public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
  {
    MethodTracer.i(76051);
    // The finally releases the lock and closes the tracer span on every return path, including the
    // early -1.
    this.lock.lock();
    try
    {
      if (this.session == null) {
        return -1;
      }
      return this.session.update(table, values, whereClause, whereArgs);
    }
    catch (Exception e)
    {
      Logz.e(e, "update Error :");
      return -1;
    }
    finally
    {
      this.lock.unlock();
      MethodTracer.o(76051);
    }
  }

  public final void notifyBegin()
  {
    MethodTracer.i(76067);
    // Observers are called in HashSet iteration order, which is unspecified.
    for (TableObserver observer : this.observers) {
      observer.notifyBegin();
    }
    MethodTracer.o(76067);
  }

  public final void notifyEnd()
  {
    MethodTracer.i(76068);
    for (TableObserver observer : this.observers) {
      observer.notifyEnd();
    }
    MethodTracer.o(76068);
  }
}
