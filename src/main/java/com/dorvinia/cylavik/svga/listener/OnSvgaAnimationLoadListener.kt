package com.dorvinia.cylavik.svga.listener

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity

/** Result of loading an SVGA animation into an image view. */
interface OnSvgaAnimationLoadListener {
    fun onLoadSuccess(imageView: SVGAImageView, entity: SVGAVideoEntity?)

    fun onLoadFailed(imageView: SVGAImageView)
}
