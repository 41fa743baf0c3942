/*
 * Supplies one shared log provider for the home room tab bar, created on first request and tagged
 * with a fixed label.
 */
package com.zentezo.heiye.home.room.tabBar.utils

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HomeRoomTabBarLogUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * provider.
     */
    private val tabBarLogProvider: Lazy<BasicAbstractLogProvider> = lazy {
        object : BasicAbstractLogProvider() {
            override fun getLogTag(): String {
                return "【首页 tabBar】"
            }
        }
    }

    fun getLogProvider(): BasicAbstractLogProvider {
        return tabBarLogProvider.value
    }

}
