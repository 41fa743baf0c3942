/*
 * A singleton that holds tail-lamp effects from the server and rations refresh requests for
 * unknown ids. fetchEffect returns known ids from effects. For an unknown id it allows at most
 * maxPlayCount refreshes, spaced by the ExpiryTimer, and each one posts a BubbleRefreshEvent.
 * updateEffects replaces the map and resets the counts for the ids it receives.
 */
package com.zentezo.hy.live.service.roomChat.cache

import app.text.ExpiryTimer
import com.zentezo.hy.live.service.roomChat.bean.LiveTailLampEffectBean
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import comment.BubbleRefreshEvent
import org.greenrobot.eventbus.EventBus

class LiveTailLampEffectCache private constructor() {
    companion object {
        val instance: LiveTailLampEffectCache by lazy {
            LiveTailLampEffectCache()
        }
    }

    // 最大可播放次数
    val maxPlayCount: Int = 3

    // 去重时间间隔
    private val dedupCache = ExpiryTimer(800)

    // 特效数据
    val effects: MutableMap<Long, LiveTailLampEffectBean> = mutableMapOf()

    // 循环播放的控制值
    private val playCounts: MutableMap<Long, Int> = mutableMapOf()

    fun hasEffects(): Boolean {
        return effects.isNotEmpty()
    }

    @Synchronized
    fun updateEffects(list: List<LZModelsPtlbuf.structHYTreasureTailEffect>?) {
        // A null or empty list keeps the current effects rather than clearing them.
        if (list.isNullOrEmpty()) return

        effects.clear()

        list.forEach {
            effects[it.id] = LiveTailLampEffectBean(it.id, it.url)

            // Once an id is delivered, its count is reset. If that id later goes missing again, it
            // can trigger up to three more refreshes.
            if (playCounts.containsKey(it.id)) {
                playCounts.remove(it.id)
            }
        }
    }

    fun canPlay(id: Long): Boolean {
        return getPlayCount(id) < maxPlayCount
    }

    @Synchronized
    fun fetchEffect(id: Long): LiveTailLampEffectBean? {
        if (effects.containsKey(id)) {
            return effects[id]
        } else {
            // Example: an unknown id 42 posts a refresh on its first three calls made outside the
            // timer window, and a fourth call returns null. Calls made inside the window are
            // dropped and are not counted.
            if (id <= 0 || !canPlay(id) || !dedupCache.isExpired()) return null
            dedupCache.restart()
            incrementPlayCount(id)
            EventBus.getDefault().post(BubbleRefreshEvent())
        }

        return null
    }

    fun getPlayCount(id: Long): Int {
        return if (playCounts.containsKey(id) && playCounts[id] != null) {
            playCounts[id]!!
        } else {
            0
        }
    }

    fun incrementPlayCount(id: Long) {
        val playCount = getPlayCount(id)
        playCounts[id] = playCount + 1
    }
}
