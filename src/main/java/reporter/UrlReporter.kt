package reporter

import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

/**
 * Tells of a request that an interceptor served in place of the network (such as from the H5
 * cache), with the page it was made from. Called on the main thread, where the page url is read.
 */
object UrlReporter {

    /**
     * Tells of a bridge call from the page at pageUrl that was refused or could not be read:
     * errorCode 1 for a call without method or params, 2 for a page the bridge may not serve.
     */
    @JvmStatic
    fun report(
        pageUrl: String?,
        fromJsBridge: Boolean,
        requestUrl: String?,
        method: String?,
        params: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        WebViewLog.warn(
            "JsBridge call rejected page=$pageUrl, bridge=$fromJsBridge, url=$requestUrl, " +
                "method=$method, params=$params, code=$errorCode, msg=$errorMsg"
        )
    }

    @JvmStatic
    fun reportIntercept(pageUrl: String?, url: String) {
        WebViewLog.info("LWebView intercepted url=$url, page=$pageUrl")
    }
}
