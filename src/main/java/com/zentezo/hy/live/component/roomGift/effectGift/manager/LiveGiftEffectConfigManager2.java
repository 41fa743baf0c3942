/*
 * Requests the animated-effect configuration when none is held, at most once per five minutes.
 * requestConfig builds an AnimEffectRequest and pushes it to the session manager, keeping it in
 * config until clearConfig resets it. Access goes through a single instance created eagerly in
 * SingletonHolder. The synchronized request method guards the time check and the config field.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.storage2.PerformanceIdStorage;

import app.storage3.FilePathHelper;
import app.storage3.NoMediaHelper;

import app.session2.SessionHolder;

import live.animeffect.AnimEffectRequest;

/**
 * 特效配置管理类
 *
 */
public class LiveGiftEffectConfigManager2 {

    public AnimEffectRequest config = null;
    public static boolean initialized;
    public long lastRequestTime = 0;//最后一次请求时间

    /**
     * 清除
     */
    public void clearConfig() {
        config = null;
    }


    public static LiveGiftEffectConfigManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    public abstract static class SingletonHolder {
        public static LiveGiftEffectConfigManager2 instance = new LiveGiftEffectConfigManager2();

        public static LiveGiftEffectConfigManager2 getInstance() {
            return instance;
        }
    }

    /**
     * 请求配置
     */
    public synchronized void requestConfig() {
        MethodTracer.i(14982);
        // While a request object is held, further calls do nothing; clearConfig must run before
        // another request can be sent.
        if (config == null) {//为空
            long currentTime = System.currentTimeMillis();
            //频率，至少间隔 5 分钟
            if (currentTime - lastRequestTime >= 300000L) {
                // The time is stamped before the request is built. After clearConfig, a call
                // 299999 ms after the last request is skipped, while one at 300000 ms goes
                // through.
                lastRequestTime = currentTime;
                String performanceId = PerformanceIdStorage.getInstance().getPerformanceId(0L, 3L);
                String perPerformanceId;
                //路径可用时清空perPerformanceId
                if (FilePathHelper.INSTANCE.isPathAvailable(FilePathHelper.INSTANCE.getLiveAnimUnzipDir())) {
                    perPerformanceId = "";
                } else {
                    perPerformanceId = performanceId;
                }
                config = new AnimEffectRequest(perPerformanceId);
                SessionHolder.getSessionManager().pushScene(config);
                // initialized is static, so the no-media file for the animation root directory is
                // created only on the first request sent in the process.
                if (!initialized) {
                    initialized = true;
                    NoMediaHelper.INSTANCE.createNoMediaAsync(FilePathHelper.INSTANCE.getLiveAnimRootDir());
                }
            }
        }
        MethodTracer.o(14982);
    }
}
