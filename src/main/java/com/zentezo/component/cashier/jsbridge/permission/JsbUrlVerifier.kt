/*
 * Decides whether a page URL may use the bridge. A cached approval in JsbPermission wins first.
 * Otherwise the URL must share host and scheme with the entrance URL, or fully match a whitelist
 * regex from the delegate. Approvals are saved and rejections evict the cached key.
 */
package com.zentezo.component.cashier.jsbridge.permission

import com.zentezo.component.cashier.jsbridge.method.CashierFuncDelegate
import com.zentezo.component.cashier.utils.logD
import com.zentezo.component.cashier.utils.logE
import java.net.URI

class JsbUrlVerifier(
    entranceUrl: String,
    val delegate: CashierFuncDelegate,
    private val jsbPermission: JsbPermission
) {

    companion object {
        private const val TAG = "JsbUrlVerifier"
    }

    /**
     * Parsed once; if the entrance URL cannot be parsed, the same-origin check always fails.
     */
    private val entranceUri: URI? = entranceUrl.toUriOrNull()

    /**
     * Read from the delegate on every access, so whitelist changes apply to the next check.
     */
    private val urlPatterns: List<String>
        get() = delegate.getUrlPatternWhiteList()

    private fun isSameOrigin(entrance: URI?, target: URI?): Boolean {
        val entranceHost = entrance?.host ?: return false
        val targetHost = target?.host ?: return false
        return entranceHost.equals(targetHost, ignoreCase = true) &&
            entrance.scheme != null &&
            entrance.scheme.equals(target.scheme, ignoreCase = true)
    }

    private fun String.toUriOrNull(): URI? {
        return try {
            URI(this)
        } catch (e: Exception) {
            logE(e)
            null
        }
    }

    fun isMatched(url: String): Boolean {
        // 已经验证过了URL
        if (jsbPermission.hasPermission(url)) {
            return true
        }
        // 主路由相同
        val targetUri = url.toUriOrNull()
        return if (isSameOrigin(entranceUri, targetUri)) {
            jsbPermission.save(url)
            logD(TAG, "same as entrance url host, verified passed url $url")
            true
        } else {
            for (pattern in urlPatterns) {
                try {
                    // matches needs the whole URL to fit the pattern; an invalid pattern throws,
                    // is logged and skipped.
                    if (Regex(pattern).matches(url)) {
                        jsbPermission.save(url)
                        logD(TAG, "verified passed url $url")
                        return true
                    }
                } catch (e: Exception) {
                    logE(e)
                }
            }
            logE(TAG, "verified error url $url")
            jsbPermission.remove(url)
            false
        }
    }
}
