package com.zalnera.login.report

import app.logging.StatisticsHelper

/**
 * Reports the outcome of sending a sign-in SMS code: rcode 0 is sent, any other value is the
 * server's or the client's failure code.
 */
object SendCodeReporter {

    @JvmStatic
    fun reportResult(phone: String?, rcode: Int) {
        StatisticsHelper.reportEvent(
            "EVENT_ACCOUNT_LOGIN_SEND_CODE_RESULT",
            mapOf("phone" to phone, "rcode" to rcode)
        )
    }
}
