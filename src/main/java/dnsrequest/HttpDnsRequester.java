package dnsrequest;

import android.text.TextUtils;

import app.httpdns.PelreTo;
import app.httpdns2.HttpDnsLog;
import app.session2.RequestHeaderBuilder;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.zentezo.pelreto.base.BaseCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The requests of the live HTTP DNS: the server's lookup config, and the IP lists a DNS api answers.
 * The IPs are the matches of the server's ip regex in the api's reply, in reply order.
 */
public final class HttpDnsRequester {

    /** op code not given in the tree */
    public static final int OP_PELRE_TO = 0;

    private static final HttpDnsRequester INSTANCE = new HttpDnsRequester();

    private final OkHttpClient client = new OkHttpClient();

    private HttpDnsRequester() {
    }

    public static HttpDnsRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the lookup config (concurrency, ip regex, the hosts to resolve).
     */
    public Observable<LZLiveBusinessPtlbuf.ResponsePelreTo> getApi() {
        LZLiveBusinessPtlbuf.RequestPelreTo.Builder request = LZLiveBusinessPtlbuf.RequestPelreTo.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        PBRxTask<LZLiveBusinessPtlbuf.ResponsePelreTo.Builder> task =
                new PBRxTask<>(request, LZLiveBusinessPtlbuf.ResponsePelreTo.newBuilder());
        task.setOP(OP_PELRE_TO);
        return task.observe().map(LZLiveBusinessPtlbuf.ResponsePelreTo.Builder::build);
    }

    /**
     * Asks the DNS api at url for the IPs of the entry's host, sending the entry's headers.
     */
    public void requestIps(PelreTo pelreTo, String url, String ipRegex, BaseCallback<List<String>> listener) {
        request(url, pelreTo == null ? null : pelreTo.headerMap, ipRegex, listener);
    }

    /**
     * Asks the CDN resolver at url for the IPs of a host.
     */
    public void requestCdn(String url, String ipRegex, BaseCallback<List<String>> listener) {
        request(url, null, ipRegex, listener);
    }

    private void request(String url, Map headers, String ipRegex, BaseCallback<List<String>> listener) {
        List<String> ips;
        try {
            Request.Builder builder = new Request.Builder().url(url).get();
            if (headers != null) {
                for (Object key : headers.keySet()) {
                    Object value = headers.get(key);
                    if (key != null && value != null) {
                        builder.header(key.toString(), value.toString());
                    }
                }
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    HttpDnsLog.warn("HttpDnsRequester", "request:" + url + " answered " + response.code());
                    if (listener != null) {
                        listener.onFail();
                    }
                    return;
                }
                ips = findIps(response.body().string(), ipRegex);
            }
        } catch (Exception e) {
            HttpDnsLog.errorWithCause("HttpDnsRequester", e);
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (ips.isEmpty()) {
            listener.onFail();
        } else {
            listener.onResponse(ips);
        }
    }

    private static List<String> findIps(String body, String ipRegex) {
        List<String> ips = new ArrayList<>();
        if (TextUtils.isEmpty(body) || TextUtils.isEmpty(ipRegex)) {
            return ips;
        }
        Matcher matcher = Pattern.compile(ipRegex).matcher(body);
        while (matcher.find()) {
            String ip = matcher.group();
            if (!ips.contains(ip)) {
                ips.add(ip);
            }
        }
        return ips;
    }
}
