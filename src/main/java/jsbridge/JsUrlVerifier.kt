/*
 * Decides whether a URL may use the JS bridge by checking the cache first, then each configured
 * regex pattern, caching matches and evicting URLs that fail.
 */
package jsbridge

import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog

class JsUrlVerifier {
    val urlPatterns: List<String>
        get() = JsBridgeConfig.verifyUrlPatterns

    fun isUrlAllowed(url: String): Boolean {
        if (VerifiedUrlCache.isCached(url)) {
            return true
        }
        for (pattern in urlPatterns) {
            try {
                // matches needs the whole URL to match the pattern; an invalid pattern throws, is
                // logged and skipped, and the loop goes on.
                if (url.matches(pattern.toRegex())) {
                    VerifiedUrlCache.addCached(url)
                    WebViewLog.debugWithTag("JsBridge", "verified passed url $url")
                    return true
                }
            } catch (t: Exception) {
                WebViewLog.errorThrowable(t)
            }
        }
        WebViewLog.errorWithTag("JsBridge", "verified error url $url")
        // Drops any earlier cache entry with the same normalized key.
        VerifiedUrlCache.removeCached(url)
        return false
    }
}
