/*
 * Turns SVGA loader events into ILoadCallback results: failure becomes (false, 0, 0), and success
 * reports the animation's video size converted to Int.
 */
package com.zentezo.hy.common.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener

class SvgaLoadListener(private val callback: CommSvgaResEasyUtil.ILoadCallback?) :
    OnSvgaAnimationLoadListener {
    override fun onLoadFailed(imageView: SVGAImageView) {
        MethodTracer.i(43908)
        callback?.onResult(false, 0 /*width */, 0 /*height */)
        MethodTracer.o(43908)
    }

    override fun onLoadSuccess(
        imageView: SVGAImageView,
        videoItem: SVGAVideoEntity?
    ) {
        MethodTracer.i(43907)
        // A success with a null videoItem sends no callback and does not touch the view.
        videoItem?.let {
            callback?.onResult(
                true,
                it.videoSize.b().toInt() /*width */,
                it.videoSize.a().toInt() /*height */
            )
            imageView.q()
        }
        MethodTracer.o(43907)
    }
}
