/*
 * Loads a Cursor from the session database on a background thread and keeps it current. Each load
 * runs queryCursor, which fills the cursor and registers this loader with the TableObserver. When
 * a "*" change arrives through notify, the loader marks its content changed on the main thread,
 * which leads to a reload. deliverResult then swaps in the new cursor and closes the old one. The
 * loader owns every cursor it holds and closes those that are cancelled, delivered after a reset,
 * replaced, or still held at reset.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.db;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.Logger2;
import app.common.MainThread2;

import app.storage.TableObserver;

/**
 * 数据库加载器
 *
 */
public class DBCursorLoader extends AsyncTaskLoader<Cursor> implements StorageColumnListener {
    /**
     * Source of change callbacks; cleared in onReset, so loads after a reset no longer register
     * for changes.
     */
    public TableObserver dbChangeNotifier;
    /**
     * Last cursor passed to deliverResult; owned by this loader and closed when it is replaced or
     * on reset.
     */
    public Cursor cursor;
    /**
     * Optional callback, run on the main thread after a "*" change has been reported to the
     * loader.
     */
    public OnChangeContentListner contentListener;

    public String table;

    public String[] projection;
    public String selection;
    public String[] selectionArgs;
    public String orderBy;

    public DBCursorLoader(Context context, TableObserver dbChangeNotifier, String table,
                          String[] projection, String selection,
                          String[] selectionArgs, String sortOrder) {
        super(context);
        this.dbChangeNotifier = dbChangeNotifier;
        this.table = table;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.orderBy = sortOrder;
    }

    /**
     * Leaves table, projection and the query fields null, so they must be set through the public
     * fields before a load runs.
     */
    public DBCursorLoader(Context context) {
        super(context);
    }

    public Cursor queryCursor() {
        MethodTracer.i(24115);
        Cursor c = null;
        // Returns null instead of throwing when no database is open; deliverResult then stores
        // null, and the next onStartLoading loads again because cursor is null.
        if (SessionManager.getDatabase() == null) {
            Logz.tag("DBCursorLoader").e("LzSession.getSqliteDB() is null");
            MethodTracer.o(24115);
            return null;
        }
        c = SessionManager.getDatabase().query(table, projection, selection, selectionArgs, orderBy);
        if (c != null) {
            try {
                // Ensure the cursor window is filled
                c.getCount();
                // Registers this loader for change callbacks, passing the looper of the host
                // service's handle thread; notify itself posts to the main thread before touching
                // loader state.
                if (dbChangeNotifier != null) {
                    dbChangeNotifier.addListenerOnLooper(this, ModuleServiceUtil.HostService.hostService.getHandleThread().getLooper());
                }
            } catch (RuntimeException ex) {
                // A failure while filling or registering closes the cursor before rethrowing, so
                // it is not left open.
                c.close();
                MethodTracer.o(24115);
                throw ex;
            }
        }
        MethodTracer.o(24115);
        return c;
    }

    @Override
    public void onCanceled(Cursor cursor) {
        MethodTracer.i(24120);
        // A result that arrives after cancellation is never delivered, so it is closed here.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        MethodTracer.o(24120);
    }

    @Override
    public void cancelLoadInBackground() {
        MethodTracer.i(24116);
        super.cancelLoadInBackground();
        MethodTracer.o(24116);
    }

    @Override
    public void deliverResult(Cursor cursor) {
        MethodTracer.i(24117);
        // After a reset no client will receive the cursor, so it is closed instead of kept.
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            MethodTracer.o(24117);
            return;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;

        if (isStarted()) {
            // Delivers only while started; when stopped, the cursor stays in the field and the
            // next onStartLoading delivers it.
            super.deliverResult(cursor);
        }

        // The old cursor is closed only after the new one is delivered, so the client never holds
        // a closed cursor; the identity check keeps the cursor that onStartLoading redelivers from
        // being closed.
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
        MethodTracer.o(24117);
    }

    @Override
    public Cursor loadInBackground() {
        MethodTracer.i(24123);
        Cursor result = queryCursor();
        MethodTracer.o(24123);
        return result;
    }

    @Override
    public void onReset() {
        MethodTracer.i(24121);
        super.onReset();

        // Cancels any running load before closing the held cursor and detaching from the notifier.
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;

        if (dbChangeNotifier != null) {
            dbChangeNotifier.removeListener(this);
            dbChangeNotifier = null;
        }
        MethodTracer.o(24121);
    }

    @Override
    public void onStartLoading() {
        MethodTracer.i(24118);
        if (cursor != null) {
            deliverResult(cursor);
        }
        // Reloads when a change arrived while stopped or nothing is cached; otherwise only the
        // cached cursor is delivered.
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
        MethodTracer.o(24118);
    }

    @Override
    public void onStopLoading() {
        MethodTracer.i(24119);
        cancelLoad();
        MethodTracer.o(24119);
    }

    @Override
    public void notify(String column) {
        MethodTracer.i(24122);
        Logger2.log("endTransaction DBCursorLoader notify..... column = %s", column);
        // Only the "*" column triggers a reload, and any other column is just logged.
        // onContentChanged is posted to the main thread, where it forces a load if the loader is
        // started or records the change for the next start.
        if ("*".equals(column)) {
            MainThread2.handler.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(24114);
                    onContentChanged();
                    if (contentListener != null) {
                        contentListener.onChangnContent();
                    }
                    MethodTracer.o(24114);
                }
            });
        }
        MethodTracer.o(24122);
    }

    public interface OnChangeContentListner {
        void onChangnContent();
    }
}
