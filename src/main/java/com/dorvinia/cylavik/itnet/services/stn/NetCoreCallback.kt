package com.dorvinia.cylavik.itnet.services.stn

/**
 * What the net core does on request of the parts that hold NetSource.netCoreCallback.
 */
interface NetCoreCallback {

    /**
     * Drops the long link connection so that it connects again.
     */
    fun startReset()
}
