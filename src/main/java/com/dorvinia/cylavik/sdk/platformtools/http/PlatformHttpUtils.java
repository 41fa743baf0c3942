package com.dorvinia.cylavik.sdk.platformtools.http;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppInfo;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import state.StringPair;

/**
 * Plain HttpURLConnection requests (the caller reads the opened connection through a listener),
 * host and address lookups, and the request for this device's public IP. Lookups are cached per
 * key; passing force = true skips the cache and refreshes it.
 */
public class PlatformHttpUtils {

    public static final int CONNECT_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 30000;

    public static final Map<String, HostAddress> cache = new ConcurrentHashMap<>();

    public static volatile OnNetIpChangeListener netIpChangeListener;

    /**
     * Gets the opened connection: it may read the status, headers and body. The connection is
     * disconnected once the listener returns.
     */
    public interface OnUrlConnectionOpenListener {
        void onUrlConnnectionOpen(HttpURLConnection connection) throws Exception;
    }

    /**
     * A host name and the address it stands for; either may be null when unknown.
     */
    public static class HostAddress {
        public String host;
        public String ip;

        public HostAddress(String host, String ip) {
            this.host = host;
            this.ip = ip;
        }
    }

    public static String getUserAgent(String tag) {
        String base = TextUtils.isEmpty(AppInfo.userAgent) ? System.getProperty("http.agent", "") : AppInfo.userAgent;
        return TextUtils.isEmpty(tag) ? base : base + " " + tag;
    }

    /**
     * GET url with the given headers; a non-empty userAgent is sent as User-Agent.
     */
    public static void openUrlConnection(String url, String userAgent, Map<String, String> headers,
                                         OnUrlConnectionOpenListener listener) throws Exception {
        request("GET", url, userAgent, headers, null, listener);
    }

    /**
     * POST body to url with the given headers; a null body posts nothing.
     */
    public static void post(String url, String userAgent, Map<String, String> headers, byte[] body,
                            OnUrlConnectionOpenListener listener) throws Exception {
        request("POST", url, userAgent, headers, body, listener);
    }

    public static void httpPost(String url, String userAgent, Map<String, String> headers, byte[] body,
                                OnUrlConnectionOpenListener listener) throws Exception {
        post(url, userAgent, headers, body, listener);
    }

    public static void request(String method, String url, String userAgent, Map<String, String> headers,
                               byte[] body, OnUrlConnectionOpenListener listener) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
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
                    os.flush();
                } finally {
                    os.close();
                }
            }
            if (listener != null) {
                listener.onUrlConnnectionOpen(connection);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Resolves host through the system resolver; ip is null when it can't be resolved.
     */
    public static HostAddress resolveHost(boolean force, String host) {
        String key = "dns:" + host;
        HostAddress cached = cache.get(key);
        if (!force && cached != null) {
            return cached;
        }
        String ip = null;
        if (!TextUtils.isEmpty(host)) {
            try {
                ip = InetAddress.getByName(host).getHostAddress();
            } catch (Exception e) {
                ip = null;
            }
        }
        HostAddress result = new HostAddress(host, ip);
        if (ip != null) {
            cache.put(key, result);
        }
        return result;
    }

    /**
     * The HTTP DNS host from the app config, resolved to its address.
     */
    public static HostAddress getHttpDnsResult(boolean force, String httpDnsHost) {
        return resolveHost(force, hostOf(httpDnsHost));
    }

    /**
     * The host named by hostConfig (a url or a bare host name) and its address. A null or empty
     * config gives a result with no host.
     */
    public static HostAddress getHostInfo(boolean force, String hostConfig) {
        String host = hostOf(hostConfig);
        if (TextUtils.isEmpty(host)) {
            return new HostAddress(null, null);
        }
        return resolveHost(force, host);
    }

    /**
     * Asks ipInfoUrl for this device's public IP. The reply is either the bare address or a JSON
     * object with an "ip" field; ip is null when the request fails.
     */
    public static HostAddress getIpInfo(boolean force, String ipInfoUrl) {
        String key = "ipinfo:" + ipInfoUrl;
        HostAddress cached = cache.get(key);
        if (!force && cached != null) {
            return cached;
        }
        String[] content = new String[1];
        int code = fetch(ipInfoUrl, content);
        String ip = code == HttpURLConnection.HTTP_OK ? parseIp(content[0]) : null;
        HostAddress result = new HostAddress(hostOf(ipInfoUrl), ip);
        if (ip != null) {
            cache.put(key, result);
        }
        return result;
    }

    public static void setOnNetIpChangeListener(OnNetIpChangeListener listener) {
        netIpChangeListener = listener;
    }

    /**
     * Requests this device's public IP from url (the app config's ipInfoUrl when empty). first is the IP
     * (null on failure) and second the raw reply. The listener, if set, hears of every outcome:
     * the status code, reply, time taken, url and IP; a thrown error goes to its onFail.
     */
    public static StringPair requestNetIp(boolean force, String url) {
        String target = TextUtils.isEmpty(url) ? AppConfig.getInstance().ipInfoUrl : url;
        StringPair pair = new StringPair();
        HostAddress cached = cache.get("netip:" + target);
        if (!force && cached != null) {
            pair.first = cached.ip;
            return pair;
        }
        long start = SystemClock.elapsedRealtime();
        String[] content = new String[1];
        int code;
        try {
            code = fetchOrThrow(target, content);
        } catch (Exception e) {
            OnNetIpChangeListener listener = netIpChangeListener;
            if (listener != null) {
                listener.onFail(e);
            }
            return pair;
        }
        long cost = SystemClock.elapsedRealtime() - start;
        pair.second = content[0];
        pair.first = code == HttpURLConnection.HTTP_OK ? parseIp(content[0]) : null;
        if (pair.first != null) {
            cache.put("netip:" + target, new HostAddress(hostOf(target), pair.first));
        }
        OnNetIpChangeListener listener = netIpChangeListener;
        if (listener != null) {
            listener.onNetIpChange(code, content[0], cost, target, pair.first);
        }
        return pair;
    }

    public static String hostOf(String hostOrUrl) {
        if (TextUtils.isEmpty(hostOrUrl)) {
            return null;
        }
        if (!hostOrUrl.contains("://")) {
            int slash = hostOrUrl.indexOf('/');
            return slash < 0 ? hostOrUrl : hostOrUrl.substring(0, slash);
        }
        try {
            return new URI(hostOrUrl).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    public static String parseIp(String content) {
        if (content == null) {
            return null;
        }
        String text = content.trim();
        if (text.startsWith("{")) {
            try {
                String ip = new JSONObject(text).optString("ip", "");
                return ip.isEmpty() ? null : ip;
            } catch (Exception e) {
                return null;
            }
        }
        return text.isEmpty() ? null : text;
    }

    /**
     * GETs url and stores the body in content[0]; -1 when the request fails.
     */
    public static int fetch(String url, String[] content) {
        try {
            return fetchOrThrow(url, content);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int fetchOrThrow(String url, String[] content) throws Exception {
        int[] code = new int[]{-1};
        openUrlConnection(url, getUserAgent(null), null, connection -> {
            code[0] = connection.getResponseCode();
            InputStream is = code[0] < 400 ? connection.getInputStream() : connection.getErrorStream();
            content[0] = is == null ? null : readAll(is);
        });
        return code[0];
    }

    public static String readAll(InputStream is) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            is.close();
        }
    }
}
