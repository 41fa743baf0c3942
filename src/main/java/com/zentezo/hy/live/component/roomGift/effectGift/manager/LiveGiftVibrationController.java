/*
 * Turns a gift vibration config into an alternating wait and vibrate waveform, then starts it
 * through BasicSrVibrateManager. It keeps the returned token and the expected end time, so the
 * next start or a stop can release a vibration that is still running.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import android.os.SystemClock;

import com.zentezo.hy.basic.common.manager.BasicSrVibrateManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftVibrationConfigBean;
import com.zentezo.hy.basic.temp.live.bean.VibrationSegment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class LiveGiftVibrationController {
    public BasicSrVibrateManager.VibrationToken vibrator = null;
    public long endTime = 0; // 振动结束的时间戳

    /**
     * 开始振动
     * @param bean 礼物震动配置
     */
    public final void startVibration(LiveGiftVibrationConfigBean bean) {
        // 停止当前振动
        stopVibration();

        // 构建振动模式
        long[] waveform = buildVibrationPattern(bean);
        // An empty waveform, from a missing config or one without segments, starts nothing and
        // leaves the state as stopVibration cleared it.
        if (waveform.length != 0) {
            // 开始新的振动
            BasicSrVibrateManager.VibrationToken token = BasicSrVibrateManager.Companion.get().acquire(waveform, -1, 1, false);
            if (token != null) {
                vibrator = token;
                // endTime is the uptime at which the pattern finishes, the sum of all waits and
                // pulses; for [100, 200, 50, 300] that is now plus 650 ms.
                endTime = SystemClock.uptimeMillis() + ArraysKt.sum(waveform);
            }
        }
    }

    /**
     * 停止振动
     */
    public final void stopVibration() {
        BasicSrVibrateManager.VibrationToken token = vibrator;
        vibrator = null;
        // The token field is cleared first. The token is released only while the pattern should
        // still be running; once endTime has passed, it is simply dropped.
        if (token != null && SystemClock.uptimeMillis() < endTime) {
            BasicSrVibrateManager.Companion.get().release(token);
        }
        endTime = 0;
    }

    /**
     * 构建振动模式
     * @param bean 礼物震动配置
     * @return 构建好振动的模式
     */
    public final long[] buildVibrationPattern(LiveGiftVibrationConfigBean bean) {
        if (bean == null || !bean.hasVibratingConfig()) {
            return new long[0];
        }
        List<Long> pattern = new ArrayList<>();

        // 处理振动段落
        long lastTimestamp = 0;
        List<VibrationSegment> vibrationSegments = bean.getVibrationSegments();
        if (vibrationSegments != null) {
            for (VibrationSegment segment : vibrationSegments) {
                int startMs = segment.getStartMs();
                int endMs = segment.getEndMs();

                // 添加等待时间（前一个结束到当前开始）
                pattern.add(startMs - lastTimestamp);
                // 添加振动时间
                pattern.add((long) (endMs - startMs));

                lastTimestamp = endMs;
            }
        }

        // 最后转换为长整型数组
        long[] waveform = new long[pattern.size()];
        for (int i = 0; i < waveform.length; i++) {
            waveform[i] = pattern.get(i);
        }
        return waveform;
    }
}
