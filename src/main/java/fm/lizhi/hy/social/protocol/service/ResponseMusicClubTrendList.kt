/*
 * One page of a music club trend list, with a prompt, performanceId, isLastPage flag, feed card
 * group and club info, all nullable.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.asset.protocol.SquareTrendFeedCardGroup
import fm.lizhi.hy.asset.protocol.SquareTrendFeedMusicClubInfo
import fm.lizhi.hy.common.protocol.Prompt

/**
 * isLastPage is an Int, not a Boolean, and fields stay mutable.
 */
data class ResponseMusicClubTrendList(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var performanceId: String?,
    @JvmField
    var isLastPage: Int?,
    @JvmField
    var feedCardGroup: SquareTrendFeedCardGroup?,
    @JvmField
    var musicClubInfo: SquareTrendFeedMusicClubInfo?
) : Struct
