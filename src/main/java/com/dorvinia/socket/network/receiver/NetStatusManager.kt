package com.dorvinia.socket.network.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dorvinia.socket.network.util.ApplicationUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Whether the device has a usable network, and who to tell when that changes. The system
 * callback is registered when the first listener is added.
 */
object NetStatusManager {

    private val listeners = CopyOnWriteArrayList<NetStatusListener>()

    @Volatile
    private var registered = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val type = typeOf(connectivity()?.getNetworkCapabilities(network))
            for (listener in listeners) {
                listener.onAvailable(type)
            }
        }

        override fun onLost(network: Network) {
            // Another network may still be up; listeners hear of a loss only when none is left.
            if (!isNetAvailable()) {
                for (listener in listeners) {
                    listener.onLost()
                }
            }
        }
    }

    @JvmStatic
    fun isNetAvailable(): Boolean {
        val manager = connectivity() ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun addListener(listener: NetStatusListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        register()
    }

    @Synchronized
    private fun register() {
        if (registered) {
            return
        }
        val manager = connectivity() ?: return
        try {
            manager.registerDefaultNetworkCallback(callback)
            registered = true
        } catch (e: RuntimeException) {
            // The system limits callbacks per app; without one, isNetAvailable still answers.
        }
    }

    private fun connectivity(): ConnectivityManager? =
        ApplicationUtils.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun typeOf(capabilities: NetworkCapabilities?): NetType = when {
        capabilities == null -> NetType.OTHER
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetType.ETHERNET
        else -> NetType.OTHER
    }
}
