/*
 * Keeps one shared list of live ids marked for closing and updates each live's cached URL in
 * LiveCache from its show status, flag bits and a switch. With the switch on, the id is marked and
 * its cache entry is overwritten with an empty string. With the switch off and status 1, the id
 * can be unmarked, and only unmarked ids get the performance id cached. Any other input changes
 * nothing.
 */
package com.zentezo.hy.live.component.roomFramework.main.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.user2.LiveCache
import java.util.concurrent.CopyOnWriteArrayList

class LiveRoomFrameworkMainShouldCloseLiveManager private constructor() {
    companion object {
        private val lazyInstance = lazy {
            MethodTracer.i(584)
            LiveRoomFrameworkMainShouldCloseLiveManager().apply {
                MethodTracer.o(584)
            }
        }

        private val instance: LiveRoomFrameworkMainShouldCloseLiveManager
            get(): LiveRoomFrameworkMainShouldCloseLiveManager {
                MethodTracer.i(586)
                return lazyInstance.value.apply {
                    MethodTracer.o(586)
                }
            }

        @JvmStatic
        fun get(): LiveRoomFrameworkMainShouldCloseLiveManager {
            MethodTracer.i(587)
            return instance.apply {
                MethodTracer.o(587)
            }
        }
    }

    /**
     * The copy-on-write list lets readers iterate while writers change it. A contains followed by
     * a remove is still two separate operations, not one atomic step.
     */
    private val cacheLazy = lazy {
        MethodTracer.i(588)
        CopyOnWriteArrayList<Long>().apply {
            MethodTracer.o(588)
        }
    }

    val liveIdCache: CopyOnWriteArrayList<Long>
        get(): CopyOnWriteArrayList<Long> {
            MethodTracer.i(590)
            return cacheLazy.value.apply {
                MethodTracer.o(590)
            }
        }

    fun updateCloseLive(newLiveId: Long, newLiveFlag: Int, newShowStatus: Int, performanceId: String, isOpenShouldCloseLive: Boolean) {
        MethodTracer.i(591)
        // Show status 1 caches the performance id; flag bit 8 drops the live from the close list first
        if (!isOpenShouldCloseLive && newShowStatus == 1) {
            // Example: flag 9 has bit 8 set, so a listed id is removed and the check below then
            // caches the performance id. With flag 1, a listed id stays and the cache is left as
            // it is.
            if (
                newLiveFlag and 8 == 8 &&
                liveIdCache.contains(newLiveId)
            ) {
                liveIdCache.remove(newLiveId)
            }
            if (!liveIdCache.contains(newLiveId)) {
                LiveCache.getInstance().cacheUrl(newLiveId, performanceId)
            }
        } else if (isOpenShouldCloseLive) {
            // This branch ignores show status and flag. addIfAbsent keeps each id in the list only
            // once.
            liveIdCache.addIfAbsent(newLiveId)
            LiveCache.getInstance().cacheUrl(newLiveId, "")
        }
        MethodTracer.o(591)
    }
}
