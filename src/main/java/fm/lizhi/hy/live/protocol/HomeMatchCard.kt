/*
 * Holds the same three nullable strings as the single-match banner info, but in a different
 * constructor order.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCard(

    @JvmField
    var backgroundURL: String?,

    @JvmField
    var matchId: String?,

    @JvmField
    var title: String?,

) : Struct
