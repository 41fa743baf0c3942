/*
 * Sealed set of UI states for one user: an empty state, a loading state, a virtual state carrying
 * a config and bubble duration, and a normal-seat state carrying a reason; all but the empty one
 * may hold optional seat info.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.uiState

import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalConfigBizModel
import live.seat.music.LiveLanmeBexMusicPersonalSeatInfo as PersonalSeatInfo

sealed interface LiveLanmeBexMusicPersonalVirtualCharacterUiState {
    data object EmptyState : LiveLanmeBexMusicPersonalVirtualCharacterUiState {
        /**
         * Empty prints as this fixed label rather than the data object's default name.
         */
        override fun toString(): String {
            return "Empty"
        }
    }

    data class LoadingState(
        val userId: Long,
        val seatInfo: PersonalSeatInfo? = null,
    ) : LiveLanmeBexMusicPersonalVirtualCharacterUiState

    data class VirtualState(
        val userId: Long,
        val config: LiveLanmeBexMusicPersonalConfigBizModel,
        val bubbleDurationMs: Long,
        val seatInfo: PersonalSeatInfo? = null,
    ) : LiveLanmeBexMusicPersonalVirtualCharacterUiState

    data class NormalSeatState(
        val userId: Long,
        val reason: String,
        val seatInfo: PersonalSeatInfo? = null,
    ) : LiveLanmeBexMusicPersonalVirtualCharacterUiState
}
