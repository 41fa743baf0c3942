/*
 * Reports a click on the bottom button of the gift wall preview page as an app-click tracking
 * event. Callers get one lazily created service instance through get(). The event is built with
 * SpiderLanvoTixOption.Builder, turned into its jsonObject and handed to
 * SpiderLanvoTixManager.get().trackAppClick.
 */
package com.zentezo.heiye.mine.profile.collect.lanvoTix

import com.zentezo.heiye.mine.profile.collect.lanvoTix.contract.MineProfileCollectLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class MineProfileCollectLanvoTixService : MineProfileCollectLanvoTixContract {

    companion object {
        /**
         * Built on the first call to get() and reused on every later call.
         */
        private val instanceLazy: MineProfileCollectLanvoTixContract by lazy {
            MineProfileCollectLanvoTixService()
        }

        fun get(): MineProfileCollectLanvoTixContract {
            return instanceLazy
        }
    }

    override fun reportCollectGiftWallGiftRerunOperateAppClick(
        operate: Int,
    ) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2026092103")
                setTitle("礼物墙预览页")
                setElementName("底部按钮")
                setSource("1")
                // Only operate == 1 gives "apply_return"; any other value, such as 0 or 2, gives
                // "confirm_return".
                setElementBusinessType(
                    if (operate == 1) {
                        "apply_return"
                    } else {
                        "confirm_return"
                    },
                )
            }.jsonObject,
        )
    }

}
