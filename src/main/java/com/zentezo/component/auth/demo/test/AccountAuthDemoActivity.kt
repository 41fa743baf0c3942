/*
 * Runs a two-stage account authorization for one platform, using the platform id and deviceId from
 * the start intent. After a 500 ms delay, LzAuthManager first authorizes with the platform; on
 * success it then authorizes the account with the deviceId and the returned user info. Only the
 * second stage writes to the tv_result text, while a first-stage cancel or failure just shows a
 * toast. The sign-out button is set up right away in onCreate, before the delayed call, and
 * onDestroy drops any pending delayed call.
 */
package com.zentezo.component.auth.demo.test

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zentezo.component.auth.authsdk.sdk.LzAuthManager
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback
import com.zentezo.component.auth.base.utils.AuthLogger
import com.zentezo.component.auth.demo.R
import com.zentezo.component.auth.base.bean.AuthUserInfoBean
import com.zentezo.component.auth.base.bean.AuthorizeError

/**
 * 账号授权认证测试的类
 */
class AccountAuthDemoActivity : AppCompatActivity() {

    /**
     * 延迟调起鉴权的Handler
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Empty until the delayed runnable reads it, and it stays empty if the extra is missing, so
     * accountAuthorize must run only after that read.
     */
    private var deviceId: String = ""

    private fun accountAuthorize(platform: Int) {
        LzAuthManager.getInstance()
            .authorize(this, this, platform, object : OnAuthorizeCallback {
            override fun onAuthorizeCanceled(platform: Int) {
                Toast.makeText(applicationContext, "账号鉴权失败：取消", Toast.LENGTH_LONG).show()
            }

            override fun onAuthorizeFailed(platform: Int, error: AuthorizeError?) {
                Toast.makeText(applicationContext, "账号鉴权失败：$error", Toast.LENGTH_LONG).show()
            }

            // The account bean is built from the platform this method was called with, not from
            // callbackPlatform. The stored deviceId is sent along with it.
            override fun onAuthorizeSucceeded(callbackPlatform: Int, authUserInfoBean: AuthUserInfoBean) {
                LzAuthManager.getInstance().authorizeAccount(
                    this@AccountAuthDemoActivity, deviceId,
                    AuthorizeInfoBean.createFromAuthUserInfoBean(platform, authUserInfoBean),
                    object : OnLZAuthAccountListener {
                        // Any second-stage error is logged, shown as a toast and written with its
                        // code and message into tv_result.
                        override fun onError(errCode: Int, errMsg: String?) {
                            AuthLogger.error("AccountAuthDemoActivity", "onAuthorizeFailed $errMsg")
                            Toast.makeText(applicationContext, "账号鉴权失败：$errMsg", Toast.LENGTH_LONG).show()
                            val textView = findViewById<TextView>(R.id.tv_result)
                            textView.text = "账号鉴权失败:errCode=$errCode,errMsg=$errMsg"
                        }

                        override fun onSuccess(code: String?, bean: AuthorizeInfoBean?) {
                            AuthLogger.info(
                                "AccountAuthDemoActivity",
                                "onAuthorizeSucceeded authUserInfoBean=$bean"
                            )
                            val textView = findViewById<TextView>(R.id.tv_result)
                            textView.text =
                                "账号鉴权授权成功:code=$code,\n 请根据code获取用户信息，同时为了方便业务做其他的逻辑测试，也返回用户信息"
                            Toast.makeText(applicationContext, "账号鉴权授权成功 code=$code", Toast.LENGTH_LONG).show()
                        }
                    })
            }
        })
    }

    /**
     * 更新退出登录按钮显隐状态和绑定事件
     */
    private fun updateSignOutButton(platform: Int) {
        // Only platforms 4, 10 and 6 show the button; the click listener is set for every platform
        // but can only be used while the button is visible.
        if (platform in listOf<Int>(
                4,
                10,
                6
            )
        ) {
            findViewById<Button>(R.id.btn_signOut).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_signOut).visibility = View.GONE
        }
        findViewById<Button>(R.id.btn_signOut).setOnClickListener {
            // Signs out of the same platform this method received and then closes the screen.
            LzAuthManager.getInstance().signOut(this, platform)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Removes the pending authorize runnable so it cannot start authorization after the
        // activity is destroyed; passing null clears every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_auth_account)
        title = "账号鉴权"
        // This is -1 when the launcher gave no platform, and -1 is still passed on to authorize
        // and sign-out.
        val platform: Int = intent.getIntExtra("platform", -1)
        // For example, when opened with platform 4 the sign-out button is visible at once, and
        // authorization starts about 500 ms later unless the screen is destroyed first.
        handler.postDelayed({
            deviceId = intent.getStringExtra("deviceId") ?: ""
            accountAuthorize(platform)
        }, 500)
        updateSignOutButton(platform)
    }
}
