/*
 * Declares uploads of a user's voice, video and album resources, each from a nullable path with an
 * optional success callback; voice and video also pass file size and duration.
 */
package com.zentezo.heiye.mine.changeUserInfo.network.contract

interface MineChangeUserInfoNetworkContract {

    fun uploadUserVoiceResource(
        voiceResPath: String?,
        fileSize: Long,
        duration: Int,
        callback: ((isSuccess: Boolean) -> Unit)?
    )

    fun uploadUserVideoResource(
        videoResPath: String?,
        fileSize: Long,
        duration: Int,
        callback: ((isSuccess: Boolean) -> Unit)?
    )

    fun uploadUserAlbumResource(
        albumResPath: String?,
        callback: ((isSuccess: Boolean) -> Unit)?
    )

}
