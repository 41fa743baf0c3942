package com.zentezo.hy.cloud.config.bean

/**
 * 灰度基类
 *
 * @property userIds List<Int>  某尾号开关
 */
open class HYCloudConfigBaseGrayBean {

    /**
     * Empty by default; isHitGray returns false for an empty list.
     */
    val userIds: List<Int>
        = listOf()
}
