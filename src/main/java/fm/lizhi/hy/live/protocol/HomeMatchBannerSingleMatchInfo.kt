/*
 * Describes one match for a banner by id, background URL and title, each of which may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchBannerSingleMatchInfo(

    @JvmField
    var matchId: String?,

    @JvmField
    var backgroundURL: String?,

    @JvmField
    var title: String?,

) : Struct
