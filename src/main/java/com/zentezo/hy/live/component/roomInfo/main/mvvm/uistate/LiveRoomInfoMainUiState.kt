/*
 * Holds one immutable snapshot of the room-info screen state. Each model is nullable and defaults
 * to null, and each flag defaults to false. A new state is made with copy rather than by mutating
 * fields.
 */
package com.zentezo.hy.live.component.roomInfo.main.mvvm.uistate

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainFamilyInfoBizModel
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainHonorCertificationBizModel
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRankActionBizModel
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRoomInfoBizModel

/**
 * LiveRoomInfoMainUiState 是主播资料的UI状态数据类。
 * 它包含与主播状态相关的数据，这些数据由UI和视图模型共享。
 */
@Keep
@StabilityInferred(parameters = 0)
data class LiveRoomInfoMainUiState(
    val roomInfo: LiveRoomInfoMainRoomInfoBizModel? = null,
    val familyInfo: LiveRoomInfoMainFamilyInfoBizModel? = null,
    val honorCertification: LiveRoomInfoMainHonorCertificationBizModel? = null,
    val rankAction: LiveRoomInfoMainRankActionBizModel? = null,
    val hasManagerPermission: Boolean = false,
    val isShowRankInfo: Boolean = false,
    val isFollowRoom: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    companion object {
        /**
         * 用于初始化主播资料功能的UI状态
         */
        fun initial() = LiveRoomInfoMainUiState()
    }
}
