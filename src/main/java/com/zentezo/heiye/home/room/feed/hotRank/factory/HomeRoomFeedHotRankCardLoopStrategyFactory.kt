/*
 * Hands out a card-loop strategy chosen only from the sizes of an old and a new list, and builds
 * at most one instance per size pair. selectStrategy switches on the old size and then the new
 * size, and puts the matching strategy class into a map keyed "old-new" if it is absent. It then
 * reads that map back with the same key. The factory is reached through one lazily created shared
 * instance from get(), so cached strategies live as long as that instance.
 */
package com.zentezo.heiye.home.room.feed.hotRank.factory

import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop1To1Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop1To2Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop1To3Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop2To0Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop2To1Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop2To2Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop2To3Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop3To0Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop3To1Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop3To2Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.HomeRoomFeedHotRankCardLoop3To3Strategy
import com.zentezo.heiye.home.room.feed.hotRank.strategy.contract.HomeRoomFeedIHotRankCardLoopStrategy

class HomeRoomFeedHotRankCardLoopStrategyFactory {

    /**
     * The map is created on the first getStrategyCache call and is never cleared, so each strategy
     * is reused after it is first built.
     */
    private val mStrategyCache: Lazy<MutableMap<String, HomeRoomFeedIHotRankCardLoopStrategy>> =
        lazy {
            mutableMapOf()
        }

    private fun getStrategyCache(): MutableMap<String, HomeRoomFeedIHotRankCardLoopStrategy> =
        mStrategyCache.value

    /**
     * Only the list sizes matter, not their contents. Size pairs outside the switch, such as old 1
     * with new 0, or any list longer than 3, give null because no entry is ever stored under their
     * key.
     */
    fun selectStrategy(
        data: List<*>,
        newData: List<*>,
    ): HomeRoomFeedIHotRankCardLoopStrategy? {
        // Strategies are created once per "old size-new size" key and reused afterwards
        when (data.size) {
            // An old size of 1 has no case for a new size of 0, so the pair 1-0 falls through to
            // the null lookup below.
            1 -> when (newData.size) {
                1 -> getStrategyCache().getOrPut("1-1") { HomeRoomFeedHotRankCardLoop1To1Strategy() }
                2 -> getStrategyCache().getOrPut("1-2") { HomeRoomFeedHotRankCardLoop1To2Strategy() }
                3 -> getStrategyCache().getOrPut("1-3") { HomeRoomFeedHotRankCardLoop1To3Strategy() }
            }
            2 -> when (newData.size) {
                0 -> getStrategyCache().getOrPut("2-0") { HomeRoomFeedHotRankCardLoop2To0Strategy() }
                1 -> getStrategyCache().getOrPut("2-1") { HomeRoomFeedHotRankCardLoop2To1Strategy() }
                2 -> getStrategyCache().getOrPut("2-2") { HomeRoomFeedHotRankCardLoop2To2Strategy() }
                3 -> getStrategyCache().getOrPut("2-3") { HomeRoomFeedHotRankCardLoop2To3Strategy() }
            }
            3 -> when (newData.size) {
                0 -> getStrategyCache().getOrPut("3-0") { HomeRoomFeedHotRankCardLoop3To0Strategy() }
                1 -> getStrategyCache().getOrPut("3-1") { HomeRoomFeedHotRankCardLoop3To1Strategy() }
                2 -> getStrategyCache().getOrPut("3-2") { HomeRoomFeedHotRankCardLoop3To2Strategy() }
                3 -> getStrategyCache().getOrPut("3-3") { HomeRoomFeedHotRankCardLoop3To3Strategy() }
            }
        }
        // The key is formatted the same way as the branches above. Sizes 2 and 3 look up "2-3",
        // which was just stored. An unmatched pair such as "4-1" finds nothing and returns null.
        return getStrategyCache().getOrElse(
            "${data.size}-${newData.size}"
        ) { null }
    }

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to get() still
         * share one factory.
         */
        private val instanceLazy: Lazy<HomeRoomFeedHotRankCardLoopStrategyFactory> = lazy {
            HomeRoomFeedHotRankCardLoopStrategyFactory()
        }

        private fun getInstance() = instanceLazy.value

        fun get() = getInstance()
    }
}
