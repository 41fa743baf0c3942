/*
 * Loads either a static image or an SVGA/zip animation into an SVGAImageView, choosing the path
 * from what EffectUtils says about the URL. Static images go through Glide into a
 * ResourceLoadTarget, and animations go through SvgaLoader with an SvgaLoadListener. Both report
 * back through the same ILoadCallback as success plus pixel width and height. loadSvga also shows
 * or hides the view to match whether a load was started.
 */
package com.zentezo.hy.common.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import app.effect.EffectUtils
import com.bumptech.glide.Glide
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.page.ext.isNext
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.commonbusiness.R
import image.loader.SvgaLoader

object CommSvgaResEasyUtil {

    interface ILoadCallback {
        fun onResult(isSuccess: Boolean, width: Int, height: Int)
    }

    /**
     * The Boolean result means a load was started, not that it succeeded. The real outcome arrives
     * later through callBack.
     */
    fun loadSvga(
        context: Context,
        svgaIv: SVGAImageView,
        resUrl: String?,
        callBack: ILoadCallback?
    ): Boolean {
        MethodTracer.i(43911)
        val ok: Boolean
        // For a null or blank URL the view is cleared and no callback fires.
        if (resUrl.isNullOrBlank()) {
            svgaIv.setImageDrawable(null)
            svgaIv.setImageBitmap(null)
            ok = false
        } else if (EffectUtils.isImageFile(resUrl)) {
            loadImage(context, svgaIv, resUrl, callBack)
            ok = true
        } else if (EffectUtils.isSvgaOrZipFile(resUrl)) {
            // A loops value of 0 is set before loading; a URL matching neither check returns false
            // without touching the image.
            svgaIv.loops = 0
            loadSvgaFile(svgaIv, resUrl, callBack)
            ok = true
        } else ok = false

        // The view's visibility follows ok, so an unrecognized or blank URL also hides the view.
        svgaIv.quickVisible(ok)
        MethodTracer.o(43911)
        return ok
    }

    fun loadImage(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        callBack: ILoadCallback? = null
    ) {
        MethodTracer.i(43915)
        loadImageSized(context, imageView, imageUrl, 0, 0, callBack)
        MethodTracer.o(43915)
    }

    fun loadSvgaFile(
        svgaIv: SVGAImageView,
        svgaUrl: String?,
        callback: ILoadCallback?
    ) {
        MethodTracer.i(43913)
        SvgaLoader.loadSvga(svgaIv, svgaUrl, SvgaLoadListener(callback))
        MethodTracer.o(43913)
    }

    /**
     * Width and height of 0 mean no size override. Any exception thrown while starting the request
     * is swallowed, and in that case the callback never fires.
     */
    fun loadImageSized(
        context: Context?,
        imageView: ImageView,
        imageUrl: String?,
        width: Int,
        height: Int,
        callback: ILoadCallback?
    ) {
        MethodTracer.i(43917)
        try {
            // A null context, or an Activity for which isNext() is false, returns early without a
            // callback.
            if (context == null) {
                MethodTracer.o(43917)
                return
            }
            (context as? Activity)?.let {
                if (it.isNext().not()) {
                    MethodTracer.o(43917)
                    return
                }
            }
            // Only URLs starting with "http" are wrapped in a size model; local paths and other
            // strings go to Glide unchanged.
            val url = if (imageUrl.isNullOrBlank().not() && imageUrl?.startsWith("http") == true) {
                GlideImageLoader.createSizeModel(imageUrl)
            } else {
                imageUrl
            }
            Glide.with(context).asBitmap()
                .load(url)
                .error(R.drawable.base_default_image)
                .placeholder(R.drawable.base_default_image)
                .apply {
                    // Both dimensions must be positive for override to apply; for example 200×0
                    // loads at natural size.
                    if (width > 0 && height > 0) {
                        this.override(width, height)
                    }
                }.into(ResourceLoadTarget(callback, imageView))
        } catch (e: Throwable) {
            //DoNothing.
        }
        MethodTracer.o(43917)
    }
}
