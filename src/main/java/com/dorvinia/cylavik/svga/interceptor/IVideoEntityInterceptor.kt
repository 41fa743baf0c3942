package com.dorvinia.cylavik.svga.interceptor

import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Looks at a parsed animation before it is played; returning true stops it from playing.
 */
interface IVideoEntityInterceptor {
    fun interceptor(item: SVGAVideoEntity, url: String?): Boolean
}
