/*
 * Builds JSON reports about live-stream HTTP DNS lookups and posts them through RDSAgent under two
 * event names, one for an IP list result and one for an HTTP DNS resolution. A single lazily
 * created instance holds a transaction id. reportIpList draws a fresh id, and reportHttpDns reuses
 * whatever id is current, so an HTTP DNS report carries the id of the most recent IP list report.
 * Each report method logs its JSON and posts it in a finally block, so the event is sent even when
 * building the JSON fails.
 */
package live.dns;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rds.RDSAgent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AppContextHolder;
import app.common.IdGenerator;
import app.common.NetworkUtils;
import common.StringUtils;
import app.httpdns2.HttpDnsLog;

/**
 * 直播模块使用 httpdns 的数据上报类
 */
public class LiveDnsReporter {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public volatile static LiveDnsReporter instance;

    /**
     * Holds 0 until reportIpList or setTransactionId assigns it, and the instance shares it across
     * both report methods.
     */
    public long transactionId;

    /**
     * 获取实例
     */
    public static LiveDnsReporter getInstance() {
        MethodTracer.i(71192);
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LiveDnsReporter.class) {
                if (instance == null) {
                    instance = new LiveDnsReporter();
                }
            }
        }
        MethodTracer.o(71192);
        return instance;
    }

    public long getTransactionId() {
        return transactionId;
    }

    /**
     * 上报 ip 列表
     *
     * @param costTime - 耗时
     * @param url - url
     * @param responseHeader 返回的表头
     * @param ipList ip list
     * @param error 错误信息
     */
    public void reportIpList(final long costTime,
            final String url,
            final String responseHeader,
            final List ipList,
            final int cacheSize,
            final String error) {
        MethodTracer.i(71193);

        // Each IP list report starts a new transaction, and later reportHttpDns calls reuse this
        // id until the next IP list report.
        setTransactionId(IdGenerator.nextId());

        StringBuilder stringBuilder = new StringBuilder();

        if (ipList != null && ipList.size() > 0) {
            for (Object str : ipList) {
                stringBuilder.append((String) str + ";");
            }
        }

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("transactionId", getTransactionId());
            // A malformed url throws MalformedURLException here, so the keys below are never
            // added. The finally block still posts the partial JSON holding only transactionId.
            String host = StringUtils.isEmpty(url) ? "" : new URL(url).getHost();
            jsonObject.put("host", host);
            jsonObject.put("ips", stringBuilder.toString());
            // ipsCount records the cacheSize argument, not the number of entries in ipList.
            jsonObject.put("ipsCount", cacheSize);
            // An empty or null error is reported as "unknown", so the error key is present
            // whenever the code gets this far.
            jsonObject.put("error", StringUtils.isEmpty(error) ? "unknown" : error);
            jsonObject.put("net", NetworkUtils.getNetworkName());
            if (!StringUtils.isEmpty(url)) {
                jsonObject.put("url", url);
            }
            if (!StringUtils.isEmpty(responseHeader)) {
                jsonObject.put("header", responseHeader);
            }
            jsonObject.put("cost", costTime);
        } catch (JSONException e) {
            HttpDnsLog.errorWithCause("LiveDnsRdsUtils", e);
        } catch (MalformedURLException e) {
            HttpDnsLog.errorWithCause("LiveDnsRdsUtils", e);
        } finally {
            // The finally block runs after success and after either caught exception, so exactly
            // one event is logged and posted per call.
            HttpDnsLog.debug("LiveDnsRdsUtils", jsonObject.toString());
            RDSAgent.postEvent(AppContextHolder.getContext(), "EVENT_LIVE_STREAM_NET_RTMP_LIST_RESULT",
                    jsonObject.toString());
            MethodTracer.o(71193);
        }
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * 上报 LiveDns 获取的 httpdns 情况
     *
     * @param costTime 耗时
     * @param url 请求的 url
     * @param addresses 地址
     * @param newUrl 转换后的 url
     * @param error 错误信息
     */
    public void reportHttpDns(final long costTime,
            final String url,
            final String addresses,
            final String newUrl,
            final String error) {
        MethodTracer.i(71194);

        JSONObject jsonObject = new JSONObject();
        try {
            // No new id is drawn here, so this report shares the transaction id of the latest
            // reportIpList call, or 0 if none has run.
            jsonObject.put("transactionId", getTransactionId());
            // 主机名
            String host = StringUtils.isEmpty(url) ? "" : new URL(url).getHost();
            jsonObject.put("host", host);
            // 转换过后的新的 API
            String newApi = StringUtils.isEmpty(newUrl) ? "" : new URL(newUrl).getHost();
            jsonObject.put("httpdnsApi", newApi);
            if (!StringUtils.isEmpty(url)) {
                jsonObject.put("url", url);
            }
            jsonObject.put("cost", costTime);
            if (!StringUtils.isEmpty(newUrl)) {
                jsonObject.put("newUrl", newUrl);
            }
            if (!StringUtils.isEmpty(addresses)) {
                jsonObject.put("addresses", addresses);
            }
            jsonObject.put("error", StringUtils.isEmpty(error) ? "unknown" : error);
            jsonObject.put("net", NetworkUtils.getNetworkName());
        } catch (JSONException e) {
            HttpDnsLog.errorWithCause("LiveDnsRdsUtils", e);
        } catch (MalformedURLException e) {
            HttpDnsLog.errorWithCause("LiveDnsRdsUtils", e);
        } finally {
            HttpDnsLog.debug("LiveDnsRdsUtils",jsonObject.toString());
            RDSAgent.postEvent(AppContextHolder.getContext(), "EVENT_LIVE_STREAM_NET_RTMP_HTTPDNS_RESULT",
                    jsonObject.toString());
            MethodTracer.o(71194);
        }
    }
}
