package com.dorvinia.cylavik.itnet.util

import android.content.Context
import com.dorvinia.socket.network.util.NetWorkUtils

/**
 * The network the device is on: -1 none, 1 wifi, 2 mobile.
 */
object NetStatusUtil {
    const val NET_NONE = -1
    const val NET_WIFI = 1
    const val NET_MOBILE = 2

    fun getNetInfo(context: Context): Int {
        if (!NetWorkUtils.isNetWorkAvailable(context)) {
            return NET_NONE
        }
        return if (NetWorkUtils.isWifi(context)) NET_WIFI else NET_MOBILE
    }

    /** The network type and its label: the wifi's SSID or the mobile operator's name, null without network. */
    fun getCurrNetLabel(context: Context): Pair<Int, String?> {
        return when (val type = getNetInfo(context)) {
            NET_WIFI -> Pair(type, NetWorkUtils.getWifiSSID(context))
            NET_MOBILE -> Pair(type, NetWorkUtils.getOperatorName(context))
            else -> Pair(type, null)
        }
    }
}
