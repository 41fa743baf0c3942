/*
 * Resolves the host of a stream URL to IP addresses through an HTTP lookup service and rewrites
 * the URL once per address, handing the list to a listener. requestIpUrl fills a UrlInfo for the
 * request and sends an asynchronous GET with fixed headers through the shared OkHttp client. The
 * callback keeps each IPv4 line of the response body, then parseUrlList fills the template once
 * per address through buildRealUrl. On any failure the listener gets an empty list instead. One
 * shared instance holds the current call, UrlInfo and a stopped flag, and stopHttpDns cancels the
 * call and mutes callbacks until the next requestIpUrl.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.RdsAgentUtils;
import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import audio.interactive.info.InteractiveHttpDnsEngine;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpDnsEngine {
    /**
     * Created empty and never written to by the shown methods.
     */
    private final ConcurrentHashMap listeners;
    private final String ipPattern;
    /**
     * The in-flight lookup; only one is kept, and a new request or stopHttpDns cancels it.
     */
    private Call call;
    private String baseUrl;
    /**
     * State of the most recent request, replaced by each requestIpUrl; buildUrlFromTemplate reads
     * its template and host, so it needs a prior requestIpUrl.
     */
    private UrlInfo urlInfo;
    /**
     * Volatile because the OkHttp callbacks read it on the client's threads while stopHttpDns
     * writes it on the caller's thread.
     */
    private volatile boolean stopped;

    public interface IHttpDnsListen {
        void onHttpDnsResult(String baseUrl, ArrayList<String> rtcUrls);
    }

    public static HttpDnsEngine getInstance() {
        MethodTracer.i(68500);
        HttpDnsEngine httpDnsEngine = SingletonHolder.getInstance();
        MethodTracer.o(68500);
        return httpDnsEngine;
    }

    private HttpDnsEngine() {
        this.listeners = new ConcurrentHashMap();
        this.ipPattern = "((?<=[^\\.0-9])|^)(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)((?=[^\\.0-9])|$)";
        this.baseUrl = "";
        this.stopped = false;
    }

    /**
     * A blank dnsUrl, or a url with no parsable host, returns at once with an empty list on the
     * caller's thread, with no request and no change to stopped or urlInfo.
     */
    public void requestIpUrl(String dnsUrl, final String url, final IHttpDnsListen listener) {
        MethodTracer.i(68501);
        AudioLogger.logInfo("HttpDnsEngine", "requestIpUrl dnsHost=" + dnsUrl + " url=" + url);
        if (TextUtils.isEmpty(dnsUrl)) {
            if (listener != null) {
                PrivacyMethodProcessor.onHttpDnsResult(listener, url, new ArrayList());
            }
            MethodTracer.o(68501);
            return;
        }
        final String urlHost = getUrlHost(url);
        if (TextUtils.isEmpty(urlHost)) {
            if (listener != null) {
                PrivacyMethodProcessor.onHttpDnsResult(listener, url, new ArrayList());
            }
            MethodTracer.o(68501);
            return;
        }
        // Cleared before the request so results of this lookup reach the listener even after an
        // earlier stopHttpDns.
        this.stopped = false;
        this.urlInfo = new UrlInfo();
        this.urlInfo.index = 0;
        this.urlInfo.ips = new ArrayList();
        this.urlInfo.headers = new HashMap();
        this.urlInfo.headers.put("WS_URL_TYPE", "1");
        this.urlInfo.headers.put("WS_RETIP_NUM", "3");
        this.urlInfo.urlTemplate = "@[scheme]://@[ip]@[path]?wsHost=@[host]&wsiphost=ipdbm";
        this.urlInfo.dnsHost = dnsUrl;
        this.urlInfo.host = urlHost;
        this.urlInfo.headers.put("WS_URL", "rtmp://" + this.urlInfo.host + "/");
        this.baseUrl = url;
        try {
            JSONObject dnsInfo = new JSONObject();
            dnsInfo.put("firstJoinEvent", 1);
            dnsInfo.put("cdnFirm", dnsUrl);
            dnsInfo.put("baseUrlInfo", this.baseUrl);
            // Logs the start of the lookup; the callbacks later post their own event under the
            // same name with the elapsed time.
            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_DNS", dnsInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Taken before building the request, so every reported timeoutMs covers building, queueing
        // and the network round trip.
        final long startTime = System.currentTimeMillis();
        Request.Builder request = new Request.Builder().url(dnsUrl).get();
        if (this.urlInfo.headers != null && this.urlInfo.headers.size() > 0) {
            for (String key : (Set<String>) this.urlInfo.headers.keySet()) {
                request.addHeader(key, (String) this.urlInfo.headers.get(key));
            }
        }
        // Cancels any earlier lookup so only the newest one stays in flight.
        if (this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        this.call = InteractiveHttpDnsEngine.getInstance().getClient().newCall(request.build());
        // Captured so the callback adds addresses to the UrlInfo of this request even if a later
        // call replaces this.urlInfo.
        final UrlInfo requestInfo = this.urlInfo;
        try {
            this.call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MethodTracer.i(68498);
                    AudioLogger.logError("HttpDnsEngine", "requestBestIp response null");
                    try {
                        JSONObject httpDns = new JSONObject();
                        httpDns.put("timeoutMs", System.currentTimeMillis() - startTime);
                        httpDns.put("result", 0);
                        httpDns.put("errMsg", "response null");
                        RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_DNS", httpDns);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    if (listener != null && !HttpDnsEngine.this.stopped) {
                        PrivacyMethodProcessor.onHttpDnsResult(listener, url, new ArrayList());
                    }
                    MethodTracer.o(68498);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    MethodTracer.i(68499);
                    // A non-2xx status or a missing body takes the failure branch below, which
                    // closes the response itself.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body and closes it, so the success branch needs
                        // no explicit close.
                        String info = response.body().string();
                        for (String line : info.split("\n")) {
                            if (line.trim().matches("((?<=[^\\.0-9])|^)(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)((?=[^\\.0-9])|$)")) {
                                AudioLogger.logInfo("HttpDnsEngine", "onResponse ip=" + line + " mHttpDns=" + requestInfo);
                                requestInfo.ips.add(line.trim());
                            }
                        }
                        try {
                            JSONObject httpDns = new JSONObject();
                            httpDns.put("timeoutMs", System.currentTimeMillis() - startTime);
                            // Both fields carry the same elapsed time, measured from startTime.
                            httpDns.put("totalTimeoutMs", System.currentTimeMillis() - startTime);
                            httpDns.put("result", 1);
                            httpDns.put("info", info);
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_DNS", httpDns);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With no matching lines, ips stays empty and the listener receives an
                        // empty list.
                        ArrayList<String> urlList = HttpDnsEngine.this.parseUrlList(requestInfo, url);
                        if (listener != null && !HttpDnsEngine.this.stopped) {
                            PrivacyMethodProcessor.onHttpDnsResult(listener, url, urlList);
                        }
                        AudioLogger.logInfo("HttpDnsEngine", "onResponse success");
                    } else {
                        AudioLogger.logError("HttpDnsEngine", "onResponse null");
                        if (response != null) {
                            response.close();
                        }
                        try {
                            JSONObject httpDns2 = new JSONObject();
                            httpDns2.put("timeoutMs", System.currentTimeMillis() - startTime);
                            httpDns2.put("result", 0);
                            httpDns2.put("errMsg", "response null");
                            RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_DNS", httpDns2);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        if (listener != null && !HttpDnsEngine.this.stopped) {
                            PrivacyMethodProcessor.onHttpDnsResult(listener, url, new ArrayList());
                        }
                    }
                    MethodTracer.o(68499);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AudioLogger.logError("HttpDnsEngine", "requestBestIp exception=" + e.toString());
            try {
                JSONObject httpDns3 = new JSONObject();
                httpDns3.put("timeoutMs", System.currentTimeMillis() - startTime);
                httpDns3.put("result", 0);
                httpDns3.put("errMsg", "exception: " + e.toString());
                RdsAgentUtils.getInstance().postEvent2("EVENT_AUDIO_INTERACTIVE_DNS", httpDns3);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (listener != null && !this.stopped) {
                PrivacyMethodProcessor.onHttpDnsResult(listener, url, new ArrayList());
            }
        }
        MethodTracer.o(68501);
    }

    public void stopHttpDns() {
        MethodTracer.i(68502);
        AudioLogger.logInfo("HttpDnsEngine", "stopHttpDns");
        if (this.call != null) {
            this.call.cancel();
        }
        // Stopping clears baseUrl but leaves urlInfo, so buildUrlFromTemplate still works with the
        // last template and host.
        this.baseUrl = "";
        this.stopped = true;
        MethodTracer.o(68502);
    }

    /**
     * Gives one URL per collected ip, in response order, and falls back to baseUrl for any entry
     * the template cannot fill.
     */
    private ArrayList parseUrlList(UrlInfo urlInfo, String baseUrl) {
        String realUrl;
        MethodTracer.i(68503);
        ArrayList<String> result = new ArrayList<>();
        // buildRealUrl reads ips at urlInfo.index, so index must start at 0 for the i-th entry to
        // use the i-th address; it is advanced after each entry.
        for (int i = 0; i < urlInfo.ips.size(); i++) {
            String realUrlInfo = buildRealUrl(urlInfo, baseUrl, null);
            if (TextUtils.isEmpty(realUrlInfo)) {
                realUrl = baseUrl;
            } else {
                realUrl = realUrlInfo;
            }
            result.add(realUrl);
            urlInfo.index++;
            AudioLogger.logInfo("HttpDnsEngine", "parseUrlList realUrlInfo=" + realUrl);
        }
        MethodTracer.o(68503);
        return result;
    }

    // A filled template is only returned when the ip was substituted and a host placeholder exists.
    private String buildRealUrl(UrlInfo urlInfo, String baseUrl, String lastUrl) {
        MethodTracer.i(68504);
        // An empty or null template is returned unchanged, which parseUrlList turns into baseUrl.
        String urlTemplate = urlInfo.urlTemplate;
        if (!TextUtils.isEmpty(urlTemplate)) {
            try {
                if (urlInfo.ips.size() == 0) {
                    MethodTracer.o(68504);
                    return null;
                }
                String ip = (String) urlInfo.ips.get(urlInfo.index);
                // A baseUrl that URI cannot parse, or an index past the end of ips, lands in the
                // catch and yields null.
                URI uri = new URI(baseUrl);
                boolean valid = false;
                boolean ipReplaced = false;
                if (urlTemplate.contains("@[scheme]")) {
                    urlTemplate = urlTemplate.replace("@[scheme]", uri.getScheme() == null ? "" : uri.getScheme());
                }
                if (urlTemplate.contains("@[ip]") && !TextUtils.isEmpty(ip)) {
                    urlTemplate = urlTemplate.replace("@[ip]", ip);
                    ipReplaced = true;
                }
                if (urlTemplate.contains("@[host]")) {
                    urlTemplate = urlTemplate.replace("@[host]", urlInfo.host);
                    // valid is only set inside this branch, so a template without @[host] always
                    // gives null even after the ip was filled in.
                    valid = ipReplaced;
                }
                if (urlTemplate.contains("@[path]")) {
                    // getPath keeps the leading slash, e.g. "/app/s", which the template expects
                    // right after @[ip].
                    urlTemplate = urlTemplate.replace("@[path]", uri.getPath() == null ? "" : uri.getPath());
                }
                if (urlTemplate.contains("@[query]")) {
                    urlTemplate = urlTemplate.replace("@[query]", uri.getQuery() == null ? "" : uri.getQuery());
                }
                if (!valid) {
                    MethodTracer.o(68504);
                    return null;
                }
                MethodTracer.o(68504);
                return urlTemplate;
            } catch (Exception e) {
                MethodTracer.o(68504);
                return null;
            }
        } else {
            MethodTracer.o(68504);
            return urlTemplate;
        }
    }

    /**
     * Works like buildRealUrl but takes the ip as an argument and fills this.urlInfo's template,
     * so it depends on requestIpUrl having run. A null ip returns null; an empty one leaves @[ip]
     * unfilled and also returns null. An empty template is returned as is.
     */
    public String buildUrlFromTemplate(String ip, String baseUrl) {
        MethodTracer.i(68505);
        String template = this.urlInfo.urlTemplate;
        if (!TextUtils.isEmpty(template)) {
            if (ip == null) {
                MethodTracer.o(68505);
                return null;
            }
            try {
                URI uri = new URI(baseUrl);
                boolean valid = false;
                boolean ipReplaced = false;
                if (template.contains("@[scheme]")) {
                    template = template.replace("@[scheme]", uri.getScheme() == null ? "" : uri.getScheme());
                }
                if (template.contains("@[ip]") && !TextUtils.isEmpty(ip)) {
                    template = template.replace("@[ip]", ip);
                    ipReplaced = true;
                }
                if (template.contains("@[host]")) {
                    template = template.replace("@[host]", this.urlInfo.host);
                    valid = ipReplaced;
                }
                if (template.contains("@[path]")) {
                    template = template.replace("@[path]", uri.getPath() == null ? "" : uri.getPath());
                }
                if (template.contains("@[query]")) {
                    template = template.replace("@[query]", uri.getQuery() == null ? "" : uri.getQuery());
                }
                if (!valid) {
                    MethodTracer.o(68505);
                    return null;
                }
            } catch (Exception e) {
                MethodTracer.o(68505);
                return null;
            }
        }
        MethodTracer.o(68505);
        return template;
    }

    /**
     * Returns "" for a blank url or one URI cannot parse. It can return null when the URI has no
     * authority part, which requestIpUrl's isEmpty check also rejects.
     */
    public String getUrlHost(String url) {
        MethodTracer.i(68506);
        String host = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                host = new URI(url).getHost();
            } catch (Exception e) {
                AudioLogger.logInfo("HttpDnsEngine", "getUrlHost exception=" + e.toString());
                MethodTracer.o(68506);
                return "";
            }
        }
        MethodTracer.o(68506);
        return host;
    }

    /**
     * The instance is created on the first getInstance call, when this class is initialized, and
     * JVM class initialization makes that creation happen once across threads.
     */
    private static abstract class SingletonHolder {
        private static final HttpDnsEngine INSTANCE = new HttpDnsEngine();

        public static HttpDnsEngine getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the owning engine.
     */
    class UrlInfo {
        /**
         * Cursor into ips that parseUrlList advances while building URLs.
         */
        int index = 0;
        Map headers;
        String dnsHost;
        String host;
        /**
         * Filled only by the success callback, in the order the addresses appear in the response
         * body.
         */
        List ips;
        String urlTemplate;

        UrlInfo() {
        }
    }
}
