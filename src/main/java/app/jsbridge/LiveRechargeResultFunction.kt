/*
 * Receives the web page's first recharge result, logs it, and tells native listeners about a
 * successful payment by posting LiveFirstRechargePayEvent.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.comment.LiveFirstRechargePayEvent

class LiveRechargeResultFunction : JSFunction() {

    override fun invoke(activity: BaseActivity?, webview: LWebView?, data: JSONObject?) {
        data?.let {
            if (it.has("result")) {
                val pageResult = it.getString("result")
                Logz.tag("LiveRoomFirstRechargeResult").i("pageResult = $pageResult")
                // The match is exact and case sensitive, so any other value is only logged, and no
                // reply is sent to the page either way.
                if ("success" == pageResult) {
                    EventBus.getDefault().post(LiveFirstRechargePayEvent())
                }
            }
        }
    }
}
