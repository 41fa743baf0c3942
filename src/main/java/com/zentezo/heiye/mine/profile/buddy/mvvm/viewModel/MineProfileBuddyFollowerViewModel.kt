/*
 * Keeps a list of buddy entries for a profile page, loads it from the social service and applies
 * relationship operations to it. A successful load converts the server entries into beans and
 * starts a repeating task, and each run of that task lowers the countdown of entries with status 2
 * by 1000. A successful operation rewrites the status, lock state and countdown of the matching
 * entry; a failed one shows the server's prompt. goIntentAction either changes the pop-up state
 * directly or emits one-shot UI events. onCleared removes the repeating task.
 */
package com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.IntOffset

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyColorBean
import com.zentezo.heiye.mine.profile.buddy.define.MineProfileBuddyOperateCloseFriendType
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.uiEvent.MineProfileBuddyFollowerUiEvent
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyFollowerUiState
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.maven.interval.bean.BasicIntervalTaskConfig
import com.zentezo.hy.basic.maven.interval.manager.BasicIntervalTaskManager
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.compose.mvvm.BaseComposeIntentViewModel
import com.zentezo.hy.common.idl.withConfig
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import fm.lizhi.hy.social.protocol.service.RequestCloseFriendFollowerList
import fm.lizhi.hy.social.protocol.service.RequestOperateCloseFriendRelation
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

import kotlin.Lazy

import kotlinx.coroutines.launch

/**
 * <p>
 * 我的好友viewModel
 * </p>
 */
class MineProfileBuddyFollowerViewModel :
    BaseComposeIntentViewModel<MineProfileBuddyFollowerUiState, MineProfileBuddyFollowerUiEvent, MineProfileBuddyFollowerIntentAction>() {

    /**
     * Lazy, so the client is built and configured on the first request only; both request methods
     * then share it.
     */
    private val socialServiceClientLazy: Lazy<SocialServiceClient> = lazy {
        SocialServiceClient().withConfig()
    }

    /**
     * Built once and kept, so that onCleared can pass the same object to removeTask that
     * initIntervalTask added.
     */
    private var intervalTaskConfig: BasicIntervalTaskConfig? = null

    private val socialServiceClient: SocialServiceClient
        get() = socialServiceClientLazy.value

    /**
     * Null until a list load succeeds; after that it is forwarded unchanged in every JumpAction
     * event.
     */
    private var taskAction: String? = null

    /**
     * Stays -1 until setUserInfo runs, so isMine compares the session uid against -1 before then.
     */
    private var userId: Long = -1

    var userName: String = ""
        private set

    override fun initialState(): MineProfileBuddyFollowerUiState {
        return MineProfileBuddyFollowerUiState()
    }

    /**
     * Only stores the values and starts no load; requestAttendantList takes its own userId
     * argument.
     */
    fun setUserInfo(userId: Long, userName: String) {
        this.userName = userName
        this.userId = userId
    }

    /**
     * The config is built on the first call only, but addTask runs on every call with that same
     * object, which happens once per successful load.
     */
    private fun initIntervalTask() {
        if (intervalTaskConfig == null) {
            intervalTaskConfig = BasicIntervalTaskConfig.Builder().setName("BuddyAcolyteIntervalTask")
                .setInterval(1)
                .setStartWhenAddTask(true)
                .setFirstPeriodExecute(false)
                .setRunnable {
                    decrementCountDowns()
                }.build()
        }
        BasicIntervalTaskManager.get().service.addTask(intervalTaskConfig)
    }

    /**
     * Works on a copy and then replaces the whole list, even when no entry changed. Only entries
     * with status 2 and a positive countdown drop by 1000, and a null countdown counts as 0. For
     * example, 2500 becomes 1500, then 500, then -500, and after that it stays put. runCatching
     * discards any exception thrown during a run.
     */
    private fun decrementCountDowns() {
        runCatching {
            val userBuddyList = uiState.value.userBuddyList.toMutableList()
            // Setting elements by index leaves the list size unchanged, so the loop keeps walking
            // the same list.
            userBuddyList.forEachIndexed { index, buddyFollowerBean ->
                if (userBuddyList[index].status == 2) {
                    if ((buddyFollowerBean.countDown ?: 0) > 0) {
                        userBuddyList[index] = buddyFollowerBean.copy(countDown = (buddyFollowerBean.countDown ?: 0) - 1000)
                    }
                }
            }
            updateUiState {
                copy(userBuddyList = userBuddyList)
            }
        }
    }

    /**
     * 请求好友列表
     */
    fun requestAttendantList(userId: Long) {
        // Runs in viewModelScope, so a pending request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val requestCloseFriendFollower = RequestCloseFriendFollowerList(
                userId
            )
            val response = socialServiceClient.closeFriendFollowerList(requestCloseFriendFollower)
            // A nonzero code or null data leaves the state as it was and shows no prompt.
            if (response.code == 0) {
                response.data?.also {
                    // The countdown task starts only once a list has actually arrived.
                    initIntervalTask()
                    taskAction = it.taskAction
                    updateUiState {
                        // Replaces the whole list; no earlier local changes such as operatedFlag
                        // survive a reload.
                        copy(userBuddyList = it.followerList.map { buddyInfo ->
                            MineBuddyFollowerBean.copyFrom(buddyInfo)
                        })
                    }
                }
            }
        }
    }

    /**
     * 操作好友关系
     */
    fun requestOperateCloseFriendRelation(
        closeFriendRelationId: Long,
        @MineProfileBuddyOperateCloseFriendType type: Int
    ) {
        // Types 1 and 2 become the new status and type 3 sets lockState. Any other type sets
        // lockState to false, so a status change also unlocks the entry. For example, type 2 gives
        // status 2, lockState false and the server countdown, which the repeating task then
        // lowers.
        viewModelScope.launch {
            val requestReleaseRelation = RequestOperateCloseFriendRelation(
                closeFriendRelationId,
                type
            )
            val response = socialServiceClient.operateCloseFriendRelation(requestReleaseRelation)
            if (response.code == 0) {
                response.data?.also {
                    // 类型1、2改变关系状态，类型3锁定
                    val status =
                        when (type) {
                            1 -> 1
                            2 -> 2
                            else -> null
                        }
                    val lockStatus =
                        type == 3

                    // Reads the list as it is when the response arrives, not when the call was
                    // made.
                    val userBuddyList = uiState.value.userBuddyList.toMutableList()
                    userBuddyList.forEachIndexed { index, buddyFollowerBean ->
                        if (buddyFollowerBean.closeFriendRelationId == closeFriendRelationId) {
                            userBuddyList[index] = buddyFollowerBean.copy(
                                countDown = it.countDown,
                                operatedFlag = true,
                                status = status ?: buddyFollowerBean.status,
                                lockState = lockStatus
                            )
                        }
                    }
                    updateUiState {
                        copy(userBuddyList = userBuddyList)
                    }
                }
            } else {
                // Takes the prompt from response.data, which may be null when the call fails.
                PromptUtil.getInstance()
                    .showPromptFromProto(response.data?.prompt)
            }
        }
    }

    /**
     * Compares against the userId stored by setUserInfo, not the one passed to
     * requestAttendantList.
     */
    fun isMine(): Boolean {
        return SessionManager.getInstance().sessionUid == userId
    }

    /**
     * Replaces the first entry with the given id by the supplied bean. If no entry matches, the
     * list stays the same but is still sent to the state again.
     */
    fun updateBuddyInfo(closeFriendRelationId: Long, buddyInfo: MineBuddyFollowerBean) {
        runCatching {
            val userBuddyList = uiState.value.userBuddyList.toMutableList()
            // Searches the original list; the copy has the same order, so the index is valid in
            // both.
            val index = uiState.value.userBuddyList.indexOfFirst {
                it.closeFriendRelationId == closeFriendRelationId
            }
            if (index != -1 && userBuddyList.size > index) {
                userBuddyList[index] = buddyInfo
            }
            updateUiState { copy(userBuddyList = userBuddyList) }
        }
    }

    /**
     * Removes the config even when no load ever succeeded, in which case it is still null.
     */
    override fun onCleared() {
        super.onCleared()
        BasicIntervalTaskManager.get().service.removeTask(intervalTaskConfig)
    }

    /**
     * Always returns three labels in a fixed order: release or recover, then declaration, then
     * show or hide. A null bean gives recover and hide.
     */
    fun getPopTipItemList(buddyInfo: MineBuddyFollowerBean?): List<String> {
        val list = mutableListOf<String>()
        //解除关系 or 恢复关系
        list.add(
            getString(
                if (buddyInfo?.isNormalState() == true)
                    R.string.mine_profile_buddy_release_relationship
                else
                    R.string.mine_profile_buddy_recover_relationship
            )
        )
        //声明
        list.add(
            getString(
                R.string.mine_profile_buddy_declaration_tips
            )
        )
        //隐藏 or 显示
        list.add(
            getString(
                if (buddyInfo?.isLock == true)
                    R.string.mine_profile_buddy_show_relationship
                else
                    R.string.mine_profile_buddy_hide_relationship
            )
        )
        return list
    }

    /**
     * Three fixed colour sets, each with an item background, a day-badge background and a day-text
     * colour.
     */
    val buddyItemColors = arrayListOf<MineProfileBuddyColorBean>().apply {
        add(element = MineProfileBuddyColorBean().apply {
            itemBgColor = Color(0xFFFFEEFA)
            dayBgColor = Color(0xFFFFD9F4)
            dayTextColor = Color(0xFFFF7ED7)
        })
        add(element = MineProfileBuddyColorBean().apply {
            itemBgColor = Color(0xFFF3EFFF)
            dayBgColor = Color(0xFFE4DCFD)
            dayTextColor = Color(0xFFA789FF)
        })
        add(element = MineProfileBuddyColorBean().apply {
            itemBgColor = Color(0xFFEFF3FF)
            dayBgColor = Color(0xFFDAE3FE)
            dayTextColor = Color(0xFF7C9DFF)
        })
    }

    /**
     * Each intent either changes state directly or becomes a one-shot UI event that the screen
     * handles.
     */
    override fun goIntentAction(intentAction: MineProfileBuddyFollowerIntentAction) {
        when (intentAction) {
            is MineProfileBuddyFollowerIntentAction.BuddyItemClickAction -> {
                buddyFollowerItemClick(
                    intentAction.offset,
                    intentAction.buddy
                )
            }

            is MineProfileBuddyFollowerIntentAction.BuddyBeanAction -> {
                launchUiEvent(
                    MineProfileBuddyFollowerUiEvent.ShowReleaseOrRecoverRelationDialog(
                        intentAction.buddy
                    )
                )
            }

            is MineProfileBuddyFollowerIntentAction.FinishPageAction -> {
                launchUiEvent(
                    MineProfileBuddyFollowerUiEvent.FinishPage
                )
            }

            is MineProfileBuddyFollowerIntentAction.JumpBuddyAction -> {
                launchUiEvent(
                    MineProfileBuddyFollowerUiEvent.JumpAction(
                        taskAction, intentAction.buddy
                    )
                )
            }

            is MineProfileBuddyFollowerIntentAction.PopDismissAction -> {
                // Only collapses the pop-up; offset and mClickBuddyInfo keep their last values.
                updateUiState {
                    copy(isExpand = false)
                }
            }

            is MineProfileBuddyFollowerIntentAction.ShowBuddyEditDialogAction -> {
                launchUiEvent(
                    MineProfileBuddyFollowerUiEvent.ShowBuddyEditDialog(intentAction.buddy)
                )
            }

            is MineProfileBuddyFollowerIntentAction.ShowHideRelationDialogAction -> {
                launchUiEvent(
                    MineProfileBuddyFollowerUiEvent.ShowHideRelationDialog(
                        intentAction.buddy
                    )
                )
            }
        }
    }

    /**
     * Sets the expanded flag, the anchor offset and the clicked bean in a single copy, so the UI
     * never sees a pop-up without its position or its item.
     */
    private fun buddyFollowerItemClick(offset: IntOffset, buddy: MineBuddyFollowerBean) {
        updateUiState {
            copy(
                isExpand = true,
                offset = offset,
                mClickBuddyInfo = buddy,
            )
        }
    }
}
