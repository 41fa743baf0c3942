/*
 * Receives network state over the IOnNetworkChange binder interface: fireState logs each state and
 * routes it to one of two empty hooks for subclasses to override.
 */
package com.dorvinia.cylavik.itnet.network

import android.os.RemoteException
import androidx.annotation.Keep

import com.dorvinia.cylavik.base.services.coreservices.IOnNetworkChange

import net.renvotor.NetEventLog

/**
 * 网络变化监听者，需要继承此类来监听网络变化
 */
abstract class NetWorkChangeListener : IOnNetworkChange.Stub() {

    @Keep
    companion object {
        @JvmField
        var registered = false
        // ignore checkstyle
        @JvmField
        var enabled = true
    }

    @Throws(RemoteException::class)
    override fun fireState(state: Int) {
        with(NetEventLog) { logger.logInfo("NetWorkChangeListener method:onLivePlayEvent state=" + state) }
        // Only states 0 and 5 reach a hook; any other value is logged and otherwise ignored.
        when (state) {
            0 -> onNetworkAvailable()
            5 -> onNetworkUnavailable()
        }
    }

    open fun onNetworkAvailable() {

    }

    open fun onNetworkUnavailable() {

    }
}
