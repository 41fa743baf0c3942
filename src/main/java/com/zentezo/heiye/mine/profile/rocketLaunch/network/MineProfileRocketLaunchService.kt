/*
 * Implements the contract by sending a RequestRocketLaunchInfo for the target user through a
 * lazily configured UserServiceClient. A nested callback holds the caller's function. On success
 * it converts the response into a biz model and passes it on. On failure nothing is invoked, so
 * callers receive no result at all.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.network

import com.zentezo.heiye.mine.profile.rocketLaunch.network.contract.MineProfileRocketLaunchContract
import com.zentezo.heiye.mine.profile.rocketLaunch.network.model.MineProfileRocketLaunchInfoResponseBizModel
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.user.protocol.service.RequestRocketLaunchInfo
import fm.lizhi.hy.user.protocol.service.ResponseRocketLaunchInfo
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class MineProfileRocketLaunchService : MineProfileRocketLaunchContract {
    companion object {}

    /**
     * Created and configured once on first use, then shared by every request from this service.
     */
    private val userServiceClient = lazy {
        UserServiceClient().withConfig() as UserServiceClient
    }

    private fun getUserServiceClient() = userServiceClient.value

    /**
     * 获取火箭搭载情况
     *
     * @param targetUserId 目标用户Id
     * @param function 结果回调
     */
    override fun fetchRocketLaunchInfo(targetUserId: Long, function: ((MineProfileRocketLaunchInfoResponseBizModel) -> Unit)?) {
        getUserServiceClient().getRocketLaunchInfo(RequestRocketLaunchInfo(targetUserId), RocketLaunchInfoCallback(function))
    }

    /**
     * 火箭搭载情况请求回调
     *
     * @property function 结果回调
     */
    class RocketLaunchInfoCallback(private val function: ((MineProfileRocketLaunchInfoResponseBizModel) -> Unit)?) : CommonIDLMethodCallback<ResponseRocketLaunchInfo> {

        override fun onResultFail(code: Int, msg: String) {}

        override fun onResultSuccess(result: ResponseRocketLaunchInfo) {
            // With the safe call, a null function skips the conversion as well, since the argument
            // is not evaluated.
            function?.invoke(MineProfileRocketLaunchInfoResponseBizModel.from(result))
        }
    }
}
