/*
 * Tracks an int pre-download status for each resource id, plus a first-visit flag for the main
 * page. Statuses live in a process-wide ConcurrentHashMap backed by CommonPrefs. A read checks the
 * map first and fills it from preferences on a miss, with a default of 0. setStatus writes to both
 * stores, so the map stays in step only while every write goes through it.
 */
package com.zentezo.hy.resource.pre.download.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import common.prefs.CommonPrefs;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 预下载状态管理器
 */
public final class PreDownloadStatusManager {

    public static final ConcurrentHashMap<Long, Integer> statusCache = new ConcurrentHashMap<>();
    public static final PreDownloadStatusManager instance = new PreDownloadStatusManager();

    /**
     * For example, resource id 42 gives "EFFECT_RESOURCE_PRE_DOWNLOAD_STATUS_42".
     */
    public String buildStatusKey(long resourceId) {
        MethodTracer.i(38520);
        String statusKey = "EFFECT_RESOURCE_PRE_DOWNLOAD_STATUS_" + resourceId;
        MethodTracer.o(38520);
        return statusKey;
    }

    public int getStatus(long resourceId) {
        MethodTracer.i(38518);
        Integer cachedStatus = statusCache.get(resourceId);
        if (cachedStatus != null) {
            MethodTracer.o(38518);
            return cachedStatus;
        }
        // A missing preference is cached as 0, so later reads for that id never touch preferences.
        int status = CommonPrefs.instance.getInt(buildStatusKey(resourceId), 0);
        statusCache.put(resourceId, status);
        MethodTracer.o(38518);
        return status;
    }

    public boolean isFirstEnterMainPage() {
        MethodTracer.i(38516);
        // Reads true until markFirstEnterMainPageDone stores false.
        boolean firstEnter = CommonPrefs.instance.getBoolean("FIRST_ENTER_MAIN_PAGE", true);
        MethodTracer.o(38516);
        return firstEnter;
    }

    public void markFirstEnterMainPageDone() {
        MethodTracer.i(38517);
        CommonPrefs.instance.putBoolean("FIRST_ENTER_MAIN_PAGE", false);
        MethodTracer.o(38517);
    }

    public void setStatus(long resourceId, int status) {
        MethodTracer.i(38519);
        statusCache.put(resourceId, status);
        CommonPrefs.instance.putInt(buildStatusKey(resourceId), status);
        MethodTracer.o(38519);
    }
}
