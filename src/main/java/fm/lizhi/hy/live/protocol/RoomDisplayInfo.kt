/*
 * Bundles one room display entry: a type code plus optional comment, gift, user list and state
 * parts.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.rank.protocol.CommentInfo
import fm.lizhi.hy.rank.protocol.RoomGiftInfo
import fm.lizhi.hy.rank.protocol.RoomStateInfo
import kotlin.jvm.JvmField

/**
 * All fields are nullable; readers must check each.
 */
data class RoomDisplayInfo(
  @JvmField var type: Int?,
  @JvmField var commentInfo: CommentInfo?,
  @JvmField var giftInfo: RoomGiftInfo?,
  @JvmField var userInfoList: List<BasicUserInfo>?,
  @JvmField var stateInfo: RoomStateInfo?
) : Struct
