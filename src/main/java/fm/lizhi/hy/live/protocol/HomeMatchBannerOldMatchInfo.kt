/*
 * Holds four nullable strings for a match banner entry: category, title, background URL and card
 * id.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchBannerOldMatchInfo(

    @JvmField
    var categoryId: String?,

    @JvmField
    var title: String?,

    @JvmField
    var backgroundURL: String?,

    @JvmField
    var cardId: String?,

) : Struct
