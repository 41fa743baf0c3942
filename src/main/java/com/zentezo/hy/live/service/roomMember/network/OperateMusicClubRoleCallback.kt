/*
 * Turns the music-club role operation's IDL response into a Boolean callback: true on success,
 * false on failure.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseOperateMusicClubRole

class OperateMusicClubRoleCallback(private val callback: ((Boolean) -> Unit)?) :
    CommonIDLMethodCallback<ResponseOperateMusicClubRole> {
    override fun onResultSuccess(result: ResponseOperateMusicClubRole) {
        // A prompt is shown only when the response carries one, and it is shown before the
        // callback runs.
        result.prompt?.let {
            PromptUtil.getInstance().showPromptFromProto(it)
        }
        callback?.invoke(true)
    }

    override fun onResultFail(code: Int, msg: String) {
        callback?.invoke(false)
    }
}
