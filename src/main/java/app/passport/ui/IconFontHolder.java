/*
 * Loads the passport icon font from app assets on the first request and caches it in a static
 * field, so later calls return the same Typeface.
 */
package app.passport.ui;

import android.graphics.Typeface;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

public class IconFontHolder {

    public static Typeface typeface;

    public static Typeface getTypeface() {
        MethodTracer.i(95256);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/LKitPassport.ttf");
        }
        Typeface finalTypeface = typeface;
        MethodTracer.o(95256);
        return finalTypeface;
    }
}
