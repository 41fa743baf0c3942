/*
 * Declares a suspending lookup of anonymous-user data by live room ID, whose result may be null.
 */
package com.zentezo.hy.live.component.roomFramework.anonymous.network.contract

import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousDataBizModel

interface LiveRoomFrameworkAnonymousNetworkContract {
    suspend fun getAnonymousData(liveID: Long): LiveRoomFrameworkAnonymousDataBizModel?
}
