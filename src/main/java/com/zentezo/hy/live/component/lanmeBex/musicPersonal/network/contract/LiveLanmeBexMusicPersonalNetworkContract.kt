/*
 * Abstracts the remote decorate lookup behind a suspend call, which the network service implements
 * and the repository calls.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.contract

import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalResponseBizModel

interface LiveLanmeBexMusicPersonalNetworkContract {
    suspend fun getMusicPersonalDecorate(userID: Long): LiveLanmeBexMusicPersonalResponseBizModel?
}
