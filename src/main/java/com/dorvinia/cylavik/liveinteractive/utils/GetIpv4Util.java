/*
 * Asks a server for this device's public IPv4 address and reports the outcome once through
 * GetIpv4StatusObserver. requestIp resets the shared timedOut and responded flags and starts a
 * HandlerThread whose task sends a GET to serverUrl plus the path segment myip. The task then
 * sleeps for the timeout. The OkHttp callback and that task each set their flag under the lock on
 * this object, so only the side that finishes first reports. Status -1 means timeout, -2 network
 * failure, -3 a non-200 code or missing body, -4 no data object, -5 a parse error; otherwise the
 * server's code is passed on, or -1 if it has none.
 */
package com.dorvinia.cylavik.liveinteractive.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;

import audio.interactive.info.InteractiveHttpDnsEngine;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 从自己的服务端获取当前出口公网ip
 */
public class GetIpv4Util {
    private static final String TAG = "GetIpv4Util";

    public interface GetIpv4StatusObserver {

        void onGetIpv4(int status, String currentIp);
    }

    public String serverUrl;
    /**
     * Shared by every request; it reads observer, timedOut and responded from the enclosing
     * object, so a newer requestIp call affects an older request still in flight.
     */
    public final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            MethodTracer.i(68477);
            AudioLogger.logError(TAG, "onFailure error=" + e.toString());
            // Marks the request answered; if the timer has already reported -1, this failure is
            // dropped.
            synchronized (GetIpv4Util.this) {
                responded = true;
                if (timedOut) {
                    AudioLogger.logError(TAG, "onFailure but timer out");
                    MethodTracer.o(68477);
                    return;
                }
            }

            if (null != observer) {
                observer.onGetIpv4(-2, "");
            }
            MethodTracer.o(68477);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            MethodTracer.i(68478);
            synchronized (GetIpv4Util.this) {
                responded = true;
                if (timedOut) {
                    AudioLogger.logError(TAG, "onResponse but timer out");
                    MethodTracer.o(68478);
                    return;
                }
            }

            // Only a 200 with a body is parsed. The country, region, city and isp fields are
            // logged, and only code and ip go to the observer.
            if (response.code() == 200 && null != response.body()) {
                String body = response.body().string();
                try {
                    JSONObject json = new JSONObject(body);
                    int code = json.optInt("code", -1); // 响应码
                    JSONObject dataJson = json.optJSONObject("data"); // ip详情
                    if (null != dataJson) {
                        String ip = dataJson.optString("ip", "");
                        String country = dataJson.optString("country", "");
                        String region = dataJson.optString("region", "");
                        String city = dataJson.optString("city", "");
                        String isp = dataJson.optString("isp", "");
                        AudioLogger.logInfo(TAG, "onResponse code:" + code + " ip:" + ip + " country:" + country + " region:" + region + " city:" + city + " isp:" + isp);

                        if (null != observer) {
                            observer.onGetIpv4(code, ip);
                        }
                    } else {
                        if (null != observer) {
                            observer.onGetIpv4(-4, "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != observer) {
                        observer.onGetIpv4(-5, "");
                    }
                }
            } else {
                AudioLogger.logError(TAG, "onResponse but response code error " + response.code());
                // Closes the response on this error path; the success path reads the body with
                // string(), which consumes it.
                response.close();
                if (null != observer) {
                    observer.onGetIpv4(-3, "");
                }
            }
            MethodTracer.o(68478);
        }
    };
    /**
     * Set by the timer task and read by the callback under the lock on this object.
     */
    public boolean timedOut = false;
    /**
     * Set by the callback and read by the timer task under the lock on this object.
     */
    public boolean responded = false;
    public int timeoutMs = 3000;
    public GetIpv4StatusObserver observer;

    /**
     * A null url is ignored with no callback. Otherwise observer and timeout replace earlier
     * values, and both flags are cleared before the task is posted.
     */
    public void requestIp(String url, GetIpv4StatusObserver observer, int timeout) {
        MethodTracer.i(68479);
        if (url == null) {
            MethodTracer.o(68479);
            return;
        }
        this.serverUrl = url;
        this.observer = observer;
        timeoutMs = timeout;
        timedOut = false;
        responded = false;
        AudioLogger.logInfo(TAG, "Get");
        HandlerThread thread = new HandlerThread("TestThread");
        thread.start();

        Handler handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(68476);
                //拼接参数
                HttpUrl.Builder urlBuilder = HttpUrl.parse(serverUrl).newBuilder();
                String queryUrl = "myip";
                urlBuilder.addPathSegment(queryUrl);
                String url = urlBuilder.build().toString();
                AudioLogger.logInfo(TAG, "request url=" + url);

                Request request = new Request.Builder()
                        .url(url)
                        .build();
                // Enqueued asynchronously, so the sleep below runs while the request is pending.
                InteractiveHttpDnsEngine.getInstance().getClient().newCall(request).enqueue(callback);

                try {
                    // For example, with a timeout of 3000: a response at 1200 ms sets responded,
                    // so the task returns silently at 3000 ms. With no response by 3000 ms, the
                    // task sets timedOut and reports -1, and a late response is dropped.
                    Thread.sleep(timeoutMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                synchronized (GetIpv4Util.this) {
                    if (responded) {
                        MethodTracer.o(68476);
                        return;
                    }
                    timedOut = true;
                }
                if (null != GetIpv4Util.this.observer) {
                    GetIpv4Util.this.observer.onGetIpv4(-1, "");
                }
                AudioLogger.logInfo(TAG, "request time out");
                MethodTracer.o(68476);
            }
        });
        // quitSafely still runs messages already due, so the posted task completes before the
        // thread ends.
        thread.quitSafely();
        MethodTracer.o(68479);
    }

}
