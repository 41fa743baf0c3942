/*
 * Pairs an optional banner card with an optional topic card, and either may be null.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class SquareTrendFeedHeadGroup(
    @JvmField var bannerCardItem: SquareTrendFeedBannerCardItem?,
    @JvmField var topicCardItem: SquareTrendFeedTopicCardItem?
) : Struct
