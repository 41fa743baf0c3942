/*
 * Passes an anonymous RxDB.DbQuery to RxDB.query; its queryData calls storeSessionValue, which
 * writes the given value into the session helper under a fixed integer key and returns TRUE as the
 * query result.
 */
package app.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

public class SessionCleaner {
    public static void clearSessionRecords(final int SESSION_ID_SYSTEM_VERSION) {
        MethodTracer.i(48206);
        RxDB.query(new RxDB.DbQuery() {
            @Override
            public Object queryData() {
                MethodTracer.i(48205);
                Boolean result = this.storeSessionValue();
                MethodTracer.o(48205);
                return result;
            }

            public Boolean storeSessionValue() {
                MethodTracer.i(48204);
                SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
                // When SessionManager has no helper the write is skipped, but TRUE is still
                // returned, so the result cannot tell a skipped write from a stored one.
                if (sessionHelper != null) {
                    sessionHelper.storeValue(57333014, SESSION_ID_SYSTEM_VERSION);
                }
                Boolean result = Boolean.TRUE;
                MethodTracer.o(48204);
                return result;
            }
        });
        MethodTracer.o(48206);
    }

}
