/*
 * Reads the system animator duration scale at most once per process and, when it is zero, writes
 * one line through the developer config logger. The once-only flag lives in the companion, so it
 * is shared by every instance, and get() hands out a single lazily created instance.
 */
package com.zentezo.hy.basic.common.developer.manager

import android.provider.Settings
import com.zentezo.hy.basic.common.developer.util.BasicCommonDeveloperLogUtil
import com.zentezo.spider.core.SpiderCoreComponent

/**
 * 用于承载一些开发者相关配置的管理类
 */
class BasicCommonDeveloperManager {

    companion object {

        /**
         * 是否已经检测过配置 并上报了
         */
        private var configChecked: Boolean = false

        private val instance: BasicCommonDeveloperManager by lazy {
            BasicCommonDeveloperManager()
        }

        fun get(): BasicCommonDeveloperManager {
            return instance
        }

    }

    /**
     * 上报配置
     */
    fun reportAnimatorConfig() {
        if (configChecked) {
            return
        }
        // The flag is set before the read, so a read that throws is not retried on later calls.
        configChecked = true
        // runCatching discards any exception from the settings lookup or the log call.
        runCatching {
            // 动画时长 1 为默认值 0 为已关闭动画
            val animatorDuration = Settings.Global.getFloat(
                SpiderCoreComponent.get().getApplication().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1F
            )
            // Only a scale of exactly 0 is logged; the default of 1, used when the setting is
            // absent, never logs.
            if (animatorDuration == 0F) { // 动画已关闭时上报
                BasicCommonDeveloperLogUtil.config.log("BasicCommonDeveloperManager", "reportConfig","动画时长已关闭")
            }
        }
    }


}
