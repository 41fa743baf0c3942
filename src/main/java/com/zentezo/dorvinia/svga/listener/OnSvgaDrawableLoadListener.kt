/*
 * Reports a drawable load's outcome: the drawable with an optional entity, or failure.
 */
package com.zentezo.dorvinia.svga.listener

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity

interface OnSvgaDrawableLoadListener {
    fun onLoadSuccess(drawable: SVGADrawable, videoEntity: SVGAVideoEntity?)
    fun onLoadFailed()
}
