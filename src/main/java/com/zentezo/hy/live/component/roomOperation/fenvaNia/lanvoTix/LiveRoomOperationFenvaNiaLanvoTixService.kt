/*
 * Sends tracking events for the live room's small-game features. Callers get the one shared
 * contract instance from the companion's get() and call one report method per user action. Each
 * method fills a SpiderLanvoTixOption.Builder with a fixed event id, fixed page and element labels
 * and the caller's ids, turns it into JSON, and passes it to one of four SpiderLanvoTixManager
 * track calls: click, view screen, content exposure or result back. Apart from the lazily created
 * instance, no state is kept between calls, so the report methods can be called in any order. Most
 * methods place a MethodTracer.i call before their body and a MethodTracer.o call after it, both
 * with the same number.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.contract.LiveRoomOperationFenvaNiaLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Single instance of the small-game tracking contract, reached only through get(); the private
 * constructor blocks other instances. Each method fills one SpiderLanvoTixOption and hands its
 * JSON to SpiderLanvoTixManager. The exclusiveId prefix matches the track call it goes with: AC
 * for app click, VS for view screen, EE for content exposure, RB for result back.
 */
class LiveRoomOperationFenvaNiaLanvoTixService private constructor() : LiveRoomOperationFenvaNiaLanvoTixContract {

    /**
     * Holds the only path to an instance, because the constructor is private.
     */
    companion object {
        /**
         * Kotlin's lazy uses synchronized mode by default, so the constructor runs once, on first
         * access, even if several threads call get() at the same moment.
         */
        private val lazyInstance = lazy {
            MethodTracer.i(6463)
            val instance = LiveRoomOperationFenvaNiaLanvoTixService()
            MethodTracer.o(6463)
            instance
        }

        /**
         * Typed as the contract interface, so callers only see the report methods and not the
         * concrete class.
         */
        private val instance: LiveRoomOperationFenvaNiaLanvoTixContract
            get() {
                MethodTracer.i(6464)
                // Reading value is what triggers the one-time construction in lazyInstance; later
                // reads return the same object.
                val instance = lazyInstance.value
                MethodTracer.o(6464)
                return instance
            }

        /**
         * Lets Java callers write LiveRoomOperationFenvaNiaLanvoTixService.get() directly, without
         * going through Companion.
         */
        @JvmStatic
        fun get(): LiveRoomOperationFenvaNiaLanvoTixContract {
            MethodTracer.i(6465)
            val instance = instance
            MethodTracer.o(6465)
            return instance
        }
    }

    /**
     * 小游戏icon曝光埋点, the exposure paired with the icon click [AC2025091204].
     * @param pageBusinessId 页面业务ID
     * @param elementBusinessId 当前元素业务ID
     */
    override fun reportFenvaNiaIconElementExposure(
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        // Builder().also { ... } sets the fields and gives back the same builder, so
        // getJsonObject() serialises exactly what the block assigned. Fields not assigned here
        // keep whatever default the builder has.
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "EE2025091204"
                it.title = "直播间"
                it.elementName = "小游戏图标"
                it.pageType = "room"
                // The Long ids are sent as decimal strings, so 0 becomes "0" and -5 becomes "-5".
                // The builder only ever receives strings for these fields.
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
    }

    /**
     * 小游戏icon点击埋点[AC2025091204]
     * @param elementBusinessId 当前元素业务ID
     * @param pageBusinessId 页面业务ID
     */
    override fun reportFenvaNiaIconAppClick(
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6471)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                // Shares its numeric part with the exposure id in the method above, which is how
                // the click and exposure events for the same icon are paired. Change both
                // together.
                it.exclusiveId = "AC2025091204"
                it.title = "直播间"
                it.elementName = "小游戏图标"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6471)
    }

    /**
     * 小游戏列表弹窗中入口点击[AC2025091205]
     * @param elementBusinessId 当前元素业务ID
     * @param pageBusinessType 页面业务类型
     * @param pageBusinessId 页面业务ID
     */
    override fun reportFenvaNiaEntranceAppClick(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6472)
        // Same call shape as the icon click, but it uses a different title and element name, and
        // it also forwards pageBusinessType.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "AC2025091205"
                it.title = "游戏列表弹窗"
                it.elementName = "小游戏入口"
                it.pageType = "room"
                // pageBusinessType is nullable and is assigned as given. How null ends up in the
                // JSON is decided by the builder, not here.
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6472)
    }

    /**
     * 游戏列表弹窗界面浏览曝光[VS2025091201]
     */
    override fun reportFenvaNiaListPageViewScreen(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6473)
        // View-screen events set only a title and the ids. Unlike the click and exposure events,
        // they set no elementName or pageType.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "VS2025091201"
                it.title = "游戏列表弹窗"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6473)
    }


    /**
     * 游戏结算弹窗界面浏览曝光[VS2025091202]
     */
    override fun reportFenvaNiaSettlementDialogViewScreen(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6474)
        // Same fields as the list-page view screen. Only the id and title tell the two dialogs
        // apart.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "VS2025091202"
                it.title = "游戏结算弹窗"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6474)
    }

    /**
     * 游戏模式界面弹窗浏览曝光[VS2025091203]
     */
    override fun reportFenvaNiaModeDialogViewScreen(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6475)
        // The third view-screen event in this class. It is kept separate from the other two only
        // by its id and title.
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "VS2025091203"
                it.title = "游戏模式界面弹窗"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6475)
    }


    /**
     * 小游戏逃跑结果回传[RB2025091204]
     */
    override fun reportFenvaNiaRunAwayResultBack(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6476)
        // The only trackResultBack call in this class.
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "RB2025091204"
                // A result-back event is labelled by resultType rather than by title and
                // elementName, which are left unset.
                it.resultType = "GameEscapeResult"
                it.pageType = "room"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6476)
    }

    /**
     * 小游戏布局模式切换曝光[EE2025112701]
     */
    override fun reportFenvaNiaModeSwitchElementExposure(
        pageBusinessId: Long,
        isGameMode: Boolean,
        elementBusinessId: Long,
    ) {
        // isGameMode sits between the two Long ids in the parameter list. Callers that swap
        // pageBusinessId and elementBusinessId still compile, and the values are silently reported
        // under the wrong keys.
        MethodTracer.i(6477)
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "EE2025112701"
                it.title = "直播间"
                it.elementName = "切换小游戏布局模式"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                // Turns the flag into a label: true sends "游戏模式" and false sends "普通模式". The click
                // method below uses the same mapping, so the two must change together or the
                // exposure and click data will disagree.
                it.elementBusinessType = if (isGameMode) "游戏模式" else "普通模式"
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6477)
    }

    /**
     * 小游戏布局模式切换点击[AC2025112701]
     */
    override fun reportFenvaNiaModeSwitchAppClick(
        pageBusinessId: Long,
        isGameMode: Boolean,
        elementBusinessId: Long,
    ) {
        MethodTracer.i(6478)
        // Same fields and the same mode label as the exposure method above. Only the id prefix and
        // the track call differ.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "AC2025112701"
                it.title = "直播间"
                it.elementName = "切换小游戏布局模式"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessType = if (isGameMode) "游戏模式" else "普通模式"
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6478)
    }

    /**
     * Snake游戏复活按钮点击[AC2026020602]
     */
    override fun reportSnakeReviveButtonAppClick(
        pageBusinessId: Long,
        elementBusinessId: Long,
    ) {
        MethodTracer.i(6480)
        // The revive-button click and the exposure below share a numeric id part. Their
        // MethodTracer numbers, however, differ from each other.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "AC2026020602"
                it.title = "直播间"
                it.elementName = "小游戏复活按钮"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6480)
    }

    /**
     * Snake游戏复活按钮曝光[EE2026020602]
     */
    override fun reportSnakeReviveButtonElementExposure(
        pageBusinessId: Long,
        elementBusinessId: Long,
    ) {
        MethodTracer.i(6479)
        // The exposure half of the revive-button pair. Its title, elementName and pageType match
        // the click exactly.
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "EE2026020602"
                it.title = "直播间"
                it.elementName = "小游戏复活按钮"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6479)
    }

    /**
     * The mall entrance click. Its id shares a numeric part with the exposure id in the next
     * method, and both set the same labels.
     */
    override fun reportFenvaNiaMallEntranceAppClick(pageBusinessId: Long, elementBusinessId: Long) {
        MethodTracer.i(6469)
        // A plain app click with no business type fields. It sends only the fixed labels and the
        // two ids.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "AC2026020601"
                it.title = "直播间"
                it.elementName = "小游戏商城入口"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6469)
    }

    override fun reportFenvaNiaMallEntranceElementExposure(pageBusinessId: Long, elementBusinessId: Long) {
        MethodTracer.i(6466)
        // Paired with the mall entrance click above. Keep the elementName strings identical, or
        // the click and exposure will be reported as different elements.
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "EE2026020601"
                it.title = "直播间"
                it.elementName = "小游戏商城入口"
                it.pageType = "room"
                it.pageBusinessId = pageBusinessId.toString()
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6466)
    }

    /**
     * 小游戏H5容器操作按钮曝光[EE2025091203]
     * @param elementBusinessType 当前元素业务类型
     * @param elementBusinessId 当前元素业务ID
     * @param pageBusinessType 页面业务类型
     * @param pageBusinessId 页面业务ID
     */
    override fun reportFenvaNiaOperationElementExposure(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessType: String?,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6467)
        // The only exposure here that forwards both pageBusinessType and elementBusinessType from
        // the caller, so one fixed element name can stand for several different buttons.
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "EE2025091203"
                it.title = "小游戏H5容器"
                it.elementName = "多个操作按钮"
                it.pageType = "room"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                // elementBusinessType is passed through untouched and can be null, in the same way
                // as pageBusinessType.
                it.elementBusinessType = elementBusinessType
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6467)
    }

    /**
     * 小游戏H5容器操作按钮点击[AC2025091203]
     * @param elementBusinessType 当前元素业务类型
     * @param elementBusinessId 当前元素业务ID
     * @param pageBusinessType 页面业务类型
     * @param pageBusinessId 页面业务ID
     */
    override fun reportFenvaNiaOperationAppClick(
        pageBusinessType: String?,
        pageBusinessId: Long,
        elementBusinessType: String?,
        elementBusinessId: Long
    ) {
        MethodTracer.i(6470)
        // Builds the same option as the operation exposure above, field for field. Only the id
        // prefix and the track call differ.
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().also {
                it.exclusiveId = "AC2025091203"
                it.title = "小游戏H5容器"
                it.elementName = "多个操作按钮"
                it.pageType = "room"
                it.pageBusinessType = pageBusinessType
                it.pageBusinessId = pageBusinessId.toString()
                // Here the caller passes the button type as a string, whereas the mode-switch
                // methods derive theirs from a Boolean.
                it.elementBusinessType = elementBusinessType
                it.elementBusinessId = elementBusinessId.toString()
            }.getJsonObject()
        )
        MethodTracer.o(6470)
    }
}
