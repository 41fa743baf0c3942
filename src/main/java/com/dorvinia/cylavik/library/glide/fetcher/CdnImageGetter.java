/*
 * Downloads an image through OkHttp, rewriting its host to successive CDN hosts and retrying on
 * failure. load substitutes the next pending host from the UrlQueue into the URL and enqueues an
 * asynchronous call. onFailure and onResponse then either report to the Callback stored by load or
 * call load again for the next host. On success the queue's history is merged into UrlListStore,
 * which can trigger a throttled CDN speed recheck, and release later closes the stream and body.
 */
package com.dorvinia.cylavik.library.glide.fetcher;

import com.bumptech.glide.load.HttpException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.ImageLoaderConfig;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.picker.log.PickerLogger;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.url.UrlListStore;
import app.url.UrlQueue;
import app.url.UrlUtils2;

import cache.ImageLoaderState;

public class CdnImageGetter implements okhttp3.Callback {
    public LzGlideUrl glideUrl;
    /**
     * volatile so that cancel, possibly called from another thread, sees the call most recently
     * created by enqueueRequest, including calls made for retries.
     */
    public volatile Call call;

    public final Call.Factory callFactory;
    public InputStream inputStream;
    public String currentUrl;
    public UrlQueue cdnSelector;
    public ResponseBody responseBody;
    public Callback callback;
    public String cdnHost; //每次请求的的主机
    /**
     * Static, so the 60-second throttle in recheckCdnSpeed is shared by every getter in the
     * process.
     */
    public static AtomicLong lastRecheckTime = new AtomicLong();  //上次重测的时间
    public interface Callback {
        void onGetResource(InputStream inputStream, String originUrl, String cdnHost, int stateCode,int size);

        void onLoadFailed(String originUrl, String cdnHost, int stateCode, Exception e);
    }

    public CdnImageGetter(Call.Factory client, LzGlideUrl glideUrl, UrlQueue cdnSelector) {
        this.callFactory = client;
        this.glideUrl = glideUrl;
        this.cdnSelector = cdnSelector;
    }

    public void cancel() {
        MethodTracer.i(96224);
        Call local = call;
        if (local != null) {
            local.cancel();
        }
        MethodTracer.o(96224);
    }

    public void release() {
        MethodTracer.i(96223);
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // ignored
        }

        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
        MethodTracer.o(96223);
    }

    public void load(Callback callback) {
        MethodTracer.i(96219);
        this.callback = callback;
        // Each attempt starts again from the encoded original URL, so a retry rewrites the
        // original host rather than a previous CDN host; with no pending host the URL is used
        // unchanged.
        currentUrl = glideUrl.toStringUrl();
        if (cdnSelector.hasPending()) {
            cdnHost =cdnSelector.advance();
            currentUrl = UrlUtils2.replaceByCdn(currentUrl, cdnHost);
            PickerLogger.debugWithArgs("LzOkHttpStreamFetcher load url = %s, cdn = %s", currentUrl,cdnHost);
        }
        enqueueRequest(currentUrl);
        MethodTracer.o(96219);
    }

    /**
     * 重新测速
     */
    public void recheckCdnSpeed() {
        MethodTracer.i(96225);
        long last = lastRecheckTime.get();
        long now = System.currentTimeMillis();
        // Example: a last recheck at 100000 ms and now at 130000 ms give a gap of 30000, which is
        // under 60000, so nothing happens; the initial value 0 lets the first call through.
        if (now - last < 60 * 1000) {
            Logz.tag("Glide").d((Object) "重测速间隔过短");
            MethodTracer.o(96225);
            return;
        }
        Logz.tag("Glide").d((Object) "CDN重新测速");

        ImageLoaderConfig.ValidCdnHostListener listener = ImageLoaderConfig.getInstance().getCdnHostListener();
        // Of concurrent callers that read the same last value, only the one whose compareAndSet
        // succeeds triggers the recheck; without a listener the timestamp stays unchanged.
        if (listener != null && lastRecheckTime.compareAndSet(last, now)) {
            listener.recheckCdns();
        }
        MethodTracer.o(96225);
    }

    public final void enqueueRequest(String currentUrl) {
        MethodTracer.i(96220);
        Request.Builder request = new Request.Builder().url(currentUrl);
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            request.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        Request req = request.build();
        call = callFactory.newCall(req);
        call.enqueue(this);
        MethodTracer.o(96220);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MethodTracer.i(96221);
        // A cancelled call is reported with code 0 and is never retried on another host.
        if (call.isCanceled()) {
            callback.onLoadFailed(currentUrl, cdnHost, 0, e);
            MethodTracer.o(96221);
            return;
        }
        boolean networkAvailable = ImageLoaderState.isNetworkAvailable();
        if (!networkAvailable) {
            callback.onLoadFailed(currentUrl, cdnHost, 0, e);
        } else if (cdnSelector.hasPending()) {
            //cdn尝试下个重试
            Logz.tag("Glide").d((Object) (currentUrl + "加载失败，使用下一个CDN重试"));
            load(callback);
        } else {
            callback.onLoadFailed(currentUrl, cdnHost, 0, e);
        }
        MethodTracer.o(96221);
    }

    @Override
    public void onResponse(Call call, Response response) {
        MethodTracer.i(96222);
        responseBody = response.body();
        int code = response.code();
        if (response.isSuccessful()) {
            long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
            // ContentLengthInputStream lets Glide detect a body shorter than the declared length;
            // an unknown length, which OkHttp reports as -1, is passed on as size -1.
            inputStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onGetResource(inputStream, currentUrl, cdnHost, code,(int)response.body().contentLength());
            //下载成功回收状态
            List failUrls = cdnSelector.pollHistory(true);
            //如果有failUrl重合的url merge
            if (failUrls.size() > 0) {
                // Runs only when pollHistory returns a non-empty list; otherwise UrlListStore is
                // left untouched and no recheck is requested.
                UrlListStore.mergeUrls(failUrls);
                //有重试CDN下载成功尝试重测
                recheckCdnSpeed();
            }
        } else {
            // Codes 400 to 499 fail without trying another host; other unsuccessful codes, such as
            // 503, move to the next host while any remain.
            if (code >= 400 && code < 500) {
                callback.onLoadFailed(currentUrl, cdnHost, code, new HttpException(response.code()));
            } else if (cdnSelector.hasPending()) {
                //cdn尝试下个重试
                Logz.d("Glide", currentUrl + "加载失败，code:" + code + "使用下一个CDN重试");
                // Closed here because the retry's onResponse overwrites responseBody, which leaves
                // release able to close only the newest body.
                if (responseBody != null) {
                    responseBody.close();
                }
                load(callback);
            } else {
                callback.onLoadFailed(currentUrl, cdnHost, code, new HttpException(response.code()));
            }
        }
        MethodTracer.o(96222);
    }
}
