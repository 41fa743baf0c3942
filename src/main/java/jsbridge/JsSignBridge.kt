/*
 * Handles two bridge method names from a web page by sending a success callback keyed by the
 * page's callbackId, and returns false for any other name.
 */
package jsbridge

import com.dorvinia.cylavik.sdk.webview.jswebview.LJavaScriptWebView
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsCallbackDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsTriggerDetail
import com.dorvinia.cylavik.sdk.webview.jswebview.bean.JsbStatus
import com.dorvinia.cylavik.sdk.webview.utils.webViewMainHandler
import java.util.UUID

/**
 * 处理验签相关的 JS 方法：getUdid 与 requestVerifySign
 */
class JsSignBridge {

    fun dispatchMethod(lJavaScriptWebView: LJavaScriptWebView, method: String, params: String, callbackId: String): Boolean {
        return when (method) {
            "getUdid" -> {
                val resp = JsCallbackDetail(callbackId).putStatus(JsbStatus.SUCCESS)
                // A fresh random UUID is generated on every call, so the udid differs between
                // requests.
                lJavaScriptWebView.sendNativeCallback(resp.put("udid", UUID.randomUUID().toString()))
                true
            }
            "requestVerifySign" -> {
                // The success callback is sent at once; the later verifySignFinish event is a
                // separate push that carries no callbackId.
                lJavaScriptWebView.sendNativeCallback(JsCallbackDetail(callbackId).putStatus(JsbStatus.SUCCESS))
                // 延迟 1 秒后通知页面验签完成
                webViewMainHandler.postDelayed({
                    lJavaScriptWebView.dispatchJsEvent(
                        JsTriggerDetail("verifySignFinish").putStatus(
                            JsbStatus.SUCCESS
                        )
                    )
                }, 1000)
                true
            }
            else -> false
        }
    }
}
