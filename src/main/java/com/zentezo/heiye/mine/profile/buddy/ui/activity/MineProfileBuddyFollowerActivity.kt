/*
 * Shows one user's close-friend relations as a Compose list and carries out the actions picked on
 * that list. The user id comes from the launch bundle; onCreate passes the id and cached name to
 * the view model, asks for the list, then collects the view model's ui events. Each event opens an
 * action link, finishes the page, or shows a confirmation dialog. A confirmed dialog calls back
 * into the view model with a numeric operation code, and `start` builds the launching intent with
 * the id extra that `getBundleData` reads.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModelProviders
import app.dialog.DialogHolder
import app.storage2.UserStorage
import app.text.UrlUtil
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.heiye.mine.profile.buddy.mvvm.uiEvent.MineProfileBuddyFollowerUiEvent
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyFollowerViewModel
import com.zentezo.heiye.mine.profile.buddy.ui.compose.screen.BuddyFollowerListScreen
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil.AccompanyService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.CommonDialog
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.spider.toast.manager.toastShort

/**
 * 密友关系列表页
 */
class MineProfileBuddyFollowerActivity : BaseActivity() {
    /**
     * Only `getBundleData` assigns this, so it stays -1 when no bundle arrives; a bundle without
     * the key yields 0, since `Bundle.getLong` defaults to 0.
     */
    private var userId: Long = -1L
    /**
     * Built on first read, which is in onCreate, so the lookup uses whatever `userId` holds at
     * that moment; a missing user or a blank name gives an empty string.
     */
    private val userName by lazy {
        val userInfo = UserStorage.getInstance().getUser(userId)
        return@lazy userInfo?.name.takeUnless { it.isNullOrBlank() }.orEmpty()
    }
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(MineProfileBuddyFollowerViewModel::class.java)
    }

    /**
     * Adds the slide-out exit animation after the normal finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.base_exit_lefttoright)
    }

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        bundle?.apply {
            userId = getLong("KEY_USER_ID")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The enter animation is set before `super.onCreate` so it pairs with the exit animation
        // in `finish`.
        overridePendingTransition(R.anim.base_enter_righttoleft, 0)
        super.onCreate(bundle)
        StatusBarUtils.setTransparentStatusBarWithNavBar(this)
        // The hex literal is too large for Int, so Kotlin types it as Long, and `toInt` is needed
        // to get the opaque black ARGB value.
        window.navigationBarColor = (0xFF000000).toInt()
        viewModel.setUserInfo(userId, userName)
        setContent {
            // Runs once when the content first composes, not on every recomposition.
            LaunchedEffect(Unit) {
                // `runCatching` swallows any exception from the request, so event collection below
                // still starts; it only begins after the request call returns.
                kotlin.runCatching {
                    viewModel.requestAttendantList(userId)
                }
                // Suspends for as long as the effect is active and handles each event in order.
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is MineProfileBuddyFollowerUiEvent.JumpAction -> {
                            event.action.goAction(this@MineProfileBuddyFollowerActivity) {
                                // Adds the selected buddy's id as a query to the action's url
                                // before the action runs, for example `targetUserId=42` for buddy
                                // 42.
                                val url = UrlUtil.appendQuery(
                                    this.url,
                                    "targetUserId=${event.buddyInfo.userId}"
                                )
                                this.url = url
                            }
                        }
                        is MineProfileBuddyFollowerUiEvent.FinishPage -> {
                            finish()
                        }
                        is MineProfileBuddyFollowerUiEvent.ShowReleaseOrRecoverRelationDialog -> {
                            showReleaseOrRecoverRelationDialog(event.buddyInfo)
                        }
                        is MineProfileBuddyFollowerUiEvent.ShowBuddyEditDialog -> {
                            showBuddyEditDialog(event.buddyInfo)
                        }
                        is MineProfileBuddyFollowerUiEvent.ShowHideRelationDialog -> {
                            showHideRelationDialog(event.buddyInfo)
                        }
                    }
                }
            }
            BuddyFollowerListScreen(viewModel)
        }

    }

    /**
     * Passes the current declaration (empty when null) and the relation id. On success it shows a
     * toast and replaces that entry in the view model with a copy whose content is the returned
     * text; on failure nothing changes.
     */
    private fun showBuddyEditDialog(buddyInfo: MineBuddyFollowerBean) {
        AccompanyService.accompanyModuleService.startBuddyEditDeclarationCallback(
            this,
            buddyInfo.declaration ?: "",
            buddyInfo.closeFriendRelationId
        ) { isSuccess, tipDescription ->
            if (isSuccess) {
                toastShort(R.string.mine_profile_buddy_save_success.string)
                viewModel.updateBuddyInfo(
                    buddyInfo.closeFriendRelationId,
                    buddyInfo.copy(content = tipDescription)
                )
            }

        }
    }

    /**
     * `isLock` picks both the message and the code: a locked relation offers to show it (code 4),
     * otherwise to hide it (code 3).
     */
    private fun showHideRelationDialog(buddyInfo: MineBuddyFollowerBean) {
        showDoubleButtonDialog(
            getString(R.string.mine_profile_buddy_tips),
            if (buddyInfo.isLock) {
                R.string.mine_profile_buddy_show_relation_tips.string
            } else {
                R.string.mine_profile_buddy_hide_relation_tips.string
            },
            {
                // 4: 显示关系, 3: 隐藏关系
                viewModel.requestOperateCloseFriendRelation(
                    buddyInfo.closeFriendRelationId,
                    if (buddyInfo.isLock) 4 else 3
                )
            }
        )
    }


    /**
     * `isNormalState` decides every part of the dialog. A normal relation gets the release title,
     * black_30 text, no risk line and a release button. Otherwise it gets the recover title,
     * color_ff013a text, the warning line and a recover button. The cancel label is the same in
     * both cases.
     */
    private fun showReleaseOrRecoverRelationDialog(buddyInfo: MineBuddyFollowerBean) {
        val title = getString(
            if (buddyInfo.isNormalState()) {
                R.string.mine_profile_buddy_release_relationship_title
            } else {
                R.string.mine_profile_buddy_release_recover_title
            }
        )
        val content = if (buddyInfo.isNormalState()) {
            R.string.mine_profile_buddy_release_confirm.string("${buddyInfo.userName}")
        } else {
            R.string.mine_profile_buddy_recover_confirm.string("${buddyInfo.userName}")
        }

        val contentColor =
            getColor(if (buddyInfo.isNormalState()) R.color.black_30 else R.color.color_ff013a)

        val riskContent: String =
            if (buddyInfo.isNormalState()) {
                ""
            } else {
                getString(R.string.mine_profile_buddy_warn_tip)
            }

        val promptOfSure: String =
            getString(if (buddyInfo.isNormalState()) R.string.mine_profile_buddy_release else R.string.mine_profile_buddy_recover)

        val promptOfCancel: String =
            getString(
                R.string.mine_profile_buddy_check
            )
        DialogHolder(
            this,
            CommonDialog.createMultiTitleDialog(
                this,
                title,
                content,
                contentColor,
                riskContent,
                promptOfSure,
                promptOfCancel,
                {
                    // Confirming goes through the companion helper, which picks the operation code
                    // from the same state check.
                    operateCloseFriendRelation(this, buddyInfo)
                },
                {
                    // 取消时不做处理
                },
                true
            )
        ).showDialog()
    }

    companion object {
        /**
         * A null context is ignored. Application and Service contexts have no activity task of
         * their own, so they need `FLAG_ACTIVITY_NEW_TASK` to start an activity.
         */
        fun start(context: Context?, userId: Long) {
            context?.let {
                val targetIntent =
                    Intent(it, MineProfileBuddyFollowerActivity::class.java).apply {
                        if (it is Application || it is Service) {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // This key must match the one read in `getBundleData`.
                        putExtra("KEY_USER_ID", userId)
                    }
                it.startActivity(targetIntent)
            }
        }

        /**
         * Takes the activity so it can reach its private view model. A normal relation sends code
         * 2 to release it; any other state sends code 1 to recover it.
         */
        fun operateCloseFriendRelation(
            activity: MineProfileBuddyFollowerActivity,
            bean: MineBuddyFollowerBean
        ) {
            // 2: 解除关系, 1: 恢复关系
            activity.viewModel.requestOperateCloseFriendRelation(
                bean.closeFriendRelationId,
                if (bean.isNormalState()) 2 else 1
            )
        }
    }
}
