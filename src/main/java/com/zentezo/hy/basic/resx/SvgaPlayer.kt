/*
 * Loads SVGA animations from a file path or a resx key, parses them with SVGAParser and puts the
 * result on an SVGAImageView. Views, contexts and listeners are held only through weak references,
 * so callbacks do nothing for objects already collected. The path loaders apply a result only
 * while the view's base_img_to_load tag still equals the path, so callers set that tag before
 * loading. The resx loaders first resolve the key to a file through PPResxManager, then share
 * parseSvgaFile with the path loaders.
 */
package com.zentezo.hy.basic.resx

import android.content.Context
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.ref.WeakReference

class SvgaPlayer {

    /**
     * Callbacks for loadSvgaWithListener; either one may receive a null view if it has been
     * collected.
     */
    interface OnSvgaAnimationLoadListener {
        fun onLoadSuccess(svgaImageView: SVGAImageView?, mSVGAVideoEntity: SVGAVideoEntity?)
        fun onLoadFailed(svgaImageView: SVGAImageView?)
    }

    fun loadSvgaIntoView(svgaView: SVGAImageView, path: String) {
        val viewRef = WeakReference(svgaView)
        loadSvgaFromPath(svgaView.context, path, object : SVGAParser.ParseCompletion{
            override fun onComplete(entity:SVGAVideoEntity) {
                viewRef.get()?.apply {
                    // If the view has since been bound to another path, this stale result is
                    // dropped.
                    if (path == this.getTag(R.id.base_img_to_load)) {
                        this.setVideoItem(entity)
                        // Shows the last frame without playing: 30 frames steps to 29, and 0
                        // frames is held at 0 by coerceAtLeast.
                        this.stepToFrame((entity.frames - 1).coerceAtLeast(0), false)
                    }
                }
                // Logged as success even when the view is gone or the tag no longer matches.
                Logz.tag(TAG).d("load svga for path success")
            }

            override fun onError() {
                Logz.tag(TAG).d("load svga for path error")
            }
        })
    }

    fun loadSvgaIntoViewLooping(
        svgaView: SVGAImageView,
        path: String,
        looping: Boolean
    ) {
        val viewRef = WeakReference(svgaView)
        loadSvgaFromPath(svgaView.context, path, object : SVGAParser.ParseCompletion{
            override fun onComplete(entity:SVGAVideoEntity) {
                viewRef.get()?.apply {
                    if (path == this.getTag(R.id.base_img_to_load)) {
                        this.setVideoItem(entity)
                        // With looping false, the item is set but not started.
                        if (looping) {
                            this.startAnimation()
                        }
                    }
                }
                Logz.tag(TAG).d("load svga for path success")
            }

            override fun onError() {
                Logz.tag(TAG).d("load svga for path error")
                viewRef.get()?.apply {
                    // Clearing the tag makes any later completion for this view fail the path
                    // check.
                    this.setTag(R.id.base_img_to_load, null)
                }
            }
        })
    }

    fun loadSvgaFromPath(
        context: Context,
        path: String,
        completion:SVGAParser.ParseCompletion
    ) {
        val contextRef = WeakReference(context)
        val file = File(path)
        // A missing path or a directory returns silently, and completion is never called.
        if (!file.exists() || !file.isFile) return

        // If the context was collected, nothing is parsed and completion is not called.
        contextRef.get()?.apply {
            parseSvgaFile(this, file, path, completion)
        }
    }

    fun loadResxSvga(svgaView:SVGAImageView, resxKey:String, looping: Boolean) {
        loadSvgaWithListener(svgaView, resxKey, null, null, looping)
    }

    fun loadSvgaFromResx(context: Context, resxKey: String, parseCompletion:SVGAParser.ParseCompletion) {
        val contextWeakReference = WeakReference(context)
        // A null file is reported as an error; a collected context drops the file without calling
        // completion.
        PPResxManager.loadResource(resxKey) { file ->
            if (file == null) {
                parseCompletion.onError()
                return@loadResource
            }
            contextWeakReference.get()?.let {
                parseSvgaFile(it, file, resxKey, parseCompletion)
            }
        }
    }

    /**
     * Unlike the path loaders, there is no tag check, so the result is applied to whatever the
     * view shows now.
     */
    fun loadSvgaWithListener(
        view:SVGAImageView,
        id:String,
        entity:SVGADynamicEntity?,
        listener: OnSvgaAnimationLoadListener?,
        looping: Boolean
    ) {
        val viewRef = WeakReference(view)
        // The listener is held weakly, so one with no other strong reference may be collected and
        // never hear the result.
        val listenerRef = if (listener != null) WeakReference(listener) else null
        loadSvgaFromResx(view.context, id, object : SVGAParser.ParseCompletion{
            override fun onComplete(entity2:SVGAVideoEntity) {
                // Without a dynamic entity the plain item is set; otherwise it is passed along
                // with the item.
                if (entity == null) {
                    viewRef.get()?.apply {
                        setVideoItem(entity2)
                    }
                } else {
                    viewRef.get()?.apply {
                        this.setVideoItem(entity2, entity)
                    }
                }
                if (looping) {
                    viewRef.get()?.apply {
                        startAnimation()
                    }
                }

                listenerRef?.get()?.apply {
                    // viewRef is read again here, so the listener may get null.
                    this.onLoadSuccess(viewRef.get(), entity2)
                }
            }

            override fun onError() {
                listenerRef?.get()?.apply {
                    this.onLoadFailed(viewRef.get())
                }
            }
        })
    }

    /**
     * The path or resx key also serves as the parser cache key.
     */
    private fun parseSvgaFile(context: Context, file: File, cacheKey: String, completion:SVGAParser.ParseCompletion) {
        // Checked again because the resx route reaches here without the earlier check.
        if (!file.exists() || !file.isFile) return
        // Only a FileNotFoundException from opening the file becomes onError here; all other
        // outcomes come from the parser.
        try {
            val inputStream = FileInputStream(file)
            SVGAParser( context).decodeFromInputStream(
                inputStream,
                cacheKey,
                completion,
                true,
                null,
                file.path
            )
        } catch (e: FileNotFoundException) {
            completion.onError()
        }
    }

    companion object{
        const val TAG = "SvgaPlayer"
    }
}
