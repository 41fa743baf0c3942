/*
 * Opens the outgoing accompany call page through the NorviRio module service, using ids that the
 * page sends as strings.
 */
package app.jsbridge

import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

class StartAccompanyCallFunction : JSFunction() {
    override fun invoke(
        activity: BaseActivity?,
        webview: LWebView?,
        data: JSONObject?
    ) {
        if (data == null) return
        // runCatching swallows any failure: a non-numeric id such as "abc" makes the conversion
        // throw NumberFormatException, so the page is not opened and nothing is reported.
        runCatching {
            val bizType = data.optString("bizType")
            val callId = data.optString("callId")
            val fromUid = data.optString("fromUid")
            val toUid = data.optString("toUid")
            Logz.tag("CommonStartAccompanyCallFunction").d("callId = $callId")
            // Missing or empty values become 0, so bizType "2" and callId "" give 2 and 0L.
            ModuleServiceUtil.NorviRioService.norviRioModuleService.startCallOutPage(
                activity,
                if (bizType.isNullOrEmpty()) 0 else bizType.toInt(),
                if (callId.isNullOrEmpty()) 0 else callId.toLong(),
                if (fromUid.isNullOrEmpty()) 0 else fromUid.toLong(),
                if (toUid.isNullOrEmpty()) 0 else toUid.toLong()
            )
        }
    }
}
