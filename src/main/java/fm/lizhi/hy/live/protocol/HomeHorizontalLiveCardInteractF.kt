/*
 * Struct data class holding nullable avatarURL and content strings plus an optional
 * MusicianRecommendLabelInfo.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalLiveCardInteractF(
    @JvmField var avatarURL: String?,
    @JvmField var certLabelInfo: MusicianRecommendLabelInfo?,
    @JvmField var content: String?
) : Struct
