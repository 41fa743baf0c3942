package com.zentezo.hy.live.component.lanmeBex.musicPersonal.event

import org.greenrobot.eventbus.EventBus

/**
 * Tells the seat list how the music personal room lays its seats out: waiting for the virtual
 * character, with it shown, or as normal seats.
 */
class LiveLanmeBexMusicPersonalStateEvent(val state: SeatLayoutState) {

    enum class SeatLayoutState {
        PENDING,
        VIRTUAL,
        NORMAL
    }

    val isVirtualVisible: Boolean
        get() = state == SeatLayoutState.VIRTUAL

    companion object {
        @JvmStatic
        fun post(state: SeatLayoutState) {
            EventBus.getDefault().post(LiveLanmeBexMusicPersonalStateEvent(state))
        }
    }
}
