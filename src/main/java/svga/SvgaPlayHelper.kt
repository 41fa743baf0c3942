package svga

import com.dorvinia.cylavik.svga.SVGALoadUtil
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
import com.opensource.svgaplayer.SVGAImageView

/**
 * Plays an SVGA animation in a view from either source the screens use: an http(s) address goes
 * through the app's SVGA load service, anything else is a path inside the app's assets. With loop
 * the animation repeats without end, otherwise it plays once. A missing view or source plays
 * nothing.
 */
object SvgaPlayHelper {

    private fun isRemote(source: String): Boolean =
        source.startsWith("http://", true) || source.startsWith("https://", true)

    @JvmStatic
    fun play(view: SVGAImageView?, source: String?, loop: Boolean) {
        if (view == null || source.isNullOrBlank()) {
            return
        }
        if (isRemote(source)) {
            view.loops = if (loop) 0 else 1
            SVGALoadUtil.getLoadService().loadSvgaAnimation(view, source, true)
        } else {
            svgautil.SvgaPlayHelper.playAssetSvga(view, source, loop)
        }
    }

    @JvmStatic
    fun playAsset(view: SVGAImageView?, assetPath: String?, loop: Boolean) {
        if (view == null || assetPath.isNullOrBlank()) {
            return
        }
        svgautil.SvgaPlayHelper.playAssetSvga(view, assetPath, loop)
    }

    @JvmStatic
    fun playSvga(view: SVGAImageView?, source: String?, loop: Boolean) = play(view, source, loop)

    /** As playSvga, and whether the last frame is cleared when the animation stops. */
    @JvmStatic
    fun playSvga(view: SVGAImageView?, source: String?, loop: Boolean, clearsAfterStop: Boolean) {
        view?.clearsAfterStop = clearsAfterStop
        play(view, source, loop)
    }

    @JvmStatic
    fun loadSvga(view: SVGAImageView?, source: String?, loop: Boolean) = play(view, source, loop)

    /** Loads from the address without starting; the listener hears whether it loaded. */
    @JvmStatic
    fun loadSvga(view: SVGAImageView?, url: String?, listener: OnSvgaAnimationLoadListener?) {
        if (view == null) {
            return
        }
        SVGALoadUtil.getLoadService().loadSvgaAnimation(view, url, false, listener)
    }
}
