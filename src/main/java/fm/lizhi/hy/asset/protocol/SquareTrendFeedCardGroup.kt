/*
 * Groups feed card items in one nullable mutable list as a Struct.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class SquareTrendFeedCardGroup(
    @JvmField var cardList: MutableList<SquareTrendFeedCardItem>?,
) : Struct
