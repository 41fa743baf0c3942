/*
 * Wraps a live room's top comment: status, liveId and a nested info converted by
 * LiveRoomChatTopCommentInfoUiState.from. Null data gives status 0, liveId 0 and null info.
 */
package com.zentezo.hy.live.component.roomChat.topComment.uiState

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomChatTopCommentUiState {
    companion object {
        fun from(data: LZModelsPtlbuf.LiveTopComment?): LiveRoomChatTopCommentUiState {
            MethodTracer.i(325)
            return LiveRoomChatTopCommentUiState().apply {
                data?.let {
                    status = it.status
                    liveId = it.liveId
                    // When data is non-null, info is always non-null, whatever topCommentInfo
                    // holds.
                    info = it.topCommentInfo.run {
                        LiveRoomChatTopCommentInfoUiState.from(this)
                    }
                }
                MethodTracer.o(325)
            }
        }
    }

    var status: Int = 0
    var info: LiveRoomChatTopCommentInfoUiState? = null
    var liveId = 0L
}
