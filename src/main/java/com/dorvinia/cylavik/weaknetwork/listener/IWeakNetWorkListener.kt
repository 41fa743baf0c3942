package com.dorvinia.cylavik.weaknetwork.listener

/**
 * Told by WeakNetworkLogic when the long link's network turns weak, stays weak, and recovers.
 */
interface IWeakNetWorkListener {

    /**
     * A weak sign was seen; isFirstEnterOrExit is true for the one that entered the weak state,
     * weakWorkDuration is the time since then in ms.
     */
    fun onWeakNetWorkStatus(
        isWeakNetWork: Boolean,
        isFirstEnterOrExit: Boolean,
        weakWorkDuration: Long,
        weakWorkReason: Int
    )

    /**
     * The network recovered after weakWorkDuration ms of the weak state entered for weakWorkReason.
     */
    fun onExitWeakNetwork(weakWorkReason: Int, weakWorkDuration: Long)
}
