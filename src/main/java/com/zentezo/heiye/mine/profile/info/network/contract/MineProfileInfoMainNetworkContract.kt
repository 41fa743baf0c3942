/*
 * Declares the suspending lookup of a user's song menu so callers can swap the network
 * implementation.
 */
package com.zentezo.heiye.mine.profile.info.network.contract

import com.zentezo.itnet.lthrift.service.ITResponse

import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu

interface MineProfileInfoMainNetworkContract {
    //获取用户的翻唱歌单
    suspend fun getUserSongMenu(userId: Long): ITResponse<ResponseGetUserSongMenu>
}
