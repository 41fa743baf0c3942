/*
 * Opens the app download entry when a web page asks for an update: the downloadApp action group
 * string from the server config is parsed as JSON into an Action. The host module turns that
 * Action into an intent, which the activity then starts. No result is sent back to the page.
 */
package com.zentezo.hy.common.webview.json.js.functions

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.js.JSFunction
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.manager.ServerConfigManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.webview.LWebView
import org.json.JSONObject

/**
 * 下载最新包
 */
class ShowUpdateDialogFunction : JSFunction() {

    /**
     * Without an activity nothing is started.
     */
    override fun invoke(activity: BaseActivity?, lWebView: LWebView?, jsonObject: JSONObject?) {
        MethodTracer.i(44337)
        val url = ServerConfigManager.getInstance().getActionGroup("downloadApp")
        Logz.i("ShowUpdateDialogFunction", "ShowUpdateDialogFunction H5下载最新包 地址：$url")
        try {
            // A null or malformed config string throws here; the catch only prints the stack
            // trace, so no activity starts and the page hears nothing.
            val action = Action.parseJson(JSONObject(url), "")
            activity?.startActivity(
                ModuleServiceUtil.HostService.hostModuleService.getActionIntent(
                    action,
                    activity,
                    "",
                    0,
                    0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MethodTracer.o(44337)
    }
}
