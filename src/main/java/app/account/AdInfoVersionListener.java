/*
 * On a database version change, empties the app's private ad_info.json file when upgrading from
 * version 67 or below. It then unregisters itself from SessionManager, so the check runs once per
 * registration.
 */
package app.account;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.VersionListener;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.io.IOException;
import java.io.OutputStream;

import app.common.AppContextHolder;
import app.common.Logger2;

public class AdInfoVersionListener implements VersionListener {
    public final void clearAdInfoFile() {
        MethodTracer.i(44724);
        OutputStream fos = null;
        try {
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces the file's content, and writing
                // an empty byte array leaves it at zero length.
                fos = AppContextHolder.getContext().openFileOutput("ad_info.json", 0);
                fos.write("".getBytes());
            } catch (Exception e) {
                Logger2.logThrowable(e);
            }
        } catch (Throwable throwable) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger2.logThrowable(e);
                }
            }
            MethodTracer.o(44724);
            throw throwable;
        }
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                Logger2.logThrowable(e);
            }
        }
        MethodTracer.o(44724);
    }

    @Override
    public void onVersion(int curVersion, int newVersion) {
        MethodTracer.i(44723);
        Logger2.logMessage("bqta "+" 版本升级 curVersion=" + curVersion + ",  newVersion=" + newVersion);
        // Example: going from 60 to 70 clears the file; going from 68 to 70, or from 67 to 67,
        // does not.
        if (curVersion < newVersion && curVersion <= 67) {
            clearAdInfoFile();
        }
        // Runs whether or not the file was cleared.
        SessionManager.setVersionListener(null);
        MethodTracer.o(44723);
    }
}
