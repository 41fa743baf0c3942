/*
 * Carries the URL, decoration and pixel size of an SVGA animation, filled from the protocol's
 * svgaData message.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

data class LiveFloatSvgaData(
    var svgaUrl: String? = null,
    var svgaDecoration: String? = null,
    var svgaWidth: Int = 0,
    var svgaHeight: Int = 0
) {
    companion object {
        @JvmStatic
        fun parseFrom(svgaData: LZModelsPtlbuf.svgaData): LiveFloatSvgaData {
            val data = LiveFloatSvgaData()
            data.svgaUrl = svgaData.svgaUrl
            data.svgaWidth = svgaData.svgaWidth
            data.svgaHeight = svgaData.svgaHeight
            data.svgaDecoration = svgaData.svgaDecoration
            return data
        }
    }
}
