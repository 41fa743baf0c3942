/*
 * Routes taps on menu items to their handlers. handleClick reports tracking keyed on the item
 * name, reads a numeric type from the item's JSON action and dispatches to open-live, feedback, a
 * removed-feature toast or a generic action runner. Open-live passes through a bound-phone check,
 * a record-permission check via the host and then a server permission request, whose result code
 * picks between starting live and an authorize dialog. Results for PERMISSION_REQUEST_RECORD are
 * expected back through onRequestPermissionsResult, and clear() detaches the host so later
 * callbacks exit early.
 */
package com.zentezo.heiye.home.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.MenuItem
import com.zentezo.heiye.home.manager.MenuItemClickManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.report.buried.point.event.params.EventParams
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.bean.action.Action
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz

import com.platform.base.utils.DensityUtils
import com.platform.service.account.AccountManager
import event.report.EventReporter
import com.app.core.device.DeviceInfo
import app.rx2.BaseObserver
import com.app.core.base.common.router.ModuleServices
import com.app.core.base.common.router.module.feedback.FeedbackEntry
import com.app.core.base.common.util.TextUtils2
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.app.core.live.helper.LiveAuthorizeHelper
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.platform.service.track.ClickTracker
import com.platform.service.track.OpenLiveTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import org.json.JSONException
import org.json.JSONObject

/**
 * The host reference is nullable and mutable, so each method that uses it checks it first; clear()
 * can drop it while a request is still pending.
 */
class MenuGroupClickDelagete(var mIMenuGroupClickDelagete: IMenuGroupClickDelagete?) {

    /**
     * Request code passed to the host's permission check and compared again in
     * onRequestPermissionsResult; both sides must use this same value.
     */
    private val PERMISSION_REQUEST_RECORD = 1010

    /**
     *  验证开播权限，有权限则开播，返回码为2或3时弹出授权弹窗
     */
    private fun onCheckOpenLivePermission(context: Context) {
        MethodTracer.d(80593)
        // Returning before the progress dialog is shown means no spinner is left open without a
        // matching dismiss.
        if (mIMenuGroupClickDelagete == null) {
            MethodTracer.e(80593)
            return
        }
        // The spinner opened here is closed in onSuccess or onError, so both callbacks need to
        // keep their dismiss call.
        mIMenuGroupClickDelagete?.getBaseActivity()!!.showProgressDialog("", true, null)
        val requestPermission = ZalneRaBusiness.RequestPPOpenLivePermission.newBuilder()
        requestPermission.device = DeviceInfo.getDevice()
        val responseTask = PBRxTask(
            requestPermission,
            ZalneRaBusiness.ResponsePPOpenLivePermission.newBuilder()
        )
        responseTask.setOP(12612)
        responseTask.observe().v { pbResp ->
            MethodTracer.d(80599)
            val permission = pbResp.build()
            MethodTracer.e(80599)
            permission
        }
            .a(k.d.h.d.a.a())
            .subscribe(object : BaseObserver<ZalneRaBusiness.ResponsePPOpenLivePermission>() {
                override fun onSuccess(reponse: ZalneRaBusiness.ResponsePPOpenLivePermission) {
                    MethodTracer.d(79816)
                    // If clear() ran while the request was pending, nothing below runs, including
                    // the dismiss.
                    if (DensityUtils.isNull(mIMenuGroupClickDelagete)) {
                        MethodTracer.e(79816)
                        return
                    }
                    mIMenuGroupClickDelagete?.getBaseActivity()?.dismissProgressDialog()
                    if (reponse.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(reponse.prompt)
                    }
                    // Result codes are acted on only while the activity is not finishing and the
                    // response carries a code; a response without a code stops after the prompt.
                    if (mIMenuGroupClickDelagete?.getBaseActivity() != null
                        && !mIMenuGroupClickDelagete!!.getBaseActivity().isFinishing()
                        && reponse.hasRcode()
                    ) {
                        // Code 0 opens the live start flow through the live module, while code 1
                        // and any unlisted code take no further action.
                        when (reponse.rcode) {
                            0 -> {
                                ModuleServices.LiveService.module.goStartLive(context)
                            }
                            1 -> {
                            }
                            2 -> { //授权弹窗
                                showAuthorizeDialog()
                            }
                            3 -> { //授权弹窗
                                showAuthorizeDialog()
                            }
                            else -> {

                            }
                        }
                    }
                    MethodTracer.e(79816)
                }

                override fun onError(throwable: Throwable) {
                    MethodTracer.d(79817)
                    // The base observer's own error handling runs first, then the spinner is
                    // closed if a host is still attached.
                    super.onError(throwable)
                    if (mIMenuGroupClickDelagete != null) {
                        mIMenuGroupClickDelagete!!.getBaseActivity().dismissProgressDialog()
                    }
                    MethodTracer.e(79817)
                }
            })
        MethodTracer.e(80593)
    }

    private fun showAuthorizeDialog() {
        MethodTracer.d(80594)
        if (DensityUtils.isNull(mIMenuGroupClickDelagete)) {
            MethodTracer.e(80594)
            return
        }
        showDoubleButtonDialog(
            mIMenuGroupClickDelagete?.getBaseActivity()!!,
            "",
            mIMenuGroupClickDelagete?.getBaseActivity()!!.getString(R.string.home_openlive_authorize_tip),
            mIMenuGroupClickDelagete?.getBaseActivity()!!
                .getString(R.string.cancel),
            mIMenuGroupClickDelagete?.getBaseActivity()!!
                .getString(R.string.home_openlive_authorize_ok), {
                MethodTracer.d(59710)
                // This lambda runs later, on confirm, so it checks the session and the host again
                // before starting authorization and tracking the confirm.
                if (UserSessionManager.getInstance().hasSession() && mIMenuGroupClickDelagete != null) {
                    UserSessionManager.getInstance().getSessionUid()
                    LiveAuthorizeHelper.getInstance().startAuthorize(mIMenuGroupClickDelagete?.getBaseActivity()!! as Context)
                    OpenLiveTracker.onAuthorizeConfirmClick()
                }
                MethodTracer.e(59710)
            }
        )
        // The show is tracked as soon as the dialog is requested, whether or not the user
        // confirms.
        OpenLiveTracker.onAuthorizeDialogShow()
        MethodTracer.e(80594)
    }

    private fun clickOpenLive(context: Context) {
        MethodTracer.d(80592)
        // Without a bound phone the user is sent to bind one and the flow stops; if the login
        // module is null the flow carries on to the permission check.
        if (!AccountManager.getInstance().hasBindPhone()) {
            val loginModuleService = ModuleServices.LoginService.module
            if (null != loginModuleService) {
                loginModuleService.startBindPhone(context)
                MethodTracer.e(80592)
                return
            }
        }
        // With record permission missing nothing more happens here; onRequestPermissionsResult
        // calls this method again once a grant arrives for PERMISSION_REQUEST_RECORD.
        if (hasRecordPermission()) {
            // An active voice call blocks starting live, so the server check is not sent.
            if (ModuleServices.VoiceCallService.module.isVoiceCalling(true)) {
                MethodTracer.e(80592)
                return
            }
            onCheckOpenLivePermission(context)
        }
        MethodTracer.e(80592)
    }

    private fun clickCustomerService() {
    }

    private fun clickFeedBack(context: Context) {
        MethodTracer.d(80591)
        FeedbackEntry.start(context, 2)
        MethodTracer.e(80591)
    }

    private fun clickSocialContact(context: Context) {
        MethodTracer.d(80590)
        showToast("该功能已下架")
        MethodTracer.e(80590)
    }

    private fun clickDefaultMenuItem(context: Context, actionStr: String, itemName: String) {
        MethodTracer.d(80589)
        // Empty action text cannot be parsed, so an error toast is shown instead.
        if (TextUtils.isEmpty(actionStr)) {
            showToast("跳转出现异常")
            MethodTracer.e(80589)
            return
        }
        try {
            val action = Action.parseJson(JSONObject(actionStr), "")
            // Only for that exact item name is source=mine appended, e.g. .../page?a=1 becomes
            // .../page?a=1&source=mine; other items keep their URL.
            if (TextUtils2.isNotEmpty(action.url) && "水晶球" == itemName) {
                val builder = Uri.parse(action.url).buildUpon()
                builder.appendQueryParameter("source", "mine")
                action.url = builder.build().toString()
            }
            ModuleServices.ActionService.module.action(action, context)
        } catch (e: JSONException) {
            Logz.e(e)
        }
        MethodTracer.e(80589)
    }

    private fun hasRecordPermission(): Boolean {
        MethodTracer.d(80595)
        // With no host attached, permission counts as missing, which ends clickOpenLive.
        if (mIMenuGroupClickDelagete == null) {
            MethodTracer.e(80595)
            return false
        }
        val isHasRecord = mIMenuGroupClickDelagete!!.isHasRecordPermission(PERMISSION_REQUEST_RECORD)
        MethodTracer.e(80595)
        return isHasRecord
    }

    fun clear() {
        // After this, callbacks that use the host stop at their null checks.
        mIMenuGroupClickDelagete = null
    }

    interface IMenuGroupClickDelagete {
        fun getBaseActivity(): BaseActivity
        fun isHasRecordPermission(requestCode: Int): Boolean
    }

    fun handleClick(activity: Activity, menuItem: MenuItem) {
        MethodTracer.d(80588)
        // The item's own event id is reported on every click, before any name-specific tracking.
        EventReporter.report(activity, menuItem.eventId)
        try {
            if ("深夜食堂" == menuItem.name) {
                ClickTracker.reportClick("深夜食堂入口", "我的", "mine", reportType = 1)
            }
            if ("我的礼物墙" == menuItem.name) {
                ClickTracker.reportClick("礼物墙入口", "我的", "mine", reportType = 1)
            }
            if ("主播中心" == menuItem.name) {
                val eventParams = EventParams()
                eventParams.setPage("我的")
                eventParams.setElementName("主播中心")
                eventParams.setIndex("0")
                SpiderLanvoTixManager.getInstance().report(eventParams.build())
            }
            if ("我的等级" == menuItem.name) {
                val eventParams = EventParams()
                eventParams.setPage("我的")
                eventParams.setElementName("我的等级")
                SpiderLanvoTixManager.getInstance().report(eventParams.build())
            }
            // Unlike the exact-name checks above, this one matches any name containing the label.
            if (!menuItem.name.isEmpty()  && menuItem.name.contains("陪伴集市") == true) {
                val eventParams = EventParams()
                eventParams.setElementName("陪伴集市管理入口")
                eventParams.setPage("我的")
                val eventParamsObject = eventParams.build()
                eventParamsObject.put("exclusive_id", "AC2024010901")
                SpiderLanvoTixManager.getInstance().report(eventParamsObject)
            }
            val jsonStr = menuItem.action
            val jsonObj = JSONObject(jsonStr)
            // optInt gives 0 when type is absent, so such items fall to clickDefaultMenuItem,
            // which parses the action again.
            val type = jsonObj.optInt("type")
            when (type) {
                2675 -> {
                    clickSocialContact(activity)
                }
                2676 ->
                    clickOpenLive(activity)
                2677 ->
                    clickFeedBack(activity)
                2678 ->
                    clickCustomerService()
                else ->
                    clickDefaultMenuItem(activity, menuItem.action, menuItem.name)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs after the try block, so the click is recorded even when the action JSON was
        // invalid.
        MenuItemClickManager.onMenuItemClick(menuItem)
        MethodTracer.e(80588)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        MethodTracer.d(80597)
        // Only results for the record request code with at least one entry are handled, and only
        // the first grant entry is read.
        if (requestCode == PERMISSION_REQUEST_RECORD && mIMenuGroupClickDelagete != null && !mIMenuGroupClickDelagete!!.getBaseActivity().isFinishing()
            && grantResults.isNotEmpty()
        ) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show(
                    mIMenuGroupClickDelagete?.getBaseActivity(),
                    mIMenuGroupClickDelagete?.getBaseActivity()?.resources?.getString(R.string.home_openlive_record_permission_error)
                )
            } else {
                // On grant the whole open-live flow restarts, including the bind-phone and
                // voice-call checks.
                clickOpenLive(mIMenuGroupClickDelagete?.getBaseActivity()!!)
            }
        }
        MethodTracer.e(80597)
    }

}
