/*
 * Sends dispatch HTTP requests over OkHttp and reports the outcome to one IRtcRequestListener.
 * request checks its input and picks a mode. Serial mode sends one request to the URL at
 * currentIndex and moves that index on after a failure, so the next request call tries the next
 * URL. Parallel mode sends to at most the first two URLs, reports only the first successful
 * response, and reports failure only after every sent request has failed. Each URL first gets the
 * request parameters and device details through buildUrl. Live calls are kept in a shared list so
 * cancelAll can cancel them and drop the listener.
 */
package com.dorvinia.cylavik.dore.utilities;

import android.os.Build;

import com.dorvinia.cylavik.dore.DoreUtils;
import com.dorvinia.cylavik.dore.internal.RtcRequestParams;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.webrtc.Logging;

public class DispatchServer {

    private final String TAG = "DispatchServer";

    private OkHttpClient httpClient;

    /**
     * Compared with params.mode in request. Any value other than these two is logged and handled
     * as serial.
     */
    private final int serialMode    = 1;
    private final int parallelMode  = 2;

    /**
     * http 并行模式下最大的并行数
     */
    private final int maxParallel   = 2;

    /**
     * Default timeout in milliseconds; rebuildClient uses it when building the client, and
     * setTimeout replaces it.
     */
    private int timeoutMs           = 5000;

    /**
     * Replaced by every accepted request call and set to null by cancelAll. Callbacks read the
     * field when they finish, so a response arriving after cancelAll reports nothing.
     */
    private IRtcRequestListener listener;

    /**
     * Both methods are invoked from OkHttp's enqueue callbacks, so they run on OkHttp's threads
     * rather than the caller's.
     */
    public interface IRtcRequestListener {
        /**
         * http 请求成功
         *
         * @param safeUrl dispatch url
         * @param bodyString dispatch返回的字符串
         */
        void onRequestSuccess(String safeUrl, String bodyString);

        /**
         * http 请求失败回调
         *
         * @param safeUrl dispatch url
         * @param reason reason
         */
        void onRequestFailure(String safeUrl, String reason);
    }

    /**
     * Serial-mode position in the URL list. It persists across request calls, grows by one after
     * each failure, and returns to 0 when it passes the end or on cancelAll. For example, with 3
     * URLs, three failures take it to 3, and the next request wraps back to the first URL.
     */
    private int currentIndex    = 0;

    /**
     * A copy-on-write list lets cancelAll iterate while callbacks on other threads remove finished
     * calls.
     */
    private List<Call> calls = new CopyOnWriteArrayList<>();

    /**
     * Number of requests sent in the current parallel round, 1 or 2; failCount is compared against
     * it.
     */
    private int parallelCount = 0;
    private AtomicInteger failCount = new AtomicInteger(0);

    /**
     * http的并行模式中, 有多个请求, 需要以先到方式保证回调给业务方唯一
     */
    private AtomicInteger successCount = new AtomicInteger(0);


    public DispatchServer() {
        rebuildClient(timeoutMs);
    }

    /**
     * 串行模式请求
     *
     * @param dispatchServerUrlList dispatchServer list
     * @param params @see RtcRequestParams
     */
    private void requestSerial(final ArrayList<String> dispatchServerUrlList, final RtcRequestParams params) {
        // Wrap around so an index left past the end by earlier failures, or by a shorter list,
        // still points at a valid URL.
        if (currentIndex >= dispatchServerUrlList.size()) {
            currentIndex    = 0;
        }

        String dispatchUrl = dispatchServerUrlList.get(currentIndex);
        dispatchUrl     = buildUrl(dispatchUrl, params);

        Logging.i(TAG , "Serial host = " + dispatchServerUrlList.get(currentIndex));

        Request request = new Request.Builder()
                .b(dispatchUrl)
                .build();

        //利用client发请求
        Call call = httpClient.newCall(request);

        calls.add(call);//用于被关闭时使用

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logging.e(TAG , "onFailure: " + e.toString());
                calls.remove(call);
                // Only moves the position on. This method does not retry; the next URL is used by
                // the next request call.
                currentIndex++;
                try {
                    if (listener != null) {
                        // getRequestUrl returns "none" if the URL cannot be read, so the callback
                        // still fires.
                        String safeUrl = getRequestUrl(call);
                        listener.onRequestFailure(safeUrl, e.toString());
                    }
                }catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(call);
                // Only a 2xx response with a body counts as success. The body is read only when a
                // listener is set, and the finally block closes it either way.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    String bodyString = "";
                    try {
                        if (listener != null) {
                            bodyString = response.body().string();
                            String safeUrl = getRequestUrl(call);
                            listener.onRequestSuccess(safeUrl, bodyString);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        response.body().close();
                    }
                } else {
                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                    // A non-2xx response or a missing body is treated like a transport failure. It
                    // advances the index and is reported as "no response" even when a response did
                    // arrive.
                    currentIndex++;
                    try {
                        if (listener != null) {
                            String safeUrl = getRequestUrl(call);
                            listener.onRequestFailure(safeUrl, "no response");
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Builds a new client, so only calls made after this use the new timeout.
     */
    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;

        rebuildClient(timeoutMs);
    }

    /**
     * 发起http请求
     * @param dispatchServerUrlList dispatchUrl
     * @param params @see RtcRequestParams
     * @param listener HTTP请求回调 @see IRtcRequestListener
     */
    public void request(final ArrayList<String> dispatchServerUrlList, final RtcRequestParams params,
                 final IRtcRequestListener listener) {

        // Null params or a null or empty URL list return silently; the listener is neither stored
        // nor called.
        if (params == null || dispatchServerUrlList == null || dispatchServerUrlList.isEmpty()) {
            return;
        }

        // Stored in a field, so this listener also receives results from calls still pending from
        // earlier requests.
        this.listener   = listener;
        if (params.mode == serialMode) {
            requestSerial(dispatchServerUrlList, params);
        } else if (params.mode == parallelMode) {
            requestParallel(dispatchServerUrlList, params);
        } else {
            Logging.e(TAG, "Not support request mode: " + params.mode);
            requestSerial(dispatchServerUrlList, params);
        }

    }


    /**
     * 重新构建client来设置超时时间等配置
     *
     * @param timeoutMs 超时时间(毫秒)
     */
    private void rebuildClient(int timeoutMs) {
        // Both stay null if creating the TLS context fails. The check before sslSocketFactory then
        // leaves the builder's default TLS setup in place.
        X509TrustManager x509TrustManager = null;
        SSLSocketFactory sslSocketFactory = null ;
        try {
            x509TrustManager = TrustManagers.getTrustManager();
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            sslSocketFactory = sSLContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        //创建client
        //创建的过程一般设置一些共用参数
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.c(false);
        builder.d(timeoutMs, TimeUnit.MILLISECONDS)
                .e(timeoutMs, TimeUnit.MILLISECONDS)
                .b(timeoutMs, TimeUnit.MILLISECONDS)
                .a(timeoutMs, TimeUnit.MILLISECONDS);

        //设置证书
        if (x509TrustManager != null && sslSocketFactory != null) {
            // Applied only when both the trust manager and the socket factory were built.
            builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
        }

        // Replaces the shared client. Calls created earlier stay tied to the client they were made
        // from.
        httpClient = builder.build();
    }


    /**
     * 取消所有http请求并清除回调
     */
    public void cancelAll() {
        // The listener is cleared before cancelling, so callbacks from calls ending during
        // cancellation find it null and report nothing.
        listener    = null;
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();

        // Serial mode starts again from the first URL after a cancel.
        currentIndex    = 0;
    }

    /**
     * http request 并行模式
     *
     * @param dispatchServerUrlList dispatch list
     * @param params @see RtcRequestParams
     */
    private void requestParallel(final ArrayList<String> dispatchServerUrlList, final RtcRequestParams params) {

        // The smaller of the list size and maxParallel. With 5 URLs only the first two are
        // requested; with 1 URL just that one is. Later URLs are never used in this mode.
        parallelCount   = dispatchServerUrlList.size() >= maxParallel ? maxParallel : dispatchServerUrlList.size();
        // Counters are reset for each parallel round. A round started before the previous one
        // finished shares them, so the counts mix.
        failCount.getAndSet(0);
        successCount.getAndSet(0);

        for (int i = 0; i < parallelCount; i++) {
            String dispatchUrl = dispatchServerUrlList.get(i);
            dispatchUrl         = buildUrl(dispatchUrl, params);
            Logging.i(TAG, "Parallel url " + dispatchServerUrlList.get(i));
            enqueue(dispatchUrl);
        }
    }

    private void enqueue(String dispatchUrl) {
        //Request请求
        Request request = new Request.Builder()
                .b(dispatchUrl)
                .build();

        //利用client发请求
        Call call = httpClient.newCall(request);

        calls.add(call);//用于被关闭时使用

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logging.e(TAG, "onFailure: " + e.toString());
                calls.remove(call);
                try {
                    if (listener != null) {
                        // Failure is reported only when failures reach parallelCount. With 2
                        // requests the first failure is silent, and the second reports that call's
                        // URL and error. If one request succeeded and one failed, failCount stops
                        // at 1, so no failure is reported.
                        if (failCount.incrementAndGet() >= parallelCount) {
                            //全部失败才回调
                            String safeUrl = getRequestUrl(call);
                            listener.onRequestFailure(safeUrl, e.toString());
                        }
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(call);
                if (response != null && response.body() != null && response.isSuccessful()) {

                    //只回调第一个成功的请求
                    if (successCount.getAndIncrement() > 0) {
                        response.body().close();
                        return;
                    }

                    // Read outside the try, so an IOException here leaves through the method's
                    // throws clause and the listener gets no call.
                    String bodyString = response.body().string();
                    String safeUrl = getRequestUrl(call);

                    try {
                        if (listener != null) {
                            listener.onRequestSuccess(safeUrl, bodyString);
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                    try {
                        if (listener != null) {
                            // A bad or empty response counts toward the same failure total as a
                            // transport error.
                            if (failCount.incrementAndGet() >= parallelCount) {
                                //全部失败才回调
                                String safeUrl = getRequestUrl(call);
                                listener.onRequestFailure(safeUrl, "response is null");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Parses the dispatch URL and hands its builder a fixed series of name and value pairs. These
     * are the request's app id, uid, rid, ssl and role, the device model, brand and OS release,
     * the DoreUtils version, "android", and the emulator flag written as 1 or 0.
     */
    private String buildUrl(String dispatchUrl, final RtcRequestParams params){
        //可以简单的理解为Uri，解析、处理参数更加方便
        HttpUrl.Builder httpUrl = HttpUrl.g(dispatchUrl).newBuilder();
        httpUrl.b("appid", params.appId)
                .b("uid", String.valueOf(params.uid))
                .b("rid", params.rid)
                .b("ssl", String.valueOf(params.ssl))
                .b("dev", android.os.Build.MODEL)
                .b("version", DoreUtils.getVersion())
                .b("os", "android")
                .b("osinfo", Build.VERSION.RELEASE)
                .b("brand", Build.BRAND)
                .b("emu", String.valueOf(params.isEmulator ? 1 : 0))
                .b("role", String.valueOf(params.role));
        // Each IP is followed by ";", so ["a", "b"] becomes "a;b;" with a trailing separator. The
        // pair is left out entirely when the list is null or empty.
        if (params.janusIpList != null && params.janusIpList.size() > 0) {
            StringBuilder sbIpList = new StringBuilder();
            for (String ip:params.janusIpList) {
                sbIpList.append(ip).append(";");
            }
            httpUrl.b("janusIPList", sbIpList.toString());
        }
        //生成URL
        dispatchUrl = httpUrl.toString();
        return dispatchUrl;
    }

    /**
     * Returns the string form of the call's request URL, or "none" if reading it throws, so
     * callers always get a non-null value.
     */
    private String getRequestUrl(Call call){
        String safeUrl = "none";
        try {
            safeUrl = call.request().url().h();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return safeUrl;
    }

}
