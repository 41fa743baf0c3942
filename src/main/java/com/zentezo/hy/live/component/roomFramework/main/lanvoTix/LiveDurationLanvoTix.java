/*
 * Measures how long live audio plays and tracks mic open and close, keeping all state in static
 * fields shared by every caller. recordPlayTick anchors the start time, counts ticks aligned to
 * SyncLimits.retryCount-second periods, and persists a running total and the live id in
 * SharedPrefStore. reportPlayDuration later computes the total, from the persisted value when
 * minimized or from the static fields otherwise. It reports the total off the caller's thread and
 * then clears both kinds of state through reset.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix;

import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.limits.SyncLimits;

import app.sharedpref.SharedPrefEntry;
import app.sharedpref.SharedPrefStore;

/**
 * 直播播放时长埋点工具类
 */
public class LiveDurationLanvoTix {
    public static long micOpenTime;
    public static long playStartTime;
    public static long lastTickTime;
    /**
     * Milliseconds from playStartTime to the first aligned tick; it is set once per session and
     * added into every computed duration.
     */
    public static long firstTickDuration;
    public static long tickCount;
    public static long micCloseTime;
    public static boolean micOn;//是否已经打开麦克风
    public static boolean micClosed;//是否已经关闭麦克风
    public static Object lock = new Object();//对麦克风开启和关闭加锁，保证线程安全
    /**
     * Called when the live room screen is created; nothing here reads a room flag.
     */
    public static void setInRoom(boolean inRoom) {
    }

    public static long getFirstTickDuration() {
        return firstTickDuration;
    }

    public static long getTickCount() {
        return tickCount;
    }

    public static long getLastTickTime() {
        return lastTickTime;
    }

    public static long getPlayStartTime() {
        return playStartTime;
    }

    public static void resetState() {
        reset();
    }

    /**
     * Ignores the call when the mic is already closed or no open time was ever recorded. The check
     * is repeated inside the lock so that two racing callers close and log only once. The duration
     * is only logged, not stored.
     */
    public static void onMicClosed(){
        if (micClosed || micOpenTime<=0L){
            return;
        }
        synchronized (lock){
            if (micClosed || micOpenTime<=0L){
                return;
            }
            micClosed = true;
            micOn = false;
            micCloseTime = System.currentTimeMillis();
            long duration = micCloseTime - micOpenTime;
            Logz.d("recordMic,%s,记录当前开麦时长:%s", "用户关闭麦克风", duration);
        }
    }

    /**
     * Repeat opens are ignored until a close clears micOn; reopening clears micClosed and restarts
     * micOpenTime.
     */
    public static void onMicOpened(){
        if (micOn){
            return;
        }
        synchronized (lock){
            if (micOn){
                return;
            }
            micOn = true;
            micClosed = false;
            Logz.d("recordMic,%s", "用户打开麦克风");
            micOpenTime = System.currentTimeMillis();
        }
    }

    public static void recordPlayTick(long liveId, long playTime) {
        // The first call after a reset anchors playStartTime, and later calls keep it.
        if (playStartTime == 0) {
            playStartTime = System.currentTimeMillis();
        }
        // A tick counts when the whole seconds of playTime are a multiple of retryCount. With
        // retryCount 10, playTime 20400 gives 20 % 10 == 0 and counts, while 21000 does not.
        // retryCount must be nonzero, or the modulo throws ArithmeticException.
        if (playTime / 1000 % SyncLimits.retryCount == 0) {
            if (firstTickDuration == 0) {
                firstTickDuration = System.currentTimeMillis() - playStartTime;
            }
            tickCount++;
            lastTickTime = System.currentTimeMillis();
            saveDuration(liveId, firstTickDuration);
        }
        // The live id is persisted on every call, tick or not, so that a later report can find it.
        SharedPrefEntry liveIdEntry = new SharedPrefEntry();
        liveIdEntry.key = "live_play_duration_liveid";
        liveIdEntry.value = String.valueOf(liveId);
        SharedPrefStore.getInstance().put(liveIdEntry);
    }

    public static void reportPlayDuration(boolean isMini) {
        TaskExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                long duration = 0;
                if (isMini) {
                    SharedPrefEntry entry = SharedPrefStore.getInstance().get("live_play_duration");
                    if (entry != null) {
                        duration = Long.valueOf(entry.value);
                    }
                } else {
                    // With no tick yet, the time since start is added to firstTickDuration, which
                    // is still 0. Otherwise the total is the first offset, plus one period per
                    // later tick, plus the time since the last tick. For example, 3000 + (3 - 1) *
                    // 10 * 1000 + 4000 = 27000 ms.
                    if (getTickCount() == 0 && getPlayStartTime() > 0) {
                        duration = getFirstTickDuration() + (System.currentTimeMillis() - getPlayStartTime());
                    } else if (getLastTickTime() > 0) {
                        duration = getFirstTickDuration() + (getTickCount() - 1) * SyncLimits.retryCount * 1000
                                + (System.currentTimeMillis() - getLastTickTime());
                    }
                }
                if (duration <= 0) {
                    return;
                }
                long liveId = 0;
                SharedPrefEntry entry1 = SharedPrefStore.getInstance().get("live_play_duration_liveid");
                if (entry1 != null) {
                    liveId = Long.valueOf(entry1.value);
                }
                // Nothing is reported or reset when the stored live id is missing or not positive.
                if (duration > 0 && liveId > 0) {
                    LiveLanvoTixReporter.reportAudioPlayDuration(0, liveId, 0, 0, 0, duration, 2);
                    resetState();
                }
            }
        });
    }

    public static void reset() {
        playStartTime = 0;
        lastTickTime = 0;
        firstTickDuration = 0;
        tickCount = 0;
        SharedPrefStore.getInstance().remove("live_play_duration");
        SharedPrefStore.getInstance().remove("live_play_duration_liveid");
    }

    /**
     * Called right after a tick with firstTickDuration, so tickCount is at least 1 and the second
     * branch applies. It stores the first offset plus completed periods, e.g. 3000 + 2 * 10 * 1000
     * = 23000 ms.
     */
    public static void saveDuration(long liveId, long duration) {
        SharedPrefEntry entry = new SharedPrefEntry();
        entry.key = "live_play_duration";
        if (tickCount == 0 && playStartTime > 0) {
            duration += System.currentTimeMillis() - playStartTime;
        } else if (lastTickTime > 0) {
            duration += ((tickCount - 1) * SyncLimits.retryCount * 1000) + (System.currentTimeMillis() - lastTickTime);
        }
        entry.value = String.valueOf(duration);
        SharedPrefStore.getInstance().put(entry);
    }
}
