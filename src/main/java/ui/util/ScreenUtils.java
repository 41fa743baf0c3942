/*
 * Converts dp and sp to pixels, reads screen, window and system bar sizes, renders drawables into
 * bitmaps, and tests whether views are visible or contain a point. Conversions without a Context
 * argument use the application context from AppContextHolder. screenWidth, screenHeight and
 * realScreenHeight are static caches that stay 0 until their getter first runs, and then they keep
 * that value. The static density field is read when the class loads, so the application context
 * must be set before any member of this class is used.
 */
package ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.common.AppContextHolder;

public class ScreenUtils {
    /**
     * A value of 0 or less means the size has not been read yet; once set, these fields are not
     * refreshed, so a later rotation or resize is not seen.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int realScreenHeight;
    public static final Paint paint = new Paint();
    public static int dpToPx(float dp) {
        MethodTracer.i(51510);
        // The result is rounded half up through roundToInt; for example, 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28 px.
        int result = roundToInt(dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density);
        MethodTracer.o(51510);
        return result;
    }

    public static int roundToInt(float value) {
        // Adding 0.5 and then truncating toward zero rounds positive values half up, so 2.5 gives
        // 3, while negative values shift upward, so -1.7 gives -1.
        return (int) (value + 0.5f);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        MethodTracer.i(51509);
        // A null context gives 0 instead of a converted size.
        if (context != null) {
            int result = roundToInt(dp * context.getResources().getDisplayMetrics().density);
            MethodTracer.o(51509);
            return result;
        } else {
            MethodTracer.o(51509);
            return 0;
        }
    }
    public static int defaultDpi = 72;
    public static int spToPx(float sp) {
        MethodTracer.i(51512);
        int result = spToPxWithContext(AppContextHolder.getContext(), sp);
        MethodTracer.o(51512);
        return result;
    }
    public static int spToPxWithContext(Context context, float sp) {
        MethodTracer.i(51513);
        // scaledDensity includes the user's font scale, and the rounding is the same add-0.5 step;
        // for example, 14 sp at a scaled density of 3.3 gives 46.2 + 0.5, which becomes 46 px.
        int result = (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        MethodTracer.o(51513);
        return result;
    }
    /**
     * dpToPx reads the density on every call, but this field keeps the value read at class load.
     */
    public static float density = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
    public static Bitmap drawableToBitmap(Drawable drawable) {
        MethodTracer.i(51534);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Opaque drawables use RGB_565, which has no alpha and half the memory per pixel; any
        // other opacity keeps ARGB_8888 so transparency survives.
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            config = Bitmap.Config.ARGB_8888;
        } else {
            config = Bitmap.Config.RGB_565;
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects a non-positive
        // width or height, so such drawables are drawn at 1 px.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap before drawing, or the drawable paints at whatever
        // bounds it already had, which may be empty or off the canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        MethodTracer.o(51534);
        return bitmap;
    }

    public static Bitmap resourceToBitmap(Resources resources, int resId) {
        MethodTracer.i(51539);
        Drawable drawable = resources.getDrawable(resId);
        Bitmap bitmap = ScreenUtils.drawableToBitmap(drawable);
        MethodTracer.o(51539);
        return bitmap;
    }
    public static int getScreenHeight(Context context) {
        MethodTracer.i(51518);
        // The display metrics height is read only while the cache is unset, so later calls return
        // the first value even when they pass a different context.
        if (screenHeight <= 0) {
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        MethodTracer.o(51518);
        return screenHeight;
    }
    public static float getRealHeightScaled(Context context,float scaledSize) {
        MethodTracer.i(51521);
        if (realScreenHeight <= 0) {
            // The full display height from getRealMetrics is cached like the others, and the
            // result is that height times scaledSize; for example, 2400 px × 0.5 gives 1200.0.
            realScreenHeight = getRealScreenHeight(context);
        }
        Logz.d("mRealDisplayHeight == %s", Integer.valueOf(realScreenHeight));
        float scaledHeight = realScreenHeight * scaledSize;
        MethodTracer.o(51521);
        return scaledHeight;
    }
    public static int getScreenWidth(Context context) {
        MethodTracer.i(51523);
        if (screenWidth <= 0) {
            // The same lazy caching as getScreenHeight, based on widthPixels.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        MethodTracer.o(51523);
        return screenWidth;
    }

    public static int getWindowHeight(Context context) {
        MethodTracer.i(51520);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // This value is not cached. getMetrics reports the size available to the app, which can be
        // smaller than what getRealScreenHeight returns, since getRealMetrics covers the full
        // display including system bars.
        display.getMetrics(displayMetrics);
        MethodTracer.o(51520);
        return displayMetrics.heightPixels;
    }
    public static int getRealScreenHeight(Context context) {
        MethodTracer.i(51519);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        MethodTracer.o(51519);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        MethodTracer.i(51525);
        int statusBarHeight = 0;
        try {
            // The framework dimen is looked up by name. A missing resource gives id 0, so the
            // result stays 0; it also stays 0 when an exception is thrown, which is logged.
            int resId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(
                        resId);
            }
        } catch (Exception ex) {
            Logz.e(ex);
        }
        MethodTracer.o(51525);
        return statusBarHeight;
    }
    /**
     * The system navigation bar height in pixels; 0 when the resource is missing or the lookup
     * throws.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        try {
            int resId = context.getResources().getIdentifier(
                    "navigation_bar_height", "dimen", "android");
            if (resId > 0) {
                navigationBarHeight = context.getResources().getDimensionPixelSize(resId);
            }
        } catch (Exception ex) {
            Logz.e(ex);
        }
        return navigationBarHeight;
    }

    /**
     * view是否可见的宽度 百分比是否超过percent
     */
    public static boolean isViewVisibleHorizontally(View view, float percent) {
        MethodTracer.i(51542);
        if (view == null || view.getVisibility() != View.VISIBLE) {
            MethodTracer.o(51542);
            return false;
        }
        Rect rect = new Rect();
        // The ratio is the globally visible width over the full width; for example, 150 of 200 px
        // gives 0.75, which passes a percent of 0.7. A percent of 0 or less only needs some part
        // of the view to be visible.
        boolean result =
                view.getGlobalVisibleRect(rect)
                        && (percent <= 0 || ((rect.right - rect.left) * 1.0f / view.getWidth()) >= percent);
        MethodTracer.o(51542);
        return result;
    }
    /**
     * 比较粗概的判断，默认view至少会展示80%
     */
    public static boolean isViewMostlyVisible(View view) {
        MethodTracer.i(51541);
        // Only vertical visibility is checked, at a threshold of 80 percent of the height.
        boolean result=isViewVisibleVertically(view, 0.8f);
        MethodTracer.o(51541);
        return result;
    }
    /**
     * view是否可见的高度 百分比是否超过percent
     */
    public static boolean isViewVisibleVertically(View view, float percent) {
        MethodTracer.i(51540);
        if (view == null || view.getVisibility() != View.VISIBLE) {
            MethodTracer.o(51540);
            return false;
        }
        Rect rect = new Rect();
        // This is the horizontal test applied to heights; for example, a 400 px view with 300 px
        // on screen gives 0.75, which fails the 0.8 threshold.
        boolean result = view.getGlobalVisibleRect(rect) && (percent <= 0 || ((rect.bottom - rect.top) * 1.0f / view.getHeight()) >= percent);
        MethodTracer.o(51540);
        return result;
    }
    /**
     * 判断一个点是否在一个view内部
     */
    public static boolean isPointInView(View view, int x, int y) {
        MethodTracer.i(51531);
        if (view == null) {
            MethodTracer.o(51531);
            return false;
        }

        // The bounds come from getLocationOnScreen, so x and y must be screen coordinates. Both
        // edges are inclusive, so a point at exactly left plus width still counts as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            MethodTracer.o(51531);
            return true;
        }

        MethodTracer.o(51531);
        return false;
    }
    /**
     * 在window层级获取view的中心点
     */
    public static int[] getViewCenterInWindow(View view) {
        MethodTracer.i(51554);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Half the size is added to the top-left position in the window using integer division;
        // for example, a width of 101 adds 50.
        location[0] += view.getWidth() / 2;
        location[1] += view.getHeight() / 2;
        MethodTracer.o(51554);
        return location;
    }
    public static int[] measureView(View view) {
        MethodTracer.i(51555);
        int[] location = new int[2];
        // UNSPECIFIED lets the view report its desired size with no parent limit. This overwrites
        // the view's previous measured size, and the array holds width then height, not a
        // position.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        location[0] = view.getMeasuredWidth();
        location[1] = view.getMeasuredHeight();
        MethodTracer.o(51555);
        return location;
    }
}
