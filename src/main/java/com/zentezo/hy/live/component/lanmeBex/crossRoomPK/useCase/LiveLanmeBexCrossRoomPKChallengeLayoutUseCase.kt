/*
 * Picks the seat background drawable for a cross-room challenge bonus multiple; the single method
 * holds no state.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase

import com.dorvinia.cylavik.livebusiness.R

/**
 * desc：跨房挑战布局UseCase
 */
class LiveLanmeBexCrossRoomPKChallengeLayoutUseCase {

    companion object {

    }

    /**
     * The multiple is compared by exact Double equality against the ten steps from 1.1 to 2.0. Any
     * other value falls to the 1.1 background, for example 1.25, 0.9, 2.5, or a computed 1.1000001
     * that is not exactly 1.1.
     */
    fun getBackgroundResByMultiple(multiple: Double): Int {
        return when (multiple) {
            1.1 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_1
            1.2 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_2
            1.3 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_3
            1.4 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_4
            1.5 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_5
            1.6 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_6
            1.7 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_7
            1.8 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_8
            1.9 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_9
            2.0 -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_2
            else -> R.drawable.live_room_seating_cross_room_bg_addition_multiple_1_1
        }


    }
}
