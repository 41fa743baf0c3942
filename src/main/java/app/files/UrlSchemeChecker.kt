package app.files

/**
 * 描述:URL 协议校验工具
 */
object UrlSchemeChecker {
    /**
     * 判断网址是否为包含 http/https 的网址
     */
    fun isHttpUrl(url: String): Boolean {
        val protocols = arrayOf("http", "https")
        for (protocol in protocols) {
            // This is a case-sensitive prefix test on the raw string. The scheme is not parsed.
            if (url.startsWith(protocol)) return true
        }
        return false
    }
}
