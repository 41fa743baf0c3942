/*
 * Groups a category id and an interval with that category's list of GlobakRankInfo entries.
 */
package com.zentezo.heiye.home.livehome.bean

import fm.lizhi.hy.rank.protocol.GlobakRankInfo

data class LiveRankingListInfo(
    var cateId: String,
    val interval: Long,
    val rankingListInfo: List<GlobakRankInfo>
)
