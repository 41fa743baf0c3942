/*
 * Lets the caller's block run only after local checks pass and, unless the room is already
 * playing, after a server pre-enter reply allows it. The entry point runs an upgrade-cache check,
 * then a button permission check, and then requires a FragmentActivity. A progress dialog is shown
 * on BaseActivity or HYFlutterActivity and stays up until the reply or an error arrives. The reply
 * is handled on the main thread: rcode 0 runs block at once, and rcode 1 passes block to a
 * lock-room dialog.
 */
package com.zalnera.common.manager.live

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import app.session2.RequestHeaderBuilder
import app.common.ResourceStrings
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.spider.toast.manager.showToast
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeRequestCacheManager
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zentezo.hy.common.flutter.activity.HYFlutterActivity
import com.zalnera.common.views.LiveEnterLockRoomDialog
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.itnet.remote.PBRxTask

object LockPreEnterCheckManager {

    @JvmStatic
    fun checkPreEnterLive(context: Context, liveId: Long, block: () -> Unit) {
        // This runs before every other check, so it fires even when entry is refused just after.
        CommonUpgradeRequestCacheManager.getInstance().checkAndRequest()
        // A failed permission check returns silently: there is no toast or dialog, and block does
        // not run.
        if (!ButtonPermissionChecker.check("btn_key_1")) {
            return
        }
        // Any other context is dropped silently; this same context is later handed to
        // LiveEnterLockRoomDialog.
        if (context !is FragmentActivity) return
        // 已在当前直播间，直接进入
        if (liveId == ModuleServiceUtil.LiveService.livePlayerService.liveId) {
            // On this path no request is sent and no progress dialog appears.
            block()
            return
        }
        (context as? BaseActivity)?.showProgressDialog(0, ResourceStrings.getString(R.string.common_coming_live), true, null)
        (context as? HYFlutterActivity)?.showProgressDialog(0, ResourceStrings.getString(R.string.common_coming_live), true, null)
        // The request carries the shared request header plus the target live id; PBRxTask fills
        // the response builder.
        val requestBuilder = ZalneRaBusiness.RequestPreEnterLive.newBuilder()
            .apply {
                setHead(RequestHeaderBuilder.buildHead())
                setLiveId(liveId)
            }
        val response = ZalneRaBusiness.ResponsePreEnterLive.newBuilder()
        val rxTask = PBRxTask(requestBuilder, response).apply {

            setOP(12673)
        }
        with(rxTask) {
            // observe() emits the filled builder, map builds the message, and observeOn moves the
            // callbacks to the main thread, where dialogs and toasts are touched.
            observe()
                .map { it.build() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponsePreEnterLive>() {
                    override fun onError(throwable: Throwable) {
                        // Block is not run on error; the user sees a network failure toast and
                        // whichever progress dialog was shown is closed.
                        super.onError(throwable)
                        showToast(R.string.network_fail)
                        (context as? BaseActivity)?.dismissProgressDialog()
                        (context as? HYFlutterActivity)?.dismissProgressDialog()
                    }

                    override fun onSuccess(model: ZalneRaBusiness.ResponsePreEnterLive?) {
                        handleResponse(model)
                    }

                    private fun handleResponse(model: ZalneRaBusiness.ResponsePreEnterLive?) {
                        // A null model returns here, before the progress dialog is dismissed
                        // below.
                        if (model == null) return
                        // The prompt is shown whatever the rcode is, and before the progress
                        // dialog closes.
                        if (model.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(model.prompt)
                        }
                        (context as? BaseActivity)?.dismissProgressDialog()
                        (context as? HYFlutterActivity)?.dismissProgressDialog()
                        // With no rcode, or an rcode other than 0 or 1, block is not called.
                        if (model.hasRcode()) {
                            if (model.rcode == 0) {//重点:允许直接进入逻辑
                                block()
                            } else if (1 == model.rcode) {//重点:锁房逻辑
                                // Block is passed to the dialog as its callback, so whether and
                                // when it runs is left to LiveEnterLockRoomDialog.
                                LiveEnterLockRoomDialog.createAndShow(
                                    context,
                                    liveId,
                                ) { block() }
                            }
                        }
                    }
                })
        }
    }
}
