/*
 * Implements the song-menu contract with one LiveServiceClient per service: each call wraps the
 * user id in a request, awaits the client and returns the parsed ITResponse.
 */
package com.zentezo.heiye.mine.profile.info.network

import com.zentezo.heiye.mine.profile.info.network.contract.MineProfileInfoMainNetworkContract
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetUserSongMenu
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu

class MineProfileInfoMainNetworkService : MineProfileInfoMainNetworkContract {

    /**
     * Configured once at construction and reused by every call on this instance.
     */
    private val liveServiceClient = LiveServiceClient().withConfig<LiveServiceClient>()

    // parse() logs the response and checks the prompt field of its data
    override suspend fun getUserSongMenu(userId: Long): ITResponse<ResponseGetUserSongMenu> {
        return liveServiceClient.getUserSongMenu(RequestGetUserSongMenu(userId)).parse()
    }

    companion object
}
