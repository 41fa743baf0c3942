/*
 * Defines the closed set of UI events a follower screen reacts to: closing the page, showing one
 * of three dialogs, or a jump with a nullable action string. @Keep stops shrinking tools from
 * removing or renaming these types.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.uiEvent

import androidx.annotation.Keep

import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean

@Keep
sealed interface MineProfileBuddyFollowerUiEvent {

    data object FinishPage : MineProfileBuddyFollowerUiEvent

    data class ShowBuddyEditDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent

    data class ShowHideRelationDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent

    data class ShowReleaseOrRecoverRelationDialog(val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent

    data class JumpAction(val action: String?, val buddyInfo: MineBuddyFollowerBean) : MineProfileBuddyFollowerUiEvent
}
