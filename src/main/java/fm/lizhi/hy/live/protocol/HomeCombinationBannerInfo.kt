/*
 * Struct data class holding two nullable, settable banner parts: HomeBannerCardDetailItem and
 * HomeBannerCardItem.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeCombinationBannerInfo(
    @JvmField var singleBannerInfo: HomeBannerCardDetailItem?,
    @JvmField var bannerInfo: HomeBannerCardItem?
) : Struct
