/*
 * Forwards the result of sending a pretty band from the web page to PrettyBandSendResultEvent and
 * always acknowledges the page.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.user.event.PrettyBandSendResultEvent
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

class SendPrettyBandResultFunction : JSFunction() {

    override fun invoke(baseActivity: BaseActivity?, lWebView: LWebView?, params: JSONObject?) {
        // The event is posted only when all three keys exist, and optInt still gives 0 if
        // sendResult is not numeric.
        if (params != null && params.has("sendResult") && params.has("userId") && params.has("tipsMsg")) {
            PrettyBandSendResultEvent.post(
                params.optInt("sendResult"),
                params.optString("userId"),
                params.optString("tipsMsg")
            )
        }
        // The page gets {"status":"success"} even when the event was skipped.
        val js = JSONObject()
        js.put("status", "success")
        sendResult(js.toString())
    }

}
