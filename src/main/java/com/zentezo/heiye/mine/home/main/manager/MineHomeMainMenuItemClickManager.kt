/*
 * Handles a tap on one "mine" page menu item, both for navigation and analytics, through one
 * shared lazily created instance. The item's Cobub event is sent first. The item's display name
 * then picks a specific analytics report, with a generic report for any name that is not listed.
 * Next, the numeric "type" in the item's JSON action decides whether the action is dispatched
 * through goAction. A short toast appears when no action result comes back. "我的金币" and "我的收益"
 * instead jump directly and return before the action step.
 */
package com.zentezo.heiye.mine.home.main.manager

import android.content.Context
import analytics.CobubTracker
import app.analytics2.AnalyticsReporter
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.lanvoTix.MineHomeMainLanvoTixService
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.lanvoTix.MineHomeRecentlyVisitedRoomLanvoTixService
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.common.utils.ActionJumper
import com.zentezo.spider.toast.manager.toastShort
import org.json.JSONObject

/**
 * 首页菜单列表点击管理类
 * 实现跳转和埋点
 */
class MineHomeMainMenuItemClickManager {

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first callers still share one
         * instance.
         */
        internal val instanceLazy = lazy {
            MineHomeMainMenuItemClickManager()
        }

        internal val instance: MineHomeMainMenuItemClickManager
            get() {

                return instanceLazy.value

            }

        /**
         * Java callers can reach the shared instance through this static accessor.
         */
        @JvmStatic
        fun get(): MineHomeMainMenuItemClickManager =
            instance
    }

    /**
     * 判断是否是首页菜单列表的"最近进房"
     */
    private fun isRecentlyVisitedRoomItem(name: String): Boolean {

        // This is an exact equality check, so a name with extra spaces or text does not count as
        // this item.
        return "最近进房" == name

    }

    /**
     * 点击事件处理
     */
    fun onClick(context: Context?, bean: UserMinePageMenuItemBean) {

        // This runs outside runCatching, so the Cobub event is sent before any branch runs, even
        // one that later throws.
        CobubTracker.trackEvent(context, bean.clickCobub)
        // Any exception below ends the click silently with no toast. An empty or malformed action
        // is read as type 0.
        runCatching {
            if ("深夜食堂" == bean.name) {
                AnalyticsReporter.trackAppClick("深夜食堂入口", "我的", "mine", encryptType = 1)
            } else if ("我的礼物墙" == bean.name) {
                MineHomeMainLanvoTixService.get().reportMineGiftWallAppClick()
            } else if ("主播中心" == bean.name) {
                MineHomeMainLanvoTixService.get().reportAnchorCenterEntranceAppClick()
            } else if ("我的等级" == bean.name) {
                MineHomeMainLanvoTixService.get()
                    .reportMineLevelEntranceAppClick()
            } else if (bean.name.isNotEmpty() && bean.name.contains("陪伴集市")) {
                MineHomeMainLanvoTixService.get()
                    .reportAccompanyMarketEntranceAppClick()
            } else if ("活动中心" == bean.name) {
                MineHomeMainLanvoTixService.get()
                    .reportActivityCenterEntranceAppClick()
            } else if ("我的金币" == bean.name) {
                ActionJumper.jumpToMyCoin(context, "mine")
                MineHomeMainLanvoTixService.get().reportWalletAppClick()
                MineHomeMainLanvoTixService.get().reportWalletViewScreen()    // 上报进入钱包的曝光事件
                // This return leaves onClick itself because runCatching is inline. The action is
                // never dispatched, and no "该功能已下架" toast can appear.
                return
            } else if ("我的收益" == bean.name) {
                ActionJumper.jumpToAction(context, "myincome")
                MineHomeMainLanvoTixService.get().reportIncomeAppClick()
                return
            } else if (isRecentlyVisitedRoomItem(bean.name)) {
                MineHomeRecentlyVisitedRoomLanvoTixService.get().reportRecentlyVisitedRoomAppClick()
            } else if ("我的密友" == bean.name) {
                MineHomeMainLanvoTixService.get().reportMineBuddyEntranceAppClick()
            } else if ("装扮商城" == bean.name) {
                MineHomeMainLanvoTixService.get().reportDressUpMallAppClick()
            } else if ("靓号商城" == bean.name) {
                MineHomeMainLanvoTixService.get().reportPrettyNumMallAppClick()
            } else if ("我的勋章" == bean.name) {
                MineHomeMainLanvoTixService.get().reportMineMedalAppClick()
            } else if ("VIP中心" == bean.name) {
                MineHomeMainLanvoTixService.get().reportVipCenterAppClick()
            } else if ("守护の精灵" == bean.name) {
                MineHomeMainLanvoTixService.get().reportGuardElfAppClick()
            } else if ("恋与陪伴" == bean.name) {
                MineHomeMainLanvoTixService.get().reportLiveAndAccompanyAppClick()
            } else {
                // Unlisted names are still reported, with the name passed along so they can be
                // told apart.
                MineHomeMainLanvoTixService.get().reportMineMenuEntranceAppClick(bean.name)
            }

            // For example, {"type":2676} takes the no-navigation branch. Valid JSON without a
            // "type" key also gives 0 through optInt, so it reaches the else branch.
            when (runCatching { JSONObject(bean.action).optInt("type") }.getOrDefault(0)) {
                2675,
                2676,
                2677,
                2678,
                -> {
                    // 这几种类型不在此处跳转

                }

                else -> {
                    // Both an empty action and a null return from goAction lead to the "该功能已下架"
                    // toast.
                    val goActionResult = if (bean.action.isNotEmpty()) {
                        bean.action.goAction(context) {
                            if (isRecentlyVisitedRoomItem(bean.name)) {
                                // Only the recently visited room item tags the action with source
                                // "mine"; other items leave the source unset.
                                source = "mine"
                            }
                        }
                    } else null
                    if (goActionResult == null) toastShort("该功能已下架")
                }
            }
        }
    }
}
