/*
 * Zero-argument callback that logs success and hands the decoded entity held in the shared Ref,
 * together with the completion callback and alias, to SVGACacheParser.finishDecode.
 */
package com.zentezo.dorvinia.svga.cache

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.jvm.internal.Ref
import logger.AppLogger as SvgaLogger

internal class SVGACacheParserDecodeFromInputStreamSuccess(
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
        // element is read when invoke runs, so it passes whatever the Ref holds at that moment.
        SVGACacheParser.finishDecode(parser, videoEntity.element, callback, alias)
    }
}
