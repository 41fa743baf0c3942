/*
 * Source-retained annotation whose companion holds two rank-type constants, 1 and 2.
 */
package com.zentezo.heiye.home.room.feed.hotRank.define

@Retention(AnnotationRetention.SOURCE)
annotation class HomeRoomRankType {
    companion object {
        const val TYPE_RANK_MULTIPLE = 1
        const val TYPE_RANK_SINGLE = 2
    }
}
