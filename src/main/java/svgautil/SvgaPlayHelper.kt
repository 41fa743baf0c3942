package svgautil

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

object SvgaPlayHelper {

    /**
     * Plays the SVGA file at assetPath (inside the app's assets) in view: endlessly when loop is
     * true, once otherwise. A file that cannot be opened or parsed leaves the view as it is.
     */
    fun playAssetSvga(view: SVGAImageView, assetPath: String, loop: Boolean) {
        val viewRef = WeakReference(view)
        val input = runCatching { view.context.assets.open(assetPath) }.getOrNull() ?: return
        SVGAParser(view.context).decodeFromInputStream(input, assetPath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                viewRef.get()?.apply {
                    loops = if (loop) 0 else 1
                    setVideoItem(videoItem)
                    startAnimation()
                }
            }

            override fun onError() {
            }
        }, true)
    }

    /**
     * Plays the SVGA file at url in view: endlessly when loop is true, once otherwise. A url that
     * cannot be loaded or parsed leaves the view as it is.
     */
    fun play(view: SVGAImageView, url: String, loop: Boolean) {
        val viewRef = WeakReference(view)
        val svgaUrl = runCatching { URL(url) }.getOrNull() ?: return
        SVGAParser(view.context).decodeFromURL(svgaUrl, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                viewRef.get()?.apply {
                    loops = if (loop) 0 else 1
                    setVideoItem(videoItem)
                    startAnimation()
                }
            }

            override fun onError() {
            }
        }, null)
    }
}
