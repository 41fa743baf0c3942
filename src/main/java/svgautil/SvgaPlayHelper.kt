package svgautil

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener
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
     * Loads the SVGA at url (a web address, or else a path inside the app's assets) into view and
     * tells listener; starting the animation is left to the listener.
     */
    fun loadSvga(view: SVGAImageView, url: String, listener: OnSvgaAnimationLoadListener) {
        val viewRef = WeakReference(view)
        val completion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                viewRef.get()?.let {
                    it.setVideoItem(videoItem)
                    listener.onLoadSuccess(it, videoItem)
                }
            }

            override fun onError() {
                viewRef.get()?.let { listener.onLoadFailed(it) }
            }
        }
        if (url.startsWith("http")) {
            SVGAParser(view.context).decodeFromURL(URL(url), completion, null)
        } else {
            val input = runCatching { view.context.assets.open(url) }.getOrNull() ?: return completion.onError()
            SVGAParser(view.context).decodeFromInputStream(input, url, completion, true)
        }
    }

    /**
     * Plays the SVGA at url (a web address, or else a path inside the app's assets) in view:
     * endlessly when loop is true, once otherwise. A url that cannot be loaded or parsed leaves
     * the view as it is.
     */
    fun play(view: SVGAImageView, url: String, loop: Boolean) {
        loadSvga(view, url, object : OnSvgaAnimationLoadListener {
            override fun onLoadSuccess(imageView: SVGAImageView, entity: SVGAVideoEntity?) {
                imageView.loops = if (loop) 0 else 1
                imageView.startAnimation()
            }

            override fun onLoadFailed(imageView: SVGAImageView) {
            }
        })
    }
}
