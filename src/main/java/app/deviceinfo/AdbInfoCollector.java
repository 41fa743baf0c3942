/*
 * Reports whether ADB is enabled as a JSON object with one integer key, adb_enabled. getAdbInfo
 * delegates to queryAdbEnabled; if the lookup throws, it logs the exception and returns an empty
 * object.
 */
package app.deviceinfo;

import android.content.Context;
import android.provider.Settings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;

import org.json.JSONObject;

public class AdbInfoCollector {
    public JSONObject getAdbInfo(Context context) {
        MethodTracer.i(113221);
        JSONObject properties = new JSONObject();
        try {
            int adbEnabled = queryAdbEnabled(context);
            properties.put("adb_enabled", adbEnabled);
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113221);
        return properties;
    }

    public final int queryAdbEnabled(Context context) {
        MethodTracer.i(113222);
        // A missing setting reads as the default 0, and any positive value is folded to 1, so the
        // result is only ever 0 or 1.
        int adbEnabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0 ? 1 : 0;
        MethodTracer.o(113222);
        return adbEnabled;
    }
}
