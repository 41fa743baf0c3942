/*
 * Carries one page of a room user list reply as an lthrift Struct.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.RoomUserListInfo
import fm.lizhi.hy.live.protocol.UserNobleInfo

/**
 * isLastPage is a nullable Boolean, so null is a separate state from false, and the user list may
 * be null rather than empty.
 */
data class ResponseRoomUserList(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var roomUserListInfo: List<RoomUserListInfo>?,
    @JvmField
    var isLastPage: Boolean?,
    @JvmField
    var performanceId: String?,
    @JvmField
    var userNoble: UserNobleInfo?
) : Struct
