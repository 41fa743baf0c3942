package zalnera.kotlin.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.google.protobuf.GeneratedMessageLite
import com.zentezo.heiye.R
import com.zentezo.zalnera.tools.PrivacyTools
import com.dorvinia.lizhi.lzauthorize.WebActivity
import com.dorvinia.cylavik.AppComponent
import com.dorvinia.cylavik.account.scenes.LogoutScene
import com.dorvinia.cylavik.activities.ActivityStackManager
import com.dorvinia.cylavik.common.base.events.AgreementEvent
import com.dorvinia.cylavik.common.base.utils.ProtocolSpan
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneBase
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.push.PushService
import com.wbtech.ums.UmsAgent

import org.greenrobot.eventbus.EventBus

class PrivacyDialogActivity : BaseActivity(), ITNetSceneEnd<GeneratedMessageLite> {

    companion object {

        const val ENTRANCE_NORMAL = 1
        const val ENTRANCE_USER_CENTER = 2
        /**
         * Kept in the companion rather than the Intent, so it holds the value from the most recent
         * start call. The one-argument start resets it to ENTRANCE_NORMAL.
         */
        private var entrance = ENTRANCE_NORMAL

        @JvmStatic
        fun start(context: Context) {
            start(context, ENTRANCE_NORMAL)
        }

        @JvmStatic
        fun start(context: Context, entrance: Int) {
            this.entrance = entrance
            context.startActivity(Intent(context, PrivacyDialogActivity::class.java))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        setContentView(R.layout.activity_privacy_dialog, false)
        super.onCreate(bundle)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        StatusBarUtils.setStatusBarStyle(this)
        findViewById<TextView>(com.dorvinia.cylavik.R.id.tv_know)!!.setOnClickListener {
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_EXPOSURE")
            PrivacyTools.onPrivacyAgreed()
            EventBus.getDefault().post(AgreementEvent(true))
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_CLICK")
        }
        findViewById<TextView>(com.dorvinia.cylavik.R.id.tv_no_agree_exit)!!.setOnClickListener {
            // Declining exits the app from a normal entrance but logs out from the user center.
            // Any other entrance value makes this button do nothing.
            if (entrance == ENTRANCE_NORMAL) {
                ActivityStackManager.getInstance().setAbsolutelyExit(this)
            } else if (entrance == ENTRANCE_USER_CENTER) {
                sendLogout()
            }
        }
        val protocol = resources.getString(R.string.pp_app_tip)
        val pServerPro = resources.getString(R.string.pp_app_server_pro)
        val pPrivacyPro = resources.getString(R.string.pp_app_privacy_pro)
        val pCopyrightPro = resources.getString(R.string.pp_app_copyright_pro)
        val pTeenagerPro = resources.getString(R.string.pp_app_teenager_pro)
        val pImprovePlanPro = resources.getString(R.string.pp_app_improvement_pro)
        val pSdkPermissionPro = resources.getString(R.string.pp_app_sdk_and_permission_pro)
        val spannableString = SpannableStringBuilder()
                .append(protocol)
        val pImprovePlanProClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.component_oauth_improve_plan_url)
                val improvePrivacy = resources.getString(R.string.pp_app_improvement_pro)
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, url, improvePrivacy)
            }
        }
        val pServerProClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.component_oauth_lizhi_agreement_url)
                val agree = resources.getString(R.string.component_oauth_lizhi_agreement)
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, url, agree)
            }
        }
        val pPrivacyProClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.component_oauth_policy_privacy_url)
                val privacyPolicy = resources.getString(R.string.component_oauth_policy_privacy)
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, url, privacyPolicy)
            }
        }
        val pCopyRightProClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.component_oauth_copyright_privacy_url)
                val copyRight = resources.getString(R.string.pp_app_copyright_pro)
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, url, copyRight)
            }
        }
        val pTeenagerProClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.component_oauth_teenager_privacy_url)
                val teenager = resources.getString(R.string.pp_app_teenager_pro)
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, url, teenager)
            }
        }

        val pSdkPermissionClickSpan = object : ProtocolSpan() {
            override fun onClick(widget: View) {
                this@PrivacyDialogActivity.gotoWebActivity(this@PrivacyDialogActivity, "https://www.app.example/static/rule/sdk_permissions.html", pSdkPermissionPro)
            }
        }
        // indexOf gives -1 when a phrase is absent from the tip text, and each span is then
        // skipped. Only the first occurrence is linked. For example, with tip "Read A and B" and
        // phrase "A", the span covers 5 to 6.
        try {
            val improvePlanIndex = protocol.indexOf(pImprovePlanPro)
            val improvePlanEndIndex = improvePlanIndex + pImprovePlanPro.length
            val serverIndex = protocol.indexOf(pServerPro)
            val serverEndIndex = serverIndex + pServerPro.length
            val privacyIndex = protocol.indexOf(pPrivacyPro)
            val privacyEndIndex = privacyIndex + pPrivacyPro.length
            val copyRightIndex = protocol.indexOf(pCopyrightPro)
            val copyRightEndIndex = copyRightIndex + pCopyrightPro.length
            val teenagerIndex = protocol.indexOf(pTeenagerPro)
            val teenagerEndIndex = teenagerIndex + pTeenagerPro.length
            val sdkAndPermissionIndex = protocol.indexOf(pSdkPermissionPro)
            val sdkAndPermissionEnd = sdkAndPermissionIndex + pSdkPermissionPro.length
            if (serverIndex >= 0) {
                spannableString.setSpan(pServerProClickSpan, serverIndex, serverEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (privacyIndex >= 0) {
                spannableString.setSpan(pPrivacyProClickSpan, privacyIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (teenagerIndex >= 0) {
                spannableString.setSpan(pTeenagerProClickSpan, teenagerIndex, teenagerEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (copyRightIndex >= 0) {
                spannableString.setSpan(pCopyRightProClickSpan, copyRightIndex, copyRightEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (improvePlanIndex >= 0) {
                spannableString.setSpan(pImprovePlanProClickSpan, improvePlanIndex, improvePlanEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (sdkAndPermissionIndex >= 0) {
                spannableString.setSpan(pSdkPermissionClickSpan, sdkAndPermissionIndex, sdkAndPermissionEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val tipsTextView = findViewById<TextView>(com.dorvinia.cylavik.R.id.tip)
            // LinkMovementMethod routes touches to the click spans; without it the linked phrases
            // are not clickable.
            tipsTextView.movementMethod = LinkMovementMethod.getInstance()
            tipsTextView.text = spannableString
        } catch (e: Exception) {
            Logz.Companion.e(e)
        }
        // Registered for the same op that end checks; removed again in onDestroy so the queue
        // stops calling back into this activity.
        AppComponent.getNetSceneQueue().addNetSceneEndListener(12387, this)
    }

    private fun gotoWebActivity(activity: Context, url: String, title: String) {
        val goSetting = Intent(activity, WebActivity::class.java)
        goSetting.putExtra("title", title)
        goSetting.putExtra("url", url)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (activity !is Activity) {
            goSetting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(goSetting)
    }

    /**
     * Back does nothing, so the dialog can only be left through one of its two buttons.
     */
    override fun onBackPressed() {}

    private fun sendLogout() {
        // The window is hidden first, so only the progress dialog shows while logout is pending.
        setVisible(false)
        PushService.getInstance().onLogout()
        val scene = LogoutScene()
        AppComponent.getNetSceneQueue().send(scene)
        // The dialog is given a CancelSceneTask for this scene, which removes the request from the
        // queue when run.
        showProgressDialog("", true, CancelSceneTask(scene))
    }

    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: ITNetSceneBase<GeneratedMessageLite>?) {
        // The dialog is dismissed on every callback, before the checks below.
        dismissProgressDialog()
        val accountStorage = AppComponent.getAccountStorage()
        val sessionHelper = accountStorage.getSessionHelper()
        // Session clearing and app exit happen only for the registered op, and only while a
        // session still exists.
        if (scene != null && scene.op == 12387 && sessionHelper.hasSession()) {
            if (sessionHelper.hasSession()) {
                AppComponent.clearSession()
            }
            toastError(getString(R.string.settings_logout_success_title))
            PrivacyTools.onLogoutSuccess()
            ActivityStackManager.getInstance().setAbsolutelyExit(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppComponent.getNetSceneQueue().removeNetSceneEndListener(12387, this)
    }
}
