/*
 * Reports the result of editing an admin's recommend permission. A failed call only shows a short
 * toast with the error message or a fallback text. A delivered reply shows any server prompt
 * before telling the optional callback the outcome.
 */
package com.zentezo.hy.live.service.roomMember.network

import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import fm.lizhi.hy.live.protocol.service.ResponseEditAdminRecommendAuth

/**
 * 修改推荐权限回调
 */
class EditRecommendAuthCallback(val callback: ((isSuccess: Boolean) -> Unit)?) : MethodCallback<ITResponse<ResponseEditAdminRecommendAuth>> {

    override fun onError(e: Exception) {
        toastShort(string(R.string.live_room_manager_dialog_recommend_card_modify_failure, e?.message ?: getString(R.string.live_room_manager_dialog_recommend_card_modify_unknown)))
    }

    override fun onSuccess(response: ITResponse<ResponseEditAdminRecommendAuth>) {
        response?.data?.prompt?.let { PromptUtil.getInstance().showPromptFromProto(it) }
        // Success means a code of 0; any other code, or a null response, passes false.
        callback?.invoke(response?.code == 0)
    }
}
