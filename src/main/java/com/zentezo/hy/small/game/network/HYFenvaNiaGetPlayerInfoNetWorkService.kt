/*
 * Fetches simple user info for a list of user ids through the user service. Each user is mapped
 * with HYFenvaNiaPlayerInfoBizModel.copyFrom and the list goes to the caller's callback.
 * getTargetPlayerInfo builds one batch request and passes a PlayerInfoCallback that wraps the
 * caller's lambda. The client is created on the first request and reused after that.
 */
package com.zentezo.hy.small.game.network

import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.small.game.network.contract.HYFenvaNiaGetPlayerInfoNetWorkContract
import com.zentezo.hy.small.game.network.model.HYFenvaNiaPlayerInfoBizModel
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import fm.lizhi.hy.user.protocol.service.RequestBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class HYFenvaNiaGetPlayerInfoNetWorkService : HYFenvaNiaGetPlayerInfoNetWorkContract {

    companion object {
        private const val TAG = "HYFenvaNiaGetPlayerInfoNetWorkService"
    }

    /**
     * Failure is only logged; the callback runs only with the mapped players of a successful reply.
     */
    private class PlayerInfoCallback(
        private val callback: ((List<HYFenvaNiaPlayerInfoBizModel>) -> Unit)?
    ) : CommonIDLMethodCallback<ResponseBatchGetUserSimpleInfo> {

        override fun onResultFail(code: Int, msg: String) {
            HYFenvaNiaLogUtil.getLogProvider().logErrorWithArgs(TAG, "getTargetPlayerInfo", "onResultFail code = $code, msg = $msg")
        }

        override fun onResultSuccess(result: ResponseBatchGetUserSimpleInfo) {
            // The logged size reads null when the reply carries no user list.
            HYFenvaNiaLogUtil.getLogProvider().logDebugWithArgs(TAG, "getTargetPlayerInfo", "onResultSuccess size = ${result.userList?.size}")

            // A reply with a null user list still reaches the caller, as an empty list. A null
            // caller lambda only drops the result; the mapping still runs.
            callback?.invoke(result.userList?.map { HYFenvaNiaPlayerInfoBizModel.copyFrom(it) } ?: emptyList())
        }
    }

    private val mUserServiceClient: UserServiceClient by lazy {
        UserServiceClient().withConfig()
    }

    override fun getTargetPlayerInfo(
        userList: List<Long>,
        callback: ((List<HYFenvaNiaPlayerInfoBizModel>) -> Unit)?
    ) {
        mUserServiceClient.batchGetUserSimpleInfo(
            RequestBatchGetUserSimpleInfo(userList),
            PlayerInfoCallback(callback)
        )
    }
}
