/*
 * Fetches the elf list for a target user through the social service client and hands the converted
 * list model to an optional callback. The client is built on first use by a lazy holder and then
 * reused for every later request. A success response is turned into a
 * MineProfileBuddyElfListInfoBizModel, while a failure ends the request without ever invoking the
 * callback.
 */
package com.zentezo.heiye.mine.profile.buddy.network

import com.zentezo.heiye.mine.profile.buddy.network.constract.MineProfileBuddyElfNetworkContract
import com.zentezo.heiye.mine.profile.buddy.network.model.MineProfileBuddyElfListInfoBizModel
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.RequestGetElfListInfo
import fm.lizhi.hy.social.protocol.service.ResponseGetElfListInfo
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class MineProfileBuddyElfNetworkService : MineProfileBuddyElfNetworkContract {

    /**
     * Kotlin lazy defaults to synchronized mode, so concurrent first calls still build only one
     * client.
     */
    private val socialServiceClientLazy = lazy {
        SocialServiceClient().withConfig()
    }

    private fun getSocialServiceClient() = socialServiceClientLazy.value

    /**
     * 获取精灵列表信息
     * @param targetUserId 目标用户id
     * @param source 来源
     */
    override fun getElfListInfo(
        targetUserId: Long,
        source: Int,
        callback: ((model: MineProfileBuddyElfListInfoBizModel) -> Unit)?,
    ) {
        getSocialServiceClient().getElfListInfo(
            RequestGetElfListInfo(targetUserId, source),
            object : CommonIDLMethodCallback<ResponseGetElfListInfo> {
                override fun onResultSuccess(
                    result: ResponseGetElfListInfo,
                ) {
                    // A null callback means the response is still converted but then dropped.
                    callback?.invoke(MineProfileBuddyElfListInfoBizModel.from(result))
                }

                override fun onResultFail(code: Int, msg: String) {
                    // 失败时不做处理
                }
            }
        )
    }

    companion object

}
