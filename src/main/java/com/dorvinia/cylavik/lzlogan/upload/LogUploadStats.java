/*
 * Builds the set of log files to upload, as a map from each file's Uri to its name.
 * collectRecentStats turns a millisecond timestamp into a 24-hour window in seconds.
 * collectFileStats parses a date from each LoganManager file name and keeps the dates inside that
 * window, with its start moved back by just under a day. It then gathers the files LoganManager
 * holds for each kept date.
 */
package com.dorvinia.cylavik.lzlogan.upload;

import android.net.Uri;
import com.zentezo.component.basetool.common.NetStateWatcher;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.lzlogan.tree.file.FileController;
import logan.LoganManager;
import app.util3.DateUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

/**
 * <p>
 * 日志上传工具类
 * </p>
 */
public final class LogUploadStats {

    /**
     * Shared instance; collectRecentStats is an instance method, so callers reach it through this.
     */
    public static final LogUploadStats INSTANCE = new LogUploadStats();

    public static final boolean isLogEnabled() {
        return Logz.Companion.getConfig().isLogEnabled();
    }

    public static final boolean isNetworkConnected() {
        return NetStateWatcher.INSTANCE.isConnected();
    }

    /**
     * Returns null when LoganManager reports no name array, and an empty map when no date matches.
     */
    public static final Map<Uri, String> collectFileStats(long startSec, long endSec) {
        String[] logFiles = LoganManager.getFileNames();
        if (logFiles == null) {
            return null;
        }
        List<Long> logLocalDates = new ArrayList<>(logFiles.length);
        for (String logFile : logFiles) {
            long logLocalDate = DateUtils2.parseDateMillis(logFile);
            logLocalDates.add(logLocalDate);
        }

        // 起点向前放宽一天减 1 毫秒
        LongProgression startEndTime = new LongRange(startSec * 1000 - 86399999L, endSec * 1000);
        List<Long> matchedDates = new ArrayList<>();
        for (Long fileLong : logLocalDates) {
            // Both bounds are inclusive: for startSec 172800 the lower bound is 172800000 -
            // 86399999 = 86400001 ms.
            if (fileLong >=startEndTime.getFirst() && fileLong <= startEndTime.getLast()) {
                matchedDates.add(fileLong);
            }
        }
        List<FileController.FileRecord.Record> matchedFiles = new ArrayList<>();
        for (Long matchedDate : matchedDates) {
            // Each kept date is looked up separately, so two files parsing to the same date
            // trigger two lookups.
            CollectionsKt.addAll(matchedFiles, LoganManager.getFilesByTime(matchedDate));
        }
        // Sized for the matched record count at the default load factor, and never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(matchedFiles, 10)), 16);
        Map<Uri, String> result = new LinkedHashMap<>(capacity);
        for (FileController.FileRecord.Record file : matchedFiles) {
            Pair<Uri, String> pair = new Pair<Uri, String>(file.getUri(), file.getName());
            // A repeated Uri keeps its first position in the LinkedHashMap but takes the later
            // name.
            result.put(pair.getFirst(), pair.getSecond());
        }
        return result;
    }

    /**
     * Example: 200000500 gives startSec (200000500 - 86400000) / 1000 = 113600 and endSec 200000,
     * with integer division dropping the leftover milliseconds.
     */
    public final Map<Uri, String> collectRecentStats(long currentTimeMillis) {
        long startSec = (currentTimeMillis - 86400000L) / 1000;
        long endSec = currentTimeMillis / 1000;
        return collectFileStats(startSec, endSec);
    }

}
