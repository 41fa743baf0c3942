/*
 * Supplies the lists of targets that a network diagnosis probes (http, tcp, ssl, traceroute, ping,
 * resolve), mapped by Gson from JSON. getCheckAddressData fetches the list with OkHttp from
 * SupportConfig.getCdnUrl() and falls back to fromDefault, which reads either a JSON string held
 * by SupportConfig or the built-in gDefaultAddr. getDiagnosisCheakAddressData queries the
 * pre-diagnosis endpoint through PlatformHttpUtils with a listener built from the stored session,
 * a one-slot array and the context. onDiagnosisConnectionOpen takes those same three values and
 * hands them to parseData, which fills the slot and keeps the session in ItemTypeRegistry under
 * PREDIAGNOSIS_SESSION_KEY. Each fetch path overwrites resultCode with the HTTP status or -1.
 */
package com.dorvinia.cylavik.netcheck.checker.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils;
import com.dorvinia.cylavik.itnet.util.ITHttpUtils;
import com.dorvinia.cylavik.rds.RdsAgent;
import com.dorvinia.cylavik.rds.RdsAgentFactory;
import com.dorvinia.cylavik.sdk.platformtools.http.PlatformHttpUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.AppInfo;
import app.common.Logger2;
import app.common.StreamUtils;
import common.StringUtils;

import app.support.DiagnosisConnectionListener;
import app.support.SupportConfig;

import storage.ItemTypeRegistry;

public class CheckAddressBean implements Serializable {


    /**
     * session：每次诊断时向服务拉取，或者本地取出session。根据session判断是否需要拉取配置列表。
     */
    public static final String PREDIAGNOSIS_SESSION_KEY = "PREDIAGNOSIS_SESSION_KEY";

    /**
     * Used by reportEvent both as the posted event name and as the eventId field inside its JSON
     * payload.
     */
    private static final String EVENT_NET_NETCHECK_REPORT = "EVENT_NET_NETCHECK_REPORT";


    /**
     * 拉取check地址列表请求的错误码。
     */
    @SerializedName("resultCode")
    private int resultCode;

    private boolean diagnosisIsEmpty;

    /**
     * Built once when the class loads and shared by every reportEvent call.
     */
    private static RdsAgent sRdsAgent = RdsAgentFactory.getRdsAgent();

    /**
     * 用户反馈 Address
     */
    @SerializedName("contactUs")
    private String contactUs = "";

    /**
     * 自动触发诊断的阈值。
     */
    @SerializedName("autoTriggerTime")
    private int autoTriggerTime;

    /**
     * key response 预诊断下的唯一标识 session
     */
    @SerializedName("session")
    private String session;

    /**
     * Elements are typed Object, so Gson yields its generic map for each entry and numbers come
     * back as Double: the built-in tcp entry with port 80 reads as 80.0.
     */
    @SerializedName("http")
    private List<Object> http;
    @SerializedName("tcp")
    private List<Object> tcp;
    @SerializedName("ssl")
    private List<Object> ssl;
    @SerializedName("traceroute")
    private List<Object> traceroute;
    @SerializedName("ping")
    private List<Object> ping;
    @SerializedName("resolve")
    private List<Object> resolve;

    //预诊断接口
    public static String PREDIAGNOSIS_URL = HttpRedirectUtils.redirectUrl("http://netopt.podhost.example/diagnosis");

    /**
     * Picks a fallback bean from the state of SupportConfig: an empty error message gives the
     * built-in list. Otherwise the error code chooses how to read that message, and any other code
     * or any parse exception ends at the built-in list. getErrorMessage() must not return null,
     * because the first check sits outside the try.
     */
    public static CheckAddressBean fromDefault() {
        MethodTracer.onMethodEnter(71258);
        if (SupportConfig.getErrorMessage().isEmpty()) {
            CheckAddressBean bean = new Gson().fromJson(gDefaultAddr, CheckAddressBean.class);
            MethodTracer.onMethodExit(71258);
            return bean;
        }
        try {
            // An error code equal to retryCount means the stored message is itself bean JSON, and
            // it is returned as parsed.
            if (SupportConfig.getErrorCode() == SupportConfig.retryCount) {
                CheckAddressBean bean = new Gson().fromJson(SupportConfig.getErrorMessage(), CheckAddressBean.class);
                MethodTracer.onMethodExit(71258);
                return bean;
            } else if (SupportConfig.getErrorCode() == SupportConfig.sourceType) {
                AddressWrapper addressWrapper = new Gson().fromJson(SupportConfig.getErrorMessage(), AddressWrapper.class);
                // The wrapped format has no conversion; this path throws a NullPointerException.
                new Gson();
                addressWrapper.getPayload();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the code matches neither value or a parse threw.
        CheckAddressBean bean = new Gson().fromJson(gDefaultAddr, CheckAddressBean.class);
        MethodTracer.onMethodExit(71258);
        return bean;
    }

    /**
     * Built-in target list: it fills http, tcp, ssl, traceroute, resolve and autoTriggerTime (300)
     * but has no ping, session, resultCode or contactUs keys, so a bean parsed from it keeps ping
     * and session null, resultCode 0 and contactUs at its initializer value.
     */
    private static String gDefaultAddr = "{\"http\":[{\"url\":\"http://cdn.podhost.example\",\"text\":\"cdn\"},{\"url\":\"http://cdn101.podhost.example\",\"text\":\"audiocdn-tx\"},{\"url\":\"http://cdn102.podhost.example\",\"text\":\"audiocdn-ws\"},{\"url\":\"http://cdn101.podmirror.example\",\"text\":\"audiocdn-tx\"},{\"url\":\"http://cdn101.img.podhost.example\",\"text\":\"imgecdn-tx\"},{\"url\":\"http://cdn102.img.podhost.example\",\"text\":\"imgecdn-ws\"},{\"url\":\"http://cdn5.podhost.example\",\"text\":\"cdn-yy\"},{\"url\":\"https://pay.podhost.example\",\"text\":\"pay-source\"},{\"url\":\"http://203.0.113.10\",\"text\":\"cdn-sourcefs\"},{\"url\":\"http://proxy.podhost.example/apptest\",\"text\":\"dns-http\"},{\"url\":\"https://proxy.podhost.example/apptest\",\"text\":\"dns-https\"},{\"url\":\"http://proxy.podhost-alt.example/apptest\",\"text\":\"dns-http\"},{\"url\":\"https://proxy.podhost-alt.example/apptest\",\"text\":\"dns-https\"}],\"tcp\":[{\"host\":\"long.podhost.example\",\"port\":80,\"text\":\"dns\"},{\"host\":\"edgegw.podhost.example\",\"port\":80,\"text\":\"lzgw-dns\"},{\"host\":\"gw.podhost-alt.example\",\"port\":80,\"text\":\"appa\"},{\"host\":\"gw.podhost.example\",\"port\":80,\"text\":\"appa\"},{\"host\":\"203.0.113.11\",\"port\":80,\"text\":\"dns-source\"},{\"host\":\"203.0.113.11\",\"port\":10005,\"text\":\"dns-source\"},{\"host\":\"203.0.113.12\",\"port\":80,\"text\":\"dns-tx\"},{\"host\":\"119.29.29.29\",\"port\":80,\"text\":\"dplus\"},{\"host\":\"203.0.113.13\",\"port\":80,\"text\":\"dns-source\"},{\"host\":\"203.0.113.13\",\"port\":443,\"text\":\"dns-source\"},{\"host\":\"203.0.113.13\",\"port\":10005,\"text\":\"dns-source\"},{\"host\":\"203.0.113.14\",\"port\":80,\"text\":\"hc\"},{\"host\":\"203.0.113.15\",\"port\":80,\"text\":\"hc\"},{\"host\":\"203.0.113.16\",\"port\":80,\"text\":\"hc\"},{\"host\":\"203.0.113.16\",\"port\":443,\"text\":\"hc\"},{\"host\":\"203.0.113.17\",\"port\":80,\"text\":\"hc\"},{\"host\":\"203.0.113.17\",\"port\":443,\"text\":\"hc\"},{\"host\":\"203.0.113.18\",\"port\":443,\"text\":\"hc\"},{\"host\":\"203.0.113.18\",\"port\":80,\"text\":\"hc\"},{\"host\":\"push102.podhost.example\",\"port\":1935,\"text\":\"push-ws\"},{\"host\":\"pull102.podhost.example\",\"port\":1935,\"text\":\"pull-ws\"},{\"host\":\"push.live.podhost.example\",\"port\":1935,\"text\":\"pull-lz\"},{\"host\":\"gw.podhost-alt.example\",\"port\":80,\"text\":\"appa\"}],\"ssl\":[{\"host\":\"203.0.113.15\",\"port\":443,\"text\":\"hc ssl\"},{\"host\":\"gwssl.podhost-alt.example\",\"port\":443,\"text\":\"appa-ssl\"}],\"traceroute\":[{\"host\":\"203.0.113.19\",\"text\":\"test\"}],\"resolve\":[{\"host\":\"pull102.podhost.example\",\"text\":\"pulllive\"},{\"host\":\"push102.podhost.example\",\"text\":\"pushlive\"},{\"host\":\"cardcdn.podhost.example\",\"text\":\"cardcdn\"}],\"autoTriggerTime\":300}";

    /**
     * Fetches the target list with a GET on SupportConfig.getCdnUrl(), with 10000 passed as the
     * last argument. A 200 body is parsed only when the error code equals retryCount; otherwise
     * bean stays null and the default is used. Example: a 404 reply yields the fromDefault bean
     * with resultCode 404, and a thrown IOException yields it with resultCode -1 and a reported
     * event.
     */
    public static CheckAddressBean getCheckAddressData() {
        MethodTracer.onMethodEnter(71259);
        CheckAddressBean bean = null;
        try {
            Call call = ITHttpUtils.httpGetCall(SupportConfig.getCdnUrl(), null, 10000);
            Response response = call.execute();
            if (response.isSuccessful()) {
                // OkHttp's string() reads the whole body and closes it, which is why only the
                // failure branch calls response.close().
                String rsp = response.body().string();
                Logger2.info("getCheckAddressData rsp = %s", rsp);
                if (SupportConfig.getErrorCode() == SupportConfig.retryCount) {
                    bean = new Gson().fromJson(rsp, CheckAddressBean.class);
                } else if (SupportConfig.getErrorCode() == SupportConfig.sourceType) {
                    AddressWrapper addressWrapper = new Gson().fromJson(rsp, AddressWrapper.class);
                    // The wrapped format has no conversion; this path throws a NullPointerException.
                    new Gson();
                    addressWrapper.getPayload();
                    throw null;
                }
                // Covers an empty body, for which Gson returns null, and an error code that
                // matches neither branch.
                if (bean == null) {
                    bean = fromDefault();
                    Logger2.warn("getCheckAddressData fromDefault, json error!");
                }
            } else {
                bean = fromDefault();
                Logger2.warn("getCheckAddressData fromDefault, code = %d", response.code());
                response.close();
            }
            // Overwrites any resultCode read from the JSON with the real HTTP status, fallback
            // beans included.
            bean.resultCode = response.code();
        } catch (Exception e) {
            // Any exception from the call, the body or parsing lands here; -1 marks that no HTTP
            // status was obtained.
            bean = fromDefault();
            bean.resultCode = -1;
            reportEvent(e);
            Logger2.warn("getCheckAddressData fromDefault" + e);
        }
        MethodTracer.onMethodExit(71259);
        return bean;
    }

    /**
     * Posts one event describing a failed fetch. Android's JSONObject.put drops the key when the
     * value is null, so an exception without a message is reported with only its eventId. Errors
     * while building or posting are only printed, leaving the caller's fallback in place.
     */
    private static void reportEvent(Exception e) {
        MethodTracer.onMethodEnter(71260);
        try {
            JSONObject object = new JSONObject();
            object.put("eventId", EVENT_NET_NETCHECK_REPORT);
            object.put("errMsg", e.getMessage());
            sRdsAgent.postEvent(AppContextHolder.getContext(), EVENT_NET_NETCHECK_REPORT, object.toString(), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodTracer.onMethodExit(71260);
    }

    /**
     * The result is read right after PlatformHttpUtils.openUrlConnection returns. It is non-null only if the
     * callback has already stored a bean by then. Otherwise, and on any error, this returns null.
     */
    public static CheckAddressBean getDiagnosisCheakAddressData(final Context context) {
        MethodTracer.onMethodEnter(71261);
        // One-slot array handed to the listener, so a bean written into it by the callback is
        // visible here.
        final CheckAddressBean[] beans = new CheckAddressBean[1];
        try {
            // Session saved by the previous parseData; when non-empty it is sent as the session
            // header and is also handed to the listener.
            String session = ItemTypeRegistry.get(PREDIAGNOSIS_SESSION_KEY);
            Logger2.debug("NetCheckTaskManager local session  = %s", session);
            Map<String, String> header = new HashMap<>();
            String useAgent = AppInfo.userAgent;
            // Headers are added only when non-empty, so a first run with no stored session sends
            // no session header.
            if (!StringUtils.isEmpty(useAgent)) {
                header.put("User-Agent", useAgent);
            }
            if (!StringUtils.isEmpty(session)) {
                header.put("session", session);
            }
            PlatformHttpUtils.openUrlConnection(PREDIAGNOSIS_URL, "", header, DiagnosisConnectionListener.create(session, beans, context));
        } catch (Exception e) {
            Logger2.error(e);
        }
        CheckAddressBean bean = beans[0];
        MethodTracer.onMethodExit(71261);
        return bean;
    }

    /**
     * Logs the status and delegates to parseData; any IO or JSON exception is logged and leaves
     * beans[0] unchanged.
     */
    public static void onDiagnosisConnectionOpen(String session, CheckAddressBean[] beans, Context context, HttpURLConnection connection) {
        MethodTracer.onMethodEnter(71263);
        try {
            Logger2.debug("NetCheckTaskManager responseCode = %s", connection.getResponseCode());
            parseData(connection, session, beans, context);
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.onMethodExit(71263);
    }

    /**
     * Writes into local[0] only for a 200 reply that has a data key and whose session differs from
     * lastSession, or when lastSession is empty. Example: lastSession "a" with reply session "a"
     * leaves the slot null; reply session "b" stores "b" and fills the slot; a reply without data
     * stores the new session but fills nothing.
     */
    private static void parseData(HttpURLConnection connection, String lastSession, final CheckAddressBean[] local, final Context context) throws IOException, JSONException {
        MethodTracer.onMethodEnter(71262);
        int responseCode = connection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            MethodTracer.onMethodExit(71262);
            return;
        }
        String jsonStr = StreamUtils.readString(connection.getInputStream());
        Logger2.debug("NetCheckTaskManager CheckAddressBean  = %s", jsonStr);
        JSONObject object = new JSONObject(jsonStr);
        String  newSession = null;
        if (object.has("session")) {
            newSession = object.optString("session");
        }
        // A reply without a session key gives newSession null, which never equals a non-empty
        // lastSession, so the data is still taken but no session is stored.
        if (StringUtils.isEmpty(lastSession) || !lastSession.equals(newSession)) {
            if (!StringUtils.isEmpty(newSession)) {
                ItemTypeRegistry.put(PREDIAGNOSIS_SESSION_KEY, newSession);
            }
            if (object.has("data")) {
                String data = object.optString("data");
                if (!StringUtils.isEmpty(data)) {
                    local[0] = new Gson().fromJson(data, CheckAddressBean.class);
                }else {
                    // An empty data value yields a blank bean flagged diagnosisIsEmpty, so callers
                    // can tell an empty target list from no reply at all.
                    local[0] = new CheckAddressBean();
                    local[0].diagnosisIsEmpty = true;
                }
                // The reply's session and the 200 status replace whatever the data JSON held for
                // these fields.
                local[0].session = newSession;
                local[0].resultCode = responseCode;
            }
        }
        MethodTracer.onMethodExit(71262);
    }

    public String getSession() {
        return session;
    }

    public boolean isDiagnosisIsEmpty() {
        return diagnosisIsEmpty;
    }

    public String getContactUs() {
        return contactUs;
    }

    public List<Object> getHttp() {
        return http;
    }

    public List<Object> getTcp() {
        return tcp;
    }

    public List<Object> getSsl() {
        return ssl;
    }

    public List<Object> getPing() {
        return ping;
    }

    public List<Object> getTraceroute() {
        return traceroute;
    }

    public List<Object> getResolve() {
        return resolve;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public void setHttp(List<Object> http) {
        this.http = http;
    }

    public void setTcp(List<Object> tcp) {
        this.tcp = tcp;
    }

    public void setSsl(List<Object> ssl) {
        this.ssl = ssl;
    }

    public void setTraceroute(List<Object> traceroute) {
        this.traceroute = traceroute;
    }

    /**
     * HTTP status of the fetch that built this bean, -1 after an exception in getCheckAddressData,
     * and 200 for beans from parseData.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getAutoTriggerTime() {
        return autoTriggerTime;
    }

    public void setAutoTriggerTime(int autoTriggerTime) {
        this.autoTriggerTime = autoTriggerTime;
    }
}
