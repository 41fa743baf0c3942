/*
 * Holds the action and icon url of a ranking or activity entry, both nullable.
 */
package com.zentezo.hy.common.bean

/**
 * 排行榜、活动入口的数据实体
 */
class CommonTopAreaIconBean {
    var rankAction: String? = null

    /* 图标下发url */
    var rankIconUrl: String? = null
}
