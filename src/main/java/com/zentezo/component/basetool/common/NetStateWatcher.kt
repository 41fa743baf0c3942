/*
 * Holds the device's network state, namely isConnected and the last seen capabilities, and two
 * kinds of observers: boolean watchers in netWatcherList and NetStateListener objects.
 * resolveCapabilities records which of the seven known capabilities a network has. It tells the
 * listeners only when the transport class changes. The boolean watchers are only stored and
 * removed here, and isConnected is written directly through its public field.
 */
package com.zentezo.component.basetool.common

import android.net.NetworkCapabilities
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 网络连接状态，由 NetStateNetworkCallback / NetStateReceiver 更新
 */
object NetStateWatcher {

    interface NetStateListener {
        /**
         * @param netType 网络类型，见 NET_TYPE_*
         */
        fun onNetStateChanged(netType: Int, netStr: String?)
    }

    const val NET_TYPE_NONE = 0
    const val NET_TYPE_WIFI = 1
    const val NET_TYPE_MOBILE = 2
    const val NET_TYPE_OTHER = 3

    /**
     * This starts as true, so before any update the network counts as connected.
     */
    @JvmField
    @Volatile
    var isConnected: Boolean = true

    @JvmField
    val netWatcherList = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private val listeners = CopyOnWriteArrayList<NetStateListener>()

    /**
     * 最近一次网络能力变化时拥有的能力(NetworkCapabilities.NET_CAPABILITY_*)，未知时为null
     */
    @JvmStatic
    @Volatile
    var capabilities: List<Int>? = null
        private set

    /**
     * This starts at NET_TYPE_NONE, a value resolveCapabilities never produces, so its first call
     * always notifies the listeners.
     */
    private var netType = NET_TYPE_NONE

    /**
     * Only these capabilities are checked; any others the network has are left out of
     * capabilities.
     */
    private val knownCapabilities = intArrayOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET,
        NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
        NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
        NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
        NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL
    )

    @JvmStatic
    fun isConnected(): Boolean = isConnected

    @JvmStatic
    fun addNetStateWatcher(watcher: (Boolean) -> Unit) {
        netWatcherList.add(watcher)
    }

    @JvmStatic
    fun removeNetStateWatcher(watcher: (Boolean) -> Unit) {
        netWatcherList.remove(watcher)
    }

    @JvmStatic
    fun addNetStateWatcher(listener: NetStateListener) {
        listeners.add(listener)
    }

    /**
     * 记录网络能力，网络类型变化时通知 NetStateListener
     */
    @JvmStatic
    fun resolveCapabilities(networkCapabilities: NetworkCapabilities) {
        // The result keeps the array's order: a network with VALIDATED and INTERNET gives
        // [INTERNET, VALIDATED].
        capabilities = knownCapabilities.filter { networkCapabilities.hasCapability(it) }
        val type = when {
            // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports counts
            // as Wi-Fi; any other transport, such as ethernet or VPN, counts as other.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NET_TYPE_WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NET_TYPE_MOBILE
            else -> NET_TYPE_OTHER
        }
        // A change from Wi-Fi to Wi-Fi with different capabilities updates capabilities but
        // notifies no listener.
        if (type != netType) {
            netType = type
            val netStr = when (type) {
                NET_TYPE_WIFI -> "wifi"
                NET_TYPE_MOBILE -> "mobile"
                else -> "other"
            }
            listeners.forEach { it.onNetStateChanged(type, netStr) }
        }
    }
}
