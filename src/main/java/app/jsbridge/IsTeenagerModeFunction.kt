/*
 * Relays the page's teenager mode status to native listeners through a TeenagerStateEvent, then
 * answers the page.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import teenager.TeenagerStateEvent

class IsTeenagerModeFunction : JSFunction() {

    override fun invoke(baseActivity: BaseActivity?, lWebView: LWebView?, params: JSONObject?) {
        if (params == null) {
            return
        }
        // A missing Status key means no event and no reply.
        if (!params.has("Status")) {
            return
        }
        val status = params.optString("Status")
        // Only the exact string "1" means true.
        EventBus.getDefault().post(TeenagerStateEvent("1" == status))
        sendStatus(true)
    }
}
