/*
 * Hands out a blank placeholder drawable right away, sized to the requested width and height, and
 * fills it in once the image loader delivers a bitmap. createDrawable sets the placeholder's
 * bounds and then starts loadImage4. On success, the callback wraps the bitmap in a
 * BitmapDrawable, sets it as the placeholder's delegate, and asks both the drawable and the
 * TextView to redraw. Load failures are ignored, so the placeholder stays blank.
 */
package com.zentezo.hy.basic.common.richText.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.zentezo.hy.basic.ext.avatarImageOptions
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

/**
 * 图片加载器
 *
 */
class TextImageLoader(
    val context: Context?,
    val textView: TextView?
) {

    /**
     * draw only forwards to the delegate, so nothing is painted until setDelegate receives a
     * non-null drawable.
     */
    class ProxyDrawable : BitmapDrawable() {
        private var delegate: Drawable? = null
        fun setDelegate(drawable: Drawable?) {
            delegate = drawable
        }

        override fun draw(canvas: Canvas) {
            delegate?.draw(canvas)
        }
    }

    fun loadImage4(proxyDrawable: ProxyDrawable, path: String?, tw: Int, th: Int) {
        with(context) {
            LZImageLoader.getInstance().loadImage(
                path,
                ImageLoaderOptions.ImageSize(tw, th),
                avatarImageOptions,
                object : ImageLoadingListener {
                    override fun onResourceReady(path: String?, view: View?, bitmap: Bitmap?) {
                        if (bitmap != null) {
                            val drawable = BitmapDrawable(context?.resources, bitmap)
                            // Giving the image the placeholder's own bounds (0, 0, tw, th) makes
                            // it fill the space the text already laid out.
                            drawable.setBounds(0, 0, tw, th)
                            proxyDrawable.setDelegate(drawable)
                            proxyDrawable.invalidateSelf()
                            // postInvalidate schedules a redraw and may be called from any thread.
                            textView?.postInvalidate()
                        }
                    }

                    override fun onException(path: String?, view: View?, e: Exception?) {

                    }
                })
        }
    }

    fun createDrawable(path: String?, tw: Int, th: Int): Drawable {
        val proxyDrawable = ProxyDrawable()
        proxyDrawable.setBounds(0, 0, tw, th)
        loadImage4(proxyDrawable, path, tw, th)
        return proxyDrawable
    }
}
