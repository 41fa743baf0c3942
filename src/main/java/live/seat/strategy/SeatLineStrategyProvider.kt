/*
 * Hands out seat-line strategy objects and caches them in a two-level map, keyed first by room
 * mode and then by span value. On a miss, getStrategy creates a strategy chosen by mode, stores
 * it, and returns the cached entry. Only ROOM_SING looks at the span value: 2 gives the horizontal
 * strategy and any other value gives the vertical one. Every other mode still gets a separate
 * instance for each distinct span value it is asked for.
 */
package live.seat.strategy

import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveCpFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.MiteViaFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveIFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LiveNormalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.LivePersonalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.MelnoRixHorizontalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.strategy.MelnoRixVerticalFunSeatLineStrategy
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveCommonFunSeatLineView.RoomMode

/**
 * 座位连线策略生产工厂
 */
class SeatLineStrategyProvider {

    /**
     * 策略缓存，减少对象的重复创建
     */
    val strategyCache = mutableMapOf<LiveCommonFunSeatLineView.RoomMode, MutableMap<Int, LiveIFunSeatLineStrategy>>()

    /**
     * 获取座位连线策略
     * @param mode 房间类型
     * @param spanSuqare 座位格子占多少列
     */
    fun getStrategy(mode: LiveCommonFunSeatLineView.RoomMode, spanSuqare: Int): LiveIFunSeatLineStrategy {

        // The safe call treats a missing mode map and a missing span entry in the same way, as a
        // miss.
        if (strategyCache[mode]?.get(spanSuqare) == null) {
            // This when is an expression with no else, so it must cover every RoomMode; adding a
            // new mode needs a new branch here.
            val strategy = when (mode) {
                RoomMode.ROOM_CP -> LiveCpFunSeatLineStrategy()
                RoomMode.ROOM_DATING -> MiteViaFunSeatLineStrategy()
                RoomMode.ROOM_NORMAL -> LiveNormalFunSeatLineStrategy()
                RoomMode.ROOM_PERSONAL -> LivePersonalFunSeatLineStrategy()
                RoomMode.ROOM_SING -> {
                    // For example, (ROOM_SING, 2) gives the horizontal strategy, while (ROOM_SING,
                    // 1) or (ROOM_SING, 3) gives the vertical one.
                    if (spanSuqare == 2) {
                        MelnoRixHorizontalFunSeatLineStrategy()
                    } else {
                        MelnoRixVerticalFunSeatLineStrategy()
                    }
                }
            }

            // getOrPut creates the inner map the first time a mode is seen, then the new strategy
            // is stored under the span value.
            strategyCache.getOrPut(mode) {
                mutableMapOf()
            }[spanSuqare] = strategy
        }

        // Both !! operators succeed here, because the entry either existed already or was just
        // stored above.
        return strategyCache[mode]!![spanSuqare]!!
    }
}
