/*
 * Handles the reset animation that SandglassView.resetTime plays between countdown rounds. It
 * swaps which images are visible, then restarts the sandglass with the view's remaining time.
 */
package com.zalnera.goodnightplan.ui.weights

import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.zalnera.goodnightplan.R
import com.dorvinia.cylavik.lzlogan.Logz

internal class ResetCallback(private val sandglassView: SandglassView) : SVGACallback {
    override fun onFinished() {
        Logz.tag(SandglassView.TAG).d("sandreset is finish. time = ${sandglassView.time}")
        (sandglassView.findViewCached(R.id.sandreset) as? SVGAImageView)?.stopAnimation(false)
        // This closes the loop: startAnimationInner reattaches GlassCallback, and its next finish
        // counts down again.
        sandglassView.startAnimationInner(sandglassView.time)
    }

    override fun onStep(frame: Int, percentage: Double) {
        // 播放就隐藏其他的图像
        if (frame == 0) {
            Logz.tag(SandglassView.TAG).d("sandreset is on first frame. time = ${sandglassView.time}")
            (sandglassView.findViewCached(R.id.sandreset) as? SVGAImageView)?.visible()
            (sandglassView.findViewCached(R.id.sandglass) as? SVGAImageView)?.gone()
            (sandglassView.findViewCached(R.id.sand) as? SVGAImageView)?.gone()
        }
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }
}
