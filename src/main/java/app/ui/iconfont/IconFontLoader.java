/*
 * Lazily loads two icon fonts from assets and caches each in a static field, so every caller
 * shares one Typeface per font.
 */
package app.ui.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class IconFontLoader {
    public static Typeface mainIconTypeface = null;
    public static Typeface extraIconTypeface = null;

    /**
     * 获取图标字体，首次调用时从assets加载并缓存
     */
    public static Typeface getMainIconTypeface(Context context) {
        MethodTracer.i(58923);
        // A null context skips loading: a first call with null returns null, and a later call with
        // a context still loads the font.
        if (mainIconTypeface == null && context != null) {
            mainIconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont/cylavik.ttf");
        }
        Typeface typeface = mainIconTypeface;
        MethodTracer.o(58923);
        return typeface;
    }

    /**
     * 获取另一套图标字体，首次调用时从assets加载并缓存
     */
    public static Typeface getExtraIconTypeface(Context context) {
        MethodTracer.i(58924);
        if (extraIconTypeface == null && context != null) {
            extraIconTypeface = Typeface.createFromAsset(context.getAssets(), "iconfont/lizhi.ttf");
        }
        Typeface typeface = extraIconTypeface;
        MethodTracer.o(58924);
        return typeface;
    }
}
