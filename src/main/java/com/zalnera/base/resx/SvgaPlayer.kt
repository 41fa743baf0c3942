/*
 * Loads SVGA animations from a resource key resolved by PPResxManager or from a plain file path,
 * decodes them with SVGAParser, and applies the result to an SVGAImageView. The public overloads
 * wrap the view and any listener in WeakReferences and pass a ParseCompletion to one of two
 * loaders. Each loader reaches parseSvga, which opens the file and hands the completion to the
 * parser. The four completion classes differ in how they use the decoded entity: show the last
 * frame, attach a dynamic entity, call h() when autoPlay is set, or overwrite FPS. The path
 * completions apply a result only while the view's base_img_to_load tag still equals the loaded
 * path.
 */
package com.zalnera.base.resx

import android.content.Context
import com.opensource.svgaplayer.SVGADynamicEntity
import com.zentezo.hy.basic.resx.PPResxManager
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.lang.reflect.Field

/**
 * Holds no state, so one instance can serve many views. Each load carries its own settings in the
 * completion object it creates.
 */
class SvgaPlayer {
//能够完成不同的svga动画加载，是否自动播放，指定fps带加载，指定动画帧

    companion object {
        /**
         * Log tag used by the completion classes.
         */
        const val TAG = "SvgaPlayer"
    }

    /**
     * Loads by resource key with no dynamic entity and no listener.
     */
    fun loadSvgaFromFile(svgaView: SVGAImageView, resxKey: String, autoPlay: Boolean) {
        MethodTracer.d(92540)
        loadSvgaFromFile(svgaView, resxKey, null, null, autoPlay)
        MethodTracer.e(92540)
    }

    fun loadSvgaFromFile(
        svgaView: SVGAImageView,
        resxKey: String,
        svgaDynamicEntity: SVGADynamicEntity,
        autoPlay: Boolean
    ) {
        MethodTracer.d(92541)
        loadSvgaFromFile(svgaView, resxKey, svgaDynamicEntity, null, autoPlay)
        MethodTracer.e(92541)
    }

    /**
     * The fps overload ends in FpsOverrideCompletion, which calls h() on every successful load, so
     * it has no autoPlay switch.
     */
    fun loadSvgaFromFile(svgaView: SVGAImageView, resxKey: String, fps: Int) {
        MethodTracer.d(92542)
        loadSvgaFromFile(svgaView, resxKey, null, null, fps)
        MethodTracer.e(92542)
    }

    /**
     * The loadListener default can only be used with named arguments, because autoPlay follows it
     * without a default.
     */
    fun loadSvgaFromFile(
        svgaView: SVGAImageView,
        resxKey: String,
        loadListener: OnSvgaAnimationLoadListener? = null,
        autoPlay: Boolean
    ) {
        MethodTracer.d(92543)
        loadSvgaFromFile(svgaView, resxKey, null, loadListener, autoPlay)
        MethodTracer.e(92543)
    }

    /**
     * If the file is missing, or the context is gone, no completion runs, so nothing is logged and
     * the view is left unchanged.
     */
    fun loadSvgaForPath(svgaView: SVGAImageView, path: String, autoPlay: Boolean) {
        MethodTracer.d(92545)
        val weakView = WeakReference(svgaView)
        loadSvgaForPath(svgaView.context, path, AutoPlayPathCompletion(weakView, path, autoPlay))
        MethodTracer.e(92545)
    }

    /**
     * Decodes the file at path and leaves the view on its final frame rather than playing it.
     */
    fun loadSvgaEndForPath(svgaView: SVGAImageView, path: String) {
        MethodTracer.d(92546)
        val weakView = WeakReference(svgaView)
        loadSvgaForPath(svgaView.context, path, PathLoadCompletion(weakView, path))
        MethodTracer.e(92546)
    }

    /**
     * Reaches parseSvga only for an existing regular file. On any other input it returns without
     * calling the completion.
     */
    private fun loadSvgaForPath(context: Context, path: String, parseCompletion: SVGAParser.ParseCompletion) {
        MethodTracer.d(92553)
        val weakContext = WeakReference(context)
        val file = File(path)
        if (file.exists() && file.isFile) {
            weakContext.get()?.let {
                parseSvga(it, file, path, parseCompletion)
            }
        }
        MethodTracer.e(92553)
    }

    /**
     * The Boolean last parameter separates this overload from the Int fps one below.
     */
    private fun loadSvgaFromFile(
        svgaView: SVGAImageView,
        resxKey: String,
        svgaDynamicEntity: SVGADynamicEntity? = null,
        loadListener: OnSvgaAnimationLoadListener? = null,
        autoPlay: Boolean
    ) {
        MethodTracer.d(92547)
        val weakView = WeakReference(svgaView)
        val weakListener = loadListener?.let { WeakReference(it) }

        loadSvgaFromFile(svgaView.context, resxKey, DynamicEntityCompletion(svgaDynamicEntity, weakView, autoPlay, weakListener))
        MethodTracer.e(92547)
    }

    /**
     * Same as the overload above, but with an fps value in place of autoPlay.
     */
    private fun loadSvgaFromFile(
        svgaView: SVGAImageView,
        resxKey: String,
        svgaDynamicEntity: SVGADynamicEntity? = null,
        loadListener: OnSvgaAnimationLoadListener? = null,
        fps: Int
    ) {
        MethodTracer.d(92550)
        val weakView = WeakReference(svgaView)
        val weakListener = loadListener?.let { WeakReference(it) }
        loadSvgaFromFile(svgaView.context, resxKey, FpsOverrideCompletion(svgaDynamicEntity, fps, weakView, weakListener))
        MethodTracer.e(92550)
    }

    /**
     * PPResxManager resolves the key to a file. The key is also passed to the parser as its cache
     * key.
     */
    fun loadSvgaFromFile(context: Context, resxKey: String, parseCompletion: SVGAParser.ParseCompletion) {
        MethodTracer.d(92552)
        val weakContext = WeakReference(context)
        // A null file is reported through onError. A context already collected ends the load
        // here without calling the completion.
        PPResxManager.loadResource(resxKey) { file ->
            weakContext.get()?.let { weakContext ->
                if (file != null) {
                    parseSvga(weakContext, file, resxKey, parseCompletion)
                } else {
                    parseCompletion.onError()
                }
            }
        }
        MethodTracer.e(92552)
    }

    /**
     * cacheKey is either a resource key or a file path, depending on the caller. A file that
     * vanished after earlier checks returns silently. A FileNotFoundException from opening it is
     * reported through onError.
     */
    private fun parseSvga(context: Context, file: File, cacheKey: String, parseCompletion: SVGAParser.ParseCompletion) {
        MethodTracer.d(92554)
        if (file.exists() && file.isFile) {
            try {
                val inputStream = FileInputStream(file)
                SVGAParser(context).decodeFromInputStream(inputStream, cacheKey, parseCompletion, true, null, file.path)
            } catch (e: FileNotFoundException) {
                parseCompletion.onError()
            }
        }
        MethodTracer.e(92554)
    }


    /**
     * Both callbacks can receive a null view if the view was collected before decoding finished.
     */
    interface OnSvgaAnimationLoadListener {
        fun onLoadSuccess(imageView: SVGAImageView?, videoEntity: SVGAVideoEntity?)

        fun onLoadFailed(imageView: SVGAImageView?)
    }
    /**
     * Completion for loadSvgaEndForPath. It leaves the view paused on its last frame.
     */
    private class PathLoadCompletion(
        val weakViewRef: WeakReference<SVGAImageView>,
        val path: String,
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            MethodTracer.d(87691)
            val view = weakViewRef.get()
            if (view != null) {
                // If the view's tag changed to another path while decoding, the result is dropped,
                // but success is still logged.
                if (path == view.getTag(R.id.base_img_to_load)) {
                    view.setVideoItem(videoItem)
                    // With 30 frames this steps to frame 29. With 0 frames, coerceAtLeast keeps
                    // the index at 0 instead of -1. The false argument asks it not to play on.
                    view.stepToFrame((videoItem.frames - 1).coerceAtLeast(0), false)
                }
            }
            Logz.tag(TAG).d("load svga for path success")
            MethodTracer.e(87691)
        }

        override fun onError() {
            MethodTracer.d(87692)
            Logz.tag(TAG).d("load svga for path error")
            MethodTracer.e(87692)
        }
    }
    /**
     * Completion for key-based loads with a Boolean autoPlay. A view collected before decoding
     * finished is skipped, and the listener is still notified.
     */
    private class DynamicEntityCompletion (
        val dynamicEntity: SVGADynamicEntity? = null,
        val weakViewRef: WeakReference<SVGAImageView>,
        private val autoPlay: Boolean,
        private val weakListener: WeakReference<OnSvgaAnimationLoadListener>? = null,
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
            MethodTracer.d(6674)
            val dynamicEntity = dynamicEntity
            if (dynamicEntity == null) {
                val currentView = weakViewRef.get()
                if (currentView != null) {
                    currentView.setVideoItem(svgaVideoEntity)
                }
            } else {
                val view = weakViewRef.get()
                if (view != null) {
                    view.setVideoItem(svgaVideoEntity, dynamicEntity)
                }
            }

            // h() is called only when the caller asked for autoPlay.
            if (autoPlay) {
                val view = weakViewRef.get()
                view?.h()
            }
            // The listener gets the view as it is now, which may be null.
            weakListener?.get()?.let {
                it.onLoadSuccess(weakViewRef.get(), svgaVideoEntity)
            }
            MethodTracer.e(6674)
        }

        /**
         * Failures reach only the listener. No log entry is written here.
         */
        override fun onError() {
            MethodTracer.d(6675)
            weakListener?.get()?.onLoadFailed(weakViewRef.get())
            MethodTracer.e(6675)
        }
    }

    /**
     * Completion for loadSvgaForPath. It applies the entity only if the view's tag still equals
     * the path.
     */
    private class AutoPlayPathCompletion(
        val weakViewRef: WeakReference<SVGAImageView>,
        val path: String,
        val autoPlay: Boolean
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            MethodTracer.d(56339)
            val view = weakViewRef.get()
            if (view != null) {
                if (path == view.getTag(R.id.base_img_to_load)) {
                    view.setVideoItem(videoItem)
                    if (autoPlay) {
                        view.h()
                    }
                }
            }
            Logz.tag(TAG).d("load svga for path success")
            MethodTracer.e(56339)
        }

        override fun onError() {
            MethodTracer.d(56340)
            Logz.tag(TAG).d("load svga for path error")
            // Clears the tag so the failed path no longer matches the view.
            weakViewRef.get()?.setTag(R.id.base_img_to_load, null)
            MethodTracer.e(56340)
        }
    }
    /**
     * Completion for the fps overload. It may overwrite the decoded entity's FPS before attaching
     * it.
     */
    private class FpsOverrideCompletion(
        val dynamicEntity: SVGADynamicEntity? = null,
        val fps: Int,
        val weakViewRef: WeakReference<SVGAImageView>,
        private val weakListener: WeakReference<OnSvgaAnimationLoadListener>? = null
    ) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            MethodTracer.d(44923)
            val dynamicEntity = dynamicEntity
            if (dynamicEntity == null) {
                // FPS is only overridden when no dynamic entity is given
                if (fps > 0) {
                    try {
                        // FPS is written by reflection on the entity's declared field. If the
                        // field is missing or the write fails, the exception is logged and the
                        // load goes on with the original FPS.
                        val field: Field = videoItem.javaClass.getDeclaredField("FPS")
                        field.isAccessible = true
                        field.set(videoItem, fps)
                        Logz.tag(TAG)
                            .i("modified SVGA file FPS value to: ${videoItem.FPS}")
                    } catch (e: Exception) {
                        Logz.tag(TAG).i("modified SVGA file FPS failed")
                        e.printStackTrace()
                    }
                }
                val currentView = weakViewRef.get()
                if (currentView != null) {
                    currentView.setVideoItem(videoItem)
                }
            } else {
                val view = weakViewRef.get()
                if (view != null) {
                    view.setVideoItem(videoItem, dynamicEntity)
                }
            }

            // Unlike DynamicEntityCompletion, h() is called whenever the view still exists.
            weakViewRef.get()?.h()

            weakListener?.get()?.let {
                it.onLoadSuccess(weakViewRef.get(), videoItem)
            }
            MethodTracer.e(44923)
        }

        /**
         * As in DynamicEntityCompletion, errors are reported only to the listener.
         */
        override fun onError() {
            MethodTracer.d(44924)
            weakListener?.get()?.onLoadFailed(weakViewRef.get())
            MethodTracer.e(44924)
        }
    }
}
