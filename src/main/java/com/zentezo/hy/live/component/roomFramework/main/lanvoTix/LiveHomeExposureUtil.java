/*
 * Holds the source of the latest entry into a live room in static fields, then reports a room view
 * once the room is entered. resetSource and resetReportSource record the source and set pending.
 * reportExposure, when pending, clears the flag and sends a view-screen event and an enter-party
 * event, both carrying reportSource and reportJson. A reset must therefore come before
 * reportExposure, and a second report without a new reset sends nothing. The source writers and
 * reportExposure are synchronized on the class, but the plain setters and getters are not.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.analytics2.AnalyticsReporter;
import yn.PageBusinessUtil;

/**
 * 首页曝光埋点：记录进入直播间的来源，并在进入直播间后上报
 */
public class LiveHomeExposureUtil {
    public static String reportSource;
    /**
     * This field is cleared only by takeComeServerSource; reportExposure neither reads nor clears
     * it.
     */
    public static LiveHomeExposureSource.ComeServerSource comeServerSource;
    public static String reportJson = "";

    public static boolean exposureEnabled = false;
    public static boolean pending = false;

    public static void setExposureEnabled(boolean exposureEnabled) {
        LiveHomeExposureUtil.exposureEnabled = exposureEnabled;
    }

    public static void resetPending() {
        LiveHomeExposureUtil.pending = false;
    }

    /**
     * Returns the stored value and nulls the field, so a second call before the next reset gets
     * null.
     */
    public static synchronized LiveHomeExposureSource.ComeServerSource takeComeServerSource() {
        LiveHomeExposureSource.ComeServerSource value = LiveHomeExposureUtil.comeServerSource;
        LiveHomeExposureUtil.comeServerSource = null;
        return value;
    }

    public static boolean isExposureEnabled() {
        return LiveHomeExposureUtil.exposureEnabled;
    }

    public static boolean isPending() {
        return LiveHomeExposureUtil.pending;
    }

    public static synchronized void reportExposure(long liveId, long liveToUid, String livePlayType) {
        MethodTracer.i(13846);
        if (isPending()) {
            resetPending();
            // pending is already cleared here, so a concurrent or repeated call cannot send the
            // same entry twice.
            String pageLocation = PageBusinessUtil.getPageBusinessType();
            AnalyticsReporter.trackAppViewScreen("", "房间", "room", pageLocation, String.valueOf(liveId),
                    String.valueOf(liveToUid), "", reportSource, 1, "AVS2023041001", reportJson);
            PartyLanvoTix.INSTANCE.reportEnterParty(LivePlayerHelper.getInstance().requestId, reportSource, pageLocation,
                    livePlayType, liveToUid + "", liveId + "", LiveSeatManager.INSTANCE.toSeatUserIdString(), reportJson);
        }
        MethodTracer.o(13846);
    }

    public static synchronized void resetSource(String source) {
        MethodTracer.i(13843);
        // ComeServerSource.get(0) is the default when the caller has none, and reportJson is reset
        // to an empty string.
        resetSource(source, LiveHomeExposureSource.ComeServerSource.get(0));
        MethodTracer.o(13843);
    }

    public static synchronized void resetSource(String source, LiveHomeExposureSource.ComeServerSource comeServerSource) {
        MethodTracer.i(13844);
        resetReportSource(source, comeServerSource, "");
        MethodTracer.o(13844);
    }

    public static synchronized void resetReportSource(String source,
                                                      LiveHomeExposureSource.ComeServerSource comeServerSource,
                                                      String reportJson) {
        MethodTracer.i(13845);
        // comeServerSource must be non-null, because this log line reads its comeSource field
        // before any state changes.
        Logz.tag("LiveHomeExposureUtil").i("resetReportSource source:" + source + ", comeServerSource:" + comeServerSource.comeSource + ", reportJson" + reportJson);
        // A new source is stored when nothing is pending, when the pending source is "server", or
        // when the new source is "minimize". For example, with "home" pending, "banner" is dropped
        // but "minimize" replaces it.
        if (!isPending()
                || "server".equals(reportSource)
                || "minimize".equals(source)) {
            pending = true;
            reportSource = source;
            LiveHomeExposureUtil.comeServerSource = comeServerSource;
            LiveHomeExposureUtil.reportJson = reportJson;
        }
        MethodTracer.o(13845);
    }
}
