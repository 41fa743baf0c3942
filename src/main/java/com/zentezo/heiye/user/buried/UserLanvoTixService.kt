/*
 * Sends tracking events for the noble exclusive settings screen and its rights dialog through
 * SpiderLanvoTixManager, with one contract method for each event. Each method fills an
 * ExtendBuilder with a title, and in some cases element content or business fields. It builds the
 * payload, adds a fixed exclusive_id, and passes it to viewScreen, appClick or appViewScreen.
 * Callers get the shared instance through getContract.
 */
package com.zentezo.heiye.user.buried

import base.common.tracker.buried.point.event.builder.ExtendBuilder
import com.zentezo.heiye.user.buried.constract.UserILanvoTixContract
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class UserLanvoTixService : UserILanvoTixContract {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getContract still
         * get one shared instance.
         */
        private val instance: Lazy<UserLanvoTixService> = lazy {
            UserLanvoTixService()
        }

        private fun loadContract(): UserILanvoTixContract = instance.value
        fun getContract(): UserILanvoTixContract = loadContract()
    }

    override fun openNobleExclusiveDialogViewScreen() {
        SpiderLanvoTixManager.getInstance().viewScreen(
            ExtendBuilder().apply {
                title("贵族专属设置权益弹窗")
            }.build().put("exclusive_id", "VS2023091404")
        )
    }

    override fun openUserNobleAppClick() {
        SpiderLanvoTixManager.getInstance().appClick(
            ExtendBuilder().apply {
                elementContent("开通贵族")
                title("贵族专属设置权益弹窗")
            }.build().put("exclusive_id", "AC2023091410")
        )
    }

    override fun userNobleExclusiveSettingAppViewScreen() {
        SpiderLanvoTixManager.getInstance().appViewScreen(
            ExtendBuilder().apply {
                title("贵族专属设置")
            }.build().put("exclusive_id", "AVS2023091404")
        )
    }

    /**
     * Both Int arguments are sent as decimal strings; for example, businessId 7 and hasPermission
     * 1 become "7" and "1".
     */
    override fun userNobleSettingAppClick(businessId: Int, hasPermission: Int) {
        SpiderLanvoTixManager.getInstance().appClick(
            ExtendBuilder().apply {
                elementContent("菜单内容")
                title("贵族专属设置")
                businessStatus("$hasPermission")
                businessId("$businessId")
            }.build()
                .put("exclusive_id", "AC2023091413")
        )
    }
}
