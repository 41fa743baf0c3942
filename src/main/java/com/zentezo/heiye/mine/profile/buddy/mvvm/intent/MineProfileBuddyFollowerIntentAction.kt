/*
 * Defines the closed set of intents a follower screen sends, so a when over them can be
 * exhaustive. Two are stateless objects; the rest carry the MineBuddyFollowerBean they act on.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.intent

import androidx.compose.ui.unit.IntOffset

import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

sealed interface MineProfileBuddyFollowerIntentAction {

    data object FinishPageAction : MineProfileBuddyFollowerIntentAction

    /**
     * 关闭弹窗
     */
    data object PopDismissAction : MineProfileBuddyFollowerIntentAction

    /**
     * This is a plain class, not a data class, so two instances holding the same buddy compare
     * unequal.
     */
    class BuddyBeanAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction

    data class BuddyItemClickAction(
        val offset: IntOffset,
        val buddy: MineBuddyFollowerBean
    ) : MineProfileBuddyFollowerIntentAction

    data class JumpBuddyAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction

    data class ShowBuddyEditDialogAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction

    /**
     * 是否主动隐藏关系
     */
    data class ShowHideRelationDialogAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction
}
