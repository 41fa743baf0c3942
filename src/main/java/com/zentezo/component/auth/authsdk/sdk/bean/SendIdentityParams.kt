package com.zentezo.component.auth.authsdk.sdk.bean

/**
 * What a request for a verification code sends: the device, the account that gets the code and
 * its type ("PHONE"), the message template, the language, how long the code stays valid (ms), the
 * captcha answer when a captcha was passed, extra data, and the scene the code is for
 * ("LOGIN", "BIND_PHONE_NUM" ...).
 */
class SendIdentityParams @JvmOverloads constructor(
    val deviceId: String?,
    val account: String?,
    val accountType: String,
    val templateId: String?,
    val language: String,
    val timeout: Int = DEFAULT_TIMEOUT,
    val verifyResponse: String? = null,
    val extra: String? = null,
    val intention: String? = null
) {
    companion object {
        const val DEFAULT_TIMEOUT = 60 * 1000
    }
}
