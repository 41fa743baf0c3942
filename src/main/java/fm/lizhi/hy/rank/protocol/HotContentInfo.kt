/*
 * Combines an integer type with a user list and optional activity, comment and gift objects in one
 * Struct.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.BasicUserInfo

data class HotContentInfo(
        @JvmField var type: Int?,
        @JvmField var userList: List<BasicUserInfo>?,
        @JvmField var activityInfo: RoomActivityInfo?,
        @JvmField var commentInfo: CommentInfo?,
        @JvmField var giftInfo: RoomGiftInfo?

) : Struct
