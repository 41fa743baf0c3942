/*
 * Loads a typeface from the app assets on first request and keeps it in a static field, so later
 * calls return the same object without reloading; no locking is used.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.graphics.Typeface;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class IconFont {

    public static Typeface typeface;

    public static Typeface getTypeface() {
        MethodTracer.i(63417);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/cylavik.ttf");
        }
        Typeface typeface2 = typeface;
        MethodTracer.o(63417);
        return typeface2;
    }
}
