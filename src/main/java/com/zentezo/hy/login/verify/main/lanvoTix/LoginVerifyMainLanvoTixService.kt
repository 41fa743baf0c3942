/*
 * Reports analytics events for the login, account-recovery and phone-binding screens. Each method
 * fills a SpiderLanvoTixOption.Builder with a fixed exclusive id, title and optional fields, reads
 * its jsonObject, and hands it to one of three SpiderLanvoTixManager calls: trackAppClick for
 * clicks, trackAppViewScreen for page views, or trackResultBack for operation results. Callers
 * reach the single instance through get(). No fields are shared or mutated between methods, so the
 * report methods can be called in any order.
 */
package com.zentezo.hy.login.verify.main.lanvoTix

import com.zentezo.hy.login.verify.main.lanvoTix.contract.LoginVerifyMainLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class LoginVerifyMainLanvoTixService : LoginVerifyMainLanvoTixContract {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so the service is built once, on the first
         * get() call, even if several threads call it at the same moment.
         */
        private val instance: LoginVerifyMainLanvoTixContract by lazy {
            LoginVerifyMainLanvoTixService()
        }

        /**
         * JvmStatic lets Java callers write LoginVerifyMainLanvoTixService.get() without going
         * through Companion.
         */
        @JvmStatic
        fun get(): LoginVerifyMainLanvoTixContract {
            return instance
        }
    }

    /**
     * Click reports follow one pattern: set the exclusive id, title, element name and usually the
     * page type, then read jsonObject last so that every setter has already been applied to the
     * payload.
     */
    override fun reportFindAccountButtonAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012701")
                .setTitle("登注首页")
                .setElementName("找回账号")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportHelpButtonAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012702")
                .setTitle("登注首页")
                .setElementName("帮助")
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * This click report has a different title from the first two but the same page type, so all
     * three land in the same page group.
     */
    override fun reportPhoneUnUseButtonAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012703")
                .setTitle("手机号注登页")
                .setElementName("原手机号用不了")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportFindAccountPhoneInputAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012704")
                .setTitle("原手机号输入页")
                .setElementName("确定")
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * The Boolean only selects which of two fixed labels goes into menu: true sends the first
     * label and false the second. The other fields stay the same either way.
     */
    override fun reportFindAccountAccountConfirmAppClick(isContinue: Boolean) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012705")
                .setTitle("原账号信息页")
                .setElementName("账号核对操作")
                .setMenu(if (isContinue) "继续" else "返回")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportFaceVerifyAppClick() {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012706")
                .setTitle("原账号人脸识别页")
                .setElementName("刷脸验证")
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * agree picks one of two fixed menu labels in the same way as isContinue above.
     */
    override fun reportAgreeFaceVerifyPrivacyAppClick(agree: Boolean) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012707")
                .setTitle("原账号人脸识别确认弹窗")
                .setElementName("确认按钮")
                .setMenu(if (agree) "同意并继续" else "不同意")
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * type is passed into menu unchanged, so the caller decides which values are valid; an empty
     * string is sent as an empty menu.
     */
    override fun reportRechargeOrderSubmitAppClick(type: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012708")
                .setTitle("充值订单信息填写页")
                .setElementName("操作按钮")
                .setMenu(type)
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * Unlike the earlier clicks, this report sets no page type, so its payload carries only id,
     * title, element name and menu.
     */
    override fun reportBindOrChangePhoneAppClick(isChange: Boolean) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012709")
                .setTitle("账号安全页")
                .setElementName("手机号选项")
                .setMenu(if (isChange) "去更换" else "去绑定")
                .jsonObject
        )
    }

    /**
     * operateType goes straight into menu with no mapping; this click also sets no page type.
     */
    override fun reportBindPhoneGetCodeAuthAppClick(operateType: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012711")
                .setTitle("绑定新手机页")
                .setElementName("操作验证码")
                .setMenu(operateType)
                .jsonObject
        )
    }

    override fun reportAccountAuthAppClick(authType: String) {
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AC2026012710")
                .setTitle("账号身份验证页")
                .setElementName("验证方式选择")
                .setMenu(authType)
                .jsonObject
        )
    }

    /**
     * userId is nullable, and Kotlin's toString on a null Long returns the text "null". For
     * example, null is sent as "null" and 1024 is sent as "1024".
     */
    override fun reportFindAccountInfoAppViewScreen(userId: Long?) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2026012701")
                .setTitle("原账号信息页")
                .setPageType("log_register")
                .setPageBusinessId(userId.toString())
                .jsonObject
        )
    }

    /**
     * Page-view reports call trackAppViewScreen instead of trackAppClick and leave out element
     * name and menu.
     */
    override fun reportFindAccountFaceVerifyAppViewScreen() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2026012702")
                .setTitle("原账号人脸识别页")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportRechargeOrderAppViewScreen() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2026012703")
                .setTitle("充值订单信息填写页")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportBindPhoneAppViewScreen() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2026012705")
                .setTitle("绑定新手机页")
                .setPageType("log_register")
                .jsonObject
        )
    }

    override fun reportAccountAuthAppViewScreen() {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2026012704")
                .setTitle("账号身份验证页")
                .setPageType("log_register")
                .jsonObject
        )
    }

    /**
     * The builder returns its JSON object, and apply adds a toUserId key to that same object
     * before it is passed on. For example, userId 42 with isSuccess false sends toUserId "42" and
     * IsSuccess "fail".
     */
    override fun reportFaceVerifyResultBack(userId: Long, isSuccess: Boolean) {
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2026012701")
                .setResultType("VerifyAccountByFace")
                .setIsSuccess(if (isSuccess) "success" else "fail")
                .jsonObject
                .apply { put("toUserId", userId.toString()) }
        )
    }

    override fun reportBindPhoneResultBack(isSuccess: Boolean, resultCode: Int) {
        // failReason starts as an empty string and is only replaced for known result codes.
        var failReason = ""
        // resultCode 1 maps to like_currently and 2 maps to be_used; any other code keeps the
        // empty string.
        when(resultCode){
            1 -> {
                failReason = "like_currently"
            }
            2 -> {
                failReason = "be_used"
            }
        }
        // fail_reason is added whether or not the bind succeeded. For example, isSuccess true with
        // resultCode 0 sends success together with an empty fail_reason, and isSuccess false with
        // resultCode 2 sends fail with be_used.
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2026012702")
                .setResultType("BindPhoneNumberResult")
                .setIsSuccess(if (isSuccess) "success" else "fail")
                .jsonObject
                .apply { put("fail_reason", failReason) }
        )
    }

    override fun reportBindThirdAccountResultBack(isBind: Boolean, platform: Int, isSuccess: Boolean) {
        // Only platform codes 24 and 22 are given a label; any other code leaves platformStr
        // empty.
        var platformStr = ""
        when(platform){
            24 -> platformStr = "QQ"
            22 -> platformStr = "微信"
        }
        // isBind selects one of two fixed labels for the page business type, and the platform
        // label goes into the element business type. For example, isBind true, platform 24 and
        // isSuccess true reports the bind label, QQ and success.
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2026012703")
                .setResultType("BindOtherAccountResult")
                .setPageBusinessType(if(isBind) "绑定" else "解绑")
                .setElementBusinessType(platformStr)
                .setIsSuccess(if (isSuccess) "success" else "fail")
                .jsonObject
        )
    }

}
