/*
 * Sends tracking events for the registration and login flow through AnalyticsReporter, each titled
 * with the screen it belongs to. Every click event uses the page type log_register and sets
 * encryptType to 1. Callers pass the clicked element or the outcome. Only the four methods marked
 * @JvmStatic can be called as static methods from Java.
 */
package app.login.log

import app.analytics2.AnalyticsReporter

object RegisterLogger {
    @JvmStatic
    fun reportGenderSelection(loginType: String, isMale: Boolean) {
        // Gender is sent as male or female in the business content, with the login type as
        // position.
        AnalyticsReporter.trackAppClick(
            elementName = "性别",
            title = "完善资料页",
            pageType = "log_register",
            position = loginType,
            elementBusinessContent = if (isMale) "male" else "female",
            encryptType = 1
        )
    }

    @JvmStatic
    fun reportProfileCompletion(area: String, loginType: String) {
        AnalyticsReporter.trackAppClick(
            elementName = area,
            title = "完善资料页",
            pageType = "log_register",
            position = loginType,
            encryptType = 1
        )
    }

    @JvmStatic
    fun reportBindPhoneAction(action: String, source: String) {
        // Unlike the profile events, the bind-phone events carry source rather than position.
        AnalyticsReporter.trackAppClick(
            elementName = action,
            title = "绑定手机号弹窗",
            pageType = "log_register",
            source = source,
            encryptType = 1,
        )
    }

    @JvmStatic
    fun reportChangePhoneNumber(source: String) {
        // This is the only click event here with a fixed exclusiveId.
        AnalyticsReporter.trackAppClick(
            elementName = "更换手机号",
            title = "绑定手机号弹窗",
            pageType = "log_register",
            source = source,
            exclusiveId = "AC2026070601",
            encryptType = 1,
        )
    }

    /**
     * This sends a ResultBack with a fixed exclusive id, unlike the others. failReason is sent even
     * when success is true.
     */
    fun reportBindPhoneResult(success: Boolean, round2Content: String?, failReason: String) {
        // round2Content may be null and is forwarded as is; the outcome travels as the string
        // success or fail.
        AnalyticsReporter.trackResultBack(
            resultType = "BindPhoneResult",
            exclusiveId = "RB2026070601",
            elementBusinessContent = round2Content,
            failReason = failReason,
            isSuccess = if (success) "success" else "fail",
        )
    }

    fun reportPrivacyAgreement(agreed: Boolean) {
        // The choice itself becomes the element name, so agreeing and declining show up as two
        // element names under one title.
        AnalyticsReporter.trackAppClick(
            elementName = if (agreed) "同意并继续" else "不同意",
            title = "同意隐私政策指引弹窗",
            pageType = "log_register",
            encryptType = 1
        )
    }

    fun reportAgreementChecked(checked: Boolean) {
        // Position is 0 when checked and 1 when not.
        AnalyticsReporter.trackAppClick(
            elementName = "勾选同意各协议",
            title = "注登首页",
            pageType = "log_register",
            position = if (checked) "0" else "1",
            encryptType = 1
        )
    }

    fun reportLoginHome(type: String) {
        AnalyticsReporter.trackAppClick(
            elementName = type,
            title = "注登首页",
            pageType = "log_register",
            encryptType = 1,
        )
    }

    /**
     * Position is 0 for the default login type and 1 for any other.
     */
    fun reportLoginTypeSelect(type: String, isDefault: Boolean) {
        AnalyticsReporter.trackAppClick(
            elementName = type,
            title = "注登首页",
            pageType = "log_register",
            position = if (isDefault) "0" else "1",
            encryptType = 1
        )
    }

    fun reportPhoneLoginPage(area: String) {
        AnalyticsReporter.trackAppClick(
            elementName = area,
            title = "手机号注登页",
            pageType = "log_register",
            encryptType = 1,
        )
    }

    fun reportVerifyCodePage(area: String) {
        AnalyticsReporter.trackAppClick(
            elementName = area,
            title = "输入手机验证码页",
            pageType = "log_register",
            encryptType = 1,
        )
    }
}
