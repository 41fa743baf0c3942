package loginstats

import android.content.Context
import app.logging.StatisticsHelper

/**
 * The sign-in flow's statistics: each call reports one event through StatisticsHelper, with the
 * call's values as the event's parameters. Phone numbers are reported as given by the caller.
 */
object LoginStatsReporter {

    private fun event(eventId: String, vararg params: Pair<String, Any?>) {
        StatisticsHelper.reportEvent(eventId, if (params.isEmpty()) null else mapOf(*params))
    }

    /** The login home page was shown. */
    @JvmStatic
    fun report() = event("EVENT_ACCOUNT_LOGIN_HOME_EXPOSURE")

    @JvmStatic
    fun reportEvent(context: Context, eventId: String, value: Int, label: String) =
        event(eventId, "value" to value, "label" to label)

    @JvmStatic
    fun reportLoginStart() = event("EVENT_ACCOUNT_LOGIN_START")

    @JvmStatic
    fun reportLoginSuccess() = event("EVENT_ACCOUNT_LOGIN_SUCCESS")

    /** A third-party sign-in's server answer: platform is "qq" or "wechat". */
    @JvmStatic
    fun reportLoginResult(platform: String?, isSuccess: Boolean, rcode: Int) =
        event("EVENT_ACCOUNT_LOGIN_RESULT", "platform" to platform, "result" to if (isSuccess) 1 else 0, "rcode" to rcode)

    /** status is 1 for signed in, 0 for failed. */
    @JvmStatic
    fun reportLoginStatus(status: Int, platform: String?) =
        event("EVENT_ACCOUNT_LOGIN_STATUS", "status" to status, "platform" to platform)

    @JvmStatic
    fun reportScene(sceneType: Int, loginWay: String) =
        event("EVENT_ACCOUNT_LOGIN_SCENE", "scene" to sceneType, "way" to loginWay)

    @JvmStatic
    fun reportState(sceneType: Int) = event("EVENT_ACCOUNT_LOGIN_STATE", "scene" to sceneType)

    @JvmStatic
    fun reportSend(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_SEND", "phone" to phone)

    @JvmStatic
    fun reportResend(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_RESEND", "phone" to phone)

    @JvmStatic
    fun reportType0LoginClick() = event("EVENT_ACCOUNT_LOGIN_OTHER_CLICK", "type" to 0)

    @JvmStatic
    fun reportType1LoginClick() = event("EVENT_ACCOUNT_LOGIN_OTHER_CLICK", "type" to 1)

    @JvmStatic
    fun reportPhoneBind(isBound: Boolean) = event("EVENT_ACCOUNT_BINDING_PHONE", "bound" to if (isBound) 1 else 0)

    @JvmStatic
    fun reportBindResult(isSuccess: Boolean) =
        event("EVENT_ACCOUNT_BINDING_RESULT", "result" to if (isSuccess) 1 else 0)

    @JvmStatic
    fun reportRegisterPageShow() = event("EVENT_ACCOUNT_REGISTER_EXPOSURE")

    @JvmStatic
    fun reportNicknameInput() = event("EVENT_ACCOUNT_REGISTER_NICKNAME_INPUT")

    @JvmStatic
    fun reportGenderSelect(gender: String) = event("EVENT_ACCOUNT_REGISTER_GENDER_SELECT", "gender" to gender)

    @JvmStatic
    fun reportBackClick() = event("EVENT_ACCOUNT_REGISTER_BACK_CLICK")

    /** result is 0 for registered, 1 for failed; loginType is the sign-in way ("wechat", "qq", ...). */
    @JvmStatic
    fun reportRegisterResult(result: Int, loginType: String?) =
        event("EVENT_ACCOUNT_REGISTER_RESULT", "result" to result, "type" to loginType)

    @JvmStatic
    fun reportRegisterSuccess() = event("EVENT_ACCOUNT_REGISTER_SUCCESS")

    @JvmStatic
    fun reportUserGroup(userGroup: String?) = event("EVENT_ACCOUNT_REGISTER_USER_GROUP", "group" to userGroup)
}
