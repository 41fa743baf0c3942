/*
 * Applies the webview.pageRequest section of the APM config to the shared WebViewConfig, which
 * TekiWebView reads when it decides whether to wrap a client. A missing section or onStop turns
 * monitoring off.
 */
package com.zentezo.component.tekiapm.webview

import android.content.Context
import androidx.annotation.MainThread
import com.zentezo.component.tekiapm.callback.TekiApmCallback
import com.zentezo.component.tekiapm.module.InnerApmModule
import com.zentezo.component.tekiapm.report.ApmReporter
import org.json.JSONObject

class WebViewModule : InnerApmModule {
    private val name = "WebViewModule"
    companion object {
        const val TAG = "WebViewModule"
    }
    override fun getName(): String {
        return name
    }

    private var context: Context? = null

    override fun onConfigChange(config: JSONObject) {
        config.let {
            var webviewCof = it.optJSONObject("webview")
            // A missing webview or pageRequest object disables monitoring and returns before
            // resCost and the report flag are set.
            webviewCof ?: let {
                WebViewConfig.enable = false
                return
            }
            var pageReqCof = webviewCof.optJSONObject("pageRequest")
            pageReqCof ?: let {
                WebViewConfig.enable = false
                return
            }
            WebViewConfig.enable = pageReqCof.optBoolean("enable", false)
            // Falls back to 500 when absent, and WebViewConfig.isIgnore uses it to drop fast
            // resource records.
            WebViewConfig.resCost = pageReqCof.optInt("resCost", 500)

            // Passes 1 when monitoring is off and 0 when it is on.
            ApmReporter.setFuncReport(TAG, if (!WebViewConfig.enable) 1 else 0)
        }
    }

    @MainThread
    override fun onPreInit(context: Context) {
        super.onPreInit(context)
    }

    override fun onStart(context: Context) {
        this.context = context
    }

    override fun onStop() {
        // Only clears the flag: clients that are already wrapped stay proxies, while later
        // setWebViewClient calls pass clients through without wrapping.
        WebViewConfig.enable = false
    }

    override fun onSetTekiApmCallback(tekiApmCallback: TekiApmCallback?) {
    }

    override fun call(event: String, vararg args: Any?) {
        super.call(event, *args)
    }

}
