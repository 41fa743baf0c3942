/*
 * Single access point for this component's five log providers. Each provider is created lazily on
 * its first request, and the same instance is returned after that. Callers such as the
 * float-screen root view fetch a provider through the matching getter and log through it.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

/**
 * 日志工具类
 */
object LiveRoomGiftSmallEffectLogUtil {
    /**
     * 弹幕日志提供器
     */
    private val bulletScreenLog: Lazy<BasicAbstractLogProvider> = lazy { BulletScreenLogProvider() }

    /**
     * 飘屏日志提供器
     */
    private val floatScreenLog: Lazy<BasicAbstractLogProvider> = lazy { FloatScreenLogProvider() }

    /**
     * 飘屏测试日志提供器
     */
    private val floatScreenTestLog: Lazy<BasicAbstractLogProvider> = lazy { FloatScreenTestLogProvider() }

    /**
     * 座驾日志提供器
     */
    private val mountLog: Lazy<BasicAbstractLogProvider> = lazy { MountLogProvider() }

    /**
     * 麦位特效日志提供器
     */
    private val seatEffectLog: Lazy<BasicAbstractLogProvider> = lazy { SeatEffectLogProvider() }

    /**
     * 弹幕日志提供器
     */
    fun getBulletScreenLog(): BasicAbstractLogProvider {
        // The first read builds the provider. Kotlin's default lazy is synchronized, so concurrent
        // first calls still share one instance.
        return bulletScreenLog.value
    }

    /**
     * 飘屏日志提供器
     */
    fun getFloatScreenLog(): BasicAbstractLogProvider {
        return floatScreenLog.value
    }

    /**
     * 飘屏测试日志提供器
     */
    fun getFloatScreenTestLog(): BasicAbstractLogProvider {
        return floatScreenTestLog.value
    }

    /**
     * 座驾日志提供器
     */
    fun getMountLog(): BasicAbstractLogProvider {
        return mountLog.value
    }

    /**
     * 麦位特效日志提供器
     */
    fun getSeatEffectLog(): BasicAbstractLogProvider {
        return seatEffectLog.value
    }

}
