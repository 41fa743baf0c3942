// Stand-in for the SVGA animation player's SVGACache (file cache of downloaded animations): holds
// nothing, so nothing is ever cached; the key of a URL is the URL string itself.
package com.opensource.svgaplayer

object SVGACache {
    fun buildCacheKey(url: String): String = url

    /** Same as buildCacheKey (obfuscated name). */
    fun c(url: String): String = buildCacheKey(url)

    fun isCached(cacheKey: String): Boolean = false
}
