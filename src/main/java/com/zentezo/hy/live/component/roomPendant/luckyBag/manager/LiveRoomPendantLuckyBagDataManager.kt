/*
 * Holds the latest lucky bag snapshot for each live room in a key-value cache keyed by live id,
 * plus a list of lucky bag ids marked as seen. The polling task saves each server response here,
 * and the getters read it back. Each getter casts the cached value and falls back to 0, null or
 * false when no snapshot of that type is stored. clear() empties the cache and the id list
 * together, so the two stay in step.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.manager

import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagJoinConditionBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagTaskInfoBizModel
import com.zentezo.spider.data.cache.provider.SpiderDataKVCacheProvider
import fm.lizhi.hy.live.protocol.LuckyBagResult

class LiveRoomPendantLuckyBagDataManager {

    companion object {
        /**
         * Lazy uses its default synchronized mode, so one shared instance is created on the first
         * get() call.
         */
        private val instanceLazy = lazy {
            LiveRoomPendantLuckyBagDataManager()
        }

        private val instance by instanceLazy

        fun get(): LiveRoomPendantLuckyBagDataManager {
            return instance
        }
    }

    private var cache = SpiderDataKVCacheProvider()

    /**
     * Set by callers and compared against the cached bag's id in isDifferentFromCurrent.
     */
    var currentLuckBagId = 0L

    private var luckBagIds = mutableListOf<Long>()

    fun save(id: Long, model: LiveRoomPendantLuckyBagBizModel) {
        // Status 2 marks the bag id as seen when the snapshot is saved; the contains check keeps
        // ids unique, as record() also does.
        if (model.status == 2 && !luckBagIds.contains(model.luckBagId)) {
            luckBagIds.add(model.luckBagId)
        }
        cache.put(id, model)
    }

    fun clear() {
        cache.clear()
        luckBagIds.clear()
    }

    fun getConditionList(liveId: Long): List<LiveRoomPendantLuckyBagJoinConditionBizModel>? {
        return getLuckyBagTaskInfo(liveId)?.conditionList
    }

    fun getCountDownTime(liveId: Long): Int {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.countDownTime ?: 0
    }

    fun getLuckBagId(liveId: Long): Long {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.luckBagId ?: 0L
    }

    fun getLuckyBagResult(liveId: Long): LuckyBagResult? {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.luckyBagResult
    }

    fun getLuckyBagTaskInfo(liveId: Long): LiveRoomPendantLuckyBagTaskInfoBizModel? {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.luckyBagTaskInfo
    }

    fun isAllConditionsCompleted(liveId: Long): Boolean {
        // all() returns true on an empty list, so task info with no conditions counts as
        // completed. The result is false when the info or list is absent, or when any state
        // differs from 2.
        return getLuckyBagTaskInfo(liveId)?.conditionList?.all {
            it.completeState == 2
        } ?: false
    }

    fun isFinished(liveId: Long): Boolean {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.status == 3
    }

    fun isReady(liveId: Long): Boolean {
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.status == 1
    }

    fun isRecorded(liveId: Long): Boolean {
        return luckBagIds.contains(liveId)
    }

    fun isDifferentFromCurrent(liveId: Long): Boolean {
        // When nothing is cached the result is true, so a room without data is treated as
        // differing.
        return (cache.get(liveId) as? LiveRoomPendantLuckyBagBizModel)?.let {
            it.luckBagId != currentLuckBagId
        } ?: true
    }

    /**
     * 标记福袋id
     * @param id 福袋id
     */
    fun record(id: Long) {
        if (!luckBagIds.contains(id)) {
            luckBagIds.add(id)
        }
    }
}
