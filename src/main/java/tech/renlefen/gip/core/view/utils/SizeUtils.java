/*
 * Converts between dp and px using the system display density, which is read fresh on every call;
 * dp2px returns the exact float while px2dp rounds to an int.
 */
package tech.renlefen.gip.core.view.utils;

import android.content.res.Resources;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SizeUtils {

    /**
     * dp转px
     */
    public static float dp2px(float dp) {
        MethodTracer.i(66354);
        float density = Resources.getSystem().getDisplayMetrics().density;
        float px = (dp * density);
        MethodTracer.o(66354);
        return px;
    }

    /**
     * px转dp
     */
    public static int px2dp(float px) {
        MethodTracer.i(66355);
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adds 0.5 before truncating so positive results round to nearest, e.g. 7 px at density
        // 2.0 gives 3.5 + 0.5 = 4 dp.
        int i = (int) ((px / density) + 0.5f);
        MethodTracer.o(66355);
        return i;
    }
}
