package com.dorvinia.cylavik.weaknetwork.stn

import com.dorvinia.cylavik.itnet.services.stn.NetSource
import com.dorvinia.cylavik.weaknetwork.listener.IWeakNetWorkListener
import com.dorvinia.socket.network.util.NetUtil

/**
 * Judges from the long link's connects, tasks and received packages whether the network is weak:
 * a failure, a fallback off the first address, or a cost over NetSource.TCP_GOOD_TIMEOUT is a
 * weak sign; a good result while weak ends the weak state. Only judged while in the foreground.
 */
object WeakNetworkLogic {

    // The reason codes are not given in the tree: numbered in the order the events are declared.
    const val REASON_CONNECT = 1
    const val REASON_TASK = 2
    const val REASON_PKG = 3

    @Volatile
    private var listener: IWeakNetWorkListener? = null

    @Volatile
    private var isWeak = false

    @Volatile
    private var isForeground = true

    private var weakStartTime = 0L

    private var weakReason = 0

    fun setWeakNetWorkListener(listener: IWeakNetWorkListener?) {
        this.listener = listener
    }

    fun isCurrentNetworkWeak(): Boolean = isWeak

    fun signalForeground(isForeground: Boolean) {
        this.isForeground = isForeground
    }

    /**
     * A socket connect of the long link: index is the position of the address among those tried.
     */
    fun onConnectEvent(success: Boolean, rtt: Int, index: Int) {
        judge(!success || index != 0 || rtt > NetSource.TCP_GOOD_TIMEOUT, REASON_CONNECT)
    }

    /**
     * A finished task: isFirstAddr is false when it went out through a fallback address.
     */
    fun onTaskEvent(success: Boolean, isFirstAddr: Boolean, cost: Int) {
        judge(!success || !isFirstAddr || cost > NetSource.TCP_GOOD_TIMEOUT, REASON_TASK)
    }

    /**
     * A read package segment: the first one timed from the send, the others from the previous one.
     */
    fun onPkgEvent(isFirstPkg: Boolean, span: Int) {
        NetUtil.debug(NetUtil.logger, "WeakNetworkLogic onPkgEvent isFirstPkg=$isFirstPkg,span=$span")
        judge(span > NetSource.TCP_GOOD_TIMEOUT, REASON_PKG)
    }

    private fun judge(weakSign: Boolean, reason: Int) {
        if (!isForeground) return
        val now = NetUtil.now()
        var first = false
        var exit = false
        var duration: Long
        var reasonOfState: Int
        synchronized(this) {
            if (weakSign) {
                if (!isWeak) {
                    isWeak = true
                    first = true
                    weakStartTime = now
                    weakReason = reason
                }
            } else if (isWeak) {
                isWeak = false
                exit = true
            } else {
                return
            }
            duration = now - weakStartTime
            reasonOfState = weakReason
        }
        if (exit) {
            listener?.onExitWeakNetwork(reasonOfState, duration)
        } else {
            listener?.onWeakNetWorkStatus(true, first, duration, reasonOfState)
        }
    }
}
