/*
 * Checks and fills the SVGA player's cache for one effect URL. hasCache derives the cache key from
 * the URL string and asks SVGACache. downloadFile decodes the URL with an SVGAParser on the
 * application context, and SvgaParseCallback turns the outcome into a boolean result.
 */
package com.zentezo.hy.resource.pre.download.provider

import com.zentezo.hy.resource.pre.download.contract.HYResourcePreDownloadDownloadContract
import com.zentezo.spider.core.SpiderCoreComponent
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

class SvgaDownloadContract(private val effectUrl: String) : HYResourcePreDownloadDownloadContract {

    @Throws(MalformedURLException::class)
    override fun hasCache(): Boolean {
        // Building a URL makes a malformed effectUrl throw MalformedURLException rather than
        // return false.
        val svgaUrl = URL(effectUrl)
        val cacheDir = with(SVGACache) { buildCacheKey(svgaUrl.toString()) }
        return SVGACache.isCached(cacheDir)
    }

    override fun downloadFile(block: (result: Boolean, reason: String) -> Unit) {
        SVGAParser(
            SpiderCoreComponent.get().getApplication(),
        ).decodeFromURL(
            URL(effectUrl),
            SvgaParseCallback(block),
            null
        )
    }

    class SvgaParseCallback(
        private val block: (result: Boolean, reason: String) -> Unit
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            block.invoke(true, "")
        }

        /**
         * The parser's error carries no reason, so the block gets false with an empty string.
         */
        override fun onError() {
            block.invoke(false, "")
        }
    }
}
