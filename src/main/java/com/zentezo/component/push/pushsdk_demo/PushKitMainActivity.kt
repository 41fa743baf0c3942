/*
 * A demo screen that sends a test push notification to this device through an HTTP test endpoint.
 * onCreate wires two buttons that call sendPushText with a delay of 0 or 6, and a radio group that
 * sets the action field, which sendPushText reads later. sendPushText picks a registered push
 * channel, checks the SDK config, builds a query URL and issues a GET through TextOkHttpUtil. The
 * result arrives on an OkHttp callback and is shown as a toast through runOnUiThread. onResume
 * asks the SDK to refresh its token each time the screen comes back to the foreground.
 */
package com.zentezo.component.push.pushsdk_demo

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import com.zentezo.component.push.lzpushbase.bean.PushBean
import com.zentezo.component.push.lzpushbase.constant.PushType
import com.zentezo.component.push.lzpushbase.utils.DeviceUtils
import com.zentezo.component.push.lzpushbase.utils.PushLogzUtil
import com.zentezo.component.push.lzpushbase.utils.SystemUtil
import com.zentezo.component.push.lzpushsdk.PushSdkManager
import com.zentezo.component.push.pushsdk_demo.network.TextOkHttpUtil
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PushKitMainActivity : Activity() {

    /**
     * Holds 0, 1 or 2, as set by the radio group, and stays 0 until another button is checked. It
     * is sent wrapped in braces, so action 1 becomes pushAction={1}.
     */
    private var action: Int = 0
    private var editText: EditText? = null

    /**
     * On API 23 and above, if either permission is missing, both are requested together with
     * request code 2. Below API 23 nothing is requested.
     */
    private fun requestPermissions() {
        val pm : PackageManager = this.packageManager
        val permission1 = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.packageName)
        val permission2 = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.READ_PHONE_STATE", this.packageName)
        if(Build.VERSION.SDK_INT >= 23 && (!permission1 || !permission2)) {
            // This two-argument call resolves to the framework's Activity.requestPermissions, not
            // to this private no-argument method.
            requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"), 2)
            return
        }
    }

    internal val TAG = "PushKitMainActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_kit_main)

        // The permission dialog does not block, so view setup below continues while it is shown.
        requestPermissions()

        editText = findViewById(R.id.test_push_et)
        findViewById<View>(R.id.test_push_btn_push).setOnClickListener {
            sendPushText(0)
        }

        findViewById<View>(R.id.test_push_btn_push_delay).setOnClickListener {
            sendPushText(6)
        }

        // Any checked id other than these three leaves action unchanged.
        findViewById<RadioGroup>(R.id.test_push_rg).setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.test_push_rb_1) {
                action = 0
            }else if(checkedId == R.id.test_push_rb_2) {
                action = 1
            }else if(checkedId == R.id.test_push_rb_3) {
                action = 2
            }

        }

        // Only warns; sending is still allowed when notifications are off.
        if(!SystemUtil.isNotificationEnabled(this)) {
            Toast.makeText(this.applicationContext, "没有开启通知栏", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * delay is passed through unchanged as DelaySeconds. Every failed check below shows a toast
     * and returns before any request is made.
     */
    private fun sendPushText(delay: Int) {
        var pushBean : PushBean? = null
        var pushBeanList = PushSdkManager.getInstance().getRegisterBeans()
        // Selection order: a single registered bean is used directly. Otherwise the first bean
        // whose push type equals the phone model is used, or else the first bean. For example,
        // with [A, B] where B's type matches the phone, B is chosen. An empty list leaves pushBean
        // null.
        if(pushBeanList.size > 0) {
            if (pushBeanList.size == 1) {
                pushBean = pushBeanList.get(0)
            }
            if (pushBean == null) {
                // prefer the channel matching this phone's vendor, else fall back to the first one
                for (bean : PushBean in pushBeanList) {
                    if (bean.getPushType() == DeviceUtils.getPhoneModel()) {
                        pushBean = bean
                        break
                    }
                }
                if (pushBean == null) {
                    pushBean = pushBeanList.get(0)
                }
            }
        }

        if(pushBean == null) {
            runOnUiThread(Runnable {
                Toast.makeText(applicationContext, "当前设备没有注册成功，请检查配置或者重新启动", Toast.LENGTH_LONG).show()
            })
            return
        }

        val pushConfig = PushSdkManager.getInstance().getConfig()

        if(pushConfig == null) {
            runOnUiThread(Runnable {
                Toast.makeText(applicationContext, "pushConfig is NULL，请检查配置或者重新启动", Toast.LENGTH_LONG).show()
            })
            return
        }

        if(pushConfig.getPushAppId().isNullOrBlank()) {
            runOnUiThread(Runnable {
                Toast.makeText(applicationContext, "pushConfig pushAppId is NULL，请检查配置或者初始化函数", Toast.LENGTH_LONG).show()
            })
            return
        }
        if(pushConfig.getDeviceId().isNullOrBlank()) {
            runOnUiThread(Runnable {
                Toast.makeText(applicationContext, "pushConfig deviceId is NULL，请检查配置或者初始化函数", Toast.LENGTH_LONG).show()
            })
            return
        }

        // editText is assigned in onCreate, so it is set by the time a button can call this.
        val content = editText!!.text.toString()

        var pushContent = "我是Android推送"
        if (!TextUtils.isEmpty(content)) {
            pushContent = content
        }

        try {
            val msg = StringBuilder("http://push-admin.example/message/sendTest?")
            msg.append("pushAppId=" + pushConfig.getPushAppId() + "&")
            // Converts the SDK's push type into the value the service expects for channelType.
            msg.append("channelType=" + PushType.changePushTypeToService(pushBean?.getPushType()) + "&")
            msg.append("pushDeviceId=" + pushConfig.getDeviceId() + "&")
            msg.append("pushTitle=我是Android推送标题&")
            // The content is URL-encoded as UTF-8, so user text with spaces or & does not break
            // the query string.
            msg.append("pushContent=" + URLEncoder.encode(pushContent, "UTF-8") + "&")
            msg.append("pushAction={" + action + "}&")
            msg.append("DelaySeconds=" + delay)

            PushLogzUtil.logD(TAG, "url =${msg}")

            // The callback runs off the main thread, so every toast inside it is posted with
            // runOnUiThread.
            TextOkHttpUtil.getInstance().get(msg.toString(), object : Callback {
                override fun onFailure(call : Call, e : IOException) {
                    runOnUiThread(Runnable {
                        Toast.makeText(applicationContext, "发送失败", Toast.LENGTH_LONG).show()
                    })
                }


                override fun onResponse(call : Call, response : Response) {
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, is reported as a failure with that code.
                    if(response.code() == 200) {
                        PushLogzUtil.logD(TAG, "response="+ response)
                        runOnUiThread(Runnable {
                            Toast.makeText(applicationContext, "发送成功:使用"+DeviceUtils.getPhoneName(pushBean?.getPushType())+"通道推送", Toast.LENGTH_LONG).show()
                        })
                    }else {
                        runOnUiThread(Runnable {
                            Toast.makeText(applicationContext, "发送失败:" + response.code(), Toast.LENGTH_LONG).show()
                        })
                    }
                    // Closing the response in both branches releases its body and connection.
                    response.close()
                }
            })
        } catch (e: Exception) {
            // Reached by exceptions thrown while building the URL or making the get call itself.
            // Network failures arrive in onFailure instead.
            e.printStackTrace()
            runOnUiThread(Runnable {
                Toast.makeText(applicationContext, "发送异常：" + e.message, Toast.LENGTH_LONG).show()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        PushLogzUtil.logE(TAG, "onResume")
        // Refreshes the push token on every resume, not only on first launch.
        PushSdkManager.getInstance().frushToken()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the back press is reported after the default
        // handling.
        CobraClickReport.reportOnBackPressed()
    }
}
