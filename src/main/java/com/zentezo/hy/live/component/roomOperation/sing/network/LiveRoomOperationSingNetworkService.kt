/*
 * Wraps two remote service clients for the room's singing feature. It turns callback-based
 * requests into calls on optional caller lambdas, and two suspend calls into direct return values.
 * Each callback-style method builds a request object from its arguments and passes a nested
 * callback class to the live client. That class converts the response into a biz model, a list or
 * a Boolean, then invokes the lambda. Both clients are created lazily on first use and reused by
 * later calls on the same instance. The suspend methods call the social client, call parse on the
 * response, then return a mapped model or a status carrying the code and message.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.IdlStatus
import com.zentezo.hy.common.idl.parse
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.sing.network.contract.LiveRoomOperationSingNetworkContract
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingFunPlayConfigListBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingOrderInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingSongInfoBizModel
import com.zentezo.hy.live.component.roomOperation.sing.util.LiveRoomOperationSingLogUtil
import com.zentezo.hy.live.component.roomOperation.sing.util.RdsEventReporter
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetSingRoomPolling
import fm.lizhi.hy.live.protocol.service.RequestGetUserSongMenu
import fm.lizhi.hy.live.protocol.service.RequestSaveWaitingSing
import fm.lizhi.hy.live.protocol.service.RequestSingOrderInfo
import fm.lizhi.hy.live.protocol.service.RequestSongOperate
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling
import fm.lizhi.hy.live.protocol.service.ResponseGetUserSongMenu
import fm.lizhi.hy.live.protocol.service.ResponseSaveWaitingSing
import fm.lizhi.hy.live.protocol.service.ResponseSingOrderInfo
import fm.lizhi.hy.live.protocol.service.ResponseSongOperate
import fm.lizhi.hy.social.protocol.service.ReqeustFetchFunPlayConfigList
import fm.lizhi.hy.social.protocol.service.RequestClickedFunPlay
import fm.lizhi.hy.social.protocol.service.ResponseFetchFunPlayConfigList
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class LiveRoomOperationSingNetworkService : LiveRoomOperationSingNetworkContract {
    companion object {}

    /**
     * The lazy delegate builds and configures the client only on the first network call; every
     * later call on this instance gets the same client through getLiveServiceClient.
     */
    private val liveServiceClient: Lazy<LiveServiceClient> = lazy { LiveServiceClient().withConfig() }
    /**
     * Uses the same lazy pattern for the social client, which only the two suspend methods reach.
     */
    private val mSocialServiceClient = lazy {
            SocialServiceClient().withConfig()
        }

    private fun getLiveServiceClient(): LiveServiceClient {
        return liveServiceClient.value
    }

    private fun getSocialServiceClient(): SocialServiceClient {
        return mSocialServiceClient.value
    }

    /**
     * PollingCallback only logs on failure, so the lambda is not invoked for a failed poll and the
     * caller receives nothing for that round.
     */
    override fun fetchMelnoRixRoomPolling(
        roomId: Long,
        function: ((LiveRoomOperationSingPollingInfoBizModel) -> Unit)?
    ) {
        val request = RequestGetSingRoomPolling(roomId)
        getLiveServiceClient().getSingRoomPolling(request, PollingCallback(function))
    }

    /**
     * The caller gets true on any success and false on any failure; the response body and the
     * failure code are not passed on.
     */
    override fun operateSong(
        songId: Long,
        userId: Long,
        roomId: Long,
        type: Int,
        function: ((Boolean) -> Unit)?
    ) {
        val operate = RequestSongOperate(
            songId,
            userId,
            roomId,
            type
        )
        getLiveServiceClient().songOperate(operate, SongOperateCallback(function))
    }

    override fun fetchSingOrderInfo(
        roomId: Long,
        songId: Long,
        userId: Long,
        orderId: Long,
        type: Int,
        function: ((LiveRoomOperationSingOrderInfoBizModel) -> Unit)?
    ) {
        val info = RequestSingOrderInfo(roomId, songId, userId, orderId, type)
        // type and songId also go to the callback so the failure path can still report which song
        // and operation failed, since it has no response model to read them from.
        getLiveServiceClient().singOrderInfo(info, SingOrderInfoCallback(function, type, songId))
    }

    override fun fetchUserSongMenu(
        userId: Long,
        function: ((List<LiveRoomOperationSingSongInfoBizModel>) -> Unit)?
    ) {
        val request = RequestGetUserSongMenu(userId)
        getLiveServiceClient().getUserSongMenu(request, UserSongMenuCallback(function))
    }

    override fun saveSongInfo(
        roomId: Long,
        userId: Long,
        songName: String,
        songId: Long,
        orderId: Long,
        function: ((Boolean) -> Unit)?
    ) {
        // The request's argument order differs from this method's parameters: userId, orderId,
        // roomId, songId, songName.
        val sing = RequestSaveWaitingSing(userId, orderId, roomId, songId, songName)
        getLiveServiceClient().saveWaitingSing(sing, SaveWaitingSingCallback(function))
    }

    override suspend fun getFunPlayConfigList(
        roomId: Long
    ): LiveRoomOperationSingFunPlayConfigListBizModel {
        val idl: ITResponse<ResponseFetchFunPlayConfigList> = getSocialServiceClient().getFunPlayConfigList(
            ReqeustFetchFunPlayConfigList(roomId, 2)
        )
        // parse is called before code and data are read.
        idl.parse()
        // Only code 0 maps idl.data into the model; any other code, for example 500, falls through
        // to the model built by the no-argument constructor.
        if (idl.code == 0) {
            return LiveRoomOperationSingFunPlayConfigListBizModel.from(
                idl.data
            )
        }
        return LiveRoomOperationSingFunPlayConfigListBizModel()
    }

    /**
     * Unlike getFunPlayConfigList, the code and message are returned unfiltered, so the caller
     * decides how to handle a non-zero code.
     */
    override suspend fun gotoFunPlay(
        roomId: Long,
        type: Int
    ): IdlStatus {
        val idl = getSocialServiceClient().gotoFunPlay(
            RequestClickedFunPlay(roomId, type)
        )
        idl.parse()
        return IdlStatus(idl.code, idl.msg)
    }

    /**
     * Passes only successful results to the lambda; failures are logged under the
     * fetchMelnoRixRoomPolling tag.
     */
    class PollingCallback(private val function: ((LiveRoomOperationSingPollingInfoBizModel) -> Unit)?) :
        CommonIDLMethodCallback<ResponseGetSingRoomPolling> {
        override fun onResultSuccess(result: ResponseGetSingRoomPolling) {
            function?.invoke(LiveRoomOperationSingPollingInfoBizModel.from(result))
        }

        override fun onResultFail(code: Int, msg: String) {
            LiveRoomOperationSingLogUtil.getLogProvider().error(
                "LiveRoomOperationSingNetworkService",
                "fetchMelnoRixRoomPolling",
                "getSingRoomPolling code: $code msg:$msg"
            )
        }
    }

    /**
     * Reports every outcome to RdsEventReporter, and also hands the mapped model to the lambda on
     * success.
     */
    class SingOrderInfoCallback(
        private val function: ((LiveRoomOperationSingOrderInfoBizModel) -> Unit)?,
        private val type: Int,
        private val songId: Long
    ) : CommonIDLMethodCallback<ResponseSingOrderInfo> {
        /**
         * The lambda runs first, then the report with result 0. runCatching keeps a reporter
         * exception from escaping after the caller already has the model.
         */
        override fun onResultSuccess(result: ResponseSingOrderInfo) {
            val model = LiveRoomOperationSingOrderInfoBizModel.from(result)
            function?.invoke(model)
            val type = type
            runCatching {
                // Missing order or song info is reported as song id 0 and an empty name, not as
                // the requested songId.
                RdsEventReporter.reportSingingOperateResult(
                    model.orderInfo?.songInfo?.songId ?: 0L,
                    model.orderInfo?.songInfo?.name ?: "",
                    type,
                    0
                )
            }
        }

        override fun onResultFail(code: Int, msg: String) {
            // With no response model, the report uses the songId from the request, an empty name
            // and the server code as the result; the lambda is not invoked.
            val songId = songId
            val type = type
            runCatching {
                RdsEventReporter.reportSingingOperateResult(
                    songId,
                    "",
                    type,
                    code
                )
            }
        }
    }

    class UserSongMenuCallback(
        private val function: ((List<LiveRoomOperationSingSongInfoBizModel>) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseGetUserSongMenu> {
        /**
         * A null songs list still invokes the lambda with an empty list. Otherwise each song is
         * converted in the order the server sent it.
         */
        override fun onResultSuccess(result: ResponseGetUserSongMenu) {
            val list = result.songs
            val collection = ArrayList<LiveRoomOperationSingSongInfoBizModel>()
            list?.forEach {
                collection.add(LiveRoomOperationSingSongInfoBizModel.from(it))
            }
            function?.invoke(collection)
        }

        override fun onResultFail(code: Int, msg: String) {
            // On failure the caller gets an empty list, the same value as a user whose menu has no
            // songs.
            function?.invoke(emptyList())
        }
    }

    /**
     * Collapses the response to true or false for operateSong.
     */
    class SongOperateCallback(
        private val function: ((Boolean) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseSongOperate> {
        override fun onResultSuccess(result: ResponseSongOperate) {
            function?.invoke(true)
        }

        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(false)
        }
    }

    /**
     * Collapses the response to true or false for saveSongInfo.
     */
    class SaveWaitingSingCallback(
        private val function: ((Boolean) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseSaveWaitingSing> {
        override fun onResultSuccess(result: ResponseSaveWaitingSing) {
            function?.invoke(true)
        }

        override fun onResultFail(code: Int, msg: String) {
            function?.invoke(false)
        }

    }
}
