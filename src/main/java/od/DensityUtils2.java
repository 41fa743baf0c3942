/*
 * Converts between dp, sp and pixels and decodes drawable resources into bitmaps. dpToPx(Context,
 * float), pxToDp and spToPx compute from the context's display metrics themselves. The other size
 * methods delegate to common.base.utils.DensityUtils, and the bitmap methods use BitmapFactory.
 */
package od;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class DensityUtils2 {
    /**
     * Adding 0.5 before the int cast rounds to the nearest value for positive results: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which is 28 px. For negative results the cast truncates
     * toward zero, so a product of -1.2 plus 0.5 becomes 0.
     */
    public static int dpToPx(Context context, float dp) {
        MethodTracer.i(50063);
        float density = context.getResources().getDisplayMetrics().density;
        int pxValue = (int) ((dp * density) + 0.5f);
        MethodTracer.o(50063);
        return pxValue;
    }

    /**
     * Divides by the density and rounds with the same +0.5 step: 30 px at density 2.75 is about
     * 10.9, plus 0.5, cast to 11 dp.
     */
    public static int pxToDp(Context context, float px) {

        MethodTracer.i(50062);
        float density = context.getResources().getDisplayMetrics().density;
        int dpValue = (int) ((px / density) + 0.5f);
        MethodTracer.o(50062);
        return dpValue;

    }

    // The members below are the ones callers of the other DensityUtils2 names use; the sizes come
    // from common.base.utils.DensityUtils (the application context when none is given).
    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dp(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return DensityUtils.dipToPx(context, dp);
    }

    /**
     * applyDimension scales sp by the display's scaled density, so the user's font size counts as
     * well as screen density. For example, 14 sp at a scaled density of 3 gives 42, and adding 0.5
     * then casting keeps 42.
     */
    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static Bitmap decodeBitmap(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /**
     * The resource decoded and scaled to exactly width x height pixels.
     */
    public static Bitmap decodeScaledBitmap(Resources resources, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        // A failed decode returns null. A bitmap already at the requested size is returned as the
        // same object. Otherwise createScaledBitmap with filtering builds a new one.
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
