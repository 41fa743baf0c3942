/*
 * Drives the countdown loop of SandglassView. Each finished sandglass animation takes 1800 off the
 * view's time, then either starts the reset animation or stops the sandglass when no time is left.
 */
package com.zalnera.goodnightplan.ui.weights

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.goodnightplan.R
import com.dorvinia.cylavik.lzlogan.Logz

internal class GlassCallback(private val sandglassView: SandglassView) : SVGACallback {
    override fun onFinished() {
        // A set ignoreFinish swallows one finish and clears itself, so a restart or stop begun
        // elsewhere does not count down. Example: time 2200 becomes 400 and resets; the next
        // finish gives -1400 and stops the glass.
        if (!sandglassView.ignoreFinish) {
            Logz.tag(SandglassView.TAG).d("sandglass is on finish. time = ${sandglassView.time}")
            sandglassView.time -= 1800
            if (sandglassView.time > 0) {
                sandglassView.resetTime(sandglassView.time)
            } else {
                sandglassView.updateSandglassVisibility(false)
            }
        } else {
            sandglassView.ignoreFinish = false
            Logz.tag(SandglassView.TAG).d("sandglass is on suspend finish ")
        }
    }

    override fun onPause() {
        (sandglassView.findViewCached(R.id.sand) as? SVGAImageView)?.pauseAnimation()
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
        // On the first frame, the running glass replaces the image of the reset animation.
        if (frame == 0) {
            (sandglassView.findViewCached(R.id.sand) as? SVGAImageView)?.visible()
            (sandglassView.findViewCached(R.id.sandglass) as? SVGAImageView)?.visible()
            (sandglassView.findViewCached(R.id.sandreset) as? SVGAImageView)?.gone()
        }
    }
}
