/*
 * Zero-argument callback that logs success and passes the entity held in the shared Ref, with the
 * completion callback and alias, on to SVGACacheParser.finishDecode.
 */
package com.zentezo.dorvinia.svga.cache

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.internal.Ref
import logger.AppLogger as SvgaLogger

internal class SVGACacheParserDecodeFromSvgaFileCacheKeySuccess(
    private val parser: SVGACacheParser,
    private val videoEntity: Ref.ObjectRef<SVGAVideoEntity>,
    private val callback: SVGAParser.ParseCompletion,
    private val alias: String
) : () -> Unit {

    override fun invoke() {
        notifySuccess()
    }

    private fun notifySuccess() {
        SvgaLogger.logInfo("SVGAParser", "SVGAVideoEntity prepare success")
        // The Ref is read only at invocation, so the entity must be set before this runs.
        SVGACacheParser.finishDecode(parser, videoEntity.element, callback, alias)
    }
}
