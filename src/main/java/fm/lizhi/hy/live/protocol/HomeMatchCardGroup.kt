/*
 * Holds a nullable list of HomeMatchCardItem plus a nullable default card id string.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCardGroup(

    @JvmField
    var defaultCardId: String?,

    @JvmField
    var cardList: List<HomeMatchCardItem>?,

) : Struct
