package reporter

import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

/**
 * Tells of a request that an interceptor served in place of the network (such as from the H5
 * cache), with the page it was made from. Called on the main thread, where the page url is read.
 */
object UrlReporter {

    @JvmStatic
    fun reportIntercept(pageUrl: String?, url: String) {
        WebViewLog.info("LWebView intercepted url=$url, page=$pageUrl")
    }
}
