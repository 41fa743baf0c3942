/*
 * Adapts CdnImageGetter to Glide's DataFetcher for remote InputStreams while recording timing and
 * received-byte figures for each request. loadData snapshots the app's received bytes and the
 * start time, opens a tracker record, then starts the getter. The getter's callback updates the
 * record and forwards the stream or the error to Glide. cancel and cleanup delegate to the getter.
 */
package com.dorvinia.cylavik.library.glide.fetcher;

import android.net.TrafficStats;
import android.os.Process;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.library.glide.loader.LzGlideUrl;

import java.io.InputStream;

import app.picker.log.PickerLogger;

import image.rds.ImageRequestTracker;

import okhttp3.Call;

import app.url.UrlListStore;
import app.url.UrlQueue;

public class CdnStreamFetcher implements DataFetcher<InputStream> {
    public final CdnImageGetter imageGetter;
    public final LzGlideUrl glideUrl;
    public long startTimeMillis;
    public long startRxBytes;

    public CdnStreamFetcher(Call.Factory client, LzGlideUrl url) {
        glideUrl = url;
        // Each fetcher constructs a new UrlQueue from UrlListStore's list at construction time.
        imageGetter = new CdnImageGetter(client, url, new UrlQueue(UrlListStore.getUrlList()));
    }

    @Override
    public void cancel() {
        MethodTracer.i(96232);
        imageGetter.cancel();
        MethodTracer.o(96232);
    }

    @Override
    public void cleanup() {
        MethodTracer.i(96231);
        imageGetter.release();
        MethodTracer.o(96231);
    }

    /**
     * Returns the bytes received by this app's uid since loadData, or -1 when TrafficStats reports
     * UNSUPPORTED or the query throws; the count covers all of the uid's traffic, not only this
     * request.
     */
    public final long computeTrafficDelta() {
        MethodTracer.i(96229);
        long delta = -1L;
        try {
            int uid = Process.myUid();
            long uidRxBytes = TrafficStats.getUidRxBytes(uid);
            if (uidRxBytes != TrafficStats.UNSUPPORTED) {
                delta = uidRxBytes - startRxBytes;
            }
        } catch (Exception e) {
        }
        MethodTracer.o(96229);
        return delta;
    }

    public final void logLoadData() {
        MethodTracer.i(96230);
        long cost = System.currentTimeMillis() - startTimeMillis;
        // Loads slower than 5000 ms are logged at info level and faster ones at debug level; for
        // example, a cost of 6200 ms goes to info.
        if (cost > (5 * 1000)) {
            PickerLogger.infoWithArgs("LzOkHttpStreamFetcher loadData url = %s,cost=%s", glideUrl.toStringUrl(), String.valueOf(cost));
        } else {
            PickerLogger.debugWithArgs("LzOkHttpStreamFetcher loadData url = %s,cost=%s", glideUrl.toStringUrl(), String.valueOf(cost));
        }
        MethodTracer.o(96230);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        MethodTracer.i(96228);
        int uid = Process.myUid();
        // Both snapshots are taken before the load starts, so computeTrafficDelta and the recorded
        // durations measure from the start of the request.
        startRxBytes = TrafficStats.getUidRxBytes(uid);
        startTimeMillis = System.currentTimeMillis();

        ImageRequestTracker.startPendingRequest(glideUrl.toStringUrl(), glideUrl.getOriginalUrl(), glideUrl.getTransactionId());

        imageGetter.load(new CdnImageGetter.Callback() {
            @Override
            public void onGetResource(InputStream inputStream, String originUrl, String cdnHost, int stateCode, int size) {
                MethodTracer.i(96226);
                logLoadData();
                ImageRequestTracker.updateRecordDetails(glideUrl.toStringUrl(), originUrl, cdnHost, stateCode, size, System.currentTimeMillis() - startTimeMillis, 0, null, false);
                callback.onDataReady(inputStream);
                MethodTracer.o(96226);
            }

            @Override
            public void onLoadFailed(String originUrl, String cdnHost, int stateCode, Exception e) {
                MethodTracer.i(96227);
                // Failures record the traffic delta narrowed to int and flag codes 400 to 499;
                // cancelled and network failures arrive with code 0 and are not flagged.
                ImageRequestTracker.updateRecordDetails(glideUrl.toStringUrl(), originUrl, cdnHost, stateCode, 0, System.currentTimeMillis() - startTimeMillis, (int) computeTrafficDelta(), e.getMessage(), (stateCode >= 400 && stateCode < 500));
                callback.onLoadFailed(e);
                MethodTracer.o(96227);
            }
        });
        MethodTracer.o(96228);
    }
}
