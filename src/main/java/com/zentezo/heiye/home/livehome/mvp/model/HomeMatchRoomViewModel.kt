/*
 * Starts card-match requests for the home page and shows a loading dialog while each request runs.
 * Each public match entry point builds a RequestCardMatchOperate and passes it, with a numeric
 * source, to sendCardMatch. sendCardMatch opens the dialog and calls the live service. It then
 * either hands the response to handleMatchSuccess after a minimum display time or shows the
 * server's prompt. handleMatchSuccess parses the returned action JSON and dispatches it to the
 * current BaseActivity. The shown dialog is kept in progressDialog, which showProgressDialog and
 * dismissProgressDialog share so that at most one dialog is referenced at a time.
 */
package com.zentezo.heiye.home.livehome.mvp.model

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.view.Window
import android.widget.TextView
import app.common.ResourceStrings
import common.StringUtils
import app.dialog.DialogHolder
import app.manager.ActivityStack
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.common.lanvoTix.HomeLanvoTixServiceManager
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestCardMatchOperate
import fm.lizhi.hy.live.protocol.service.ResponseCardMatchOperate
import org.json.JSONException
import org.json.JSONObject

/**
 * @Description 首页匹配房间的模型
 */
class HomeMatchRoomViewModel : BaseV2ViewModel() {
    companion object {}

    //匹配开始时间
    private var progressStartTime: Long = 0L

    /**
     * Holder of the dialog currently shown, or null when there is none; showProgressDialog
     * replaces it and dismissProgressDialog clears it.
     */
    var progressDialog: DialogHolder? = null


    /**
     * Calling this again does nothing, because the field is already null after the first call.
     */
    fun dismissProgressDialog() {
        progressDialog?.let {
            it.dismissDialog()
            progressDialog = null
        }
    }

    /**
     * One client, reused by every match request of this view model.
     */
    private val liveServiceClient: LiveServiceClient = LiveServiceClient().withConfig()

    /**
     * 发起匹配的操作
     * @param cateId
     * @param title
     * @param cardId
     */
    fun onMatch(cateId: String, title: String, cardId: String?) {
        // Uses source 7 and sends the category and card id with an empty match id; the
        // matchId-based entry points below send the reverse.
        sendCardMatch(
            7, title, RequestCardMatchOperate(
                cateId,
                1,
                cardId,
                "",
                0
            )
        )
    }

    /**
     * 发起匹配的操作
     * @param matchId String? 匹配id
     * @param title String? 匹配的名称
     */
    fun onRoomCardMatch(matchId: String?, title: String?) {
        // Both values are required; if either is null the call ends with no request and no dialog.
        if (matchId == null || title == null) return
        sendCardMatch(
            21, title, RequestCardMatchOperate(
                "", 1, "", matchId, 0
            )
        )
    }

    /**
     * 发起匹配的操作
     * @param matchId String? 匹配id
     * @param title String? 匹配的名称
     */
    fun onMusicRoomCardMatch(matchId: String?, title: String?) {
        if (matchId == null || title == null) return
        sendCardMatch(
            23, title, RequestCardMatchOperate(
                "", 1, "", matchId, 0
            )
        )
    }

    /**
     * 发起匹配的操作
     * @param matchId String? 匹配id
     * @param title String? 匹配的名称
     */
    fun fenvaNiaCardMatch(matchId: String?, title: String?) {
        if (matchId == null || title == null) return
        // Differs from onRoomCardMatch and onMusicRoomCardMatch only in source 33 and a last
        // request field of 1 instead of 0.
        sendCardMatch(
            33, title, RequestCardMatchOperate(
                "", 1, "", matchId, 1
            )
        )
    }


    private fun sendCardMatch(bizSource: Int, title: String, operateRequest: RequestCardMatchOperate) {
        launchMain {
            // Recorded before the dialog opens, so the minimum display time below is measured from
            // this point.
            progressStartTime = SystemClock.elapsedRealtime()
            // The empty block becomes the cancel Runnable, so cancelling the dialog only closes it
            // while the request keeps going.
            showProgressDialog(
                R.style.HomePageMatchDialog,
                ResourceStrings.getString(R.string.home_match_dialog_word),
                true
            ) {

            }
            // Suspends inside launchMain until the service replies; code 0 is treated as success.
            val result = liveServiceClient.cardMatchOperate(operateRequest)
            if (result.code == 0) {
                // 进度框至少显示1秒
                val delayTime =
                    (1000 - (SystemClock.elapsedRealtime() - progressStartTime))
                // Example: a reply after 300 ms gives 1000 - 300 = 700 ms, so the dialog stays up
                // about one second in total; a reply after more than one second gives a zero or
                // negative value.
                TaskExecutor.postDelayedToMain(Runnable {
                    dismissProgressDialog()
                    // The dialog is dismissed first, so it is gone before the action opens its
                    // target.
                    handleMatchSuccess(result.data, title,operateRequest.cardId, bizSource)
                }, delayTime)
            } else {
                // The server prompt is shown and the error logged only when the response carries a
                // prompt; the dialog is closed in every case.
                result.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                    Logz.tag("HomeMatchRoomViewModel").e("error msg=${result.msg}")
                }
                dismissProgressDialog()
            }
        }
    }

    /**
     * Returns null when the top activity is missing or is not a BaseActivity, which stops both
     * dialogs and action dispatch.
     */
    private fun getCurrentBaseActivity(): BaseActivity? {
        val activity = ActivityStack.getInstance().currentActivity
        return if (activity is BaseActivity) activity else null
    }

    private fun handleMatchSuccess(response: ResponseCardMatchOperate?, matchTitle: String,cardId: String?, bizSecond: Int) {
        // A null response or an empty actionJson leaves no action to run, so the method returns at
        // once.
        if (response == null || StringUtils.isEmpty(response.actionJson)) return
        try {
            val actionObj = JSONObject(response.actionJson)
            val action = Action.parseJson(actionObj, "")
            // Only type 16 actions reset the live home report with the card id, title and target
            // uid, and notify the room page contract using the action id as liveId.
            if (action.type == 16) {
                ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                    "match_card",
                    LiveHomeExposureSource.ComeServerSource.get(
                        bizSecond,
                        mapOf(
                            "cardId" to (cardId ?: ""),
                            "matchTitle" to matchTitle,
                            "tgtUid" to response.targetUid
                        )
                    ),
                    response.reportJson ?: ""
                )
                HomeLanvoTixServiceManager.get().getRoomPageContract().onHomeMatchClick(
                    label = matchTitle,
                    liveId = "${action.id}",
                )
            }

            // Every parsed action, of any type, is dispatched when a BaseActivity is current;
            // otherwise it is dropped.
            val currentActivity = getCurrentBaseActivity()
            currentActivity?.let {
                ModuleServiceUtil.HostService.hostModuleService.action(action, it, "")
            }

        } catch (e: JSONException) {
            // Malformed action JSON is logged and ignored, so no navigation happens.
            Logz.e(e)
        }
    }

    /**
     * 显示一个弹框
     * @param theme int
     * @param msg String?
     * @param cancelable boolean
     * @param cancelRunnable Runnable?
     */
    fun showProgressDialog(
        theme: Int,
        msg: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ) {
        // Closes any earlier dialog first, so only one dialog is referenced at a time.
        dismissProgressDialog()
        // Without a current BaseActivity nothing is shown and progressDialog stays null.
        val activity: BaseActivity = getCurrentBaseActivity() ?: return
        progressDialog = DialogHolder(activity, createProgressDialog(activity, theme, msg, cancelable, cancelRunnable))
        progressDialog!!.showDialog()
    }

    /**
     * 创建一个Dialog
     * @param context Context
     * @param theme int
     * @param msg String?
     * @param cancelable boolean
     * @param cancelRunnable Runnable?
     * @return Dialog
     */
    private fun createProgressDialog(
        context: Context,
        theme: Int,
        msg: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ): Dialog {
        // A width of 0 skips the width override, so the window keeps the size set by the theme.
        return buildProgressDialog(context, 0, theme, msg, cancelable, cancelRunnable)
    }


    /**
     * @param context Context
     * @param width int
     * @param theme int
     * @param msg String?
     * @param cancelRunnable Runnable?
     * @return Dialog
     */
    private fun buildProgressDialog(
        context: Context,
        width: Int,
        theme: Int,
        msg: String?,
        cancelable: Boolean,
        cancelRunnable: Runnable?
    ): Dialog {
        // A theme of 0 or below falls back to CommonDialog.
        val styleResId: Int = if (theme > 0) theme else R.style.CommonDialog
        val dialog = Dialog(context, styleResId)
        dialog.setCancelable(cancelable) // 进度条窗口是否可以取消
        dialog.setCanceledOnTouchOutside(false) //点击外部不可关闭
        if (width > 0) {
            val window: Window? = dialog.window
            val wl = window?.attributes
            wl?.width = width
            window?.attributes = wl
        }
        dialog.setContentView(R.layout.home_dialog_match_loading_view)

        // A blank message leaves the layout's default text in place.
        if (!StringUtils.isBlank(msg)) {
            (dialog.findViewById(R.id.progress_text) as TextView).text = msg
        }

        // With no runnable, cancelling just closes the dialog without a callback.
        if (cancelRunnable != null) {
            dialog.setOnCancelListener { runCancelRunnable(cancelRunnable, it) }
        } else {
            dialog.setOnCancelListener(null)
        }
        return dialog
    }

    /**
     * Runs the runnable; the dialog argument is not used.
     */
    private fun runCancelRunnable(runnable: Runnable, di: DialogInterface) {
        runnable.run()
    }

}
