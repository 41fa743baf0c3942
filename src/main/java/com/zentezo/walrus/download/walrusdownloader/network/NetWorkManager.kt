/*
 * Tracks the device's connection type and bandwidth quality, and reports changes to listeners on
 * the main thread. NetworkStateCallback records each Network under its type code in networks and
 * calls dispatchNetType. That call replaces any pending message with a new one delayed by 250 ms,
 * so rapid flapping collapses to the last value. handleMessage then runs handleDispatchNetType on
 * the main looper, which drops a type equal to currentNetType and otherwise notifies listeners
 * with the current quality level. Bandwidth updates switch to the main dispatcher before touching
 * the same fields, and notify listeners only when the quality level changes.
 */
package com.zentezo.walrus.download.walrusdownloader.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.tekistream.analyzer.BandwidthListener
import download2.DownloadLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// netType: -1 none, 0 other transport, 1 wifi, 2 cellular
class NetWorkManager private constructor() : Handler.Callback, BandwidthListener {

    interface Listener {
        fun onNetworkChanged(netType: Int, quality: Int)
    }

    companion object {
        private const val MSG_NETWORK_CHANGED = 1
        private const val ACCEPTABLE_NETWORK_STABLE_MILLIS: Long = 250

        @Volatile
        private var netWorkManager: NetWorkManager? = null

        /**
         * Creates the singleton lazily with double-checked locking on the companion. The volatile
         * field makes a finished instance visible to other threads.
         */
        val instance: NetWorkManager
            get() {
                MethodTracer.i(55021)
                var manager = netWorkManager
                if (manager == null) {
                    synchronized(this) {
                        manager = netWorkManager ?: NetWorkManager()
                        netWorkManager = manager
                    }
                }
                val result = manager!!
                MethodTracer.o(55021)
                return result
            }
    }

    /**
     * Bound to the main looper, so handleMessage, and with it every listener call for a type
     * change, runs on the main thread whichever thread the connectivity callbacks use.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), this)

    private val listeners = ArrayList<Listener>()

    private val registered = AtomicBoolean(false)

    /**
     * Starts at -2, which none of the callbacks dispatch, so the first type they send, even -1,
     * passes the same-type check.
     */
    private var currentNetType = -2

    private var qualityLevel = 0
    private var speed = 0

    private val networks = HashMap<Int, Network>()

    private val networkCallback = NetworkStateCallback()

    inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            MethodTracer.i(55022)
            DownloadLogger.logInfo("NetWorkManager_onAvailable:network=$network")
            super.onAvailable(network)
            MethodTracer.o(55022)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            MethodTracer.i(55024)
            DownloadLogger.logInfo("NetWorkManager_onLosing:network=$network,maxMsToLive=$maxMsToLive")
            super.onLosing(network, maxMsToLive)
            MethodTracer.o(55024)
        }

        override fun onLost(network: Network) {
            MethodTracer.i(55023)
            DownloadLogger.logInfo("NetWorkManager_onLost:network=$network")
            super.onLost(network)
            // Removes every entry for the lost network, then picks the best remaining type: Wi-Fi,
            // then cellular, then other. For example, with cellular and other left, 2 is
            // dispatched, and an empty map dispatches -1.
            val iterator = networks.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.value == network) {
                    iterator.remove()
                }
            }
            when {
                networks.isEmpty() -> -1
                networks[1] != null -> 1
                networks[2] != null -> 2
                networks[0] != null -> 0
                else -> {
                    null
                }
            }?.let {
                dispatchNetType(it);
            }
            MethodTracer.o(55023)
        }

        override fun onUnavailable() {
            MethodTracer.i(55025)
            DownloadLogger.logInfo("NetWorkManager_onUnavailable")
            super.onUnavailable()
            dispatchNetType(-1)
            MethodTracer.o(55025)
        }

        override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
        ) {
            MethodTracer.i(55026)
            DownloadLogger.logDebug("NetWorkManager_onCapabilitiesChanged:network=$network,networkCapabilities=$networkCapabilities")
            // Wi-Fi wins when both Wi-Fi and cellular are reported. A type is dispatched on every
            // capability change, and the debounce plus the same-type check filter out repeats.
            val netType = when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    DownloadLogger.logDebug("network changed -->> wifi connected");
                    networks[1] = network
                    1
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    networks[2] = network
                    2
                }
                else -> {
                    networks[0] = network
                    0
                }
            }
            dispatchNetType(netType)

            MethodTracer.o(55026)
        }
    }


    override fun handleMessage(msg: Message): Boolean {
        MethodTracer.i(55038)
        if (MSG_NETWORK_CHANGED == msg.what) {
            handleDispatchNetType(msg.obj as Int)
        }
        MethodTracer.o(55038)
        // Returns true for every message, so the Handler's own handleMessage is not called.
        return true
    }

    fun dispatchNetType(netType: Int) {
        MethodTracer.i(55033)
        DownloadLogger.logDebug("NetWorkManager_dispatchNetType:networkType=$netType")
        // Cancelling the queued message first means only the last type sent within 250 ms is
        // delivered. For example, 2 and then 1 within 100 ms give one delivery, of 1.
        handler.removeMessages(MSG_NETWORK_CHANGED)
        val message = Message.obtain(handler, MSG_NETWORK_CHANGED, netType)
        handler.sendMessageDelayed(message, ACCEPTABLE_NETWORK_STABLE_MILLIS)
        MethodTracer.o(55033)
    }

    private fun handleDispatchNetType(netType: Int) {
        MethodTracer.i(55032)
        if (currentNetType == netType) {
            DownloadLogger.logDebug("NetWorkManager_handleDispatchNetType:as same as last netType, ignore it")
            MethodTracer.o(55032)
            return
        }
        DownloadLogger.logDebug("NetWorkManager_handleDispatchNetType:old=$currentNetType, now=$netType")
        // Updated before the empty-listener check, so the type is remembered even when nobody is
        // notified.
        currentNetType = netType
        if (listeners.isEmpty()) {
            MethodTracer.o(55032)
            return
        }
        for (l in listeners) {
            l.onNetworkChanged(netType, qualityLevel)
        }
        MethodTracer.o(55032)
    }

    override fun onBandwidthQualityChanged(qualityLevel: Int, speed: Int) {
        MethodTracer.i(55037)
        // Running on the main dispatcher keeps qualityLevel, speed and the listener loop on the
        // same thread as the handler path.
        GlobalScope.launch(Dispatchers.Main) {
            MethodTracer.i(55027)
            val oldQualityLevel = this@NetWorkManager.qualityLevel
            this@NetWorkManager.qualityLevel = qualityLevel
            // The value is divided by 1024 and then by 8, so for example 8192 becomes 1.
            this@NetWorkManager.speed = speed / 1024 / 8
            // Listeners are told only when the level differs, and they receive the last delivered
            // type, which is -2 before any type has arrived.
            if (oldQualityLevel != this@NetWorkManager.qualityLevel) {
                if (listeners.isNotEmpty()) {
                    for (l in listeners) {
                        l.onNetworkChanged(currentNetType, this@NetWorkManager.qualityLevel)
                    }
                }
            }
            MethodTracer.o(55027)
        }
        MethodTracer.o(55037)
    }

    /**
     * Left empty, so these reports have no effect here.
     */
    override fun onNetError(isOpen: Boolean) {
    }

}
