package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：基础开关。
 * @property switch 开关状态：1开启 2关闭
 */
open class CommonCloudConfigBaseSwitchBean {

    /**
     * Default 2 keeps isOpen() false; any value but 1 reads as closed.
     */
    private var switch: Int = 2

    /**
     * 是否开启开关
     */
    fun isOpen(): Boolean = switch == 1
}
