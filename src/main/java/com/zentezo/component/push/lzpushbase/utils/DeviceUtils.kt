/*
 * Classifies the current device into a numeric push type from its manufacturer and brand, with a
 * region flag deciding the fallback. initEnv should run first, because it sets the flag from the
 * context locale; before that call the device is treated as being in CN. getPhoneName turns a type
 * code back into a readable label for logging.
 */
package com.zentezo.component.push.lzpushbase.utils

import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logD
import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logE
import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil.logI
import android.content.Context

import java.util.Locale

import kotlin.jvm.JvmStatic

object DeviceUtils {

    // Declared before phoneModel so it is already initialised when phoneModel is computed
    private var isCN = true

    /**
     * Computed on each read, so it reflects the isCN value set by a prior initEnv call.
     */
    @JvmStatic
    val phoneModel: Int get() = run {
        var result = -1
        try {
            val manufacturer = SystemUtil.getSystemManufacturer().lowercase(Locale.ROOT)
            val brand = SystemUtil.getDeviceBrand().lowercase(Locale.ROOT)
            logI("getPhoneModel:设备厂商=$manufacturer, 设备品牌=$brand")
            // Order matters because a device can match several checks: manufacturer huawei with
            // brand honor hits the HONOR branch first and yields 12, not 31.
            when {
                isDeviceMatch(manufacturer, brand, HONOR) -> {
                    result = 12
                }

                isDeviceMatch(manufacturer, brand, HUAWEI) -> {
                    result = 31
                }

                isDeviceMatch(manufacturer, brand, XIAOMI, REDMI) -> {
                    result = 30
                }

                isDeviceMatch(manufacturer, brand, OPPO, ONEPLUS, REALME) -> {
                    result = 33
                }

                isDeviceMatch(manufacturer, brand, VIVO) -> {
                    result = 34
                }

                isDeviceMatch(manufacturer, brand, MEIZU) -> {
                    result = 32
                }

                // Outside CN any device not matched above also gets 8; inside CN it stays -1.
                isDeviceMatch(manufacturer, brand, GOOGLE) || !isCN -> {
                    result = 8
                }

                else -> {}
            }
            logI("getPhoneModel: ${getPhoneName(result)} $result")
        } catch (e: Exception) {
            logE("getPhoneModel run exception: ${e.message}")
            // A failure while reading the system values falls back the same way, giving 8 outside
            // CN and -1 otherwise.
            result = if (!isCN) 8 else -1
        }

        result
    }

    @JvmStatic
    fun getPhoneName(pushType: Int?): String = run {
        when (pushType) {
            12 -> "$HONOR(荣耀)"
            31, 2 -> "$HUAWEI(华为)"
            30, 1 -> "$XIAOMI(小米)"
            33, 6 -> "$OPPO(OPPO)"
            34, 7 -> "$VIVO(VIVO)"
            32, 3 -> "$MEIZU(魅族)"
            8 -> "$GOOGLE(谷歌)"
            35, 9 -> "$GETTUI(个推)"
            else -> "$NONE"
        }
    }

    private fun isCN(context: Context) = run {
        try {
            // A failing lookup counts as not CN, which makes unmatched devices report 8.
            context.resources.configuration.locale.country.uppercase(Locale.ROOT) == "CN"
        } catch (e: Exception) {
            false.also { logE(e) }
        }
    }

    private fun isDeviceMatch(manufacturer: String, brand: String, vararg brands: String): Boolean = run {
        var match = false
        brands.forEach {
            // Manufacturer matches anywhere in the string, brand only as a prefix, both ignoring
            // case; the first matching entry ends the loop.
            match = manufacturer.contains(it, true) || brand.startsWith(it, true)
            if (match) return@run true
        }
        return@run match
    }

    fun initEnv(context: Context) = run {
        isCN = isCN(context)
        logD("isCN=$isCN")
    }

    private const val NONE = "none"
    private const val HONOR = "honor"
    private const val HUAWEI = "huawei"
    private const val XIAOMI = "xiaomi"
    private const val REDMI = "redmi"
    private const val OPPO = "oppo"
    private const val ONEPLUS = "oneplus"
    private const val REALME = "realme"
    private const val VIVO = "vivo"
    private const val MEIZU = "meizu"
    private const val GOOGLE = "google"
    private const val GETTUI = "geTui"
}
