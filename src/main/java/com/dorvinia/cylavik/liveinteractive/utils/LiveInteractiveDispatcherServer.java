/*
 * Sends one configuration request to every dispatcher host at once and reports a single outcome to
 * the listener. That outcome is the first 200 response carrying a "data" object, or a failure once
 * every host of the round has failed. requestLiveInfo resets the per-round counters, then
 * requestLiveInfoInternal builds each query URL and enqueues it with the shared responseCallback.
 * Those callbacks share failureCount, responseCount, hostCount and listener with the calling
 * thread, and each call is tagged with its round's failureCount instance so results from an
 * earlier round can be told apart. cancelRequest detaches the listener and cancels every call
 * enqueued since the last cancel; analytics events are posted for cancels, successes and failures.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.os.Build;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import app.text.JsonUtils2;
import com.dorvinia.cylavik.liveinteractive.InteractiveConnectReporter;
import com.dorvinia.cylavik.liveinteractive.InteractiveInvokeReason;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;

import audio.interactive.info.DeviceInspector;
import audio.interactive.info.InteractiveHttpDnsEngine;
import audio.interactive.info.RtcConfig;

import deviceid.DeviceIdManager;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveInteractiveDispatcherServer {

    /**
     * Every Call enqueued since the last cancelRequest, across rounds; cancelRequest cancels and
     * then empties it.
     */
    private List                              calls                  = new ArrayList();
    private static final Pattern              IP_PATTERN             =
            Pattern.compile("^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
    /**
     * Set at the start of each round; the failedTimeCost and timeoutMs event fields are measured
     * from it.
     */
    public long                               requestStartTime;
    /**
     * Holds config.timeoutMs copied in requestLiveInfo, not a clock reading; the response log
     * prints the current time minus this value.
     */
    public long                               timeoutStartTime;
    /**
     * Number of hosts in the current round; a failure is reported to the listener only once the
     * failure count reaches it.
     */
    private int                               hostCount              = 0;
    /**
     * Replaced by a fresh instance each round instead of being reset, so calls still in flight
     * from an earlier round keep the old instance in their tag; onFailure compares that tag by
     * identity to decide whether to count.
     */
    private volatile AtomicInteger            failureCount           = new AtomicInteger(0);
    /**
     * Counts 200 responses in the round; only the one that finds it at 0 is delivered, and later
     * ones are closed and dropped.
     */
    private AtomicInteger                     responseCount          = new AtomicInteger(0);
    /**
     * Used only as the clientType field of analytics events; the liveMode query value comes from
     * config.roleType instead.
     */
    private BaseRoleType                      roleType               = BaseRoleType.broadcaster;
    private InteractiveConnectReporter interactiveListener;
    private ILiveRequestListener              listener;
    /**
     * 0 before any round, -1 from the start of a round until a response arrives, then 1;
     * cancelRequest posts its cancel event only while it is -1.
     */
    private int                               responseState          = 0;
    /**
     * Nothing in this class assigns it; it is read as the base for canceledTimeCost and
     * httpTimeCost.
     */
    public static long                        httpStartTime;

    public LiveInteractiveDispatcherServer(InteractiveConnectReporter interactiveListener) {
        this.interactiveListener = interactiveListener;
    }

    /**
     * Clears the listener before cancelling, so callbacks that arrive afterwards, including those
     * for the cancelled calls, post events with result 2 but notify no one. Passing true
     * suppresses the cancel event.
     */
    public void cancelRequest(boolean isHandleManually) {
        MethodTracer.i(68511);
        AudioLogger.logInfo("LiveInteractiveDispatcherServer", "cancelRequestLiveInfo");
        listener = null;
        if (responseState
                == -1 &&
                !isHandleManually) { //尚未收到响应且没有手动上报
            try {
                JSONObject eventObj = new JSONObject();
                eventObj.put("result", 2);
                eventObj.put("flowType", "http");
                eventObj.put("canceledTimeCost",
                        System.currentTimeMillis() - httpStartTime); //cancel的请求耗时
                eventObj.put("info", "cancelRequestLiveInfo");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                        eventObj);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        // An OkHttp call cancelled after enqueue is delivered to onFailure with an IOException,
        // which is why the listener is cleared first.
        for (Object objCall : calls) {
            if (objCall != null) {
                Call call = (Call)objCall;
                call.cancel();
            }
        }

        // Emptied so a later cancel does not cancel these calls again.
        calls.clear();
        MethodTracer.o(68511);
    }

    private String getHostType(String url) {
        MethodTracer.i(68513);
        try {
            URL url1 = new URL(url);
            String host = url1.getHost();
            MethodTracer.o(68513);
            return IP_PATTERN.matcher(host).matches() ? "IP" : "DOMAIN";
        } catch (Exception e) {//直接分析字符,深度解析
            String host = url;
            if (host.contains("://")) {
                host = host.split("://")[1];
            }
            if (host.contains(":")) {
                host = host.split(":")[0];
            }
            if (host.contains("/")) {
                host = host.split("/")[0];
            }
            MethodTracer.o(68513);
            return IP_PATTERN.matcher(host).matches() ? "IP" : "DOMAIN";
        }
    }

    /**
     * Null config or an empty host list returns without touching state or calling the listener, so
     * the caller gets no callback at all in those cases.
     */
    public void requestLiveInfo(ArrayList hostArray, RtcConfig config, BaseSceneType sceneType,
                                ILiveRequestListener listener, InteractiveInvokeReason.InvokeReason reason) {
        MethodTracer.i(68510);
        if (config == null) {
            AudioLogger.logError("LiveInteractiveDispatcherServer", "requestLiveInfo is null");
            MethodTracer.o(68510);
            return;
        }
        if (hostArray == null || hostArray.isEmpty()) {
            AudioLogger.logError("LiveInteractiveDispatcherServer", "requestLiveInfo hostArray is empty");
            MethodTracer.o(68510);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveDispatcherServer", "requestLiveInfo");
        this.listener = listener;
        hostCount = hostArray.size();
        // A new instance rather than set(0): see the failureCount field for why callbacks from
        // older calls must keep their own counter.
        failureCount = new AtomicInteger(0);
        responseCount.getAndSet(0);
        requestStartTime = System.currentTimeMillis();
        timeoutStartTime = config.timeoutMs;
        // Marks the round as started and unanswered for cancelRequest.
        responseState = -1;
        if (interactiveListener != null) {
            interactiveListener.postCommitStart();
        }
        // requestLiveInfoInternal may count a failure synchronously, so if every host is invalid
        // the listener is told of the failure before this method returns; hostCount is set above
        // for that reason.
        for (int index = 0; index < hostCount; index++) {
            String host = (String)hostArray.get(index);
            requestLiveInfoInternal(host, config, sceneType, reason);
        }
        MethodTracer.o(68510);
    }

    /**
     * Attached to each Request as a tag so the callbacks can report the invoke reason and the
     * original host string.
     */
    private class RequestContext {
        InteractiveInvokeReason.InvokeReason reason;
        String host;

        RequestContext(InteractiveInvokeReason.InvokeReason reason, String host) {
            this.reason = reason;
            this.host = host;
        }

    }

    /**
     * Builds and enqueues the request for one host. An empty host or null config counts a failure
     * and returns.
     */
    private void requestLiveInfoInternal(String host, RtcConfig config, BaseSceneType sceneType,
                                         InteractiveInvokeReason.InvokeReason reason) {
        MethodTracer.i(68512);
        // hostCount is already set by requestLiveInfo, so the threshold check works for failures
        // counted here during the enqueue loop.
        if ((TextUtils.isEmpty(host)) || config == null) {
            AudioLogger.logError("LiveInteractiveDispatcherServer",
                            "requestLiveInfoInternal host or liveInteractiveInfo was null");
            int count = failureCount.addAndGet(1);
            if ((listener != null) && (count >= hostCount)) {
                listener.onRequestFailure(1, "host or config was null", "http");
            }
            MethodTracer.o(68512);
            return;
        }
        String apiPath = "/getLiveInteractionConfig";
        String url = host + apiPath;
        String requestUrl;
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            urlBuilder.addQueryParameter("appId", config.appId);
            urlBuilder.addQueryParameter("roomId", config.roomId);
            urlBuilder.addQueryParameter("deviceId", DeviceIdManager.INSTANCE.getDeviceId());
            // Broadcasters are sent liveMode 2 and every other role 3, the same mapping
            // PollingUtil uses.
            urlBuilder.addQueryParameter("liveMode", String.valueOf((config.roleType
                    == BaseRoleType.broadcaster) ? 2 : 3));
            urlBuilder.addQueryParameter("userId", String.valueOf(config.userId));
            urlBuilder.addQueryParameter("doremeVersion", config.doremeVersion);
            urlBuilder.addQueryParameter("doreVersion", config.doreVersion);
            urlBuilder.addQueryParameter("brand", Build.BRAND);
            urlBuilder.addQueryParameter("deviceType", Build.MODEL);
            urlBuilder.addQueryParameter("unavailableIpList", config.unavailableIpList);
            urlBuilder.addQueryParameter("emu",
                    DeviceInspector.getInstance().isEmulator() ? "true" : "false");
            urlBuilder.addQueryParameter("transactionId", "" +
                    RdsAgentUtils.getInstance().getTransactionId());
            urlBuilder.addQueryParameter("myIp", config.myIp);
            urlBuilder.addQueryParameter("osName", "android");
            urlBuilder.addQueryParameter("osInfo", android.os.Build.VERSION.RELEASE);
            urlBuilder.addQueryParameter("scene", String.valueOf(sceneType.getValue()));
            urlBuilder.addQueryParameter("requestSource", "client");
            urlBuilder.addQueryParameter("cpuInfo", config.cpuInfo);

            requestUrl = urlBuilder.build().toString();
        } catch (NullPointerException e) {
            e.printStackTrace();
            AudioLogger.logError("LiveInteractiveDispatcherServer", "requestLiveInfoInternal exception=" + e);
            int count = failureCount.addAndGet(1);
            if ((listener != null) && (count >= hostCount)) {
                listener.onRequestFailure(1, e.toString(),
                        "http");
            }
            MethodTracer.o(68512);
            return;
        }
        AudioLogger.logInfo("LiveInteractiveDispatcherServer", "req: " + requestUrl);
        Request request;
        // The check uses url before the query string is added. Only an IP host gets the fixed Host
        // header, so the server receives a host name rather than the bare address.
        if (getHostType(url).equals("DOMAIN")) {
            request = new Request.Builder().url(requestUrl).tag(RequestContext.class,
                    new RequestContext(reason, host)).tag(AtomicInteger.class, failureCount).build();
        } else {
            request =
                    new Request.Builder().url(requestUrl).tag(RequestContext.class,
                            new RequestContext(reason,
                                    host)).header("Host", "anycast.dispatch.example")
                            .tag(AtomicInteger.class, failureCount).build();
        }
        // enqueue runs the call asynchronously on OkHttp's dispatcher, so both callbacks run on
        // other threads; the call is recorded so cancelRequest can reach it.
        Call call = InteractiveHttpDnsEngine.getInstance().getClient().newCall(request);
        call.enqueue(responseCallback);
        calls.add(call);
        MethodTracer.o(68512);
    }

    /**
     * One callback instance serves every call. Its two methods are synchronized on it, so
     * counting, the threshold checks and the listener calls for different hosts do not interleave.
     */
    Callback responseCallback = new Callback() {
        @Override
        public synchronized void onFailure(Call call, IOException e) {
            MethodTracer.i(68508);
            // Every transport failure of the current round, including a cancel, counts toward
            // hostCount. Calls from an earlier round are not counted.
            AtomicInteger roundFailureCount = failureCount;
            boolean currentRound = call.request().tag(AtomicInteger.class) == roundFailureCount;
            // A call tagged with an older round's counter only reads the current count and never
            // triggers the failure report below.
            int failedCount = currentRound ? roundFailureCount.addAndGet(1) : roundFailureCount.get();
            RequestContext context = call.request().tag(RequestContext.class);
            if (interactiveListener != null) {
                // Each failure is passed to the reporter with code -1, whether the call was
                // cancelled, the invoke reason (0 and "" when the tag is absent) and the running
                // failure count.
                interactiveListener.postCommit(-1, e.toString(),
                        InteractiveHttpDnsEngine.getUrlHost(call.request().url().toString()),
                        call.isCanceled(),
                        context != null ? context.reason.getCode() : 0,
                        context != null ? context.reason.getDescription() : "",
                        failedCount);
            }
            AudioLogger.logError("LiveInteractiveDispatcherServer",
                    "onFailure host: "
                            + (context != null ? context.host : "")
                            + " error:" + e);
            try {
                String hosturl =
                        InteractiveHttpDnsEngine.getUrlHost(call.request().url().toString());
                JSONObject eventObj = new JSONObject();
                eventObj.put("interactiveAddr", "https://" + hosturl);
                eventObj.put("failedTimeCost",
                        System.currentTimeMillis() - requestStartTime); //失败耗时
                eventObj.put("errMsg", e.toString());
                eventObj.put("errCode", -1);
                // Once cancelRequest has cleared the listener the failure is recorded as result 2,
                // matching the cancel event; otherwise it is 0.
                if (listener == null) {
                    eventObj.put("result", 2);
                } else {
                    eventObj.put("result", 0);
                }
                eventObj.put("clientType", roleType.getName());
                eventObj.put("flowType", "http");
                eventObj.put("info", "request onFailure");
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                        eventObj);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Fires on the failure that brings the count to hostCount; with 3 hosts, that is
                // the third failure. A 200 with data never adds to the count, so after any success
                // this does not fire.
                if (listener != null && currentRound && failedCount >= hostCount) {
                    listener.onRequestFailure(404,
                            e.toString(), "http");
                }
            } catch (Exception exception) {
                AudioLogger.logError("LiveInteractiveDispatcherServer",
                        "onFailure exception=" + exception);
            }
            MethodTracer.o(68508);
        }

        @Override
        public synchronized void onResponse(Call call, Response response) {
            // Any non-200 status counts as this host's failure right away; a 200 only reads the
            // count, and counts later if its body lacks "data".
            MethodTracer.i(68509);
            int failedCount;
            if (response.code() == 200) {
                failedCount = failureCount.get();
            } else {
                failedCount = failureCount.incrementAndGet();
            }
            RequestContext context = call.request().tag(RequestContext.class);
            if (interactiveListener != null) {
                interactiveListener.postCommit(response.code(), "",
                        InteractiveHttpDnsEngine.getUrlHost(call.request().url().toString()),
                        call.isCanceled(),
                        context != null ? context.reason.getCode() : 0,
                        context != null ? context.reason.getDescription() : "",
                        failedCount);
            }
            AudioLogger.logInfo("LiveInteractiveDispatcherServer",
                    "rsp host: " +
                            (context != null ? context.host : "") +
                            " timeout: " + (System.currentTimeMillis() - timeoutStartTime));
            // Any response, successful or not, stops cancelRequest from posting its cancel event
            // for this round.
            responseState = 1;
            int count;
            try {
                if (response.code() == 200) {
                    try {
                        JSONObject eventObj = new JSONObject();
                        String urlhost = InteractiveHttpDnsEngine.getUrlHost(call.request()
                                .url().toString());
                        eventObj.put("interactiveAddr", "https://" + urlhost);
                        eventObj.put("timeoutMs",
                                System.currentTimeMillis() - requestStartTime); //本次请求耗时
                        eventObj.put("result", 1);
                        eventObj.put("clientType", roleType.getName());
                        eventObj.put("flowType", "http");
                        eventObj.put("requestParam", call.request().url());
                        eventObj.put("info", "request success");
                        RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                eventObj);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                    // getAndIncrement returns the previous value, so with two hosts answering 200
                    // the first sees 0 and continues, while the second sees 1 and is closed
                    // without reaching the listener.
                    count = responseCount.getAndIncrement();
                    if (count > 0) {
                        response.close();
                        MethodTracer.o(68509);
                        return;
                    }
                    String msg = null;
                    // body().string() reads the whole body and closes it. An exception from
                    // reading or parsing falls to the outer catch, which notifies the listener at
                    // once without waiting for the other hosts.
                    if (response.body() != null) {
                        JSONObject jsonObject =
                                JsonUtils2.parseJson(response.body().string());
                        String requestId = "";
                        if (jsonObject.has("requestId")) {
                            requestId = jsonObject.get("requestId").toString();
                        }
                        // The listener receives the "data" object, with the top-level requestId
                        // copied into it ("" when absent). A missing "data" releases the success
                        // slot and counts as this host's failure.
                        JSONObject object =
                                jsonObject.optJSONObject("data");
                        if (object == null) {
                            responseCount.decrementAndGet();
                            int failed = failureCount.incrementAndGet();
                            if (listener != null && failed >= hostCount) {
                                listener.onRequestFailure(response.code(), "data missing", "http");
                            }
                            MethodTracer.o(68509);
                            return;
                        }
                        object.put("requestId", requestId);
                        // msg stays null when there is no body, and onRequestSuccess then receives
                        // null.
                        msg = object.toString();
                        AudioLogger.logInfo("LiveInteractiveDispatcherServer",
                                "rsp host: " + (context != null ? context.host : "") + " msg: " + msg);
                    }
                    // A null listener means the round was cancelled; the response is consumed and
                    // the success slot used, but nothing is delivered.
                    if (listener != null) {
                        try {
                            JSONObject eventObj = new JSONObject();
                            String urlhost =
                                    InteractiveHttpDnsEngine.getUrlHost(call.request().url()
                                            .toString());
                            eventObj.put("interactiveAddr", "https://" + urlhost);
                            eventObj.put("httpTimeCost",
                                    System.currentTimeMillis() - httpStartTime); //最终成功耗时（HTTP获取连通性）
                            eventObj.put("result", 1);
                            eventObj.put("clientType", roleType.getName());
                            eventObj.put("flowType", "http");
                            eventObj.put("info", "http success");
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                    eventObj);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        listener.onRequestSuccess(msg, "http");
                    }
                } else {
                    // errMsg stays "none" unless this response is the one that brings the failure
                    // count to hostCount, in which case its body becomes the message.
                    String errMsg = "none";

                    if (listener != null) {
                        count = failedCount;
                        if (count >= hostCount) {
                            if (response.body() != null) {
                                errMsg = response.body().string();
                            }
                            listener.onRequestFailure(response.code(), errMsg,
                                    "http");
                        }
                    }
                    // Closed after the optional body read so the connection is released for
                    // non-200 responses too.
                    response.close();

                    try {
                        String urlhost = InteractiveHttpDnsEngine.getUrlHost(call.request().url()
                                .toString());
                        JSONObject eventObj = new JSONObject();
                        eventObj.put("interactiveAddr", "https://" + urlhost);
                        eventObj.put("failedTimeCost",
                                System.currentTimeMillis() - requestStartTime); //失败耗时
                        eventObj.put("errMsg", errMsg);
                        eventObj.put("errCode", response.code());
                        eventObj.put("result", 0);
                        eventObj.put("clientType", roleType.getName());
                        eventObj.put("flowType", "http");
                        eventObj.put("info", "http errMsg");
                        RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_SERVER",
                                eventObj);
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onRequestFailure(response.code(), e.toString(),
                            "http");
                }
                AudioLogger.logError("LiveInteractiveDispatcherServer", "onResponse exception:" + e.toString());
            }
            MethodTracer.o(68509);
        }
    };

    /**
     * Changes only the clientType reported in later analytics events.
     */
    public void setRoleType(BaseRoleType type) {
        roleType = type;
    }

    /**
     * Receives the outcome of a round; every call in this class passes "http" as flowType.
     */
    public interface ILiveRequestListener {
        void onRequestFailure(int code, String errMsg, String flowType);

        void onRequestSuccess(String msg, String flowType);
    }
}
