package com.zentezo.hy.common.cloudConfig.bean

/**
 * 配置中心：基础灰度开关。
 * @property userIds 允许用户 id 列表
 */
open class CommonCloudConfigBaseGrayBean {
    /**
     * Empty by default, so the allow list names no user until config fills it.
     */
    val userIds: List<Int> = emptyList()
}
