package com.zentezo.component.push.lzpushbase.utils

import android.os.Build

/**
 * The device's maker and brand as the system reports them, used to pick the push channel and
 * device-specific handling.
 */
object SystemUtil {
    @JvmStatic
    fun getSystemManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""
}
