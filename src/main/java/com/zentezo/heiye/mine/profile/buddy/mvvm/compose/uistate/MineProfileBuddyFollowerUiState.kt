package com.zentezo.heiye.mine.profile.buddy.mvvm.compose.uistate

import androidx.annotation.Keep
import androidx.compose.ui.unit.IntOffset
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

/**
 * 我的页面关注 列表的uistate
 * @property userBuddyList 关注们
 * @property isExpand 是否展开
 */
@Keep
data class MineProfileBuddyFollowerUiState(
    val userBuddyList: List<MineBuddyFollowerBean> = emptyList(),
    val isExpand: Boolean = false,
    var offset: IntOffset = IntOffset.Zero,
    var mClickBuddyInfo: MineBuddyFollowerBean? = null
)
