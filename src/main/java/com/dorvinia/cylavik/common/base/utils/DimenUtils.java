/*
 * Every method forwards its arguments unchanged to DensityUtils, so each result equals
 * DensityUtils' own. The differently named methods, dp and dpToPixels, are the same conversions as
 * the dpToPx overloads with matching parameters.
 */
package com.dorvinia.cylavik.common.base.utils;

import android.content.Context;
import android.view.View;

/**
 * dp and sp to pixel conversions and screen measures, as DensityUtils computes them.
 */
public class DimenUtils {

    public static int dpToPx(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    /** dp in pixels, as a float for animations and paint sizes. */
    public static float computeDimenDp(float dp) {
        // dpToPx returns a whole pixel count, as its use as an int above shows, so this float
        // never carries a fraction.
        return DensityUtils.dpToPx(dp);
    }

    public static int spToPx(Context context, float sp) {
        return DensityUtils.spToPx(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    public static boolean isViewVisible(View view, float ratio) {
        return DensityUtils.isViewVisible(view, ratio);
    }
}
