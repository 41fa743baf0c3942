/*
 * A Struct for one home match group: a hot rank list with its more-action string, two match cards
 * and two function cards.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchGroup(
        @JvmField var type: Int?,
        @JvmField var hotRankList: List<HomeMatchHotRank>?,
        @JvmField var hotRankMoreAction: String?,
        @JvmField var matchCard1: HomeMatchCard?,
        @JvmField var matchCard2: HomeMatchCard?,
        @JvmField var accompanyCard: HomeFunctionCard?,
        @JvmField var heartMatchCard: HomeFunctionCard?
) : Struct
