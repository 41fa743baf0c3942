/*
 * Hands out one line strategy per room mode, creating it on first request and caching it in a map.
 * Later calls with the same mode get that same instance. Callers use the lazily built shared
 * factory, so one cache serves them all.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.strategy.factory

import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveCpFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.MiteViaFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveIFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveNormalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LivePersonalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.MelnoRixFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.RoomMode

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class LiveFunSeatLineStrategyFactory {

    /**
     * key为房间模式, value为所持有的线条策略 映射关系:
     *
     * 会按照创建过的策略进行缓存，避免不必要的实例化开销
     */
    private val map = mutableMapOf<RoomMode, LiveIFunSeatLineStrategy>()

    companion object {

        val instance by lazy { LiveFunSeatLineStrategyFactory() }
    }

    /**
     * The when is an expression over RoomMode with no else, so a new enum value will not compile
     * until it gets a branch here.
     */
    fun create(mode: RoomMode): LiveIFunSeatLineStrategy {
        MethodTracer.enter(99500)
        // Only the first request for a mode builds a strategy; later ones skip straight to the
        // cached entry.
        if (map[mode] == null) {
            map[mode] = when(mode) {
                RoomMode.ROOM_DATING -> MiteViaFunSeatLineStrategy()
                RoomMode.ROOM_SING -> MelnoRixFunSeatLineStrategy()
                RoomMode.ROOM_NORMAL -> LiveNormalFunSeatLineStrategy()
                RoomMode.ROOM_CP -> LiveCpFunSeatLineStrategy()
                RoomMode.ROOM_PERSONAL -> LivePersonalFunSeatLineStrategy()
            }
        }
        // The !! cannot fail, because the entry was filled just above if it was missing.
        val strategy = map[mode]!!
        MethodTracer.exit(99500)
        return strategy
    }
}
