/*
 * Groups a user's basic info with its text effect, live status, label URL and avatar frame in one
 * Struct.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.TextEffectConfig
import fm.lizhi.hy.live.protocol.BasicUserInfo
import fm.lizhi.hy.live.protocol.UserLiveStatusInfo

/**
 * Every field is nullable, so readers must handle any part being absent.
 */
data class TrendUserInfo(
    @JvmField
    var userInfo: BasicUserInfo?,
    @JvmField
    var textEffectConfig: TextEffectConfig?,
    @JvmField
    var liveStatusInfo: UserLiveStatusInfo?,
    @JvmField
    var userLabelURL: String?,
    @JvmField
    var userAvatarWidget: UserAvatarWidget?
) :
    Struct
