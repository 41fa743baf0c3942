/*
 * Groups contest card entries; the list itself may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeContestCardGroup(
    @JvmField var cardList: List<HomeContestCardDetailItem>?,
) : Struct
