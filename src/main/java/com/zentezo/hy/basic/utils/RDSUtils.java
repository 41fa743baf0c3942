/*
 * Sets up and feeds the RDSAgent event-reporting agent. initRdsInternal copies the logged-in user
 * and business ids from the session store into the agent. It then registers sNetIpChangeListener,
 * seeds the agent's IP from the pair returned by requestNetIp, and calls initRdsWithConfig.
 * initRdsWithConfig starts the agent only when the remote config switch is non-zero. When the
 * listener fires, it updates the agent's IP and posts an event through postMyIpEvent, which takes
 * its connId from the shared static requestCount.
 */
package com.zentezo.hy.basic.utils;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.rds.RDSAgent;
import com.dorvinia.cylavik.rds.config.RDSConfig;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.http.OnNetIpChangeListener;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import app.common.AppContextHolder;
import app.common.AppInfo;
import app.common.NetworkUtils;
import state.StringPair;

import org.json.JSONObject;

public class RDSUtils {
    /**
     * Counts events from postMyIpEvent and serves as the connId of the next one. It is bumped only
     * after postEvent returns without throwing, so the first event carries 0.
     */
    public static int requestCount;
    /**
     * True when NetworkUtils reported no active network at the moment initRdsInternal ran.
     */
    public static volatile boolean sShouldReport;
    public static OnNetIpChangeListener sNetIpChangeListener = new OnNetIpChangeListener() {
        @Override
        public void onNetIpChange(int statusCode, String content, long cost, String url, String ip) {
            MethodTracer.i(50985);
            // A null or empty ip leaves the agent's previous IP in place, but the event is posted
            // either way.
            if (!TextUtils.isEmpty(ip)) {
                RDSAgent.setMyip(ip);
            }
            postMyIpEvent(statusCode, content, cost, url, ip);
            MethodTracer.o(50985);
        }

        @Override
        public void onFail(Exception e) {

        }
    };

    public static void initRdsWithConfig() {
        MethodTracer.i(50988);
        AppConfig apph = AppConfig.getInstance();
        // A switch value of 0 skips agent init and the archived-data post entirely. A null or
        // empty configured host falls back to a fixed default host.
        if (apph.rdsSwitch != 0) {
            long maxCacheSize = apph.rdsMaxCacheSize;
            String host = apph.rdsHost;
            if (host == null || host.length() == 0) {
                host = "https://stats.example";
            }
            RDSConfig config = new RDSConfig.Builder().setMaxCacheSize(maxCacheSize).setHost(host).build();
            RDSAgent.init(AppContextHolder.getContext(), String.valueOf(57333013), AppInfo.netType,
                    DeviceIdUtils.getDeviceId(), config);
            RDSAgent.postArchivedData(AppContextHolder.getContext());
            Logz.tag("ITRDSUtils").d("init rds, host=%s, maxCacheSize=%d", host, maxCacheSize);
        }
        MethodTracer.o(50988);
    }

    public static void initRds() {
        MethodTracer.i(50986);
        initRdsWithConfig();
        MethodTracer.o(50986);
    }

    public static void initRdsInternal() {
        MethodTracer.i(50987);
        try {
            // The defaults of 0 and empty stay when there is no session helper, no login, or
            // reading the session throws. A userId of 0 or below is never sent to the agent, while
            // bizId is always set, possibly to an empty string.
            long userId = 0;
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            String bizId = "";
            try {
                if (sessionDBHelper != null && sessionDBHelper.isLoggedIn()) {
                    // The casts require the stored values to be a Long and a String. Any other
                    // type throws ClassCastException, caught below, which empties bizId while
                    // keeping a userId that was already read.
                    userId = (long) sessionDBHelper.getValueOrDefault(16, 0L);
                    bizId = (String) sessionDBHelper.getValueOrDefault(70, "");
                }
            } catch (Exception e) {
                bizId = "";
            }
            if (userId > 0) {
                RDSAgent.setUserId(String.valueOf(userId));
            }
            RDSAgent.setBizId(bizId);
            sShouldReport = !NetworkUtils.hasActiveNetwork(AppContextHolder.getContext());
            PlatformHttpUtils.setOnNetIpChangeListener(sNetIpChangeListener);
            StringPair stringPair = PlatformHttpUtils.requestNetIp(false, "");
            // A null or empty first value is replaced by a fixed placeholder literal, so the agent
            // always receives a non-empty IP.
            RDSAgent.setMyip(TextUtils.isEmpty(stringPair.first) ? "UNKNOW" : stringPair.first);
            initRdsWithConfig();
        } catch (Exception e) {
            Logz.tag("ITRDSUtils").e("process %s init rds  Exception %s", AppContextHolder.getProcessName(), e
                    .getMessage());
        }
        MethodTracer.o(50987);
    }

    public static void postMyIpEvent(int statusCode, String content, long cost, String url, String ip) {
        MethodTracer.i(50989);
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("connId", requestCount);
            dataObj.put("url", url);
            dataObj.put("statusCode", statusCode);
            dataObj.put("cost", cost);
            dataObj.put("content", content);
            RDSAgent.postEvent(AppContextHolder.getContext(), "EVENT_NET_HTTP_MYIP", dataObj.toString());
            requestCount = requestCount + 1;
        } catch (Exception e) {
            Logz.tag("ITRDSUtils").e(e);
        }
        MethodTracer.o(50989);
    }
}
