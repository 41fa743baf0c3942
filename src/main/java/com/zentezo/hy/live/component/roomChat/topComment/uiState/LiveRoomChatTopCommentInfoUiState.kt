/*
 * Holds the display fields of one top comment. The companion from() fills them from a protocol
 * TopCommentInfo. Null data yields an instance with defaults: zero ids and type, empty strings and
 * a null image. The custom setters only store the value between paired tracer calls.
 */
package com.zentezo.hy.live.component.roomChat.topComment.uiState

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.DetailImage
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomChatTopCommentInfoUiState {
    companion object {
        fun from(data: LZModelsPtlbuf.TopCommentInfo?): LiveRoomChatTopCommentInfoUiState {
            MethodTracer.i(321)
            return LiveRoomChatTopCommentInfoUiState().apply {
                data?.let {
                    commentId = it.commentId
                    type = it.type
                    content = it.content
                    // When data is non-null, image is always a new DetailImage, so a null image
                    // means no source data.
                    image = DetailImage(it.image)
                    userId = it.userId
                    userName = it.userName
                    userAvatar = it.userAvatarUrl
                }
                MethodTracer.o(321)
            }
        }
    }

    var commentId = 0L
    /**
     * Type 1 is the only value LiveRoomChatTopCommentTextThumbView renders; any other type is
     * logged and skipped.
     */
    var type: Int = 0
    var content: String = ""
        set(value) {
            MethodTracer.i(322)
            field = value
            MethodTracer.o(322)
        }
    var image: DetailImage? = null
    var userId = 0L
    var userName = ""
        set(value) {
            MethodTracer.i(323)
            field = value
            MethodTracer.o(323)
        }
    var userAvatar = ""
        set(value) {
            MethodTracer.i(324)
            field = value
            MethodTracer.o(324)
        }
}
