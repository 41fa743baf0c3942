/*
 * Broadcast-based counterpart of the network callback. On each broadcast it reads the active
 * network, stores the result in NetStateWatcher, notifies every watcher and reports the state
 * natively.
 */
package com.zentezo.component.basetool.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.zentezo.component.basetool.bridge.BaseToolNativeProxy

@Suppress("DEPRECATION")
class NetStateReceiver(private val connectionService: ConnectivityManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // No active network counts as disconnected.
        val isConnected = connectionService.activeNetworkInfo?.isAvailable ?: false
        NetStateWatcher.isConnected = isConnected
        NetStateWatcher.netWatcherList.forEach { watcher ->
            watcher.invoke(isConnected)
        }
        BaseToolNativeProxy.netStatusChange(context, NetStateWatcher.isConnected())
    }
}
