/*
 * Bridges platform WebChromeClient callbacks to an LWebChromeClient. Each override logs through
 * WebViewLog, wraps the platform argument in a small nested adapter that implements the SDK-side
 * type, and forwards it to the client. The client receives the stored LWebView, never the platform
 * WebView. Wrappers tolerate null platform objects by returning defaults or doing nothing. Boolean
 * results from the client go straight back to the platform, which uses them to decide whether the
 * event was handled.
 */
package com.dorvinia.cylavik.sdk.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsResult
import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

class WebChromeClientAdapter(lWebView: LWebView, lClient: LWebChromeClient) : WebChromeClient() {

    /**
     * Passed to every client callback in place of the platform WebView argument, so client code
     * only ever sees the SDK view type.
     */
    private val webView: LWebView = lWebView
    private val client: LWebChromeClient = lClient

    /**
     * Only the line number and the message are overridden; when the platform message is null, both
     * fall back to the ConsoleMessage2 defaults.
     */
    class ConsoleMessageWrapper(val consoleMessage: ConsoleMessage?) : ConsoleMessage2() {

        override fun getLineNumber(): Int {
            return consoleMessage?.lineNumber() ?: super.getLineNumber()
        }

        override fun getMessage(): String {
            return consoleMessage?.message() ?: super.getMessage()
        }
    }

    /**
     * A null platform object yields no accept types and mode 0, which is the platform's MODE_OPEN
     * value.
     */
    class FileChooserParamsWrapper(val fileChooserParams: FileChooserParams?) : LFileChooserParams() {

        override fun getAcceptTypes(): Array<String> {
            return fileChooserParams?.acceptTypes ?: emptyArray()
        }

        override fun getMode(): Int {
            return fileChooserParams?.mode ?: 0
        }
    }

    /**
     * Left open so the prompt wrapper can reuse cancel and confirm; with a null result, both calls
     * do nothing.
     */
    open class JsResultWrapper(private val jsResult: JsResult?) : LJsResult {

        fun getJsResult(): JsResult? {
            return jsResult
        }

        override fun cancel() {
            jsResult?.cancel()
        }

        override fun confirm() {
            jsResult?.confirm()
        }
    }

    class JsPromptResultWrapper(result: JsPromptResult?) : JsResultWrapper(result), LJsPromptResult {

        /**
         * The value is delivered only when the held result is a JsPromptResult; otherwise the call
         * is silently dropped. The inherited no-argument confirm still works either way.
         */
        override fun confirm(value: String?) {
            if (getJsResult() != null) {
                (getJsResult() as? JsPromptResult)?.confirm(value)
            }
        }
    }

    /**
     * With a null request, deny and grant do nothing, the origin is Uri.EMPTY and the resource
     * list is empty.
     */
    class PermissionRequestWrapper(val permissionRequest: PermissionRequest?) : LPermissionRequest {
        override fun deny() {
            permissionRequest?.deny()
        }

        override fun getOrigin(): Uri {
            return permissionRequest?.origin ?: Uri.EMPTY
        }

        override fun getResources(): Array<String> {
            return permissionRequest?.resources ?: emptyArray()
        }

        override fun grant(resources: Array<out String>) {
            permissionRequest?.grant(resources)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val wrapper = ConsoleMessageWrapper(consoleMessage)
        WebViewLog.debug("LWebView AChromeWebClient onConsoleMessage onConsoleMessage $wrapper")
        val onConsoleMessage = client.onConsoleMessage(wrapper)
        return onConsoleMessage
    }

    /**
     * Alert and confirm share JsResultWrapper because both only need confirm and cancel.
     */
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
        WebViewLog.info("LWebView AChromeWebClient onJsAlert url=$url, message=$message")
        return client.onJsAlert(webView, url, message, JsResultWrapper(result))
    }

    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
        WebViewLog.info("LWebView AChromeWebClient onJsConfirm url=$url, message=$message")
        return client.onJsConfirm(webView, url, message, JsResultWrapper(result))
    }

    /**
     * The parameter named webView shadows the field, so this.webView is needed to pass the
     * LWebView rather than the platform view.
     */
    override fun onJsPrompt(webView: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        WebViewLog.info("LWebView AChromeWebClient onJsPrompt url=$url, message=$message, defaultValue=$defaultValue")
        return client.onJsPrompt(this.webView, url, message, defaultValue, JsPromptResultWrapper(result))
    }

    /**
     * There is no return value here, so the decision rests entirely with the client calling grant
     * or deny on the wrapper.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        WebViewLog.info("LWebView AChromeWebClient onPermissionRequest")
        client.onPermissionRequest(PermissionRequestWrapper(request))
    }

    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        WebViewLog.debug("LWebView AChromeWebClient onProgressChanged process = $newProgress")
        client.onProgressChanged(this.webView, newProgress)
    }

    override fun onReceivedTitle(webView: WebView, title: String?) {
        WebViewLog.info("LWebView AChromeWebClient onReceivedTitle onReceivedTitle title = $title")
        client.onReceivedTitle(this.webView, title)
    }

    /**
     * The path callback is passed through unwrapped and may be null; only the params object is
     * adapted.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        WebViewLog.info("LWebView AChromeWebClient onShowFileChooser")
        return client.onShowFileChooser(this.webView, filePathCallback, FileChooserParamsWrapper(fileChooserParams))
    }
}
