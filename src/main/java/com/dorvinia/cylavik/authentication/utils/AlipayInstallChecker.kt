package com.dorvinia.cylavik.authentication.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Which way the zhima verification can go on this device, judged by whether an app answers the
 * Alipay scheme. The value is also sent as the verify type of the parameter request.
 */
object AlipayInstallChecker {

    /**
     * 1 when no app answers "alipays://" (the user is offered the Alipay download page), otherwise
     * 3 (the verification goes on through the face SDK).
     */
    @JvmStatic
    fun getAlipayType(context: Context): Int {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://"))
        val handlers = context.packageManager.queryIntentActivities(intent, 0)
        return if (handlers.isEmpty()) 1 else 3
    }
}
