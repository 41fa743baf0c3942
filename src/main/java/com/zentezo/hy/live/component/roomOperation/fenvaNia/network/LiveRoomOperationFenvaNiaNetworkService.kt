/*
 * Adapts the live service client's two calls, fetching the game list and sending a want-to-play
 * request, to the callback contract the use-case layer uses. Each method builds a request object
 * and gives the client a private callback class. That class turns the client's success and failure
 * results into onSuccess or onFailure on a contract that may be null. The client is built and
 * configured once, on first use, and both calls share it.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.network

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.contract.LiveRoomOperationFenvaNiaNetworkContract
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaGameListItemBizModel

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetFenvaNiaList
import fm.lizhi.hy.live.protocol.service.RequestWantToPlayGame
import fm.lizhi.hy.live.protocol.service.ResponseGetFenvaNiaList
import fm.lizhi.hy.live.protocol.service.ResponseWantToPlayGame

class LiveRoomOperationFenvaNiaNetworkService : LiveRoomOperationFenvaNiaNetworkContract {

    /**
     * Kept as a Lazy, so the configured client is created on the first request and reused after
     * that.
     */
    private val liveServiceClientLazy = lazy { LiveServiceClient().withConfig() }
    private val liveServiceClient
        get() = liveServiceClientLazy.value

    override fun getGameList(
        userId: Long,
        contract: CommonArchitectureNetworkCallbackContract<List<LiveRoomOperationFenvaNiaGameListItemBizModel>>?,
    ) {
        // The userId parameter is sent as the request's liveId field.
        liveServiceClient.getFenvaNiaList(
            request = RequestGetFenvaNiaList(
                liveId = userId,
            ),
            callback = GameListResponseCallback(contract)
        )
    }

    override fun wantToPlayGame(
        userId: Long,
        gameType: Int,
        gameConfigId: Long,
        contract: CommonArchitectureNetworkCallbackContract<Boolean>?,
    ) {
        // Arguments are passed by position in the order user id, game type, config id.
        liveServiceClient.wantToPlayGame(
            RequestWantToPlayGame(userId,gameType, gameConfigId,), callback = WantToPlayResponseCallback(contract)
        )
    }


    /**
     * 游戏列表请求回调
     */
    private class GameListResponseCallback(
        private val contract: CommonArchitectureNetworkCallbackContract<List<LiveRoomOperationFenvaNiaGameListItemBizModel>>?
    ) :
        CommonIDLMethodCallback<ResponseGetFenvaNiaList> {

        /**
         * Code and message go to the caller unchanged; with a null contract, every result in this
         * class is dropped.
         */
        override fun onResultFail(code: Int, msg: String) {
            contract?.onFailure(code, msg)
        }

        override fun onResultSuccess(result: ResponseGetFenvaNiaList) {
            // A null gameIntroduceInfoList is passed on as null, not as an empty list. Each entry
            // goes through LiveRoomOperationFenvaNiaGameListItemBizModel.from.
            contract?.onSuccess(data = result.gameIntroduceInfoList?.map {
                LiveRoomOperationFenvaNiaGameListItemBizModel.from(it)
            })
        }
    }

    /**
     * 我要玩结果回调
     */
    private class WantToPlayResponseCallback(private val contract: CommonArchitectureNetworkCallbackContract<Boolean>?) :
        CommonIDLMethodCallback<ResponseWantToPlayGame> {

        override fun onResultFail(code: Int, msg: String) {
            if (code == 0) {
                // code 为 0 时按成功处理
                contract?.onSuccess(data = true)
            } else {
                contract?.onFailure(code, msg)
            }
        }

        /**
         * Success reports true whatever the response holds. Together with the rule above, the
         * caller gets onSuccess(true) for any success and for onResultFail with code 0, while any
         * other code, such as 500, reaches onFailure.
         */
        override fun onResultSuccess(result: ResponseWantToPlayGame) {
            contract?.onSuccess(data = true)
        }
    }

    companion object
}
