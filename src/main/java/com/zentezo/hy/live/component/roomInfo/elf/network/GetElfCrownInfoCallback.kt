/*
 * Turns one get-elf-crown-info response into a single call of the caller's block plus a log line.
 * Any server prompt in the response is shown first. Code 0 hands the block a model built from the
 * response data, any other code hands it an empty default model, and a failed call hands it null.
 * A caller can therefore tell a server refusal from a transport error.
 */
package com.zentezo.hy.live.component.roomInfo.elf.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.roomInfo.elf.network.model.LiveRoomInfoElfCrownInfoBizModel
import com.zentezo.hy.live.component.roomInfo.elf.util.LiveRoomInfoElfLogUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import fm.lizhi.hy.social.protocol.service.ResponseGetElfCrownInfo

/**
 * Passes the elf crown info result to [block] and logs the outcome.
 */
class GetElfCrownInfoCallback(
    val block: (LiveRoomInfoElfCrownInfoBizModel?) -> Unit,
    val liveId: Long,
) : MethodCallback<ITResponse<ResponseGetElfCrownInfo>> {

    override fun onSuccess(response: ITResponse<ResponseGetElfCrownInfo>) {
        // The prompt is shown whenever the data carries one, whatever the code.
        response?.data?.prompt?.run {
            PromptUtil.getInstance().showPrompt(this)
        }
        // Only code 0 counts as success; code 1, for example, still arrives in onSuccess but takes
        // the else branch.
        val isSuccess = response?.code == 0
        var toastInfo: String = ""
        if (isSuccess) {
            block(
                LiveRoomInfoElfCrownInfoBizModel.from(
                    response?.data
                )
            )
            // Only this branch fills toastInfo, so a non-zero code logs an empty data part.
            toastInfo = "{needShow = ${response?.data?.needShow}, interval = ${response?.data?.interval}}"
        }
        else {
            block(LiveRoomInfoElfCrownInfoBizModel())
        }
        LiveRoomInfoElfLogUtil.elfCrown.log(
            LiveRoomInfoElfNetworkService.TAG,
            "getElfCrownInfo-onSuccess",
            "liveId = $liveId, code = ${response?.code}, data = $toastInfo"
        )
    }

    override fun onError(e: Exception) {
        // Null here, unlike the empty model for a non-zero code, marks a call that produced no
        // response.
        block(null)
        LiveRoomInfoElfLogUtil.elfCrown.log(
            LiveRoomInfoElfNetworkService.TAG,
            "getElfCrownInfo-onError",
            "liveId = $liveId, reason = ${e?.message}"
        )
    }
}
