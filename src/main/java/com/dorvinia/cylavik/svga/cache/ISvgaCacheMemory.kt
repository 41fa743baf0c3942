package com.dorvinia.cylavik.svga.cache

import com.opensource.svgaplayer.SVGAVideoEntity

/** Memory cache of parsed SVGA animations, keyed by their source. */
interface ISvgaCacheMemory {
    fun addSVGAVideoEntityCache(key: String, svgaVideoEntity: SVGAVideoEntity)

    fun getSVGAVideoEntityCache(key: String): SVGAVideoEntity?

    fun clearVideoEntityByKey(key: String?)

    fun clear()
}
