/*
 * Turns network callbacks into the shared connection state. On available or lost it sets
 * NetStateWatcher's flag, calls every registered watcher with true or false, then reports the
 * state through BaseToolNativeProxy. Capability changes only go to
 * NetStateWatcher.resolveCapabilities.
 */
package com.zentezo.component.basetool.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.zentezo.component.basetool.bridge.BaseToolNativeProxy

class NetStateNetworkCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Set before notifying, so watchers that read the flag already see the new value.
        NetStateWatcher.isConnected = true
        NetStateWatcher.netWatcherList.forEach { watcher ->
            watcher.invoke(true)
        }
        BaseToolNativeProxy.netStatusChange(context, NetStateWatcher.isConnected())
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        NetStateWatcher.resolveCapabilities(networkCapabilities)
    }

    override fun onLost(network: Network) {
        NetStateWatcher.isConnected = false
        NetStateWatcher.netWatcherList.forEach { watcher ->
            watcher.invoke(false)
        }
        BaseToolNativeProxy.netStatusChange(context, NetStateWatcher.isConnected())
    }

}
