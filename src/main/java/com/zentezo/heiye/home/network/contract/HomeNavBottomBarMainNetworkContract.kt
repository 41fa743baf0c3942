package com.zentezo.heiye.home.network.contract

import com.zentezo.heiye.home.bean.HomeTabLabelInfo

interface HomeNavBottomBarMainNetworkContract {

    /**
     * Delivers the square tab's unread count (the trend messages' total unread count).
     */
    fun fetchSquareTabUnReadCount(callback: (Int) -> Unit)

    /**
     * Delivers the labels of the bottom tabs.
     */
    fun getBottomTabLabel(callback: (List<HomeTabLabelInfo>) -> Unit)
}
