/*
 * Measures one active duration as start and end timestamps kept in preferences and reports it as
 * an analytics event. resumePendingStatistics schedules recordStartTime on the statistics
 * executor. schedulePostStatistics schedules recordEndTime followed by postStatistics on the same
 * executor. Every method that records or posts returns early when the static enabled flag is
 * false.
 */
package com.zentezo.hy.common.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.utils.AppPreferences;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import threading.ExecutorProvider;
import threading.TaskScheduler;

public class AppStatisticsManager {
    public static final AppStatisticsManager INSTANCE = new AppStatisticsManager();
    /**
     * Static and shared by every caller; setting it false stops recording and posting but leaves
     * stored timestamps untouched.
     */
    public static boolean enabled = true;

    public static AppStatisticsManager getInstance() {
        return INSTANCE;
    }

    public void postStatistics() {
        MethodTracer.i(44744);
        if (!enabled) {
            MethodTracer.o(44744);
            return;
        }

        long end = AppPreferences.getLong("app_satistics_end");
        long start = AppPreferences.getLong("app_satistics_start");
        // A missing start becomes now, so duration is an earlier end minus now, zero or negative,
        // and nothing is posted. Example: end 1000, start 0, now 5000 gives -4000.
        if (start <= 0) {
            start = System.currentTimeMillis();
        }

        long duration = end - start;
        // Example: start 1000 and end 61000 post a duration of 60000. Both timestamps are reset to
        // 0 only when trackEvent is reached without a JSONException; otherwise they stay for the
        // next attempt.
        if (duration > 0) {
            Logz.i("onPostStatistics %s", duration);
            AppPreferences.putBoolean("app_satistics_ready", true);
            // 开始上报
            try {
                JSONObject json = new JSONObject();
                json.put("duration", duration);
                SpiderLanvoTixManager.getInstance().trackEvent("EVENT_PUBLIC_ACTIVE_DURATION_RESULT", json, true);
                AppPreferences.putLong("app_satistics_end", 0);
                AppPreferences.putLong("app_satistics_start", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The ready flag is true only while posting and is cleared on every path that gets here,
        // including skipped zero or negative durations.
        AppPreferences.putBoolean("app_satistics_ready", false);
        MethodTracer.o(44744);
    }

    public void schedulePostStatistics() {
        MethodTracer.i(44741);
        if (!enabled) {
            MethodTracer.o(44741);
            return;
        }

        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(44737);
                recordEndTime();
                postStatistics();
                MethodTracer.o(44737);
                return false;
            }
        }, ExecutorProvider.statisticsExecutor());
        MethodTracer.o(44741);
    }

    public void recordEndTime() {
        MethodTracer.i(44742);
        if (!enabled) {
            MethodTracer.o(44742);
            return;
        }

        long millis = System.currentTimeMillis();
        AppPreferences.putLong("app_satistics_end", millis);
        Logz.d("onStatisticsRecord :%s", millis);
        MethodTracer.o(44742);
    }

    public void resumePendingStatistics() {
        MethodTracer.i(44739);
        TaskScheduler.schedule(new TriggerExecutor() {
            @Override
            public boolean execute() {
                MethodTracer.i(44736);
                // 补偿打点
                if (AppPreferences.getBoolean("app_satistics_ready")) {
                    Logz.i("补偿打点...");
                }
                recordStartTime();
                MethodTracer.o(44736);
                return false;
            }
        }, ExecutorProvider.statisticsExecutor());
        MethodTracer.o(44739);
    }

    public void recordStartTime() {
        MethodTracer.i(44740);
        if (!enabled) {
            MethodTracer.o(44740);
            return;
        }

        try {
            long millis = System.currentTimeMillis();
            Logz.d("onStatisticsStart :%s", millis);
            AppPreferences.putLong("app_satistics_start", millis);
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(44740);
    }

}
