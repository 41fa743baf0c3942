/*
 * Tracks network availability process-wide. registerNetwork installs a ConnectivityManager
 * callback once per process. That callback then keeps the volatile isAvailable and netHashCode
 * fields current, and other threads can read them without locking.
 */
package com.zentezo.component.net.xquic.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import com.zentezo.component.net.xquic.utils.XLogUtils

internal object XNetStatusCallBack {

    @Volatile
    var isRegister = false
    @Volatile
    var isAvailable = false
    @Volatile
    var netHashCode = -1

    fun registerNetwork(context: Context){
        XLogUtils.debug("registerNetwork")
        try {
            // isRegister is set before the system call, so if registration throws it is logged and
            // never retried.
            if (!isRegister){
                isRegister = true
                val connectivityManager: ConnectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 24 the callback follows the system default network. Older versions get
                // events for any network that matches an empty request, so isAvailable shows
                // whichever network changed last.
                if (Build.VERSION.SDK_INT >= 24) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback)
                } else {
                    connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                }
            }

        } catch (e: Exception) {
            XLogUtils.error(e)
        }
    }


    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            isAvailable = true
            // netHashCode stays -1 until the first onAvailable, and onLost leaves it unchanged.
            netHashCode = network.hashCode()
            XLogUtils.debug("onAvailable:$network")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            isAvailable = false
            XLogUtils.debug("onLost:$network")
        }
    }


}
