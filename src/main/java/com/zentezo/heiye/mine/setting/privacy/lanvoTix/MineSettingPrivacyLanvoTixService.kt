/*
 * Reports click-tracking events for the privacy settings and account security pages. Each method
 * fills a SpiderLanvoTixOption.Builder with a fixed event id, page title and element name, plus a
 * value taken from its argument where there is one. It then passes the builder's jsonObject to
 * SpiderLanvoTixManager.get().trackAppClick. The constructor is private, so the one lazily created
 * instance can only be reached through get().
 */
package com.zentezo.heiye.mine.setting.privacy.lanvoTix

import com.zentezo.heiye.mine.setting.privacy.lanvoTix.contract.MineSettingPrivacyLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class MineSettingPrivacyLanvoTixService private constructor() : MineSettingPrivacyLanvoTixContract {
    companion object {
        /**
         * By default, lazy builds the single instance once, on the first get() call, even when
         * several threads call it at the same time.
         */
        private val instance: MineSettingPrivacyLanvoTixContract by lazy {
            MineSettingPrivacyLanvoTixService()
        }

        @JvmStatic
        fun get() = instance
    }

    /**
     * 点击不展示注册天数开关
     */
    override fun reportDisableShowRegisterDaysSwitchAppClick(isOpen: Boolean) {
        val spiderOption = SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2024080702"
            title = "隐私设置页"
            elementName = "不展示注册天数"
            // The switch state is sent as the literal "open" or "close" rather than as a boolean.
            pageBusinessType = if (isOpen) {
                "open"
            } else {
                "close"
            }
        }
        SpiderLanvoTixManager.get().trackAppClick(spiderOption.jsonObject)
    }

    override fun reportBindOrChangePhoneAppClick(isChange: Boolean) {
        val spiderOption = SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026012709"
            title = "账号安全页"
            elementName = "手机号选项"
            // If isChange is true the change label is sent, otherwise the bind label is sent.
            menu = if (isChange) "去更换" else "去绑定"
        }
        SpiderLanvoTixManager.get().trackAppClick(spiderOption.jsonObject)
    }

    override fun reportThirdAccountItemAppClick() {
        val spiderOption = SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026012712"
            title = "账号安全页"
            elementName = "第三方账号选项"
        }
        SpiderLanvoTixManager.get().trackAppClick(spiderOption.jsonObject)
    }

    override fun reportThirdAccountMenuAppClick(authAccountType: Int) {
        // Type 22 is sent as WeChat and 24 as QQ. Any other type, for example 0, is still
        // reported, but with an empty menu string.
        val account = when (authAccountType) {
            22 -> "微信"
            24 -> "QQ"
            else -> ""
        }
        val spiderOption = SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2026012713"
            title = "第三方账号ID页"
            elementName = "第三方账号类型"
            menu = account
        }
        SpiderLanvoTixManager.get().trackAppClick(spiderOption.jsonObject)
    }

}
