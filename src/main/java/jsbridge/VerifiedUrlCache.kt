/*
 * Keeps URLs already approved by JsUrlVerifier, keyed by scheme, authority and path so query and
 * fragment are ignored; in debug mode every lookup passes.
 */
package jsbridge

import com.dorvinia.cylavik.sdk.webview.utils.WebViewLog
import java.net.URI

/**
 * 匹配规则：scheme://domain:port/path，不包含参数
 */
object VerifiedUrlCache {
    private val cachedUrls: MutableSet<String> = HashSet()

    fun isCached(url: String): Boolean {
        // Debug mode returns true before normalizing and never reads the set.
        if (JsBridgeConfig.isDebug) {
            WebViewLog.debug("verified passed when debug url $url")
            return true
        }
        val url2: String
        url2 = try {
            val uri = URI(url)
            uri.scheme + "://" + uri.authority + uri.path
        } catch (e: Exception) {
            url
        }
        val result = cachedUrls.contains(url2)
        if (result) WebViewLog.debug("verified passed cached url $url")
        return result
    }

    fun addCached(url: String) {
        val url2: String
        // Must use the same normalization as isCached and removeCached so keys line up.
        url2 = try {
            val uri = URI(url)
            uri.scheme + "://" + uri.authority + uri.path
        } catch (e: Exception) {
            url
        }
        cachedUrls.add(url2)
    }

    fun removeCached(url: String) {
        val url2: String
        url2 = try {
            val uri = URI(url)
            uri.scheme + "://" + uri.authority + uri.path
        } catch (e: Exception) {
            url
        }
        cachedUrls.remove(url2)
    }
}
