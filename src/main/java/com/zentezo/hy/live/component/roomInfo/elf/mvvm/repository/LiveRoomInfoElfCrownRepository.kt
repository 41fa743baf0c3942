/*
 * Holds a network service for the elf crown feature, created lazily through a delegate on first
 * access.
 */
package com.zentezo.hy.live.component.roomInfo.elf.mvvm.repository

import com.zentezo.hy.live.component.roomInfo.elf.network.LiveRoomInfoElfNetworkService

class LiveRoomInfoElfCrownRepository {

    private val mLiveRoomInfoElfNetworkServiceDelegate = lazy {
        LiveRoomInfoElfNetworkService()
    }
    private val mLiveRoomInfoElfNetworkService by mLiveRoomInfoElfNetworkServiceDelegate

}
