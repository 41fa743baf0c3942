package com.dorvinia.cylavik.sdk.platformtools.http;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Map;

import app.common.AppInfo;
import state.StringPair;

/**
 * Plain HttpURLConnection requests (the caller reads the opened connection through
 * OnUrlConnectionOpenListener), host name resolution and the device's public ip. Results of the
 * lookups are kept, so a call without refresh answers from the last result.
 */
public class PlatformHttpUtils {

    private static final int CONNECT_TIMEOUT_MS = 15_000;
    private static final int READ_TIMEOUT_MS = 30_000;

    /** Called with the opened connection; the request has been sent and the response can be read. */
    public interface OnUrlConnectionOpenListener {
        void onUrlConnnectionOpen(HttpURLConnection connection) throws Exception;
    }

    /** A host name and the address it resolved to; both empty when the lookup failed. */
    public static class HostInfo {
        public String host = "";
        public String ip = "";
    }

    private static OnNetIpChangeListener netIpChangeListener;
    private static String lastNetIp = "";
    private static String lastIpInfoIp = "";
    private static final Map<String, HostInfo> resolvedHosts = new java.util.concurrent.ConcurrentHashMap<>();

    /** The app's user agent, with the purpose of the request appended. */
    public static String getUserAgent(String purpose) {
        String userAgent = AppInfo.userAgent == null ? "" : AppInfo.userAgent;
        return TextUtils.isEmpty(purpose) ? userAgent : userAgent + " " + purpose;
    }

    /** GET; an empty userAgent sends none (headers may still carry one). */
    public static void openUrlConnection(String url, String userAgent, Map<String, String> headers,
                                         OnUrlConnectionOpenListener listener) throws Exception {
        request("GET", url, userAgent, headers, null, listener);
    }

    /** Same as {@link #openUrlConnection}. */
    public static void m(String url, String userAgent, Map<String, String> headers,
                         OnUrlConnectionOpenListener listener) throws Exception {
        openUrlConnection(url, userAgent, headers, listener);
    }

    /** POST of body (nothing when null). */
    public static void post(String url, String userAgent, Map<String, String> headers, byte[] body,
                            OnUrlConnectionOpenListener listener) throws Exception {
        request("POST", url, userAgent, headers, body, listener);
    }

    /** Same as {@link #post}. */
    public static void httpPost(String url, String userAgent, Map<String, String> headers, byte[] body,
                                OnUrlConnectionOpenListener listener) throws Exception {
        post(url, userAgent, headers, body, listener);
    }

    private static void request(String method, String url, String userAgent, Map<String, String> headers,
                                byte[] body, OnUrlConnectionOpenListener listener) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            if (!TextUtils.isEmpty(userAgent)) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                try {
                    os.write(body);
                } finally {
                    os.close();
                }
            }
            connection.connect();
            if (listener != null) {
                listener.onUrlConnnectionOpen(connection);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The host resolved through the system resolver; a refresh skips the kept result. */
    public static HostInfo resolveHost(boolean refresh, String host) {
        HostInfo info = new HostInfo();
        if (TextUtils.isEmpty(host)) {
            return info;
        }
        if (!refresh) {
            HostInfo kept = resolvedHosts.get(host);
            if (kept != null) {
                return kept;
            }
        }
        info.host = host;
        try {
            info.ip = InetAddress.getByName(host).getHostAddress();
            resolvedHosts.put(host, info);
        } catch (Exception e) {
            info.ip = "";
        }
        return info;
    }

    /** The http-dns host resolved to an address (see {@link #resolveHost}). */
    public static HostInfo getHttpDnsResult(boolean refresh, String httpDnsHost) {
        return resolveHost(refresh, httpDnsHost);
    }

    /**
     * The host of a configured address (a url or a bare host name) and its address; an empty
     * config gives an empty result.
     */
    public static HostInfo getHostInfo(boolean refresh, String hostConfig) {
        if (TextUtils.isEmpty(hostConfig)) {
            return new HostInfo();
        }
        String host = Uri.parse(hostConfig.contains("://") ? hostConfig : "http://" + hostConfig).getHost();
        HostInfo info = resolveHost(refresh, host);
        if (TextUtils.isEmpty(info.host)) {
            info.host = host == null ? "" : host;
        }
        return info;
    }

    /**
     * The device's public ip as the ip-info service at ipInfoUrl reports it (a JSON object with
     * "ip", or the bare address); without refresh the last answer is reused.
     */
    public static HostInfo getIpInfo(boolean refresh, String ipInfoUrl) {
        HostInfo info = new HostInfo();
        if (!refresh && !TextUtils.isEmpty(lastIpInfoIp)) {
            info.ip = lastIpInfoIp;
            return info;
        }
        if (TextUtils.isEmpty(ipInfoUrl)) {
            return info;
        }
        final String[] content = {""};
        try {
            openUrlConnection(ipInfoUrl, getUserAgent("ip_info"), null, connection -> {
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    content[0] = readBody(connection);
                }
            });
            info.host = Uri.parse(ipInfoUrl).getHost();
            info.ip = parseIp(content[0]);
            if (!TextUtils.isEmpty(info.ip)) {
                lastIpInfoIp = info.ip;
            }
        } catch (Exception e) {
            info.ip = "";
        }
        return info;
    }

    public static void setOnNetIpChangeListener(OnNetIpChangeListener listener) {
        netIpChangeListener = listener;
    }

    /**
     * The public ip (first) and the service's answer (second), asked of url; an empty url, or no
     * refresh when an ip is known, answers from the last result without a request. The listener
     * set with {@link #setOnNetIpChangeListener} hears of each request: status code, answer, cost
     * in ms, url and ip, or the failure.
     */
    public static StringPair requestNetIp(boolean refresh, String url) {
        StringPair pair = new StringPair();
        pair.first = lastNetIp;
        pair.second = "";
        if (TextUtils.isEmpty(url) || (!refresh && !TextUtils.isEmpty(lastNetIp))) {
            return pair;
        }
        final int[] status = {0};
        final String[] content = {""};
        long start = SystemClock.elapsedRealtime();
        try {
            openUrlConnection(url, getUserAgent("net_ip"), null, connection -> {
                status[0] = connection.getResponseCode();
                if (status[0] == HttpURLConnection.HTTP_OK) {
                    content[0] = readBody(connection);
                }
            });
            String ip = parseIp(content[0]);
            if (!TextUtils.isEmpty(ip)) {
                lastNetIp = ip;
            }
            pair.first = lastNetIp;
            pair.second = content[0];
            OnNetIpChangeListener listener = netIpChangeListener;
            if (listener != null) {
                listener.onNetIpChange(status[0], content[0], SystemClock.elapsedRealtime() - start, url, ip);
            }
        } catch (Exception e) {
            OnNetIpChangeListener listener = netIpChangeListener;
            if (listener != null) {
                listener.onFail(e);
            }
        }
        return pair;
    }

    private static String readBody(HttpURLConnection connection) throws Exception {
        InputStream is = connection.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }

    private static String parseIp(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.trim();
        if (text.startsWith("{")) {
            try {
                return new JSONObject(text).optString("ip", "");
            } catch (Exception e) {
                return "";
            }
        }
        return text;
    }
}
