/*
 * Reports analytics events for the noble-exclusive settings screen and its benefits dialog through
 * SpiderLanvoTixManager. Each method builds a SpiderLanvoTixOption with a fixed exclusive id and
 * title, turns it into JSON with getJsonObject, and passes it to the matching track call: app view
 * screen, view screen or app click. One lazily created instance is exposed through get(), typed as
 * the contract interface.
 */
package com.zentezo.heiye.mine.setting.userNoble.lanvoTix

import com.zentezo.heiye.mine.setting.userNoble.lanvoTix.contract.MineSettingUserNobleLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

class MineSettingUserNobleLanvoTixService private constructor() : MineSettingUserNobleLanvoTixContract {

    companion object {
        /**
         * By default, by lazy initializes under a lock, so concurrent first calls still get a
         * single instance.
         */
        private val instance: MineSettingUserNobleLanvoTixContract by lazy { MineSettingUserNobleLanvoTixService() }

        @JvmStatic
        fun get() = instance
    }

    override fun reportUserNobleExclusiveSettingAppViewScreen() {
        SpiderLanvoTixManager.get().trackAppViewScreen(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AVS2023091404")
            setTitle("贵族专属设置")
        }.getJsonObject())
    }

    override fun reportOpenNobleExclusiveDialogViewScreen() {
        SpiderLanvoTixManager.get().trackViewScreen(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("VS2023091404")
            setTitle("贵族专属设置权益弹窗")
        }.getJsonObject())
    }

    /**
     * Uses the same title as the dialog view event, which ties this click to that dialog.
     */
    override fun reportOpenUserNobleAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2023091410")
            setElementName("开通贵族")
            setTitle("贵族专属设置权益弹窗")
        }.getJsonObject())
    }

    /**
     * The numeric business id and type are sent as strings; menu may be null and is handed to
     * setMenu unchanged.
     */
    override fun reportUserNobleSettingAppClick(businessId: Int, businessType: Int, menu: String?) {
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("AC2023091413")
            setElementName("菜单内容")
            setTitle("贵族专属设置")
            setMenu(menu)
            setPageBusinessType(businessType.toString())
            setPageBusinessId(businessId.toString())
        }.getJsonObject())
    }
}
