/*
 * Describes a music club by id, name, intro and two URL strings, and every field may be null.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class SquareTrendFeedMusicClubInfo(
    @JvmField var musicClubId: Long?,
    @JvmField var musicClubName: String?,
    @JvmField var musicClubAvatarURL: String?,
    @JvmField var musicClubLevelURL: String?,
    @JvmField var musicClubIntro: String?
) : Struct
