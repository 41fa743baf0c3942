/*
 * Defines the sealed set of one-off events sent to the follower screen; FinishPage has no data,
 * and every other event carries the MineBuddyFollowerBean it concerns.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.compose.uievent

import androidx.annotation.Keep
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

@Keep
sealed interface MineProfileBuddyFollowerUiEvent {
    data object FinishPage : MineProfileBuddyFollowerUiEvent //关闭页面
    data class ShowReleaseOrRecoverRelationDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent //显示伙伴解除/恢复弹窗
    data class ShowHideRelationDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent //隐藏伙伴弹窗
    data class ShowBuddyEditDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent //伙伴编辑弹窗
    data class JumpAction(val action: String?, val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent //跳转
}
