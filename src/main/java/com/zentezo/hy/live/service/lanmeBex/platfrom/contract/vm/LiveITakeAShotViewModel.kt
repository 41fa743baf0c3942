/*
 * Declares the view-model call that pats a target user in a room, with the record delivered
 * through an optional callback.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse

interface LiveITakeAShotViewModel {
    /**
     * 拍一拍目标用户
     */
    fun fetchTakeAShot(liveId: Long, source: Int, targetUserId: Long, callback: ((LiveUserRelationPatRecordResponse) -> Unit)?)
}
