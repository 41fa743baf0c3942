package com.zentezo.heiye.home.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 在播通知订阅入口: the entrance the live-trend response carries (field 3, a string).
 */
class FollowLiveTrendEntranceBean(val entrance: String) : ItemBean {

    companion object {
        fun copyFrom(entrance: String): FollowLiveTrendEntranceBean = FollowLiveTrendEntranceBean(entrance)
    }
}
