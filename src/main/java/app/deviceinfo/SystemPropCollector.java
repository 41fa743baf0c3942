/*
 * Reads each system property named in propKeys through ShellUtils and stores its value under the
 * property's name in a JSON object. An exception is logged and ends the loop, and properties
 * already read stay in the result.
 */
package app.deviceinfo;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;

import org.json.JSONObject;

import app.sysutil.ShellUtils;

public class SystemPropCollector {

    /**
     * Public and mutable, so callers can change which keys getSystemProps reads. A repeated key is
     * read again and overwrites its earlier entry.
     */
    public String[] propKeys = {
            "gsm.sim.state",
            "gsm.sim.state2",
            "gsm.network.type",
            "gsm.network.type",
            "gsm.network.type2",
            "sys.usb.state",
            "ro.debuggable",
            "persist.sys.timezone",
            "ro.build.description",
            "ro.build.date.utc",
            "ro.build.version.sdk",
            "http.proxy",
            "http.agent",
            "http.proxyHost",
    };


    public JSONObject getSystemProps() {
        MethodTracer.i(113241);
        JSONObject properties = new JSONObject();
        try {
            for (String key : propKeys) {
                String value = ShellUtils.getSystemProperty(key);
                properties.put(key, value);
            }
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113241);
        return properties;
    }
}
