/*
 * Sends each upload as one updateUserRomeResource request on a lazily configured
 * UserServiceClient, filling only the album path, the video info or the voice info. The reply
 * becomes true on success or false on failure. Each kind of upload has its own callback class, but
 * all three behave the same way.
 */
package com.zentezo.heiye.mine.changeUserInfo.network

import com.zentezo.heiye.mine.changeUserInfo.network.contract.MineChangeUserInfoNetworkContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig

import fm.lizhi.hy.live.protocol.RomeUploadVideoInfo
import fm.lizhi.hy.live.protocol.RomeUploadVoiceInfo
import fm.lizhi.hy.user.protocol.service.RequestUserRomeResource
import fm.lizhi.hy.user.protocol.service.ResponseUserRomeResource
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class MineChangeUserInfoNetworkService : MineChangeUserInfoNetworkContract {

    private val userServiceClientLazy = lazy {
        // withConfig runs once, when the client is first needed, and the configured client is
        // reused for every later request.
        UserServiceClient().withConfig()
    }

    val userServiceClient: UserServiceClient by userServiceClientLazy


    override fun uploadUserAlbumResource(path: String?, function: ((Boolean) -> Unit)?) {
        userServiceClient.updateUserRomeResource(RequestUserRomeResource(albumResPath = path, videoResInfo = null, voiceResInfo = null)
            , AlbumUploadCallback(function = function))
    }

    override fun uploadUserVideoResource(
        path: String?,
        fileSize: Long,
        duration: Int,
        function: ((Boolean) -> Unit)?
    ) {
        val videoResPath = RomeUploadVideoInfo(path, fileSize, duration)
        // Unlike the album call, the unused album path here is sent as an empty string instead of
        // null.
        userServiceClient.updateUserRomeResource(RequestUserRomeResource(albumResPath = "", videoResInfo = videoResPath, voiceResInfo = null)
            , VideoUploadCallback(function = function))
    }

    override fun uploadUserVoiceResource(
        path: String?,
        fileSize: Long,
        duration: Int,
        function: ((Boolean) -> Unit)?
    ) {
        val uploadVoiceInfo = RomeUploadVoiceInfo(path, fileSize, duration)
        userServiceClient.updateUserRomeResource(RequestUserRomeResource(albumResPath = "", videoResInfo = null, voiceResInfo = uploadVoiceInfo)
            , VoiceUploadCallback(function = function))
    }

    /**
     * Wraps the caller's function; when that function is null, the outcome is ignored.
     */
    class AlbumUploadCallback(private val function: ((Boolean) -> Unit)?) :
        CommonIDLMethodCallback<ResponseUserRomeResource> {

        override fun onResultSuccess(result: ResponseUserRomeResource) {
            function?.invoke(true)
        }

        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(false)
        }
    }

    class VideoUploadCallback(private val function: ((Boolean) -> Unit)?) :
        CommonIDLMethodCallback<ResponseUserRomeResource> {

        override fun onResultSuccess(result: ResponseUserRomeResource) {
            function?.invoke(true)
        }

        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(false)
        }
    }

    class VoiceUploadCallback(private val function: ((Boolean) -> Unit)?) :
        CommonIDLMethodCallback<ResponseUserRomeResource> {

        override fun onResultSuccess(result: ResponseUserRomeResource) {
            function?.invoke(true)
        }

        /**
         * The failure code and message are both dropped, so callers only learn that the upload
         * failed, not why.
         */
        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(false)
        }
    }

    companion object

}
