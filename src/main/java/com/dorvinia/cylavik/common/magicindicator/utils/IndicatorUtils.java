/*
 * Converts dp to pixels for the indicator code by delegating to DensityUtils; the private
 * constructor keeps the class from being instantiated.
 */
package com.dorvinia.cylavik.common.magicindicator.utils;

import android.content.Context;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * Size conversions of the tab indicators.
 */
public final class IndicatorUtils {

    private IndicatorUtils() {
    }

    public static int dipToPx(Context context, float dp) {
        return DensityUtils.dipToPx(context, dp);
    }
}
