/*
 * Decides whether and how to enter a live room for a given live id. It first runs an upgrade-cache
 * request and a button permission check, requires a FragmentActivity, and skips the network checks
 * when the player already holds that live id. Otherwise it shows a progress dialog and asks the
 * repository for the signed-in user's own live id. A match opens the jockey studio; anything else
 * goes to a room-password check, which may show a lock dialog before the audience studio opens.
 * Results arrive through callbacks, and jumpPreBlock receives whether the user enters as the
 * jockey before any navigation starts.
 */
package com.zentezo.hy.common.common.live.manager

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.live.repository.CommonLiveEnterLivePreCheckRepository
import com.zentezo.hy.common.common.live.utils.CommonLiveLogUtil
import com.zentezo.hy.common.flutter.activity.HYFlutterActivity
import com.zentezo.hy.common.ui.widget.dialog.LiveEnterLockRoomDialog
import com.zentezo.spider.toast.manager.showToast
import app.common.ResourceStrings
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.dorvinia.cylavik.commonbusiness.R

object LockPreEnterCheckManager {

    private const val TAG = "LockPreEnterCheckManager"

    /**
     * Created on first use and shared by both the own-live lookup and the password check.
     */
    private val mRepository: CommonLiveEnterLivePreCheckRepository by lazy {
        MethodTracer.begin(46905)
        MethodTracer.begin(46904)
        CommonLiveEnterLivePreCheckRepository().also {
            MethodTracer.end(46904)
            MethodTracer.end(46905)
        }
    }

    /**
     * Only BaseActivity and HYFlutterActivity get a progress dialog; other contexts show nothing,
     * and dismissDialog covers the same two types, so each show has a matching dismiss.
     */
    private fun showDialog(context: Context){
        MethodTracer.begin(77247)
        if (context is BaseActivity) {
            context.showProgressDialog(0, ResourceStrings.getString(R.string.common_coming_live), true, null)
        }
        if (context is HYFlutterActivity) {
            context.showProgressDialog(0, ResourceStrings.getString(R.string.common_coming_live), true, null)
        }
        MethodTracer.end(77247)
    }

    private fun dismissDialog(context: Context) {
        MethodTracer.begin(77246)
        if (context is BaseActivity) {
            context.dismissProgressDialog()
        }
        if (context is HYFlutterActivity) {
            context.dismissProgressDialog()
        }
        MethodTracer.end(77246)
    }

    /**
     * isJockey picks the destination: the user's own studio through an intent, or the audience
     * studio through the studio service.
     */
    private fun gotoPage(context: Context, liveId: Long, isJockey: Boolean) {
        MethodTracer.begin(77245)
        if (isJockey) {
            // Stops mini-state polling before reopening the user's own studio, so it does not keep
            // running alongside the full studio.
            if (BasicLiveStateUtils.isJockeyMiniState()) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.liveDataManagerStopLiveDataMiniPolling()
            }
            context.startActivity(
                    ModuleServiceUtil.LiveService.liveCommonModuleService.getMyLiveStudioActivityIntent(
                            context,
                            liveId
                    )
            )
        } else {
            ModuleServiceUtil.LiveService.liveStudioService.startLiveStudioActivity(context, liveId)
        }
        MethodTracer.end(77245)
    }

    /**
     * 进入房间前校验,isJump 是否立即执行跳转，jumpPreBlock 检验完后执行
     */
    @JvmStatic
    fun checkPreEnterLive(context: Context, liveId: Long, isJump: Boolean = true, jumpPreBlock: ((Boolean) -> Unit)? = null) {
        MethodTracer.begin(77234)
        CommonLiveLogUtil.logProvider.log(TAG, "checkPreEnterLive", "liveId = $liveId")
        CommonUpgradeRequestCacheManager.getInstance().checkAndRequest()
        // These early returns close the tracer but invoke no callback, so jumpPreBlock never fires
        // when the permission or context check fails.
        if(!ButtonPermissionChecker.check("btn_key_1")) {
            MethodTracer.end(77234)
            return
        }
        // Smart-casts context to FragmentActivity, which checkLivePassword requires later.
        if (context !is FragmentActivity) {
            MethodTracer.end(77234)
            return
        }
        // The player already holds this id, so it is accepted without network checks. The jockey
        // flag compares it with the player's jockey live id: for example, liveId 42, getLiveId 42
        // and getJockeyLiveId 0 give jumpPreBlock(false) and the audience studio.
        if (liveId == ModuleServiceUtil.LiveService.livePlayerService.getLiveId()) {
            CommonLiveLogUtil.logProvider.log(TAG, "checkPreEnterLive", "当前处于最小化，且直播 id 相同，则直接校验通过")
            jumpPreBlock?.invoke(liveId == ModuleServiceUtil.LiveService.livePlayerService.getJockeyLiveId())
            if (isJump) {
                gotoPage(context, liveId, liveId == ModuleServiceUtil.LiveService.livePlayerService.getJockeyLiveId())
            }
            MethodTracer.end(77234)
            return
        }
        // Shown before the async checks. Each later path dismisses it: the own-room match, both
        // password outcomes, or the missing session below.
        showDialog(context)
        //校验LiveID是否为本人
        SessionManager.getSession()?.let { userPlus ->
            checkMyselfUserPermission(userPlus.getUserId()) { myLiveId ->
                MethodTracer.begin(76964)
                MethodTracer.begin(76963)
                CommonLiveLogUtil.logProvider.log(TAG, "checkMyselfUserPermission -> result", "liveId = $liveId, myLiveId = $myLiveId")
                // The lookup reports 0 on failure, so the > 0 guard keeps a failed lookup from
                // matching a liveId of 0.
                if (myLiveId > 0 && myLiveId == liveId) {
                    dismissDialog(context)
                    jumpPreBlock?.invoke(true)
                    if (isJump) {
                        gotoPage(context, liveId, true)
                    }
                    MethodTracer.end(76963)
                    MethodTracer.end(76964)
                    return@checkMyselfUserPermission
                }
                // The user does not own this room. The continuation runs only if the room is open
                // or the lock dialog completes.
                checkLivePassword(liveId, context) {
                    MethodTracer.begin(71150)
                    MethodTracer.begin(71149)
                    CommonLiveLogUtil.logProvider.log(TAG, "checkLivePassword -> result", "")
                    jumpPreBlock?.invoke(false)
                    if (isJump) {
                        gotoPage(context, liveId, false)
                    }
                    MethodTracer.end(71149)
                    MethodTracer.end(71150)
                }
                MethodTracer.end(76963)
                MethodTracer.end(76964)
            }
        } ?: dismissDialog(context)
        MethodTracer.end(77234)
    }


    /**
     * 直播间密码校验
     */
    private fun checkLivePassword(liveId: Long, activity: FragmentActivity, block: () -> Unit) {
        MethodTracer.begin(77238)

        // rCode 0 continues at once and rCode 1 asks through the lock dialog. Any other code ends
        // with only the dialog dismissed, so the caller's jumpPreBlock is never invoked.
        mRepository.checkLivePassword(liveId, { rCode ->
            MethodTracer.begin(79415)
            MethodTracer.begin(79414)
            dismissDialog(activity)
            when (rCode) {
                0 -> {
                    block()
                }
                1 -> {
                    // block runs only from this dialog's callback, so entry waits on the dialog.
                    LiveEnterLockRoomDialog.show(activity, liveId) {
                        MethodTracer.begin(45584)
                        MethodTracer.begin(45583)
                        block()
                        MethodTracer.end(45583)
                        MethodTracer.end(45584)
                    }
                }
                else -> {
                    // do nothing
                }
            }
            MethodTracer.end(79414)
            MethodTracer.end(79415)
        }, {
            MethodTracer.begin(70014)
            MethodTracer.begin(70013)
            CommonLiveLogUtil.logProvider.log(TAG, "checkLivePassword -> error", "")
            // On a request error the user sees a network-failure toast, and no continuation
            // reaches the caller.
            showToast(R.string.network_fail)
            dismissDialog(activity)
            MethodTracer.end(70013)
            MethodTracer.end(70014)
        })

        MethodTracer.end(77238)
    }

    /**
     * 本人用户权限校验
     */
    private fun checkMyselfUserPermission(userId: Long, block: ((Long) -> Unit)? = null) {
        MethodTracer.begin(77240)
        CommonLiveLogUtil.logProvider.log(TAG, "checkMyselfUserPermission", "userId = $userId")
        // Both outcomes report through the same block, with errors mapped to 0. checkPreEnterLive
        // treats 0 as not owning the room and falls through to the password check.
        mRepository.onUserGetLiveInfo(userId, { liveId ->
            MethodTracer.begin(77179)
            MethodTracer.begin(77178)
            block?.invoke(liveId)
            MethodTracer.end(77178)
            MethodTracer.end(77179)
        }, {
            MethodTracer.begin(74947)
            MethodTracer.begin(74945)
            block?.invoke(0)
            MethodTracer.end(74945)
            MethodTracer.end(74947)
        })
        MethodTracer.end(77240)
    }


}
