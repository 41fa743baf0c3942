/*
 * Measures whether an audio capture session reaches its first frame and how long that takes,
 * reporting outcomes through SuccessRateResultRunnable. onCaptureStart records the start time and
 * arms a delayed timeout on the handler. The first of first frame, stop, user stop or timeout
 * reports its outcome and resets captureStartTime to -1, so later events for that session are
 * skipped; an early user stop resets without reporting. Every public entry point checks that it
 * runs on the handler's looper thread, where the timeout also runs, so the fields change on one
 * thread without locking.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import android.os.Handler;

import com.dorvinia.cylavik.audio.AudioLogger;

/**
 * 助手类，负责计算采集成功率以及首帧耗时
 */

public class CaptureSuccessRateHelper {

    /**
     * Delay after onCaptureStart before timeoutRunnable reports -2, unless a first frame, stop or
     * user stop has already ended the session.
     */
    public final long firstFrameTimeoutMs;
    /**
     * Compared with the wall-clock time since start; a user stop at or under this interval is not
     * counted.
     */
    public final long userMinStopCaptureTimeMs; //用户主动调用stop 的采集成功需要大于这个值

    /**
     * -1 means no session is in progress; otherwise it is the start time, which
     * onCaptureUserCallStop compares with System.currentTimeMillis, so callers must pass a time on
     * that clock.
     */
    public long captureStartTime = -1L;

    /**
     * May be null, in which case outcomes still reset the state but are reported nowhere.
     */
    public SuccessRateResultRunnable resultCallback;

    public final Handler handler;

    public CaptureSuccessRateHelper(long firstFrameTimeoutMs,long userMinStopCaptureTimeMs,Handler handler){
        this.handler = handler;
        this.firstFrameTimeoutMs = firstFrameTimeoutMs;
        this.userMinStopCaptureTimeMs = userMinStopCaptureTimeMs;
    }

    /**
     * 当采集开始时调用此方法，需要在engine handler thread里执行
     */
    public void onCaptureStart(long startTime){
        AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureStart startTime:"+startTime);
        // Only the handler's thread may change the state; a call from any other thread gets an
        // IllegalStateException.
        if (Thread.currentThread()!=handler.getLooper().getThread()){
            throw new IllegalStateException("call thread involid");
        }

        captureStartTime = startTime;

        // Removing first means a second start before any outcome re-arms one timeout from the new
        // start; the earlier session ends without a report.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable,firstFrameTimeoutMs);
    }

    /**
     * 当采集停止时会走这里（非外界主动停止），需要在engine handler thread里执行
     */
    public void onCaptureStoped(){
        AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureStoped begin");

        if (Thread.currentThread()!=handler.getLooper().getThread()){
            throw new IllegalStateException("call thread involid");
        }

        if (captureStartTime == -1){// 未处于采集状态
            AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureStoped skip");
            return;
        }
        if (resultCallback != null) {
            // -1 marks a failed session: capture ended before any first frame.
            resultCallback.onResult(-1L);
        }
        handler.removeCallbacks(timeoutRunnable);
        captureStartTime = -1;
    }

    /**
     * 外界主动停止采集时会走这里，需要在engine handler thread里执行
     */
    public void onCaptureUserCallStop(){
        AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureUserCallStop begin");

        if (Thread.currentThread()!=handler.getLooper().getThread()){
            throw new IllegalStateException("call thread involid");
        }

        if (captureStartTime == -1){// 未处于采集状态
            AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureUserCallStop skip");
            return;
        }
        // Example: with userMinStopCaptureTimeMs 500 and a start at 1000, a stop at 1400 (400 ms)
        // is skipped, while one at 1600 (600 ms) reports -1.
        if (System.currentTimeMillis() - captureStartTime <= userMinStopCaptureTimeMs) {
            AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureUserCallStop user stop time interval < mUserMinStopCaptureTimeMs, skip");
        } else {
            if (resultCallback != null) {
                resultCallback.onResult(-1L);
            }
        }
        handler.removeCallbacks(timeoutRunnable);
        captureStartTime = -1;
    }

    /**
     * 当采集到第一帧音频时调用，需要在engine handler thread里执行
     */
    public void onCaptureReceivedFirstFrame(long startTime){
        if (Thread.currentThread()!=handler.getLooper().getThread()){
            throw new IllegalStateException("call thread involid");
        }
        AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureReceivedFirstFrame begin");

        if (captureStartTime==-1){// 未处于采集状态
            AudioLogger.logInfo("CaptureSuccessRateHelper","onCaptureReceivedFirstFrame skip");
            return;
        }
        if (resultCallback != null) {
            // Reports first-frame latency: a start at 1000 and a frame at 1350 give 350, so
            // startTime must be on the same clock as the start.
            resultCallback.onResult(startTime-captureStartTime);
        }
        handler.removeCallbacks(timeoutRunnable);
        captureStartTime=-1;
    }

    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AudioLogger.logInfo("CaptureSuccessRateHelper", "on capture first frame timeout");
            if (captureStartTime == -1) { // 未处于采集状态
                AudioLogger.logInfo("CaptureSuccessRateHelper", "skip");
                return;
            }
            if (resultCallback != null) {
                // -2 marks a timeout; no removeCallbacks is needed because this runnable is the
                // pending callback that just ran.
                resultCallback.onResult(-2L);
            }
            captureStartTime = -1;
        }
    };

    public void setResultCallback(SuccessRateResultRunnable resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Receives a duration in ms when a first frame arrives, -1 when capture stops before it, and
     * -2 on timeout.
     */
    public interface SuccessRateResultRunnable {
        void onResult(long durationMs);
    }
}
