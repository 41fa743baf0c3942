package callback

import com.opensource.svgaplayer.SVGACallback

/**
 * An SVGACallback whose events do nothing, so a caller overrides only the ones it handles.
 */
open class SvgaCallbackAdapter : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
