/*
 * Captures two raw shell outputs, the kernel ARP table and a listing of /dev/socket, as strings in
 * a JSON object. If the first command throws, the exception is logged and the socket key is never
 * written.
 */
package app.deviceinfo;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.sensorsdata.analytics.android.sdk.SALog;

import org.json.JSONObject;

import app.sysutil.ShellUtils;

public class NetworkTableCollector {
    public JSONObject getArpAndSocketInfo() {
        MethodTracer.i(113227);
        JSONObject properties = new JSONObject();
        try {
            String arp = ShellUtils.execCommand("cat /proc/net/arp");
            properties.put("arp", arp);
            String socket = ShellUtils.execCommand("ls /dev/socket");
            properties.put("socket", socket);
        } catch (Exception e) {
            SALog.i("SA.LZTracker", e);
        }
        MethodTracer.o(113227);
        return properties;
    }
}
