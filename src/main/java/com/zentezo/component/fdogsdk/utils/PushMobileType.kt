package com.zentezo.component.fdogsdk.utils

import android.os.Build

/**
 * The phone's maker and model, as sent with FDog requests.
 */
object PushMobileType {

    fun getMobileTypeStr(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
