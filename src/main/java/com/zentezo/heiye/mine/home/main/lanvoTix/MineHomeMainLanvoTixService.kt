/*
 * Reports analytics events for the "我的" home page: each override fills a
 * SpiderLanvoTixOption.Builder inside apply, takes its jsonObject, and hands it to
 * SpiderLanvoTixManager as a click, exposure or view-screen event. Three methods skip the builder
 * and call AnalyticsReporter directly with positional strings and encryptType 1. The private
 * constructor means callers must go through get(), which returns one lazily created instance. The
 * methods share no mutable state, so they need no particular call order.
 */
package com.zentezo.heiye.mine.home.main.lanvoTix

import com.zentezo.heiye.mine.home.main.lanvoTix.contract.MineHomeMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic
import app.analytics2.AnalyticsReporter

/**
 * 我的主页埋点
 */
class MineHomeMainLanvoTixService private constructor() : MineHomeMainLanvoTixContract {

    /**
     * 陪伴集市管理入口
     */
    override fun reportAccompanyMarketEntranceAppClick() {
        // The builder fields are set inside apply and only the builder's jsonObject reaches the
        // manager, so any field not assigned here keeps whatever default the builder holds.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2024010901"// 陪伴集市管理入口
                elementName = "陪伴集市管理入口"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 活动中心
     */
    override fun reportActivityCenterEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2024062601"
                elementName = "活动中心"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * No exclusiveId is set here, and anchorTaskAppClick sends the same title and elementName
     * "主播中心", so pageBusinessType "0" versus "1" is the only field that tells these two events
     * apart.
     */
    override fun reportAnchorCenterEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                title = "我的"
                elementName = "主播中心"
                pageBusinessType = "0"
            }.jsonObject
        )
    }

    /**
     * 主播任务
     */
    override fun anchorTaskAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                title = "我的"
                elementName = "主播中心"
                // Must stay different from the "0" in reportAnchorCenterEntranceAppClick, or the
                // two clicks become indistinguishable.
                pageBusinessType = "1"
            }.jsonObject
        )
    }

    /**
     * 编辑资料
     */
    override fun reportChangeUserInfoAppClick() {
        // This goes through AnalyticsReporter instead of the Spider manager, so the strings are
        // positional. Their order has to match the reporter's signature, the same way
        // reportVoiceLineDialogAppClick passes them.
        AnalyticsReporter.trackAppClick("编辑资料按钮", "我的", "mine", encryptType = 1)
    }

    override fun reportDressUpMallAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2025031205"// 装扮商城
                elementName = "装扮商城"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 我的收益
     */
    override fun reportIncomeAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2025031214"// 我的收益
                elementName = "我的收益"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 贵族入口曝光
     */
    override fun userNobleEntranceElementExposure() {
        // This is the only exposure event in the class. userNobleEntranceAppClick sends the same
        // elementName and title with its own exclusiveId, so exposure and click on the noble
        // entrance are reported as separate events.
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2023091401"
                elementName = "贵族入口"
                title = "我的"
            }.jsonObject
        )
    }

    override fun userNobleEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2023091401"
                elementName = "贵族入口"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 贝壳
     */
    override fun reportShellAppClick() {
        // Unlike reportWalletAppClick, this sets no exclusiveId, so only elementName and title
        // identify the event.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                elementName = "我的贝壳"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 钱包
     */
    override fun reportWalletAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2025031213"// 我的金币
                elementName = "我的金币"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportWalletViewScreen() {
        // The only field set is title, and it is "我的金币" rather than "我的". That matches the
        // elementName sent by reportWalletAppClick, not this page's usual title.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                title = "我的金币"
            }.jsonObject
        )
    }

    /**
     * 添加声线引导弹窗
     */
    override fun reportVoiceLineViewScreen() {
        // The popup name "添加声线引导弹窗" is reused as the second argument of
        // reportVoiceLineDialogAppClick, so the view and the click inside it carry the same
        // string.
        AnalyticsReporter.trackViewScreen("添加声线引导弹窗", "mine", encryptType = 1)
    }

    override fun reportVoiceLineDialogAppClick() {
        AnalyticsReporter.trackAppClick("立即提升", "添加声线引导弹窗", "mine", encryptType = 1)
    }

    override fun reportMineMedalAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031207"// 我的勋章
                elementName = "我的勋章"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportVipCenterAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031208"// VIP中心
                elementName = "VIP中心"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportGuardElfAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031209"// 守护精灵
                elementName = "守护精灵"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportLiveAndAccompanyAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031210"// 恋与陪伴
                elementName = "恋与陪伴"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportMineGiftWallAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031211" //礼物墙
                elementName = "礼物墙入口"
                title = "我的"
                // Only this method and reportMineMenuEntranceAppClick set pageType "mine" on the
                // builder. The other builder-based events leave it unset.
                pageType = "mine"
            }.jsonObject
        )
    }

    /**
     * 我的密友
     */
    override fun reportMineBuddyEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2024082101" //我的密友
                elementName = "我的密友"
                title = "我的"
            }.jsonObject
        )
    }

    override fun reportPrettyNumMallAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply{
                exclusiveId = "AC2025031206"// 靓号商城
                elementName = "靓号商城"
                title = "我的"
            }.jsonObject
        )
    }

    /**
     * 注册天数入口
     */
    override fun reportRegisterDaysEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2024080701"
                elementName = "注册天数入口"
                title = "我的"
            }.jsonObject
        )
    }
    override fun reportMineLevelEntranceAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                title = "我的"
                elementName = "我的等级"
            }.jsonObject
        )
    }

    /**
     * elementName comes straight from the caller, so this one method covers every menu entry.
     * Whatever string is passed, including an empty one, is assigned unchanged.
     */
    override fun reportMineMenuEntranceAppClick(name: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                elementName = name
                pageType = "mine"
                title = "我的"
            }.jsonObject
        )
    }

    companion object {
        /**
         * lazy with its default synchronized mode builds the service once on first access, even
         * when several threads reach it at the same time. Being internal, code in this module can
         * read instance directly instead of calling get().
         */
        internal val instance: MineHomeMainLanvoTixContract by lazy {
            MineHomeMainLanvoTixService()
        }

        /**
         * JvmStatic lets Java callers write MineHomeMainLanvoTixService.get() without going
         * through Companion.
         */
        @JvmStatic
        fun get(): MineHomeMainLanvoTixContract = instance
    }
}
