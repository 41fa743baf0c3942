/*
 * Starts a voice call through the AI module service with an agent id and a target user id, both
 * read as strings from the page data.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

class StartVoiceCallFunction : JSFunction() {
    override fun invoke(
        activity: BaseActivity?,
        webview: LWebView?,
        data: JSONObject?
    ) {
        if (data == null) return
        runCatching {
            val agentId = data.optString("agentId")
            val toUserId = data.optString("toUserId")
            // Empty or missing ids pass as 0, while a non-numeric id makes toLong throw,
            // runCatching drops the error and no call starts.
            ModuleServiceUtil.AIService.aiModuleService.startVoiceCall(
                if (agentId.isNullOrEmpty()) 0 else agentId.toLong(),
                if (toUserId.isNullOrEmpty()) 0 else toUserId.toLong()
            )
        }
    }
}
