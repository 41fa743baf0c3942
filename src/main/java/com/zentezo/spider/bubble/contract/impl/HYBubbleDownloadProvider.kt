/*
 * Turns a bubble source into a Bitmap for the download contract. A resource id is decoded at once
 * on the calling thread, while a url is handed to Glide and its bitmap arrives later through a
 * target callback.
 */
package com.zentezo.spider.bubble.contract.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zentezo.spider.bubble.contract.HYBubbleIDownloadContract

/**
 * Decodes a resource directly, so a compiled nine-patch keeps its chunk; loads a url through
 * Glide.
 */
class HYBubbleDownloadProvider : HYBubbleIDownloadContract {

    override fun download(context: Context, resId: Int, onBitmap: (Bitmap) -> Unit) {
        // A resource that cannot be decoded gives null, so onBitmap is never called for it.
        BitmapFactory.decodeResource(context.resources, resId)?.let(onBitmap)
    }

    override fun download(context: Context, url: String?, onBitmap: (Bitmap) -> Unit) {
        // onLoadFailed is not overridden, so a failed url load calls nothing.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onBitmap(resource)
            }

            // This target keeps no reference to the bitmap, so there is nothing to release when
            // Glide clears it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
