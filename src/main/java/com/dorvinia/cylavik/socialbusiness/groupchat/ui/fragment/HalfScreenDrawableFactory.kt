/*
 * Supplies, as a no-argument function, a shape drawable filled with the social_color_fafafa colour
 * resource, and invoke delegates to createDrawable.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.ui.fragment

import android.graphics.drawable.Drawable
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.socialbusiness.R
import shape.ShapeUtils

private object HalfScreenDrawableFactory : kotlin.Function0<Drawable> {
    override fun invoke(): Drawable {
        MethodTracer.i(22129)
        val drawable = createDrawable()
        MethodTracer.o(22129)
        return drawable
    }

    fun createDrawable(): Drawable {
        MethodTracer.i(22128)
        val drawable = ShapeUtils.getShape(0)
            .setSolidColorRes(R.color.social_color_fafafa)
            .setTopLeftRadius(10F)
            .setTopRightRadius(10F)
            .build()
        MethodTracer.o(22128)
        return drawable
    }
}
