/*
 * Serves the "live" section of cloud configuration through one shared, lazily created provider.
 * Each accessor reads the current bean via the inherited getObj() and does one of three things: it
 * returns a nested config object, asks the inherited isHitGray to check a method-name label
 * against a list of user IDs, or reads a switch's isOpen(). Every public method is wrapped in a
 * MethodTracer.i/o pair that uses the same id on entry and exit. onConfigChange is left empty, so
 * a config update starts no work in this class.
 */
package com.zentezo.hy.live.middleware.cloudConfig.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigBean
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigEffectScreenshotConfig
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigRealTimeLyricConfig
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigSingerSoloLiveConfig
import com.zentezo.hy.live.middleware.cloudConfig.bean.LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig

/**
 * The private constructor means the only instance comes from the companion's lazy property.
 */
class LiveMiddlewareCloudConfigManager private constructor() :
    HYCloudConfigBaseProvider<LiveMiddlewareCloudConfigBean>() {
    companion object {
        private const val TAG = "LiveMiddlewareCloudConfigManager"

        /**
         * 单例实例
         */
        private val instance: LiveMiddlewareCloudConfigManager by lazy {
            // This runs once, on the first read of instance. Kotlin's default lazy is
            // synchronized, so callers that race on first use still get the same manager.
            MethodTracer.i(11070)
            val manager = LiveMiddlewareCloudConfigManager()
            MethodTracer.o(11070)
            manager
        }

        @JvmStatic
        fun get(): LiveMiddlewareCloudConfigManager {
            MethodTracer.i(11072)
            val liveMiddlewareCloudConfigManager = instance
            MethodTracer.o(11072)
            return liveMiddlewareCloudConfigManager
        }
    }

    /**
     * This key is handed to the base provider, and every getter below reads from the bean that
     * provider produces. Changing the string changes which section those getters see.
     */
    override fun getParseKey(): String {
        return "live"
    }


    /**
     * 命中一期性能优化灰度项
     */
    fun isHitGray4CpuPerformanceOpt(): Boolean {
        MethodTracer.i(11073)
        // The first argument is a label that matches the method name. The second is the user ID
        // list taken from grayCpuPerformanceOpt. The true or false result comes entirely from the
        // inherited isHitGray, and the four gray checks that follow use the same pattern with
        // their own field.
        val isHitGray = isHitGray(
            "isHitGray4CpuPerformanceOpt",
            getObj().grayCpuPerformanceOpt.userIds
        )
        MethodTracer.o(11073)
        return isHitGray
    }


    /**
     * 命中一期性能优化灰度项
     */
    fun isHitGray4FpsPerformanceOpt(): Boolean {
        MethodTracer.i(11074)
        val isHitGray = isHitGray(
            "isHitGray4FpsPerformanceOpt",
            getObj().grayFpsPerformanceOpt.userIds
        )
        MethodTracer.o(11074)
        return isHitGray
    }

    /**
     * 命中一期性能优化灰度项
     */
    fun isHitGray4MemoryPerformanceOpt(): Boolean {
        MethodTracer.i(11075)
        val isHitGray = isHitGray(
            "isHitGray4MemoryPerformanceOpt",
            getObj().grayMemoryPerformanceOpt.userIds
        )
        MethodTracer.o(11075)
        return isHitGray
    }

    /**
     * 命中一期性能优化灰度项
     */
    fun isHitGray4ImagePerformanceOpt(): Boolean {
        MethodTracer.i(11076)
        val isHitGray = isHitGray(
            "isHitGray4ImagePerformanceOpt",
            getObj().grayImagePerformanceOpt.userIds
        )
        MethodTracer.o(11076)
        return isHitGray
    }

    /**
     * 命中一期性能优化灰度项
     */
    fun isHitGray4MiniGamePerformanceOpt(): Boolean {
        MethodTracer.i(11077)
        val isHitGray = isHitGray(
            "isHitGray4MiniGamePerformanceOpt",
            getObj().grayMiniGamePerformanceOpt.userIds
        )
        MethodTracer.o(11077)
        return isHitGray
    }

    /**
     * 命中送礼使用新链路
     */
    fun isHitSendGiftUseNewWay(): Boolean {
        MethodTracer.i(11078)
        // The label and the field name differ here: the label is "isHitSendGiftUseNewWay" and the
        // list comes from sendGiftUseNewWay.
        val isHitGray = isHitGray(
            "isHitSendGiftUseNewWay",
            getObj().sendGiftUseNewWay.userIds
        )
        MethodTracer.o(11078)
        return isHitGray
    }

    /**
     * 命中送礼优化
     */
    fun isHitSendGiftOpt(): Boolean {
        MethodTracer.i(11079)
        val isHitGray = isHitGray(
            "isHitSendGiftOpt",
            getObj().graySendGiftOpt.userIds
        )
        MethodTracer.o(11079)
        return isHitGray
    }

    /**
     * 获取effect截图上报配置
     */
    fun getEffectScreenshotConfig(): LiveMiddlewareCloudConfigEffectScreenshotConfig {
        MethodTracer.i(11080)
        val effectScreenshotConfig = getObj().effectScreenshotConfig
        MethodTracer.o(11080)
        return effectScreenshotConfig
    }

    /**
     * 礼物轨迹问题修复开关是否打开
     */
    fun isOpen4TrajectoryQuestionBugfixSwitch(): Boolean {
        MethodTracer.i(11081)
        // This is not a gray check on a user list. The result comes straight from the switch
        // object's own isOpen().
        val isOpen = getObj().trajectoryQuestionBugfix.isOpen()
        MethodTracer.o(11081)
        return isOpen
    }


    /**
     * 获取实时歌词配置
     */
    fun getRealTimeLyricConfig(): LiveMiddlewareCloudConfigRealTimeLyricConfig {
        MethodTracer.i(11082)
        val realTimeLyricConfig = getObj().realTimeLyricConfig
        MethodTracer.o(11082)
        return realTimeLyricConfig
    }

    /**
     * 歌手主播独播相关配置
     */
    fun getSingerSoloLiveConfig(): LiveMiddlewareCloudConfigSingerSoloLiveConfig {
        MethodTracer.i(11083)
        val singerSoloLiveConfig = getObj().singerSoloLiveConfig
        MethodTracer.o(11083)
        return singerSoloLiveConfig
    }

    /**
     * 虚拟独播讲话相关配置
     */
    fun getVirtualSoloSpeakingConfig(): LiveMiddlewareCloudConfigVirtualSoloSpeakingConfig {
        MethodTracer.i(11084)
        // The method name says Virtual, but the value is read from the bean's
        // singerSoloSpeakingConfig field. That field's type is the virtual solo speaking config.
        val singerSoloSpeakingConfig = getObj().singerSoloSpeakingConfig
        MethodTracer.o(11084)
        return singerSoloSpeakingConfig
    }


    /**
     * No action is needed here because every getter calls getObj() on each invocation and keeps no
     * copy of earlier values.
     */
    override fun onConfigChange(
        oldConfig: LiveMiddlewareCloudConfigBean?,
        newConfig: LiveMiddlewareCloudConfigBean?
    ) {
    }
}
