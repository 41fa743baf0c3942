/*
 * Contract for showing specs with an optional fade, scaling, pausing, resuming and releasing; a
 * resource provider must be set before show.
 */
package com.hy.component.telroto.render

import com.hy.component.telroto.config.TelroToResourceProvider
import telroto.anim.TelroToAnimSpec

interface HYTelroToRenderer {

    fun setResourceProvider(provider: TelroToResourceProvider)

    fun show(spec: TelroToAnimSpec, withFadeTransition: Boolean)

    fun setScale(scale: Float, immediately: Boolean)

    fun setFadeListener(listener: HYTelroToFadeListener?)

    fun resume()

    fun pause()

    fun release()

    /** Resets frame indices so the next show starts from frame 0. */
    fun resetFrameRecord()
}
