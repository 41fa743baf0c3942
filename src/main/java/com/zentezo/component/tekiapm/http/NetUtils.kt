/*
 * Turns the active network's transports into a short label, falling back to "none" whenever the
 * lookup cannot finish.
 */
package com.zentezo.component.tekiapm.http

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 当前网络类型：wifi、cellular、ethernet、other 或 none
 */
object NetUtils {
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "none"
        // No active network, no capabilities for it, or an exception thrown during the lookup all
        // give "none".
        val capabilities = runCatching { manager.getNetworkCapabilities(manager.activeNetwork) }.getOrNull() ?: return "none"
        // The checks run in this order, so a network that has both Wi-Fi and cellular transports
        // is labeled wifi.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
