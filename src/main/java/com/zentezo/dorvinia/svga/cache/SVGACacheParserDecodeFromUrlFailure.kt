/*
 * Failure callback taking an Exception: it logs a download-failure message naming the URL, then
 * passes the exception, completion callback and urlPath to SVGACacheParser.finishDecodeWithError.
 */
package com.zentezo.dorvinia.svga.cache

import com.opensource.svgaplayer.SVGAParser
import java.net.URL
import logger.AppLogger as SvgaLogger

internal class SVGACacheParserDecodeFromUrlFailure(
    private val url: URL,
    private val parser: SVGACacheParser,
    private val callback: SVGAParser.ParseCompletion,
    private val urlPath: String
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        SvgaLogger.logError("SVGAParser", "================ svga file: $url download fail ================")
        SVGACacheParser.finishDecodeWithError(parser, exception, callback, urlPath)
    }
}
