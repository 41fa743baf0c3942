/*
 * Wraps a nullable mutable list of banner detail items as a Struct.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class SquareTrendFeedBannerCardItem(
    @JvmField var bannerList: MutableList<SquareTrendFeedBannerCardDetailItem>?,
) : Struct
