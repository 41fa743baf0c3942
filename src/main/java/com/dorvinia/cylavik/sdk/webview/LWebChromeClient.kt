package com.dorvinia.cylavik.sdk.webview

import android.net.Uri
import android.webkit.ValueCallback
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsPromptResult
import com.dorvinia.cylavik.sdk.platformtools.ui.webview.LJsResult

/**
 * Page events for the host (title, progress, console, JS dialogs, file chooser, permissions).
 * Every callback defaults to doing nothing or returning false, which lets the web view go on
 * with its own handling; WebChromeClientAdapter calls these with the wrapping LWebView.
 */
open class LWebChromeClient {

    open fun onProgressChanged(view: LWebView?, newProgress: Int) {
    }

    open fun onReceivedTitle(view: LWebView?, title: String?) {
    }

    open fun onConsoleMessage(consoleMessage: ConsoleMessage2?): Boolean = false

    open fun onJsAlert(view: LWebView?, url: String?, message: String?, result: LJsResult?): Boolean = false

    open fun onJsConfirm(view: LWebView?, url: String?, message: String?, result: LJsResult?): Boolean = false

    open fun onJsPrompt(
        view: LWebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: LJsPromptResult?
    ): Boolean = false

    /**
     * Return true to take the chooser over; the callback must then be answered (null cancels).
     */
    open fun onShowFileChooser(
        view: LWebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: LFileChooserParams?
    ): Boolean = false

    /**
     * By default the request is neither granted nor denied here.
     */
    open fun onPermissionRequest(request: LPermissionRequest?) {
    }
}
