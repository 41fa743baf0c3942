/*
 * Provides a single lazily built instance typed as the contract interface; the constructor is
 * private, so get() is the only way to reach it.
 */
package com.zentezo.hy.live.component.roomFramework.main.lanvoTix

import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.contract.LiveRoomFrameworkMainLanvoTixContract

class LiveRoomFrameworkMainLanvoTixService private constructor() : LiveRoomFrameworkMainLanvoTixContract{

    companion object {
        private val instance: LiveRoomFrameworkMainLanvoTixContract by lazy {
            LiveRoomFrameworkMainLanvoTixService()
        }

        @JvmStatic
        fun get(): LiveRoomFrameworkMainLanvoTixContract = instance
    }
}
