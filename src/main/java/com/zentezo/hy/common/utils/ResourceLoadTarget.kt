/*
 * A Glide bitmap target that puts the loaded bitmap into an ImageView and reports success with the
 * bitmap's size, or failure with 0×0, through an optional ILoadCallback.
 * CommSvgaResEasyUtil.loadImageSized creates one for each request.
 */
package com.zentezo.hy.common.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.bumptech.glide.request.target.CustomTarget

class ResourceLoadTarget(
    private val callback: CommSvgaResEasyUtil.ILoadCallback?,
    private val view: ImageView
) : CustomTarget<Bitmap>() {
    /**
     * Clearing the request replaces the last bitmap on the view with the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }

    /**
     * The view is not changed here; only the callback hears about the failure, with zero size.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        MethodTracer.i(43904)
        super.onLoadFailed(errorDrawable)
        callback?.onResult(false, 0, 0)
        MethodTracer.o(43904)
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        MethodTracer.i(43905)
        // The callback runs before the bitmap is set, so the caller sees the size while the view
        // still shows its old content.
        callback?.onResult(true, resource.width, resource.height)
        view.setImageBitmap(resource)
        MethodTracer.o(43905)
    }

}
