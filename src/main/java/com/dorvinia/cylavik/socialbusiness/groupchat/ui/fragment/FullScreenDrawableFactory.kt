/*
 * Supplies, as a no-argument function, a shape drawable filled with the social_color_fafafa colour
 * resource, and invoke simply delegates to createDrawable.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import android.graphics.drawable.Drawable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.socialbusiness.R
import shape.ShapeUtils

private object FullScreenDrawableFactory : kotlin.Function0<Drawable> {
    override fun invoke(): Drawable {
        MethodTracer.i(22127)
        val drawable = createDrawable()
        MethodTracer.o(22127)
        return drawable
    }

    fun createDrawable(): Drawable {
        MethodTracer.i(22126)
        // No corner radius is set, unlike the half-screen factory, which rounds only the top
        // corners.
        val drawable = ShapeUtils.getShape(0)
            .setSolidColorRes(R.color.social_color_fafafa).build()
        MethodTracer.o(22126)
        return drawable
    }
}
