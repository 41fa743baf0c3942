package app.login.log

import app.analytics2.AnalyticsReporter

/**
 * Every event here goes to the "log_register" section with reportType 1. The position string names
 * the screen the event came from.
 */
object RegisterLogger {
    @JvmStatic
    fun reportGenderSelection(loginType: String, isMale: Boolean) {
        AnalyticsReporter.trackClickWithPosition(
            name = "性别",
            position = "完善资料页",
            confSection = "log_register",
            posExp = loginType,
            obj = if (isMale) "male" else "female",
            reportType = 1
        )
    }

    @JvmStatic
    fun reportProfileCompletion(area: String, loginType: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = area,
            position = "完善资料页",
            confSection = "log_register",
            posExp = loginType,
            reportType = 1
        )
    }

    @JvmStatic
    fun reportBindPhoneAction(action: String, source: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = action,
            position = "绑定手机号弹窗",
            confSection = "log_register",
            parentComponentId = source,
            reportType = 1,
        )
    }

    @JvmStatic
    fun reportChangePhoneNumber(source: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = "更换手机号",
            position = "绑定手机号弹窗",
            confSection = "log_register",
            parentComponentId = source,
            exclusiveId = "AC2026070601",
            reportType = 1,
        )
    }

    /**
     * This uses trackAppClick with a fixed round2 id, unlike the others. failReason is sent even
     * when success is true.
     */
    fun reportBindPhoneResult(success: Boolean, round2Content: String?, failReason: String) {
        AnalyticsReporter.trackAppClick(
            eventName = "BindPhoneResult",
            round2 = "RB2026070601",
            round2Content = round2Content,
            errorMsg = failReason,
            action = if (success) "success" else "fail",
        )
    }

    fun reportPrivacyAgreement(agreed: Boolean) {
        AnalyticsReporter.trackClickWithPosition(
            name = if (agreed) "同意并继续" else "不同意",
            position = "同意隐私政策指引弹窗",
            confSection = "log_register",
            reportType = 1
        )
    }

    /**
     * posExp is the inverse of the flag: checked sends "0", unchecked sends "1".
     */
    fun reportAgreementChecked(checked: Boolean) {
        AnalyticsReporter.trackClickWithPosition(
            name = "勾选同意各协议",
            position = "注登首页",
            confSection = "log_register",
            posExp = if (checked) "0" else "1",
            reportType = 1
        )
    }

    fun reportLoginHome(type: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = type,
            position = "注登首页",
            confSection = "log_register",
            reportType = 1,
        )
    }

    /**
     * A default selection sends posExp "0" and a user choice sends "1", the same encoding as
     * reportAgreementChecked.
     */
    fun reportLoginTypeSelect(type: String, isDefault: Boolean) {
        AnalyticsReporter.trackClickWithPosition(
            name = type,
            position = "注登首页",
            confSection = "log_register",
            posExp = if (isDefault) "0" else "1",
            reportType = 1
        )
    }

    fun reportPhoneLoginPage(area: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = area,
            position = "手机号注登页",
            confSection = "log_register",
            reportType = 1,
        )
    }

    fun reportVerifyCodePage(area: String) {
        AnalyticsReporter.trackClickWithPosition(
            name = area,
            position = "输入手机验证码页",
            confSection = "log_register",
            reportType = 1,
        )
    }
}
