package com.zentezo.hy.login.phoneLogin.helper

import android.content.Context
import android.content.pm.PackageManager

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.http.ext.newHttpClient
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.itnet.ITNetConfManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.util.PrivacyMethodProcessor

import org.json.JSONException
import org.json.JSONObject

class LoginVerificationHelper {
    /**
     * Read once at construction, so a later environment switch does not affect this instance.
     */
    private val dockerMode = ITNetConfManager.instance.isTowerEnv()
    private var remainingVerifyCount = 5

    private var ticket = ""
    private var listener: QueryVerificationListener? = null
    private var context: Context? = null

    /**
     * 自动验证码获取
     */
    interface QueryVerificationListener {
        fun onQueryVerificationSuccess(verificationCode: String)
        fun onQueryVerificationFailed(code: Int, msg: String?)
    }

    companion object {}

    /**
     *   自动验证码获取请求
     */
    suspend fun requestVerifyCode(listener: QueryVerificationListener?) {
        this.listener = listener
        // The check reads the count before decrementing, so five calls go through (logging 4 down
        // to 0) and every later call returns without notifying the listener until reset() runs.
        if (remainingVerifyCount-- <= 0) return
        Logz.tag("LoginVerificationHelper").d("task mVCodeCount=$remainingVerifyCount")
        context?.let {
            queryVerifyCode(
                context = it,
                deviceId = DeviceIdUtils.getDeviceId(),
                ticket = ticket,
                listener = listener
            )
        }
    }

    fun reset() {
        ticket = ""
        context = null
        remainingVerifyCount = 5
    }

    /**
     *  自动验证码获取
     */
    private suspend fun queryVerifyCode(
        context: Context,
        deviceId: String,
        ticket: String,
        listener: QueryVerificationListener?
    ) {
        val requestPath = if (dockerMode) {
            "" + ticket
        } else {
            String.format("%s", ticket)
        }
        val request = ITNet.get("57333013").newHttpClient().get(requestPath) {
            headers {
                put("appId", "")
                put("clientVersion", getVersionCode(context).toString())
                put("deviceId", deviceId)
                put("deviceType", "android")
                put("subAppId", "")
            }
        }
        // A null body invokes neither listener callback.
        request.execute().onSuccess { response ->
            response.getBodyAsText()?.let {
                handleQueryResponse(it, listener)
            }
        }.onFailure {
            listener?.onQueryVerificationFailed(-1, it.message)
        }
    }

    private fun handleQueryResponse(responseText: String, listener: QueryVerificationListener?) {
        try {
            Logz.tag("LoginVerificationHelper").d("自动验证码获取resp: $responseText")
            val json = JSONObject(responseText)
            val msg = json.optString("msg")
            val code = json.optInt("code")
            if (code == 0) {
                // In tower mode the code sits in data.docker; otherwise data itself is the code
                // string.
                val result = when (dockerMode) {
                    true -> json.optJSONObject("data").optString("docker")
                    false -> json.optString("data")
                }
                // A non-empty code restores the full budget and clears ticket and context, while
                // an empty result still reaches the listener as a success.
                if (result.isNullOrEmpty().not()) {
                    reset()
                }
                listener?.onQueryVerificationSuccess(result)
            } else {
                listener?.onQueryVerificationFailed(code, msg)
            }
        } catch (e: JSONException) {
            Logz.tag("LoginVerificationHelper").d("自动验证码获取回应结果解析失败: $e")
            // Parse errors report -1, the same code used for request failures.
            listener?.onQueryVerificationFailed(-1, "自动验证码获取回应结果解析失败")
        }
    }

    private fun getVersionCode(context: Context): Int {
        try {
            return PrivacyMethodProcessor.getPackageInfo(context.packageManager, context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Falls back to 0 when the package lookup fails.
        return 0
    }
}
