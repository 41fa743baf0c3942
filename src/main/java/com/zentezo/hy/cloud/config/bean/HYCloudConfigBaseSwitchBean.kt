/*
 * Holds an integer switch state that defaults to closed; isOpen is true only for 1, so any other
 * value reads as closed.
 */
package com.zentezo.hy.cloud.config.bean

/**
 * 最基本的业务开关
 */
open class HYCloudConfigBaseSwitchBean(private val switchState: Int = SWITCH_CLOSE) {

    companion object {
        /**
         * 关闭
         */
        const val SWITCH_CLOSE = 2

        /**
         * 开启
         */
        const val SWITCH_OPEN = 1
    }

    /**
     * 是否开启
     */
    fun isOpen() = switchState == SWITCH_OPEN

}
