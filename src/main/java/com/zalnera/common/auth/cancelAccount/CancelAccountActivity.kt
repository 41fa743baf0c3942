/*
 * Shows a confirmation dialog about a pending account cancellation and lets the user withdraw it;
 * the activity only hosts that dialog and finishes when it closes. The start helpers pack the
 * token, tip and two flags into the intent, and onCreate reads them back before showing the
 * dialog. The dialog's action marks clickRecallback and asks UserAuthOperator to recall the apply
 * for the token. Any dismissal runs onDialogDismiss, which may open login dispatch, sets RESULT_OK
 * only for callback launches where recall was clicked, then finishes.
 */
package com.zalnera.common.auth.cancelAccount

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.zentezo.spider.ui.dialog.SpiderUiDialog
import com.zalnera.base.activitys.ActivityLaucher
import com.zalnera.base.ext.showCloseTitleConfirmDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

import analytics.CobubTracker
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.router.ModuleServiceUtil
import app.common.AppContextHolder
import app.common.ResourceStrings

class CancelAccountActivity : BaseActivity() {

  var token = ""
  var tip = ""
  var toOneLogin = false //是否需要打开一键登录
  var hasCallback = false //是否有回调，有回调以回调退出，没有回调直接finish
  var dialog: SpiderUiDialog? = null
  override fun finish() {
    MethodTracer.d(86879)
    super.finish()
    // Runs after super.finish so the exit also uses the no-animation transition, matching the
    // entry set in onCreate.
    overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
    MethodTracer.e(86879)
  }

  override fun onCreate(bundle: Bundle?) {
    MethodTracer.d(86880)
    // Called before super.onCreate so the entry transition is suppressed too.
    overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
    super.onCreate(bundle)
    // Missing string extras fall back to empty strings and missing booleans to false, so a bare
    // intent shows a dialog with an empty tip and never sets a result.
    token = intent?.getStringExtra("token") ?: ""
    tip = intent?.getStringExtra("tip") ?: ""
    toOneLogin = intent.getBooleanExtra("toOneLogin", false)
    hasCallback = intent.getBooleanExtra("hasCallback", false)
    dialog = showCloseTitleConfirmDialog(ResourceStrings.getString(R.string.common_cancel_account_activity_title), tip, ResourceStrings.getString(R.string.common_cancel_account_activity_recallback), {
      MethodTracer.d(69541)
      CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_CANCELLOGOUT_CLICK")
      // Set before the dialog dismisses, so onDialogDismiss can see it when deciding whether to
      // report RESULT_OK.
      clickRecallback = true
      UserAuthOperator.get().recallCancelAccountApply(token)
      MethodTracer.e(69541)
    })
    // This listener is what ends the activity; no other code here calls finish.
    dialog?.dialog?.setOnDismissListener {
      onDialogDismiss(this, it)
    }
    MethodTracer.e(86880)
  }

  override fun onDestroy() {
    MethodTracer.d(86881)
    super.onDestroy()
    Logz.d("onDestroy")
    MethodTracer.e(86881)
  }

  var clickRecallback = false

  override fun onBackPressed() {
    MethodTracer.d(86884)
    super.onBackPressed()
    CobraClickReport.reportOnBackPressed()
    MethodTracer.e(86884)
  }

  companion object {
    fun start(context: Context, token: String, tip: String) {
      MethodTracer.d(95213)
      // Delegates with toOneLogin false, so dismissal just finishes.
      start(context, token, tip, false)
      MethodTracer.e(95213)

    }

    fun start(context: FragmentActivity, token: String, tip: String, callback: ActivityLaucher.Callback) {
      MethodTracer.d(95214)
      val intent = Intent(context, CancelAccountActivity::class.java)
      intent.putExtra("token", token)
      intent.putExtra("tip", tip)
      intent.putExtra("toOneLogin", false)
      // hasCallback true makes onDialogDismiss set RESULT_OK, which ActivityLaucher can hand to
      // the callback.
      intent.putExtra("hasCallback", true)
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      ActivityLaucher(context).startActivity(intent, callback)
      MethodTracer.e(95214)

    }

    fun start(context: Context, token: String, tip: String, toOneLogin: Boolean) {
      MethodTracer.d(95215)
      val intent = Intent(context, CancelAccountActivity::class.java)
      intent.putExtra("token", token)
      intent.putExtra("tip", tip)
      intent.putExtra("toOneLogin", toOneLogin)
      intent.putExtra("hasCallback", false)
      // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
      if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
      MethodTracer.e(95215)
    }

    private fun onDialogDismiss(activity: CancelAccountActivity, dialog: DialogInterface) {
      MethodTracer.d(86883)
      if (activity.toOneLogin) {
        ModuleServiceUtil.HostService.service.toAppLoginDispatch(activity)
      }
      // Example: callback launch, user closes without recalling, so no result is set and the
      // caller sees Android's default RESULT_CANCELED.
      if (activity.hasCallback && activity.clickRecallback) {
        activity.setResult(Activity.RESULT_OK)
      }
      activity.finish()
      MethodTracer.e(86883)
    }
  }
}
