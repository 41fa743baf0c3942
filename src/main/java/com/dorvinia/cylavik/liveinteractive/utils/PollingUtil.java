/*
 * Sends a periodic heartbeat GET to one of the given hosts and passes server-pushed changes to an
 * observer: a non-empty token triggers onRefreshToken and a changed sdkType triggers
 * onSdkTypeChanged. startPollingService stores the room settings and schedules doRequest at the
 * configured interval on a single-thread scheduler, while the responses arrive on OkHttp threads.
 * A transport failure advances hostIndex so the next tick tries the next host, wrapping back to
 * the first. setRefreshInfo and setUserInfo change the uid, token and mode sent by later ticks,
 * and stopPollingService ends the schedule.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseRoleType;

import audio.interactive.info.InteractiveHttpDnsEngine;
import audio.interactive.info.RtcConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PollingUtil {
    private PollingStatusObserver observer;
    private ArrayList             hosts;
    private String                appId;
    private int                   sdkType;
    private String                roomId;
    /**
     * These three are volatile because the setters write them from the caller's thread while the
     * scheduler thread reads them when building each request.
     */
    private volatile int          liveMode;
    private volatile int          refreshToken;
    private volatile long         uid;
    /**
     * One thread, so ticks never overlap. Once stopPollingService shuts it down it accepts no new
     * tasks, so an instance polls for a single start.
     */
    private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * Advanced only by transport failures and wrapped in doRequest; with three hosts, a failure at
     * index 2 makes it 3, and the next tick resets it to 0.
     */
    private int                   hostIndex    = 0;

    public interface PollingStatusObserver {
        void onSdkTypeChanged(int newSdkType);

        void onRefreshToken(String newToken);
    }

    private void doRequest() {
        MethodTracer.i(68536);
        AudioLogger.logInfo("PollingUtil", "doRequest");
        if (hostIndex >= hosts.size()) {
            hostIndex = 0;
        }
        String host = (String)hosts.get(hostIndex);
        String url = "";

        // An empty entry skips the tick without advancing hostIndex, so the same entry is picked
        // again on the next tick.
        if (TextUtils.isEmpty(host)) {
            MethodTracer.o(68536);
            return;
        }

        HttpUrl httpUrl = HttpUrl.parse(host);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        urlBuilder.addPathSegment("heartbeat");
        urlBuilder.addQueryParameter("appid", appId);
        urlBuilder.addQueryParameter("sdkType", String.valueOf(sdkType));
        urlBuilder.addQueryParameter("rid", roomId);
        urlBuilder.addQueryParameter("liveMode", String.valueOf(liveMode));
        urlBuilder.addQueryParameter("refreshToken", String.valueOf(refreshToken));
        urlBuilder.addQueryParameter("uid", String.valueOf(uid));
        url = urlBuilder.build().toString();
        AudioLogger.logInfo("PollingUtil", "request polling=" + url);
        Request request = new Request.Builder().url(url).build();
        Call call = InteractiveHttpDnsEngine.getInstance().getClient().newCall(request);
        call.enqueue(heartbeatCallback);
        MethodTracer.o(68536);
    }

    Callback heartbeatCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            MethodTracer.i(68532);
            AudioLogger.logError("PollingUtil", "onFailure error=" + e.toString());
            // Only transport failures rotate hosts; a non-200 response keeps the same host for the
            // next tick.
            hostIndex++;
            MethodTracer.o(68532);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            MethodTracer.i(68533);
            // string() reads and closes a 200 body; other responses that have a body are closed
            // explicitly in the else branch.
            if (response != null && response.code() == 200
                    && response.body() != null) {
                String msg = response.body().string();
                AudioLogger.logInfo("PollingUtil", "onResponse msg=" + msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // Defaults to the current sdkType, so a response without the field is treated
                    // as no change.
                    int newSdkType = jsonObject.optInt("sdkType", sdkType);
                    String token = jsonObject.optString("token");
                    // The token is passed on for every response that carries one, before the
                    // sdkType comparison can return early.
                    if (observer != null && !TextUtils.isEmpty(token)) {
                        observer.onRefreshToken(token);
                    }
                    if (newSdkType == sdkType) {
                        MethodTracer.o(68533);
                        return;
                    }
                    sdkType = newSdkType;
                    if (observer != null) {
                        observer.onSdkTypeChanged(sdkType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response != null && response.body() != null) {
                response.close();
            }
            MethodTracer.o(68533);
        }
    };

    /**
     * Values take effect from the next heartbeat request.
     */
    public void setRefreshInfo(int token, long uid) {
        refreshToken = token;
        this.uid = uid;
    }

    public void startPollingService(ArrayList hostArray, RtcConfig config,
            PollingStatusObserver statusObserver) {
        MethodTracer.i(68534);
        if (hostArray == null || hostArray.size() <= 0) {
            MethodTracer.o(68534);
            return;
        }
        if (config == null) {
            MethodTracer.o(68534);
            return;
        }
        if (config.pollingIntervalSeconds <= 0) {
            MethodTracer.o(68534);
            return;
        }
        appId = config.appId;
        sdkType = config.sdkType;
        roomId = config.roomId;
        // Broadcasters poll with liveMode 2 and every other role with 3.
        liveMode = (config.roleType == BaseRoleType.broadcaster) ? 2 : 3;
        // The token and uid restart at 0 on each start until setRefreshInfo or setUserInfo
        // supplies them.
        refreshToken = 0;
        uid = 0;
        hosts = hostArray;
        observer = statusObserver;

        AudioLogger.logInfo("PollingUtil", "startPollingService");
        // The initial delay equals the interval, so the first heartbeat goes out one full interval
        // after start.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(68531);
                doRequest();
                MethodTracer.o(68531);
            }
        }, config.pollingIntervalSeconds, config.pollingIntervalSeconds, TimeUnit.SECONDS);
        MethodTracer.o(68534);
    }

    public void stopPollingService() {
        MethodTracer.i(68535);
        AudioLogger.logInfo("PollingUtil", "stopPollingService");
        // Stops future ticks; a heartbeat already in flight still completes, but with the observer
        // cleared its response notifies no one.
        scheduler.shutdown();
        observer = null;
        MethodTracer.o(68535);
    }

    /**
     * Updates the uid and the liveMode mapping that later heartbeats send.
     */
    public void setUserInfo(long userId, BaseRoleType roleType) {
        uid = userId;
        liveMode = roleType == BaseRoleType.broadcaster ? 2 : 3;
    }
}
