/*
 * Declares the suspend lookup of a user's music personal decorate data, which the repository
 * implements by delegating to the network.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.repository

import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalResponseBizModel

interface LiveLanmeBexMusicPersonalDecorateDataSource {
    suspend fun getMusicPersonalDecorate(userID: Long): LiveLanmeBexMusicPersonalResponseBizModel?
}
