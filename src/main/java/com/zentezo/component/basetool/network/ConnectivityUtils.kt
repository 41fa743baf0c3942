package com.zentezo.component.basetool.network

import android.content.Context
import app.common.NetworkUtils

/**
 * The device's network as the components ask for it: whether it is connected, and its class
 * (offline, Wi-Fi or the mobile generation), read through the app's NetworkUtils.
 */
object ConnectivityUtils {

    // The class codes are not given in the tree: numbered so that the web cache's skip list
    // (-1, 1, 2) means offline, 2G and 3G.
    const val NETWORK_CLASS_NONE = -1
    const val NETWORK_CLASS_WIFI = 0
    const val NETWORK_CLASS_2G = 1
    const val NETWORK_CLASS_3G = 2
    const val NETWORK_CLASS_4G = 3
    const val NETWORK_CLASS_5G = 4
    const val NETWORK_CLASS_MOBILE_UNKNOWN = 5

    @JvmStatic
    fun isConnect(context: Context?): Boolean = NetworkUtils.hasActiveNetwork(context)

    @JvmStatic
    fun getNetworkClass(context: Context?): Int {
        return when (NetworkUtils.getNetworkTypeCode()) {
            NetworkUtils.TYPE_NONE -> NETWORK_CLASS_NONE
            NetworkUtils.TYPE_WIFI -> NETWORK_CLASS_WIFI
            NetworkUtils.TYPE_2G -> NETWORK_CLASS_2G
            NetworkUtils.TYPE_3G -> NETWORK_CLASS_3G
            NetworkUtils.TYPE_4G -> NETWORK_CLASS_4G
            NetworkUtils.TYPE_5G -> NETWORK_CLASS_5G
            else -> NETWORK_CLASS_MOBILE_UNKNOWN
        }
    }

    /** The network's name as requests send it: "none", "wifi", "2g" .. "5g" or "mobile". */
    @JvmStatic
    fun getCurrentNetworkType(context: Context?): String = NetworkUtils.getNetworkName()

    /** Whether the device is on a mobile network (connected, and not Wi-Fi). */
    @JvmStatic
    fun isMobile(context: Context?): Boolean =
        getNetworkClass(context).let { it != NETWORK_CLASS_NONE && it != NETWORK_CLASS_WIFI }
}
