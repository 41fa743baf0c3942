/*
 * Extension helpers for views. blur applies a GPU blur render effect. loadActualSizeImageView
 * waits until the view has been laid out and then loads a URL through GlideImageLoader, sized to
 * the view when its layout params fix the size.
 */
package com.zentezo.hy.common.utils

import android.content.Context
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.glide.GlideImageLoader

/**
 * 模糊
 *
 */
fun View.blur(radius: Float) {
    MethodTracer.i(43920)
    runCatching {
        // Below API 31 (S) nothing happens, and runCatching swallows any failure from
        // setRenderEffect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(
                RenderEffect.createBlurEffect(
                    radius,
                    radius,
                    Shader.TileMode.MIRROR
                )
            )
        }
    }
    MethodTracer.o(43920)
}
/**
 * 按控件实际尺寸加载图片
 */
fun ImageView.loadActualSizeImageView(context: Context, url: String?) {
    MethodTracer.i(43919)
    // A null or empty URL leaves the current image in place.
    if (url.isNullOrEmpty()) {
        MethodTracer.o(43919)
        return
    }

    // post runs after the pending layout pass, so width and height hold measured values. A view
    // detached by then is skipped.
    post {
        MethodTracer.i(43921)
        if (!this.isAttachedToWindow) {
            MethodTracer.o(43921)
            return@post
        }
        val params = this.layoutParams
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are not positive, so such views load without an
        // explicit size.
        if (params != null && params.width > 0 && params.height > 0) {
            GlideImageLoader.loadUrlWithSize(context, this, url, this.width, this.height)
        } else {
            GlideImageLoader.loadUrlWithSize(context, this, url)
        }
        MethodTracer.o(43921)
    }
    MethodTracer.o(43919)
}
