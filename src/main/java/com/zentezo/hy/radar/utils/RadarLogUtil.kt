/*
 * Holds one lazily created provider with a fixed tag and logging always enabled.
 */
package com.zentezo.hy.radar.utils

/**
 * 推拉流模块日志输出
 */
object RadarLogUtil {

    val instance: RadarAbstractLogProvider by lazy {
        object : RadarAbstractLogProvider() {

            override fun getTag(): String {
                return "推拉组件 TAG"
            }

        }
    }
}
