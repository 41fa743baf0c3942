/*
 * Sends a user-remark update through a lazily built social service client and reports the outcome
 * as a boolean callback. Success maps to true, and any failure maps to false whatever its code or
 * message. A null callback receives nothing.
 */
package com.zentezo.heiye.mine.profile.remark.network

import com.zentezo.heiye.mine.profile.remark.network.contract.MineProfileRemarkNetworkContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import fm.lizhi.hy.social.protocol.service.UpdateUserRemarkRequest
import fm.lizhi.hy.social.protocol.service.UpdateUserRemarkResponse

class MineProfileRemarkNetworkService : MineProfileRemarkNetworkContract {
    companion object

    /**
     * The client is created and configured on first use, then reused for every later update from
     * this instance.
     */
    val mSocialServiceClient: SocialServiceClient by lazy { SocialServiceClient().withConfig() }

    override fun updateUserRemark(targetUserId: Long, remark: String, callback: ((Boolean) -> Unit)?) {
        mSocialServiceClient.updateUserRemark(UpdateUserRemarkRequest(targetUserId, remark), UpdateRemarkCallback(callback))
    }

    class UpdateRemarkCallback(val callback: ((Boolean) -> Unit)?) : CommonIDLMethodCallback<UpdateUserRemarkResponse> {
        override fun onResultSuccess(result: UpdateUserRemarkResponse) {
            callback?.invoke(true)
        }

        override fun onResultFail(rCode: Int, msg: String) {
            callback?.invoke(false)
        }
    }
}
