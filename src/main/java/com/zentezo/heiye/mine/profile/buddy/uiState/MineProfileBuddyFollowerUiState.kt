package com.zentezo.heiye.mine.profile.buddy.uiState

import androidx.annotation.Keep
import androidx.compose.ui.unit.IntOffset
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

/**
 * 搭子关注者列表数据状态
 */
@Keep
data class MineProfileBuddyFollowerUiState(
    val userBuddyList: List<MineBuddyFollowerBean> = emptyList(),
    val isExpand: Boolean = false,
    var offset: IntOffset = IntOffset.Zero,
    var mClickBuddyInfo: MineBuddyFollowerBean? = null
)
