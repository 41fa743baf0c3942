/*
 * Serves as a launcher screen for the auth demos: it keeps a deviceId received through its start
 * intent and forwards it, together with a platform id, to one of two test screens. A radio group
 * sets which screen the platform buttons open. Two more buttons open the country-code and
 * send-code demos and pass only the deviceId. Other code enters through the static startActivity,
 * which rejects an empty deviceId before launching anything.
 */
package com.zentezo.component.auth.demo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.zentezo.component.auth.base.utils.AuthLogger
import com.zentezo.component.auth.demo.test.AccountAuthDemoActivity
import com.zentezo.component.auth.demo.test.AuthDemoActivity
import com.zentezo.component.auth.demo.test.CountryCodeDemoActivity
import com.zentezo.component.auth.demo.test.SendIdentifyCodeDemoActivity

class AuthKitMainActivity : AppCompatActivity() {

    /**
     * 0 表示第一种四方授权机制， 1 表示账号授权机制
     */
    private var type: Int = 0
    /**
     * Null when the screen is started without the "deviceId" extra; it is then forwarded to every
     * target as a null extra.
     */
    private var deviceId: String? = null

    /**
     * Picks the target by type: 0 opens AuthDemoActivity and any other value opens
     * AccountAuthDemoActivity. The "platform" and "deviceId" keys must match what the targets
     * read; AccountAuthDemoActivity reads platform with a default of -1.
     */
    private fun testAuth(platform: Int) {
        var intent: Intent
        if (type == 0) {
            intent = Intent(this, AuthDemoActivity::class.java)
        } else {
            intent = Intent(this, AccountAuthDemoActivity::class.java)
        }
        intent.putExtra("platform", platform)
        intent.putExtra("deviceId", deviceId)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth_kit_main)
        title = "授权认证:$packageName"
        AuthLogger.info("AuthKitMainActivity", "versionName=2.1.30")
        deviceId = intent.getStringExtra("deviceId")

        // Platform ids do not follow button order (Instagram passes 5, Google passes 4), so check
        // each button's literal before changing one.
        findViewById<Button>(R.id.btn_qq).setOnClickListener {
            testAuth(0)
        }
        findViewById<Button>(R.id.btn_wechat).setOnClickListener {
            testAuth(1)
        }
        findViewById<Button>(R.id.btn_sina).setOnClickListener {
            testAuth(2)
        }
        findViewById<Button>(R.id.btn_facebook).setOnClickListener {
            testAuth(3)
        }
        findViewById<Button>(R.id.btn_instagram).setOnClickListener {
            testAuth(5)
        }
        findViewById<Button>(R.id.btn_google).setOnClickListener {
            testAuth(4)
        }
        findViewById<Button>(R.id.btn_tiktok).setOnClickListener {
            testAuth(7)
        }
        findViewById<Button>(R.id.btn_douyin).setOnClickListener {
            testAuth(9)
        }
        findViewById<Button>(R.id.btn_line).setOnClickListener {
            testAuth(11)
        }
        findViewById<Button>(R.id.btn_snapchat).setOnClickListener {
            testAuth(10)
        }
        findViewById<Button>(R.id.btn_twitter).setOnClickListener {
            testAuth(6)
        }
        findViewById<Button>(R.id.btn_twitter2).setOnClickListener {
            testAuth(12)
        }
        // type stays 0 until a radio is checked, and a checked id other than the two radios leaves
        // it unchanged.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_1 -> type = 0
                R.id.radio_2 -> type = 1
            }
        }

        // 发送验证码相关的Demo
        findViewById<Button>(R.id.btn_countryCode).setOnClickListener {
            val intent = Intent(this, CountryCodeDemoActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
        findViewById<Button>(R.id.btn_sendCode).setOnClickListener {
            val intent = Intent(this, SendIdentifyCodeDemoActivity::class.java)
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {

        /**
         * 启动Activity，deviceId 不能为空
         */
        @JvmStatic
        fun startActivity(context: Context, deviceId: String) {

            val intent = Intent(context, AuthKitMainActivity::class.java)
            // An empty deviceId throws before anything is launched, and the intent built above is
            // then dropped.
            if (deviceId.isEmpty()){
                throw Exception("deviceId can not null")
            }
            intent.putExtra("deviceId", deviceId)
            AuthLogger.debug("deviceId=$deviceId")
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK. From an Activity, the new screen joins the caller's
            // task.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
