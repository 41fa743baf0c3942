/*
 * Forwards album, video and voice upload requests to a lazily created network service, handing the
 * caller's Boolean result callback through unchanged. The repository keeps no other state.
 */
package com.zentezo.heiye.mine.changeUserInfo.mvvm.repository

import com.zentezo.heiye.mine.changeUserInfo.network.MineChangeUserInfoNetworkService

/**
 * 仓库
 *
 */
class MineChangeUserInfoRepository {

    companion object {}

    /**
     * The network service is only built on the first upload call or the first read of
     * networkService.
     */
    private val networkServiceLazy = lazy {
        MineChangeUserInfoNetworkService()
    }

    val networkService: MineChangeUserInfoNetworkService by networkServiceLazy


    fun uploadUserAlbumResource2(path: String?, function: (Boolean) -> Unit) {
        networkService.uploadUserAlbumResource(path, function)
    }


    fun uploadUserVideoResource2(
        path: String?,
        fileSize: Long,
        duration: Int,
        function: (Boolean) -> Unit
    ) {
        networkService.uploadUserVideoResource(path, fileSize, duration, function)
    }

    fun uploadUserVoiceResource2(
        path: String?,
        fileSize: Long,
        duration: Int,
        function: (Boolean) -> Unit
    ) {
        networkService.uploadUserVoiceResource(path, fileSize, duration, function)
    }

}
