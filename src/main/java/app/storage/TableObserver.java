/*
 * Base for table change notifiers. Each instance registers itself with a DbProvider when built, so
 * it hears transaction begin and end. It keeps its listeners in a ListenerDispatcher together with
 * the Looper each one should be called on. notifyChangeFor marks a column as changed and then asks
 * the dispatcher to notify listeners; what begin and end do to delivery is up to the dispatcher.
 */
package app.storage;

import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener;

/**
 * Notifies listeners about changed columns of a table.
 */
abstract public class TableObserver {

    /**
     * Delivers one changed column name to one listener; dispatch receives the listener and the
     * column as plain Objects and casts them.
     */
    public ListenerDispatcher dispatcher = new ListenerDispatcher() {

        @Override
        public void dispatch(Object obj, Object ret) {
            MethodTracer.i(76070);
            dispatchToListener((StorageColumnListener) obj, (String) ret);
            MethodTracer.o(76070);
        }

        public void dispatchToListener(StorageColumnListener listener, String column) {
            MethodTracer.i(76069);
            listener.notify(column);
            MethodTracer.o(76069);
        }
    };

    /**
     * @param database the database whose transactions this observer follows
     */
    public TableObserver(DbProvider database) {
        // A null database leaves the observer unregistered, so it never receives notifyBegin or
        // notifyEnd.
        if (database != null) {
            database.registerObserver(this);
        }
    }

    public void addListenerOnLooper(StorageColumnListener l, Looper looper) {
        MethodTracer.i(76072);
        dispatcher.addListener(l, looper);
        MethodTracer.o(76072);
    }

    public void addListener(StorageColumnListener listener) {
        MethodTracer.i(76071);
        // Without a looper argument, the listener is attached to the main looper.
        dispatcher.addListener(listener, Looper.getMainLooper());
        MethodTracer.o(76071);
    }

    public void notifyChange() {
        MethodTracer.i(76075);
        // Passes "*" as the column name.
        notifyChangeFor("*");
        MethodTracer.o(76075);
    }

    public void notifyChangeFor(String column) {
        MethodTracer.i(76076);
        dispatcher.markChanged(column);
        dispatcher.notifyListeners();
        MethodTracer.o(76076);
    }

    public void notifyBegin() {
        MethodTracer.i(76074);
        dispatcher.onTransactionBegin();
        MethodTracer.o(76074);
    }

    public void notifyEnd() {
        MethodTracer.i(76077);
        dispatcher.onTransactionEnd();
        MethodTracer.o(76077);
    }

    public void removeListener(StorageColumnListener listener) {
        MethodTracer.i(76073);
        dispatcher.removeListener(listener);
        MethodTracer.o(76073);
    }
}
