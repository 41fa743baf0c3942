/*
 * Carries the cross-room PK mode code and its time list, which may be null, for the time-selection
 * UI.
 */
package liveroom.crosspk

import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKTimeBean

/**
 * 跨房选时信息
 * @param bizCode
 * 0-系统安排（单人跨房）、1-选时跨房（单人跨房）、2-用户邀请（双人跨房）
 * @param pkTimeList 时长信息
 */
data class LiveRoomOperationCrossRoomPKSelectPkTimeListUiState(
    val bizCode: Int,
    val pkTimeList: MutableList<LiveRoomOperationCrossRoomPKTimeBean>?,
) {
    /**
     * Computed from bizCode on every read, so it always matches the code given at construction.
     */
    val isBizCodeTwo: Boolean get() = bizCode == 2
    val isBizCodeZero: Boolean get() = bizCode == 0
}
