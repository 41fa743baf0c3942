/*
 * Maps a batch user lookup reply to a list of AccompanyUser for the lambda, after showing any
 * prompt and logging the code and message. On error, only a log line is written.
 */
package com.zentezo.hy.accompany.network

import com.zentezo.heiye.accompany.bean.AccompanyUser
import accompany.log.AccompanyLogger
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.hy.basic.utils.PromptUtil
import fm.lizhi.hy.live.protocol.SimpleUser
import fm.lizhi.hy.user.protocol.service.ResponseBatchGetUserSimpleInfo

class RequestSimpleUserInfoCallback(private val callback: (List<AccompanyUser>) -> Unit) :
    MethodCallback<ITResponse<ResponseBatchGetUserSimpleInfo>> {

    override fun onError(e: Exception) {
        AccompanyLogger.logInfo("requestSimpleUserInfo ${e?.message}")
    }

    override fun onSuccess(result: ITResponse<ResponseBatchGetUserSimpleInfo>) {
        handleSimpleUserInfoResponse(result)
    }

    fun handleSimpleUserInfoResponse(response: ITResponse<ResponseBatchGetUserSimpleInfo>?) {
        response?.data?.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        AccompanyLogger.logInfo("requestSimpleUserInfo code = ${response?.code} msg = ${response?.msg}")
        // Any code 0 reply calls the lambda, even with no data or no user list, and in that case
        // the lambda gets an empty list. Other codes do not call it.
        if (response?.code == 0) {
            val users = mutableListOf<AccompanyUser>()
            response.data?.let {
                // Users keep the order of userList, each converted with AccompanyUser.from. For
                // example, three entries give a three-item list.
                for (user in (it.userList ?: emptyList<SimpleUser>())) {
                    users.add(AccompanyUser.from(user))
                }
            }
            callback.invoke(users)
        }
    }
}
