/*
 * Keeps one shared OkHttp client with 25-second connect, read and write timeouts, and uses it to
 * send asynchronous GET requests. Callers get the shared instance from getInstance, then call get
 * with a URL and an optional callback. Without a callback, a default one logs the failure or the
 * response and closes it. A nested interceptor retries requests whose response is missing or not
 * successful, keeping the current request, response and retry count in a per-call wrapper that its
 * proceed helpers update between attempts.
 */
package com.zentezo.component.push.pushsdk_demo.network;

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil;
import com.zentezo.component.tekiapm.http.okhttp.TekiOkHttp;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TextOkHttpUtil {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TextOkHttpUtil okHttpUtil;

    /**
     * These are in seconds and are applied once, in the constructor.
     */
    private static final int connectTimeOut = 25;
    private static final int readTimeOut = 25;
    private static final int writeTimeOut = 25;
    private OkHttpClient okHttpClient;

    private static final String TAG = "OkHttpUtil";

    private static String URL_CALLBACK = "%s/push/callback/fcm?";
    private static final String URL_TOKEN = "%s/uploadToken";


    private TextOkHttpUtil() {
        try {
            // Timeouts set below replace any timeouts this builder already holds, because OkHttp
            // builder setters overwrite earlier values.
            OkHttpClient.Builder clientBuilder = TekiOkHttp.newBuilder();
            clientBuilder.connectTimeout(connectTimeOut,
                    TimeUnit.SECONDS);
            clientBuilder.writeTimeout(writeTimeOut, TimeUnit.SECONDS);
            clientBuilder.readTimeout(readTimeOut, TimeUnit.SECONDS);
            okHttpClient = clientBuilder.build();
        } catch (Exception e) {
            // Exceptions are logged rather than thrown, so getInstance still returns an instance.
            PushLogzUtil.logE(TAG, e);
        }
    }

    public static TextOkHttpUtil getInstance() {
        MethodTracer.i(93147);
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (null == okHttpUtil) {
            synchronized (TextOkHttpUtil.class) {
                if (null == okHttpUtil) {
                    okHttpUtil = new TextOkHttpUtil();
                }
            }
        }
        MethodTracer.o(93147);
        return okHttpUtil;
    }

    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String CONTENT_TYPE_JSON_UTF8 = "application/json;charset=UTF-8";
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_FORM_UTF8 = "application/x-www-form-urlencoded;charset=UTF-8";
    public static final String CONTENT_TYPE_TEXT = "text/plain";
    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data";

    /**
     * The call is enqueued on OkHttp's dispatcher, so this returns before the response arrives and
     * the callback runs on a background thread. Exceptions thrown while the request is built, such
     * as for a malformed URL, are logged instead of reaching the caller.
     */
    public void get(final String url, Callback callback) {
        MethodTracer.i(93148);
        try {
            Request request = new Request.Builder().url(url).get().build();
            if (callback == null) {
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        MethodTracer.i(93140);
                        PushLogzUtil.logE(e.getMessage() + "call=" + call.request());
                        MethodTracer.o(93140);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        MethodTracer.i(93141);
                        PushLogzUtil.logI("" + response.toString());
                        // Closing releases the connection held by the response body. A callback
                        // passed in by the caller has to close its responses itself.
                        response.close();
                        MethodTracer.o(93141);
                    }
                });
            } else {
                okHttpClient.newCall(request).enqueue(callback);
            }
        } catch (Exception e) {
            PushLogzUtil.logE(e);
        }
        MethodTracer.o(93148);
    }

    public static class RetryIntercepter implements Interceptor {
        private static final String TAG = "RetryInterceptor";

        /**
         * Only a default; the constructor always overwrites it.
         */
        private int maxRetry = 2;//最大重试次数

        public RetryIntercepter(int maxRetry) {
            // Sets the retry limit for this RetryIntercepter only.
            this.maxRetry = maxRetry;
        }

        /**
         * A new wrapper is made for each intercepted call, so retry counts are never shared
         * between requests. This method also makes the first attempt.
         */
        private RetryWrapper proceed(Chain chain) throws IOException {
            MethodTracer.i(93145);
            Request request = chain.request();

            RetryWrapper retryWrapper = new RetryWrapper(request, maxRetry);
            proceed(chain, request, retryWrapper);
            MethodTracer.o(93145);
            return retryWrapper;
        }

        /**
         * With maxRetry 2, a request that keeps failing gets one attempt and two retries. If the
         * last of them ends in a socket error, one more unguarded call follows, so there are at most
         * four calls.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            MethodTracer.i(93144);
            Response response;
            try {
                RetryWrapper retryWrapper = proceed(chain);
                // For example, with maxRetry 2 and a server that keeps answering 500, retryNum
                // goes 0, 1, 2 across three attempts. The check 2 < 2 then fails, and the last
                // unsuccessful response is returned as it is. Any IOException other than a socket
                // error goes straight to the catch below.
                while (retryWrapper.isNeedReTry()) {
                    retryWrapper.setRetryNum(retryWrapper.retryNum + 1);
                    PushLogzUtil.logE("RetryInterceptor", "url= %s", retryWrapper.request.url().toString() + " retryNum= " + retryWrapper.retryNum);
                    proceed(chain, retryWrapper.request, retryWrapper);
                }
                response = retryWrapper.response;
                // This runs when the last attempt hit a socket error. The final call lets its
                // exception surface instead of returning null.
                if (null == response) {
                    response = chain.proceed(chain.request());
                }
            } catch (Exception e) {
                // Every exception, including one from the final unguarded call, is wrapped, so
                // callers find the original as the cause.
                IOException ioException = new IOException(e);
                MethodTracer.o(93144);
                throw ioException;
            }
            MethodTracer.o(93144);
            return response;
        }

        /**
         * Only socket errors and timeouts are swallowed so the loop can retry, and any other
         * IOException ends retrying. The previous response is closed first, so a swallowed error
         * leaves no response.
         */
        private void proceed(Chain chain, Request request, RetryWrapper retryWrapper) throws IOException {
            MethodTracer.i(93146);
            try {
                // An earlier response left unclosed would keep holding its connection while the
                // next attempt runs.
                if (retryWrapper.response != null) {
                    retryWrapper.response.close();
                    retryWrapper.setResponse(null);
                }
                retryWrapper.setResponse(chain.proceed(request));
            } catch (SocketException | SocketTimeoutException socketException) {
                PushLogzUtil.logW(TAG, socketException);
            }
            MethodTracer.o(93146);
        }

        /**
         * Mutable state for one intercepted call. The retry loop reads it after each attempt to
         * decide whether to try again.
         */
        public static class RetryWrapper {
            Request request;
            volatile int retryNum = 0;
            Response response;
            private int maxRetry;

            public RetryWrapper(Request request, int maxRetry) {
                this.request = request;
                this.maxRetry = maxRetry;
            }

            public void setMaxRetry(int maxRetry) {
                this.maxRetry = maxRetry;
            }

            public boolean isNeedReTry() {
                MethodTracer.i(93143);
                // A null response, left by a swallowed socket error, counts as unsuccessful, so it
                // is retried while retries remain.
                boolean need = !isSuccessful() && retryNum < maxRetry;
                MethodTracer.o(93143);
                return need;
            }

            public boolean isSuccessful() {
                MethodTracer.i(93142);
                // OkHttp's isSuccessful is true only for status codes 200 to 299.
                boolean successful = response != null && response.isSuccessful();
                MethodTracer.o(93142);
                return successful;
            }

            public Request request() {
                return request;
            }

            public Response response() {
                return response;
            }

            public void setResponse(Response response) {
                this.response = response;
            }

            public void setRetryNum(int retryNum) {
                this.retryNum = retryNum;
            }
        }
    }
}
