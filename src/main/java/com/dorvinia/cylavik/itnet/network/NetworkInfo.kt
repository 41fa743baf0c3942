/*
 * Pairs a connection type with a signal value, and exposes two shared instances: noNetwork
 * (NO_NETWORK, signal 0) and normal (WIFI, signal 0). Both fields are read-only and each getter
 * returns the same stored instance on every call.
 */
package com.dorvinia.cylavik.itnet.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class NetworkInfo(val status: NetworkInfo.NetSatus, val signal: Int) {

    enum class NetSatus {
        NO_NETWORK, WIFI, MOBILE
    }

    companion object {
        val noNetwork = NetworkInfo(NetSatus.NO_NETWORK, 0)
            get() {
                MethodTracer.i(73319)
                val noNetworkInfo = field
                MethodTracer.o(73319)
                return noNetworkInfo
            }

        val normal = NetworkInfo(NetSatus.WIFI, 0)
            get() {
                MethodTracer.i(73320)
                val normalInfo = field
                MethodTracer.o(73320)
                return normalInfo
            }
    }
}
