/*
 * Holds a room-info reply as a mutable lthrift Struct; all eight properties are nullable, so
 * readers must check each one before use.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.FamilyInfo
import fm.lizhi.hy.live.protocol.HonorCertification
import fm.lizhi.hy.live.protocol.LiveRoomInfo
import fm.lizhi.hy.live.protocol.PrettyBandInfo

data class ResponseRoomInfo(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var liveRoomInfo: LiveRoomInfo?,
    @JvmField
    var familyInfo: FamilyInfo?,
    @JvmField
    var prettyBandInfo: PrettyBandInfo?,
    @JvmField
    var contributeAction: String?,
    @JvmField
    var popularityAction: String?,
    @JvmField
    var onLineAction: String?,
    @JvmField
    var honorCertification: HonorCertification?
) : Struct
