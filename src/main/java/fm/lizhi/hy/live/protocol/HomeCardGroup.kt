/*
 * Groups home cards as a nullable list of HomeCardItem entries.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class HomeCardGroup(
        @JvmField
        var cardList: List<HomeCardItem>?
) : Struct
