/*
 * Wraps the bottom-bar network service for the home screen. It turns the square tab's unread count
 * into badge text and passes the bottom tab labels through unchanged. The service is created
 * lazily on first use.
 */
package com.zentezo.heiye.home.main.useCase

import com.zentezo.heiye.home.bean.HomeTabLabelInfo
import com.zentezo.heiye.home.network.HomeNavBottomBarMainNetworkService
import com.zentezo.heiye.home.network.contract.HomeNavBottomBarMainNetworkContract

class HomeNavBottomBarMainUseCase {

    private val mNetworkService: HomeNavBottomBarMainNetworkContract by lazy {
        HomeNavBottomBarMainNetworkService()
    }

    fun fetchSquareTabUnReadCount(callback: ((String) -> Unit)?) {
        mNetworkService.fetchSquareTabUnReadCount {
            callback?.invoke(formatBadgeCount(it))
        }
    }

    /**
     * For example, 150 gives "99+", 0 or any negative number gives "", and 5 gives "5".
     */
    private fun formatBadgeCount(count: Int): String {
        return when {
            count > 99 -> {
                "99+"
            }
            count <= 0 -> {
                ""
            }
            else -> count.toString()
        }
    }

    fun getBottomTabLabel(callback: ((List<HomeTabLabelInfo>) -> Unit)?) {
        mNetworkService.getBottomTabLabel {
            callback?.invoke(it)
        }
    }

    companion object
}
