/*
 * Converts dp and sp to whole pixels and reads screen, window, status bar and view-visibility
 * sizes. The many dp names are aliases that all end in dpToPx(Context, float). Conversions and
 * screen sizes read DisplayMetrics through metrics, so a null context falls back to the
 * application context.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.common.AppContextHolder;

/**
 * dp to pixel conversions and screen and view measures. The forms without a context use the
 * application context.
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : AppContextHolder.getContext();
        return c.getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension returns a float, and adding 0.5 before the cast rounds non-negative
        // results to the nearest pixel: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        // Negative results move toward zero instead, as -27.5 + 0.5 casts to -27.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx(null, (float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(int dp) {
        return dpToPx(null, (float) dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(null, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(float sp) {
        return spToPx(null, sp);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static float getDensity() {
        return metrics(null).density;
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenHeightRatio(Context context, float ratio) {
        // Scales the screen height without rounding: 2000 px with ratio 0.3 gives 600.0.
        return getScreenHeight(context) * ratio;
    }

    /** The height of the activity's window, or of the screen for any other context. */
    public static int getDisplayHeight(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            View decor = ((Activity) context).getWindow().getDecorView();
            Rect rect = new Rect();
            decor.getWindowVisibleDisplayFrame(rect);
            // An empty visible frame falls back to the screen height.
            if (rect.height() > 0) {
                return rect.height();
            }
        }
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = (context != null ? context : AppContextHolder.getContext()).getResources();
        // Looks up the platform's status_bar_height dimen by name, and returns 0 when that
        // resource is not found.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The height of the view's part that is on screen, 0 when none is. */
    public static int getVisibleHeight(View view) {
        Rect rect = new Rect();
        if (view == null || !view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height();
    }

    public static boolean isViewVisible(View view) {
        return isViewVisible(view, 0f);
    }

    /** Whether the view is shown with more than ratio of its area on screen (at least all of it for 1). */
    public static boolean isViewVisible(View view, float ratio) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        // The area is a long so that large views cannot overflow int. For example, a 100 by 200
        // view with 100 by 100 on screen gives shown 0.5, so ratio 0.5 returns false and ratio 0.4
        // returns true; ratio 0 returns true when any part is visible.
        long total = (long) view.getWidth() * view.getHeight();
        if (total <= 0) {
            return false;
        }
        float shown = (float) rect.width() * rect.height() / total;
        return ratio >= 1f ? shown >= 1f : shown > ratio;
    }

    public static boolean isViewVisibleOnScreen(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // Returns true when some part of the view still lies within its window after clipping by
        // its parents.
        return view.getGlobalVisibleRect(rect);
    }

    /**
     * minExposePercent is passed on as the ratio, so it is a fraction: 0.5 means more than half of
     * the view's area.
     */
    public static boolean isViewExposed(View view, float minExposePercent) {
        return isViewVisible(view, minExposePercent);
    }
}
