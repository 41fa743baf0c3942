/*
 * Each public method sends exactly one statistics event through the private event helper, and
 * takes the event name and parameters from its own name and arguments. Several methods are aliases
 * that call another method, so both names report the same event. Callers need no setup and no call
 * order, because every call stands alone.
 */
package com.zalnera.login.statistics

import android.content.Context
import app.logging.StatisticsHelper

/**
 * Statistics of the phone sign-in pages (get code, verify code, register, bind): each call reports
 * one event through StatisticsHelper, with the call's values as the event's parameters. A status
 * is 1 for success and 0 for failure.
 */
object LoginStatistics {

    /**
     * Parameters are passed in the order given. They are keys to values, and null values are kept.
     */
    private fun event(eventId: String, vararg params: Pair<String, Any?>) {
        // A call with no parameters sends a null map instead of an empty one. For example,
        // onLoginClick reports EVENT_ACCOUNT_LOGIN_CLICK with null.
        StatisticsHelper.reportEvent(eventId, if (params.isEmpty()) null else mapOf(*params))
    }

    @JvmStatic
    fun onPageExposure() = event("EVENT_ACCOUNT_LOGIN_PAGE_EXPOSURE")

    /**
     * This is an alias, so it reports the same page exposure event as onPageExposure.
     */
    @JvmStatic
    fun postPageExposure() = onPageExposure()

    /**
     * The value and label become the event parameters under the keys "value" and "label", under
     * whatever eventId the caller passes.
     */
    @JvmStatic
    fun postEvent(context: Context, eventId: String, value: Int, label: String) =
        event(eventId, "value" to value, "label" to label)

    @JvmStatic
    fun onPhoneInputStart() = event("EVENT_ACCOUNT_LOGIN_PHONE_INPUT")

    @JvmStatic
    fun postFirstInputEvent() = onPhoneInputStart()

    @JvmStatic
    fun onCodeInputStart() = event("EVENT_ACCOUNT_LOGIN_CODE_INPUT")

    @JvmStatic
    fun reportCodeInputStarted() = onCodeInputStart()

    @JvmStatic
    fun onSendCodeClick(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_SEND_CLICK", "phone" to phone)

    @JvmStatic
    fun onResendCodeClick(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_RESEND_CLICK", "phone" to phone)

    @JvmStatic
    fun onSendSmsCode(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_SEND", "phone" to phone)

    @JvmStatic
    fun onResendSmsCode(phone: String?) = event("EVENT_ACCOUNT_LOGIN_CODE_RESEND", "phone" to phone)

    @JvmStatic
    fun onLoginClick() = event("EVENT_ACCOUNT_LOGIN_CLICK")

    @JvmStatic
    fun onLoginClickResult(status: Int) = event("EVENT_ACCOUNT_LOGIN_CLICK_RESULT", "status" to status)

    @JvmStatic
    fun onLoginResult(status: Int, loginWay: String) =
        event("EVENT_ACCOUNT_LOGIN_RESULT", "status" to status, "way" to loginWay)

    /**
     * This sends the same event as onLoginResult(1, "onelogin").
     */
    @JvmStatic
    fun recordOneLoginSuccess() = event("EVENT_ACCOUNT_LOGIN_RESULT", "status" to 1, "way" to "onelogin")

    @JvmStatic
    fun reportWechatLogin() = event("EVENT_ACCOUNT_LOGIN_OTHER_CLICK", "way" to "wechat")

    @JvmStatic
    fun reportFacebookLogin() = event("EVENT_ACCOUNT_LOGIN_OTHER_CLICK", "way" to "facebook")

    @JvmStatic
    fun onFeedbackClick() = event("EVENT_ACCOUNT_LOGIN_QUESTION_CLICK")

    @JvmStatic
    fun onContactClick() = event("EVENT_ACCOUNT_LOGIN_CONTACT_CLICK")

    @JvmStatic
    fun onBackClick() = event("EVENT_ACCOUNT_REGISTER_BACK_CLICK")

    @JvmStatic
    fun onNicknameFirstInput() = event("EVENT_ACCOUNT_REGISTER_NICKNAME_INPUT")

    @JvmStatic
    fun onGenderSelect(gender: String) = event("EVENT_ACCOUNT_REGISTER_GENDER_SELECT", "gender" to gender)

    /**
     * The Boolean becomes 1 for true and 0 for false under the key "result".
     */
    @JvmStatic
    fun reportBindResult(isSuccess: Boolean) =
        event("EVENT_ACCOUNT_BINDING_RESULT", "result" to if (isSuccess) 1 else 0)
}
