/*
 * Holds an Int type beside four nullable banner payload variants, any of which may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Data class equality compares all five fields, so two groups are equal only if every payload
 * matches.
 */
data class HomeMatchBannerGroup(

    @JvmField
    var type: Int?,

    @JvmField
    var singleMatchInfo: HomeMatchBannerSingleMatchInfo?,

    @JvmField
    var carouselBannerInfo: HomeMatchBannerCarouselInfo?,

    @JvmField
    var oldSingleMatchInfo: HomeMatchBannerOldMatchInfo?,

    @JvmField
    var combinationBannerInfo: HomeCombinationBannerInfo?,

) : Struct
