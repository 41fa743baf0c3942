package com.zentezo.component.basetool.common

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceUtils {

    /**
     * The device maker as the system reports it (Build.MANUFACTURER), or "" when it reports none.
     */
    @JvmStatic
    fun getPhoneManufacturer(): String = Build.MANUFACTURER ?: ""
}
