package webview.provider

import android.content.Context
import com.dorvinia.cylavik.sdk.webview.AndroidWebViewWrapper
import com.dorvinia.cylavik.sdk.webview.IWebView
import com.dorvinia.cylavik.sdk.webview.factory.WebViewProvider

/**
 * Gives a web view backed by the platform WebView.
 */
class AndroidWebViewProvider : WebViewProvider {

    override fun getWebView(context: Context): IWebView = AndroidWebViewWrapper(context)
}
