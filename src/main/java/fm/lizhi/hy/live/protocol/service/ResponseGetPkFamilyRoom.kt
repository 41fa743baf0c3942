/*
 * PK family room reply carrying an optional prompt and a nullable list of LivePKFamilyRoom.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LivePKFamilyRoom

data class ResponseGetPkFamilyRoom(@JvmField var prompt: Prompt?, @JvmField var familyRoomList: List<LivePKFamilyRoom>?) : Struct {
}
