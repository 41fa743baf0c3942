/*
 * Forwards a follow event from a web page to the live common module service, using the integer
 * operation and the target user ID from the JSON. A null JSON does nothing, and no result is ever
 * sent back to the page.
 */
package com.zentezo.hy.common.webview.json.js.functions

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/*
* 上报用户关注事件
* */
class CommonReportUserFollowEventFunction : JSFunction() {
    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, jsonObject: JSONObject?) {
        MethodTracer.i(44320)
        try {
            jsonObject?.let {
                // A missing key gives 0 from optInt and an empty string from optString.
                val operation = it.optInt("operation")
                //被关注的目标用户ID
                val targetUserId = it.optString("targetUserId")
                Logz.tag("ReportUserFollowEventFunction")
                    .i("operation = ${operation}, targetUserId = ${targetUserId}")
                // toLong throws NumberFormatException on an empty or non-numeric ID; the catch
                // below swallows it, so that event is not reported.
                ModuleServiceUtil.LiveService.liveCommonModuleService.reportUserFollowEvent(
                    operation,
                    targetUserId.toLong()
                )
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
        MethodTracer.o(44320)
    }

}
