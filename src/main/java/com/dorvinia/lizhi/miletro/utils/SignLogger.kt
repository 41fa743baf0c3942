package com.dorvinia.lizhi.miletro.utils

import android.text.TextUtils
import android.widget.Toast
import app.common.AppContextHolder

/**
 * Short messages for the user from the sign-in and account screens.
 */
object SignLogger {

    /**
     * Shows msg as a short toast on the application context; a null or empty msg shows nothing.
     */
    @JvmStatic
    fun showToast(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
