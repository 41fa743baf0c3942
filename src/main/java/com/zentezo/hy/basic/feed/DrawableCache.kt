/*
 * Caches Drawable constant states for up to 10 resource ids in an LRU, so a repeat load builds a
 * new Drawable from the cached state. The first load returns the inflated drawable itself and
 * later loads return new instances. A resId of 0 gives null, and a drawable without a constant
 * state is returned but never cached.
 */
package com.zentezo.hy.basic.feed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object DrawableCache {

    /**
     * The capacity counts entries, because the default sizeOf counts each entry as one.
     */
    private val drawableCache = LruCache<Int,Drawable.ConstantState>(10)

    fun loadDrawable(context: Context, resId:Int): Drawable? {
        MethodTracer.i(46731)
        if (resId == 0){
            MethodTracer.o(46731)
            return null
        }
        val constantState = drawableCache.get(resId)
        if (constantState != null){
            val temp = constantState.newDrawable(context.resources)
            MethodTracer.o(46731)
            return temp
        } else {
            val drawable = ContextCompat.getDrawable(context, resId)
            if (drawable == null) {
                MethodTracer.o(46731)
                return null
            }
            val state = drawable.constantState
            if (state != null){
                drawableCache.put(resId,state)
            }
            MethodTracer.o(46731)
            return drawable
        }
    }

}
