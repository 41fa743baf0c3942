/*
 * Holds the styling for one gift trajectory bar: a resource type, a nested resource config and
 * several color strings. Only type is non-null, and it defaults to zero.
 */
package com.zentezo.hy.live.service.roomGift.bean

import androidx.annotation.Keep

@Keep
class LiveGiftTrajectoryResource {

    /**
     * 资源类型
     */
    var type: Int = 0

    /**
     * 礼物轨迹小条配置
     */
    var resourceConfig: LiveTrajectoryResourceConfig? = null

    /**
     * 内容文字色
     */
    var contentTextColor: String? = null

    /**
     * 属性数字字体色
     */
    var propNumberTextColor: String? = null

    /**
     * 您和: 文字色
     */
    var userRelationTextColor: String? = null

    /**
     * 普通背景色
     */
    var normalBackgroundColor: String? = null

}
