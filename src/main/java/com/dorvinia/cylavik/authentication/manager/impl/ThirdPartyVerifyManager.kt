/*
 * Launches the Alipay ZIM face verification on the current top activity and turns its response
 * into a string map for the caller. One instance lives in InstanceHolder's companion and is
 * reached through get(). startThirdPartyVerify passes only the callback to startAntFaceVerify,
 * which starts verification with AuthManager.authToken. The SDK response then goes to
 * handleVerifyResponse, which builds the map and hands it to the FaceVerifyCallback.
 */
package com.dorvinia.cylavik.authentication.manager.impl

import android.app.Activity
import android.content.Context
import auth.manager.AuthManager
import com.alipay.face.api.ZIMFacadeBuilder
import com.alipay.face.api.ZIMResponse
import com.dorvinia.cylavik.authentication.manager.IThirdPartyVerifyManager
import com.dorvinia.cylavik.authentication.utils.ActivityTracker
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 第三方认证方式业务管理类
 */
class ThirdPartyVerifyManager : IThirdPartyVerifyManager {

    companion object {
        @JvmStatic
        fun get(): ThirdPartyVerifyManager {
            // The call goes through the holder instance, but the manager it returns is the single
            // companion value, so every call gets the same object.
            return InstanceHolder.holder.getManager();
        }
    }

    /**
     * 嵌套内部类
     */
    class InstanceHolder {
        companion object {
            val holder = InstanceHolder()
            val manager = ThirdPartyVerifyManager()
        }

        fun getManager(): ThirdPartyVerifyManager {
            return manager
        }
    }

    override fun startThirdPartyVerify(context: Context, scheme: String, callback: FaceVerifyCallback) {
        startAntFaceVerify(callback)
    }
    /**
     * 调用认证方的人脸识别，block回调结果供应用方处理
     */
    fun startAntFaceVerify(callback: FaceVerifyCallback) {
        Logz.tag("ThirdPartyVerifyManager").i("toAntFaceVerify，蚂蚁科技人脸识别");
        //蚂蚁科技人脸识别
        val activity: Activity? = ActivityTracker.instance.topActivity
        // If there is no top activity, or it is finishing or destroyed, no verification starts and
        // the callback is never called.
        if(activity != null && !activity.isFinishing && !activity.isDestroyed) {
            ZIMFacadeBuilder.create(activity).verify(AuthManager.authToken, true) { response ->
                handleVerifyResponse(callback, response)
            }
        }
    }

    interface FaceVerifyCallback {
        fun onVerifyResponse(result: Map<String, String>?)
    }

    private fun handleVerifyResponse(callback: FaceVerifyCallback, response: ZIMResponse): Boolean {
        val map: MutableMap<String, String> = HashMap()
        map["resultStatus"] = response.code.toString()
        // resultStatus is always set. reason is added only when the SDK gives one and is joined to
        // retMessageSub by an underscore: reason "A" and sub "B" give "A_B".
        if (response.reason != null) {
            val message = StringBuilder(response.reason)
            message.append("_").append(response.retMessageSub)
            map["reason"] = message.toString()
        }
        callback.onVerifyResponse(map)
        Logz.tag("ThirdPartyVerifyManager").i("onResponse: map=$map");
        return true
    }

}
