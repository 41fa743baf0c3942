/*
 * Gives image spans in a TextView a placeholder drawable that fills in once a URL's bitmap is
 * delivered. createDrawable returns a DelegatingBitmapDrawable whose bounds are already set, so
 * the span can take its size at once, and asks the image loader for the URL. onResourceReady wraps
 * the bitmap in a BitmapDrawable of the same size, gives it to the wrapper and makes the TextView
 * redraw.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

class ImageSpanDrawableLoader(val context: Context?, val textView: TextView?) {

    fun loadImage3(
        wrapper: DelegatingBitmapDrawable,
        url: String,
        width: Int,
        height: Int
    ) {

        MethodTracer.i(37084)

        LZImageLoader.getInstance().loadImage(url, object : ImageLoadingListener {
            // A failed load is ignored, so the wrapper stays empty and draws nothing; a null
            // bitmap below is skipped the same way.
            override fun onException(v: String?, target: View?, e: Exception?) {
            }

            override fun onResourceReady(
                url: String?,
                v: View?,
                resource: Bitmap?
            ) {

                MethodTracer.i(37082)
                if (resource != null) {
                    val drawable =
                        BitmapDrawable(
                            context?.resources,
                            resource
                        )
                    // The wrapper only passes draw on, not its bounds, so the inner drawable gets
                    // the same width and height here.
                    drawable.setBounds(0, 0, width, height)
                    wrapper.setDrawable(drawable)
                    wrapper.invalidateSelf()
                    // Posting an invalidate makes the TextView redraw its text, and with it the
                    // span, now showing the image.
                    textView?.postInvalidate()
                }
                MethodTracer.o(37082)
            }
        })
        MethodTracer.o(37084)
    }

    fun createDrawable(url: String, width: Int, height: Int): Drawable {
        MethodTracer.i(37083)
        val wrapper = DelegatingBitmapDrawable()
        wrapper.setBounds(0, 0, width, height)
        loadImage3(wrapper, url, width, height)
        MethodTracer.o(37083)
        return wrapper
    }

    /**
     * Draws only through the drawable set on it; until one is set, draw paints nothing.
     */
    class DelegatingBitmapDrawable : BitmapDrawable() {
        private var drawable: Drawable? = null
        fun setDrawable(drawable: Drawable?) {
            this.drawable = drawable
        }

        override fun draw(canvas: Canvas) {
            MethodTracer.i(37081)
            drawable?.draw(canvas)
            MethodTracer.o(37081)
        }
    }


}
