/*
 * Adds a query string to a URL, choosing ? or & by whether a ? is already present, and keeps any #
 * fragment at the end.
 */
package app.text

import com.dorvinia.cylavik.lzlogan.Logz

object UrlUtil {
    fun appendQuery(preUrl: String?, query: String?): String? {
        // Null or blank input returns preUrl unchanged, which may itself be null.
        if (preUrl.isNullOrBlank() || query.isNullOrBlank()) {
            return preUrl
        }
        var afterUrl = ""
        val hasQuery = preUrl.contains("?")
        val hasAnchor = preUrl.contains("#")
        val appendQuery = (if (hasQuery) "&" else "?") + query
        afterUrl = preUrl + appendQuery
        if (hasQuery){
            try{
                val urls = preUrl.split("?")
                // A fragment after the query gets the new pair inserted before it: a?x=1#top
                // plus y=2 gives a?x=1&y=2#top.
                if (hasAnchor && urls[1].contains("#")) {
                    afterUrl = preUrl.replace("#", "$appendQuery#")
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        } else if (hasAnchor) {
            // For a URL with no query but a fragment, a#top plus y=2 gives a?y=2#top.
            afterUrl = preUrl.replaceFirst("#", "$appendQuery#")
        }
        Logz.tag("LtUrlUtil").i("appendQuery -> preUrl = $preUrl afterUrl = $afterUrl")
        return afterUrl
    }
}
