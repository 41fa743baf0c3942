/*
 * Defines the sealed set of user intents for the buddy follower screen, so a handler's when over
 * it can be exhaustive; the two objects carry no data, while each class carries the
 * MineBuddyFollowerBean it acts on.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.compose.intent

import androidx.compose.ui.unit.IntOffset
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

sealed interface MineProfileBuddyFollowerIntentAction {
    data object PopDismissAction : MineProfileBuddyFollowerIntentAction //弹窗消失
    data object FinishPageAction : MineProfileBuddyFollowerIntentAction //页面返回
    /**
     * Besides the buddy, it carries an IntOffset, which is Compose's integer x/y pair, taken with
     * the click.
     */
    class BuddyItemClickAction(val offset: IntOffset, val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction //列表点击
    class ShowReleaseOrRecoverRelationDialogAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction //解除/恢复关系
    class ShowHideRelationDialogAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction //隐藏关系
    class ShowBuddyEditDialogAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction //编辑弹窗
    class JumpBuddyAction(val buddy: MineBuddyFollowerBean) : MineProfileBuddyFollowerIntentAction //跳转
}
