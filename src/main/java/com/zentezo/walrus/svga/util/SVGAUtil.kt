/*
 * Parses SVGA files from disk with one shared parser and works out an animation's length in
 * milliseconds. parseSvga is the common entry point and is also used by SvgaAnimUtilService.
 * getDuration wraps it and hands both success and failure to MainThreadUtil.runOnMainThread before
 * calling back.
 */
package com.zentezo.walrus.svga.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.common.utils.MainThreadUtil
import com.zentezo.walrus.common.utils.WalrusLogger

import java.io.File
import java.io.FileInputStream

object SVGAUtilKt {

    /**
     * The parser is created on first use from WalrusContext.context, and every later parse reuses
     * it.
     */
    private val svgaParser: SVGAParser by lazy {
        MethodTracer.i(55892)
        val parser = SVGAParser(WalrusContext.context)
        MethodTracer.o(55892)
        parser
    }

    /**
     * result receives the duration in milliseconds, while a zero FPS, a missing file or a parse
     * failure goes to onError instead.
     */
    fun getDuration(file: File, result: (Int) -> Unit, onError: () -> Unit) {
        MethodTracer.i(55895)
        parseSvga(file, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                MethodTracer.i(55888)
                MainThreadUtil.runOnMainThread {
                    MethodTracer.i(55890)
                    // The multiplication is done before dividing. For example, 45 frames at
                    // 20 FPS gives 45000 / 20 = 2250 ms.
                    if (videoItem.FPS != 0) {
                        // frames * 1000L is a Long, so the product cannot overflow Int. The
                        // division truncates, so 10 frames at 3 FPS gives 3333.
                        result.invoke((videoItem.frames * 1000L / videoItem.FPS).toInt())
                    } else {
                        onError.invoke()
                    }
                    MethodTracer.o(55890)
                }
                MethodTracer.o(55888)
            }

            override fun onError() {
                MethodTracer.i(55889)
                MainThreadUtil.runOnMainThread {
                    MethodTracer.i(55891)
                    onError.invoke()
                    MethodTracer.o(55891)
                }
                MethodTracer.o(55889)
            }
        })
        MethodTracer.o(55895)
    }

    internal fun parseSvga(file: File, parseCompletion: SVGAParser.ParseCompletion) {
        MethodTracer.i(55896)
        // A missing path or a directory is reported through onError at once, before the parser is
        // touched.
        if (!file.exists() || !file.isFile) {
            parseCompletion.onError()
            MethodTracer.o(55896)
            return
        }
        try {
            svgaParser.decodeFromInputStream(
                FileInputStream(file), file.name,
                parseCompletion, true, null, "live"
            )
        } catch (e: Exception) {
            parseCompletion.onError()
            WalrusLogger.logError(WalrusLogger.svgaViewTag, e.message ?: "")
        }
        MethodTracer.o(55896)
    }
}
