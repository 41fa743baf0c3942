/*
 * Contract for holding one current SVGA video entity beside a keyed entity cache, with clear
 * resetting both.
 */
package com.zentezo.walrus.svga.memory

import com.opensource.svgaplayer.SVGAVideoEntity

interface ISvgaLayoutMemory {

    var mySVGAVideoEntity: SVGAVideoEntity?

    fun isMySVGAVideoEntityNull(): Boolean

    fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity)

    fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity?

    fun clear()

}
