/*
 * Demo screen that reads a platform id from the launching intent, starts an authorization for it
 * half a second after creation, and shows whether that platform's client app is installed. A
 * successful authorization fills the text views with the returned user info and keeps the bean in
 * authUserInfo. The auth button later turns that bean into an account request; until then it only
 * shows a toast. The sign-out button is shown for a few platform ids, signs out and closes the
 * screen. Pending delayed work on the handler is dropped in onDestroy.
 */
package com.zentezo.component.auth.demo.test

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback
import com.zentezo.component.auth.base.utils.AuthLogger
import com.zentezo.component.auth.demo.R

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import com.zentezo.component.auth.base.bean.AuthAvatarSpec
import com.zentezo.component.auth.base.bean.AuthorizeError
import com.zentezo.component.auth.base.bean.AuthUserInfoBean
import com.zentezo.component.auth.base.constant.ClientInstallState
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import analytics.ClickAnalytics
import kotlinx.android.synthetic.main.activity_test_auth.*

class AuthDemoActivity : AppCompatActivity() {

    companion object {}

    // The no-argument Handler binds to the looper of the thread that constructs the activity,
    // which is the main thread, so the posted authorize call runs on the UI thread.
    private val handler = Handler()

    // Null until onAuthorizeSucceeded stores a result; the auth button checks it to decide whether
    // an account request can be made.
    private var authUserInfo: AuthUserInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_auth)
        setTitle("平台授权")
        // A missing extra gives -1, which reaches authorize, the client-state query and
        // setupButtons unchanged; setupButtons hides sign-out for it.
        val platform = intent.getIntExtra("platform", -1)

        // Authorization runs 500 ms later rather than inline; onDestroy removes this callback so
        // it cannot fire after the activity is destroyed.
        handler.postDelayed({
            authorize(platform)
        }, 500)

        updateClientState(platform)

        setupButtons(platform)
    }

    private fun authorize(platform: Int) {
        // Only platform 3 asks for a fixed 800x800 avatar and only platform 4 for a 500 radius;
        // every other id passes null.
        val avatarSpec = when (platform) {
            3 -> AuthAvatarSpec.Size(800, 800)
            4 -> AuthAvatarSpec.Radius(500)
            else -> null
        }

        LzAuthManager.getInstance().authorize(this, this, platform, object : OnAuthorizeCallback {
            override fun onAuthorizeSucceeded(platform: Int, authUserInfoBean: AuthUserInfoBean) {
                AuthLogger.info("AuthDemoActivity", "onAuthorizeSucceeded authUserInfoBean=$authUserInfoBean")
                Toast.makeText(applicationContext, "授权成功", Toast.LENGTH_LONG).show()
                // The views are filled before the bean is stored, so if showUserInfo throws,
                // authUserInfo stays null and the auth button keeps refusing.
                showUserInfo(authUserInfoBean)
                authUserInfo = authUserInfoBean
            }

            override fun onAuthorizeFailed(platform: Int, error: AuthorizeError?) {
                AuthLogger.debug("AuthDemoActivity", "onAuthorizeFailed ${error?.toString()}")
                Toast.makeText(applicationContext, "授权失败：${error?.toString()}", Toast.LENGTH_LONG).show()
            }

            override fun onAuthorizeCanceled(platform: Int) {
                AuthLogger.debug("AuthDemoActivity", "onAuthorizeCanceled")
                Toast.makeText(applicationContext, "授权取消", Toast.LENGTH_LONG).show()
            }
        }, avatarSpec)
    }

    @SuppressLint("SetTextI18n")
    private fun updateClientState(platform: Int) {
        val clientState = LzAuthManager.getInstance().getPlatformClientState(this, platform)
        // Each ClientInstallState subtype shown here sets one label; for Error the error message
        // is appended, or nothing if the message is null.
        when (clientState) {
            is ClientInstallState.Installed -> {
                tv_client_state.text = "已安装"
            }
            is ClientInstallState.Uninstalled -> {
                tv_client_state.text = "未安装"
            }
            is ClientInstallState.Error -> {
                tv_client_state.text = "获取失败 " + clientState.error.message.orEmpty()
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(userInfo: AuthUserInfoBean?) {
        // A null userInfo leaves every view unchanged.
        userInfo?.let {
            tv_name.text = userInfo.nickname
            tv_userId.text = userInfo.openId
            // Only genders 0 and 1 get a label; any other value, for example 2, shows the number
            // followed by the unknown label.
            when (userInfo.gender) {
                0 -> tv_sex.text = "${userInfo.gender} - 男"
                1 -> tv_sex.text = "${userInfo.gender} - 女"
                else -> tv_sex.text = "${userInfo.gender}- 未知"
            }
            // An exception while formatting expires_in is printed and ignored, so the remaining
            // fields are still filled.
            try {
                tv_expiresIn.text = formatTime(userInfo.expires_in)
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            tv_expiresTime.text = formatTime(userInfo.expiresTime)

            tv_expiresIn.text = "${userInfo.expires_in}"

            tv_icon.text = userInfo.headimgurl

            val detail = userInfo.detail
            // With a null detail the extra view keeps its previous text; otherwise Gson serializes
            // the detail object to JSON.
            if (detail != null) {
                tv_extra.text = Gson().toJson(detail)
            }
        }
    }

    // Treats time as milliseconds since the epoch and formats it in the default locale and time
    // zone, so 0 gives 1970-01-01 00:00:00 when that zone is UTC; null returns the fixed unknown
    // text.
    private fun formatTime(time: Long?): String {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        if (time == null) {
            return "未知"
        }
        return sdf.format(Date(time))
    }

    private fun setupButtons(platform: Int) {
        // Sign-out is visible only for ids 6, 10 and 4, but the click listener below is attached
        // for every platform.
        when (platform) {
            6 -> {
                btn_signOut.visibility = View.VISIBLE
            }
            10 -> {
                btn_signOut.visibility = View.VISIBLE
            }
            4 -> {
                btn_signOut.visibility = View.VISIBLE
            }
            else -> {
                btn_signOut.visibility = View.GONE
            }
        }

        btn_signOut.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Signs out before finishing the activity; the click report is sent last.
            LzAuthManager.getInstance().signOut(this, platform)
            finish()
            CobraClickReport.reportSafely(0)
        }
        btn_auth.setOnClickListener {
            CobraClickReport.startTrace(it)
            // Every path through this listener ends with exactly one reportSafely(0) after
            // startTrace, including the early return.
            if (authUserInfo == null) {
                Toast.makeText(applicationContext, "请先授权", Toast.LENGTH_LONG).show()
                CobraClickReport.reportSafely(0)
                return@setOnClickListener
            }
            authUserInfo?.let { info ->
                val accountBean = AuthorizeInfoBean.createFromAuthUserInfoBean(platform, info)
                // A missing extra becomes an empty string rather than null.
                val deviceId = intent.getStringExtra("deviceId").orEmpty()
                LzAuthManager.getInstance().getLZAuthorizeAccount(
                    applicationContext,
                    deviceId,
                    5000,
                    accountBean,
                    object : OnLZAuthAccountListener {
                        override fun onSuccess(randomString: String?, authorizeInfo: AuthorizeInfoBean?) {
                            Toast.makeText(applicationContext, "成功", Toast.LENGTH_LONG).show()
                        }

                        override fun onError(rcode: Int, msg: String?) {
                            Toast.makeText(applicationContext, "失败=${msg}", Toast.LENGTH_LONG).show()
                        }
                    })
            }
            CobraClickReport.reportSafely(0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        ClickAnalytics.recordBackPress()
    }

    override fun onDestroy() {
        // Drops the pending delayed authorize before the activity is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
