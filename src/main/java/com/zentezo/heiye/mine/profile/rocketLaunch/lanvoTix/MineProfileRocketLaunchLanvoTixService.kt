/*
 * Reports click tracking for the rocket launch block on the profile page. A single lazily created
 * instance is reached through get(), and its one event builds an option and hands it as JSON to
 * the shared tracking manager.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.lanvoTix

import com.zentezo.heiye.mine.profile.rocketLaunch.lanvoTix.contract.MineProfileRocketLaunchLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 个人资料页-火箭发射模块-埋点
 */
class MineProfileRocketLaunchLanvoTixService : MineProfileRocketLaunchLanvoTixContract {

    companion object {
        /**
         * The instance is built on the first get() call, and Kotlin's default lazy synchronizes
         * that first creation.
         */
        private val lazyInstance: Lazy<MineProfileRocketLaunchLanvoTixContract> = lazy { MineProfileRocketLaunchLanvoTixService() }

        /**
         * 获取实例实现
         */
        private fun getInstance(): MineProfileRocketLaunchLanvoTixContract {
            return lazyInstance.value
        }

        /**
         * 获取实例外部使用
         */
        fun get(): MineProfileRocketLaunchLanvoTixContract {
            return getInstance()
        }
    }

    override fun reportRocketItemAppClick(targetUserId: Long) {
        // Sends a fixed event id, element name and page title, with the viewed user's id turned
        // into a string as the page business id.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2023080110")
                .setElementName("发射工具卡片")
                .setTitle("个人资料页")
                .setPageBusinessId(targetUserId.toString())
                .jsonObject
        )
    }
}
