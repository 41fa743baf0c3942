package lib.common.tools.text.url

import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils

/**
 * Formats a url before use: the configured redirect rules (HttpRedirectUtils) applied to it.
 */
object UrlFormatter {
    @JvmStatic
    fun format(url: String?): String? = HttpRedirectUtils.redirectUrl(url)
}
