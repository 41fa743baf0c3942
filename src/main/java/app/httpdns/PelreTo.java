/*
 * Converts a protobuf pelreTo message into a plain PelreTo holder. fromProto copies each string
 * field only when the message reports it present, so an absent field stays null. It also parses
 * the header string as a JSON object into headerMap. The other public fields (ipMap, hostList,
 * enabled, fallback, pendingIps, resolved, expireTime) are not touched here and keep their initial
 * values.
 */
package app.httpdns;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import common.StringUtils;

import app.httpdns2.HttpDnsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PelreTo {
    public String host;
    public String api;
    public String backupApi;
    public String backupIpApi;
    public String header;
    public String originHost;
    public String replaceFormat;

    /**
     * Filled only from a non-empty header string that parses as JSON; otherwise it stays null.
     */
    public Map headerMap;
    public Map ipMap;
    public List hostList = new ArrayList<>();

    public boolean enabled = false;
    public boolean fallback = false;
    public List pendingIps = new ArrayList();
    public boolean resolved = false;
    public long expireTime = 0L;

    /**
     * Returns null for a null message; otherwise it returns a new object, even when header parsing
     * fails.
     */
    public static PelreTo fromProto(LZModelsPtlbuf.pelreTo pelreTo) {
        MethodTracer.i(71178);
        if (pelreTo == null) {
            MethodTracer.o(71178);
            return null;
        }
        PelreTo dns = new PelreTo();
        if (pelreTo.hasDnsHost())
            dns.host = pelreTo.getDnsHost();
        if (pelreTo.hasDnsApi())
            dns.api = pelreTo.getDnsApi();
        if (pelreTo.hasBackupDnsIpApi())
            dns.backupIpApi = pelreTo.getBackupDnsIpApi();
        if (pelreTo.hasBackupDnsApi())
            dns.backupApi = pelreTo.getBackupDnsApi();
        if (pelreTo.hasDnsHeader()) {
            dns.header = pelreTo.getDnsHeader();
            try {
                if (!StringUtils.isEmpty(dns.header)) {
                    JSONObject headers = new JSONObject(dns.header);
                    dns.headerMap = new HashMap();
                    Iterator<String> keys = headers.keys();
                    String key;
                    while(keys.hasNext()) {
                        key = keys.next();
                        dns.headerMap.put(key, headers.getString(key));
                    }
                }
            } catch (Exception e) {
                // A malformed header is logged and swallowed, so the fields after it are still
                // copied; if the JSONObject constructor throws, headerMap stays null.
                HttpDnsLog.errorWithCause("PelreTo", e);
            }
        }
        if (pelreTo.hasOriginHost())
            dns.originHost = pelreTo.getOriginHost();
        if (pelreTo.hasReplaceFormat())
            dns.replaceFormat = pelreTo.getReplaceFormat();
        MethodTracer.o(71178);
        return dns;
    }
}
