/*
 * Pairs an optional single-match payload with an optional banner card as one Struct value.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchBannerCarouselInfo(

    @JvmField
    var matchInfo: HomeMatchBannerSingleMatchInfo?,

    @JvmField
    var bannerInfo: HomeBannerCardItem?,

) : Struct
