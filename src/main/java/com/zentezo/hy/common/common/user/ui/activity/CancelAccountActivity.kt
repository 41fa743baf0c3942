/*
 * Shows a confirm dialog for an account that is pending cancellation, built from a fixed title,
 * the caller's tip text and a recall button, and closes itself once that dialog is dismissed. The
 * companion show overloads pack token, tip, toOneLogin and hasCallback into the intent, and
 * onCreate reads them back into fields. Pressing recall records an event, sets clickRecallback and
 * asks UserAuthOperator to recall the cancel application with the token. The dismiss listener then
 * reads those fields to decide on login routing and the result, and finishes the activity.
 */
package com.zentezo.hy.common.common.user.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import analytics.CobubTracker
import app.common.AppContextHolder
import app.common.ResourceStrings
import com.zentezo.hy.basic.ext.showCloseTitleConfirmDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.ActivityLaucher
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.user.utils.UserAuthOperator
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

class CancelAccountActivity : BaseActivity() {
    var token = ""
    var tip = ""
    var toOneLogin = false
    var dialog: SpiderDialog? = null
    /**
     * True only when started through the callback overload; together with clickRecallback it
     * decides whether RESULT_OK is set.
     */
    var hasCallback = false
    /**
     * Set inside the recall button action, which runs before the dismiss listener reads it.
     */
    var clickRecallback = false

    companion object {
        fun show(context: Context, token: String, tip: String) {
            // Passes toOneLogin as false, so dismissal neither routes to login nor sets a result.
            show(context, token, tip, false)
        }

        /**
         * 有回调的展示
         * 回调时会返回 [AppCompatActivity.RESULT_OK]
         */
        fun show(context: FragmentActivity, token: String, tip: String, callback: ActivityLaucher.Callback) {
            // This overload always sends toOneLogin false and hasCallback true, so the only
            // possible outcome for the caller is RESULT_OK after a recall click.
            val intent = Intent(context, CancelAccountActivity::class.java)
            intent.putExtra("token", token)
            intent.putExtra("tip", tip)
            intent.putExtra("toOneLogin", false)
            intent.putExtra("hasCallback", true)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ActivityLaucher.init(context).launch(intent, callback)
        }

        fun show(context: Context, token: String, tip: String, toOneLogin: Boolean) {
            val intent = Intent(context, CancelAccountActivity::class.java)
            intent.putExtra("token", token)
            intent.putExtra("tip", tip)
            intent.putExtra("toOneLogin", toOneLogin)
            intent.putExtra("hasCallback", false)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as the application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * The closing transition also has no animation, matching the opening one set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 禁用默认的Activity切换动画
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim)

        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the dialog can show an empty tip and the
        // recall call can get an empty token.
        token = intent?.getStringExtra("token") ?: ""
        tip = intent?.getStringExtra("tip") ?: ""
        toOneLogin = intent.getBooleanExtra("toOneLogin", false)
        hasCallback = intent.getBooleanExtra("hasCallback", false)

        dialog = showCloseTitleConfirmDialog(
            ResourceStrings.getString(R.string.common_cancel_account_activity_title),
            tip,
            ResourceStrings.getString(R.string.common_cancel_account_activity_recallback)
        ) {
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_LOGIN_CANCELLOGOUT_CLICK")
            clickRecallback = true
            UserAuthOperator.get().recallCancelAccountApply(token)
        }
        // Every way of closing the dialog ends here, whether or not recall was pressed. Login
        // routing runs first, then the result, then finish; setResult has to come before finish
        // for the result to reach the caller.
        dialog?.dismissListener = { _ ->
            if (toOneLogin) {
                ModuleServiceUtil.HostService.service.toAppLoginDispatch(this)
            }
            if (hasCallback && clickRecallback) {
                // For example, opened with a callback and recall pressed gives RESULT_OK; closed
                // without pressing recall leaves the default RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logz.d("onDestroy")
    }
}
