/*
 * Decides whether the user may enter a live room, and then either opens it or reports the result
 * to a callback. checkPreEnterLive stores the request in shared fields. A room that is already
 * minimized passes at once. Otherwise the user's own live ID is fetched, and a matching room skips
 * the password. All other rooms go to a repository password check, which can open a password
 * screen. That screen's outcome returns through EventBus events, which finish or drop the stored
 * request. Each call overwrites the previous request's state.
 */
package com.zentezo.hy.common.lockRoom.manager

import android.content.Context
import app.common.ResourceStrings
import app.event.PasswordVerifyCancelEvent
import app.event.PasswordVerifySuccessEvent
import app.event2.EventBusHelper
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.provider.live.ILivePlayerService
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.common.common.live.utils.CommonLiveLogUtil
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager
import com.zentezo.hy.common.lockRoom.mvvm.repository.CommonLockRoomPreCheckRepository
import com.zentezo.hy.common.lockRoom.ui.activity.CommonLockRoomPasswordVerifyActivity
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

object CommonLockRoomPreEnterCheckManager {

    init {
        EventBusHelper.register2(this)
    }

    /**
     * Weak, so a finished activity can be collected; finishPreEnterCheck then skips the jump.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * ID of the latest request; the event handlers ignore events for any other room.
     */
    private var liveId: Long = 0

    private var jumpAfterCheck: Boolean = true

    /**
     * Result callback held while the password check is pending; cleared on finish, network failure
     * or cancel.
     */
    private var pendingBlock: ((Boolean) -> Unit)? = null

    private val repository by lazy { CommonLockRoomPreCheckRepository() } // 密码仓库

    /**
     * 直播间进入前密码校验
     *
     * @param context      上下文
     * @param liveId       直播id
     * @param jumpAfterCheck  是否在检查后跳转，true 直接进入直播间， false 回调中处理
     * @param block        校验结果回调，参数为：是否为本人的直播间
     */
    @JvmStatic
    fun checkPreEnterLive(
        context: Context,
        liveId: Long,
        jumpAfterCheck: Boolean = true,
        block: ((isSkipCheck: Boolean) -> Unit)? = null
    ) {
        CommonLiveLogUtil.logProvider.logDebugWithArgs(
            "CommonLockRoomPreEnterCheckManager",
            "checkPreEnterLive", "liveId = $liveId"
        )
        // These fields are overwritten before the permission check, even when that check then
        // returns early.
        this.contextRef = WeakReference(context)
        this.liveId = liveId
        this.jumpAfterCheck = jumpAfterCheck

        CommonUpgradeRequestCacheManager.getInstance().checkAndRequest()
        // On failure, this returns with no progress dialog and without calling block.
        if (!ButtonPermissionChecker.check("btn_key_1")) {
            return
        }

        // 当前直播间最小化，直接进入
        val playerService: ILivePlayerService = ModuleServiceUtil.LiveService.livePlayerService
        // Example: if live 5 is minimized and liveId is 5, block gets true only when 5 is also
        // jockeyLiveId (the user's own room). No dialog is shown and no request is made.
        if (liveId == playerService.liveId) {
            CommonLiveLogUtil.logProvider.logDebugWithArgs(
                "CommonLockRoomPreEnterCheckManager",
                "checkPreEnterLive", "当前处于最小化，且直播 id 相同，则直接校验通过"
            )
            block?.invoke(liveId == playerService.jockeyLiveId)
            if (jumpAfterCheck) {
                jumpToLiveStudio(context, liveId, liveId == playerService.jockeyLiveId)
            }
            return
        }

        // Every later branch must dismiss this dialog: own room, password result, network failure
        // or missing session.
        showProgress(context)

        // 先验证自身用户权限，
        // 自身直播间，不需要输入密码
        // 非自身直播间，再走密码校验
        SessionManager.getSessionHelper()?.let {
            // result is the user's own live ID, or 0 when the fetch failed.
            checkMyselfUserPermission(it.getUserId()) { result ->
                CommonLiveLogUtil.logProvider.logDebugWithArgs(
                    "CommonLockRoomPreEnterCheckManager",
                    "checkMyselfUserPermission -> result", "liveId = $liveId, myLiveId = $result"
                )
                // Example: a result of 0 (no own room, or a failed fetch) goes to the password
                // check; a result of 7 with liveId 7 enters directly.
                if (result > 0 && result == liveId) {
                    // 返回的 本人直播 id 如果和当前是的相同，不需要密码校验
                    dismissProgress(context)
                    block?.invoke(true)
                    if (jumpAfterCheck) {
                        jumpToLiveStudio(context, liveId, true)
                    }
                } else {
                    // 否则就是非自身直播，走正常的密码验证
                    pendingBlock = block
                    checkLivePassword(liveId, context)
                }
            }
        } ?: dismissProgress(context)
    }

    /**
     * 校验直播间进入密码
     */
    private fun checkLivePassword(liveId: Long, context: Context) {
        // Code 0 finishes at once. Code 1 opens the password screen, whose result arrives through
        // the events below. Any other code only dismisses the dialog and leaves pendingBlock set.
        repository.checkLivePassword(liveId, onSuccess = {
            dismissProgress(context)
            when (it) {
                0 -> {
                    // 不需要输入密码,直接进入直播间
                    finishPreEnterCheck()
                }

                1 -> {
                    // 需要输入密码，进入密码输入页
                    CommonLockRoomPasswordVerifyActivity.startActivity(context, liveId)
                }
            }
        }, onFailure = {
            CommonLiveLogUtil.logProvider.logDebugWithArgs(
                "CommonLockRoomPreEnterCheckManager",
                "checkLivePassword -> error", ""
            )
            toastShort(R.string.network_fail)
            dismissProgress(context)
            pendingBlock = null
        })
    }

    /**
     * 校验用户自身权限，确认当前直播 id，和自身直播 id 是否相同
     */
    private fun checkMyselfUserPermission(
        userId: Long,
        block: ((myLiveId: Long) -> Unit)?
    ) {

        // Failure is reported as 0, which never equals a positive liveId, so a failed fetch falls
        // back to the password check.
        CommonLiveLogUtil.logProvider.logDebugWithArgs(
            "CommonLockRoomPreEnterCheckManager",
            "checkMyselfUserPermission", "userId = $userId"
        )
        // 返回的 liveId 大于 0 ，如果和当前是的相同，不需要密码校验
        // 否则就是非自身直播，走正常的密码验证
        repository.fetchLiveIdByJockeyUserId(userId, onSuccess = {
            block?.invoke(it)
        }, onFailure = {
            block?.invoke(0)
        })
    }

    /**
     * 隐藏加载框
     */
    private fun dismissProgress(context: Context) {
        // Contexts that are not a BaseActivity got no dialog in showProgress, so there is nothing
        // to dismiss.
        if (context is BaseActivity) {
            context.dismissProgressDialog()
        }
    }

    /**
     * 校验结束，跳转直播间
     */
    private fun jumpToLiveStudio(context: Context, liveId: Long, isBackStudio: Boolean) {
        // true means the user's own room: mini polling is stopped if the jockey view is minimized,
        // then the own-studio intent is started. false opens the viewer studio.
        if (isBackStudio) {
            if (BasicLiveStateUtils.isJockeyMiniState()) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.liveDataManagerStopLiveDataMiniPolling()
            }
            val newIntent =
                ModuleServiceUtil.LiveService.liveCommonModuleService.getMyLiveStudioActivityIntent(context, liveId)
            context.startActivity(newIntent)
        } else {
            ModuleServiceUtil.LiveService.liveStudioService.startLiveStudioActivity(context, liveId)
        }
    }

    /**
     * 校验结束，跳转直播间
     */
    private fun finishPreEnterCheck() {
        CommonLiveLogUtil.logProvider.logDebugWithArgs(
            "CommonLockRoomPreEnterCheckManager",
            "checkLivePassword -> result", ""
        )
        // false, because this path only serves rooms that are not the user's own.
        pendingBlock?.invoke(false)
        pendingBlock = null
        if (jumpAfterCheck) {
            // If the context was already collected, the callback has run but no room is opened.
            contextRef?.get()?.let { context -> jumpToLiveStudio(context, liveId, false) }
        }
    }

    /**
     * 显示加载框
     */
    private fun showProgress(context: Context) {
        if (context is BaseActivity) {
            context.showProgressDialog(
                0,
                ResourceStrings.getString(R.string.common_coming_live),
                true,
                null
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordVerifySuccess(event: PasswordVerifySuccessEvent) {
        // Because liveId holds only the latest request, a success event for an earlier request is
        // dropped.
        if (liveId == event.liveId) {
            finishPreEnterCheck()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordVerifyCancelEvent(event: PasswordVerifyCancelEvent) {
        if (liveId == event.liveId) {
            // The callback is dropped without being called, so on cancel the caller receives no
            // result.
            pendingBlock = null
        }
    }
}
