/*
 * Reads connectivity and carrier details from Android system services and returns plain values,
 * falling back to "unknown" or false when a service or network gives no data. Results are logged
 * through NetUtil.logger under this class's tag.
 */
package com.dorvinia.socket.network.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

class NetWorkUtils {
    companion object {
        private val TAG = TAGUtils.TAG_SUPPORT + ".NetWorkUtils"

        @JvmStatic
        fun getNetName(): String {
            // Returns "unknown" on every call without querying any service.
            var netType = "unknown"
            return netType
        }

        @JvmStatic
        @SuppressLint("SwitchIntDef", "MissingPermission")
        fun getOperatorName(context: Context): String {
            var operator: String? = "unknown"
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            operator = telephonyManager?.simOperatorName
            // Covers a missing telephony service, no SIM and an empty name alike.
            if (operator.isNullOrEmpty()) {
                operator = "unknown"
            }
            NetUtil.logger.log(4, TAG, "simOperatorName=" + operator);
            return operator
        }

        @JvmStatic
        @SuppressLint("SwitchIntDef", "MissingPermission")
        fun getWifiSSID(context: Context): String {
            var ssid: String? = "unknown"
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiManager?.connectionInfo;
            ssid = wifiInfo?.ssid
            // Android reports an unreadable SSID as a placeholder containing "unknown", so any
            // SSID with that substring, even a real one, is normalised to "unknown".
            if (ssid.isNullOrEmpty() || ssid.contains("unknown")) {
                ssid = "unknown"
            }
            // Android wraps UTF-8 SSIDs in double quotes; stripping every quote turns "\"MyWifi\""
            // into MyWifi.
            if (ssid.contains("\"")) {
                ssid = ssid.replace("\"", "")
            }
            NetUtil.logger.log(3, TAG, "wifiInfo=" + wifiInfo?.toString());
            NetUtil.logger.log(4, TAG, "SSID=" + ssid);
            return ssid
        }


        @JvmStatic
        fun isNetWorkAvailable(context: Context): Boolean {
            // 获得网络连接服务
            val connManager =
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives null and so false; the cast above throws if the service is
            // absent.
            val info: NetworkInfo? = connManager.activeNetworkInfo
            return info?.isConnected ?: false
        }

        @SuppressLint("NewApi")
        @JvmStatic
        fun isWifi(context: Context): Boolean {
            var iswifi = false
            // 获得网络连接服务
            val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API 23 the deprecated NetworkInfo type is checked; from 23 the active
            // network's transport capabilities are used instead.
            if (Build.VERSION.SDK_INT < 23) {
                val info: NetworkInfo? = connManager.activeNetworkInfo
                if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
                    NetUtil.logger.log(3, TAG, "SDK_IN<23. iswifi=true")
                    return true
                }
            } else {
                val activeNetwork = connManager.activeNetwork
                if (activeNetwork != null) { // connected to the internet
                    val capabilities = connManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            NetUtil.logger.log(3, TAG, "SDK_IN>=23. iswifi=true")
                            return true
                        }
                    }
                }
            }
            NetUtil.logger.log(3, TAG, "] iswifi=false")

            // iswifi is never reassigned, so reaching this line always returns false.
            return iswifi
        }
    }
}
