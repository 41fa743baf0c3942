/*
 * Handles a call made from a web page's script: it reads the "result" string from params, logs it
 * under a fixed tag, and posts a LiveFirstRechargePayEvent on the default EventBus only when the
 * value is exactly "success".
 */
package com.dorvinia.cylavik.page.json.js.functions

import app.comment.LiveFirstRechargePayEvent
import com.dorvinia.cylavik.common.base.models.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 说明：直播间首充结果回调 JS 方法，充值成功时发送事件
 */
class LiveRoomFirstRechargeResultFunction : JSFunction() {
    @Throws(JSONException::class)
    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, params: JSONObject?) {
        // A null params or one lacking the "result" key returns silently, with no log and no
        // event.
        params?.takeIf { it.has("result") }?.run {
            val pageResult = getString("result")
            Logz.Companion.tag("LiveRoomFirstRechargeResult").i("pageResult = $pageResult")
            if ("success" == pageResult) {
                EventBus.getDefault().post(LiveFirstRechargePayEvent())
            }
        }
    }
}
