/*
 * Item width in pixels: (screen width - 32dp) / 3.8111112, truncated; a 1080px screen at density 3
 * gives (1080 - 96) / 3.8111112 = 258.
 */
package com.zentezo.hy.basic.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;
import ui.util.ScreenUtils;

public final class GridColumnUtil {
    public static final GridColumnUtil INSTANCE = new GridColumnUtil();

    public final int getItemWidth() {
        MethodTracer.i(47656);
        int column = (int) ((ScreenUtils.getScreenWidth(AppContextHolder.getContext()) - ScreenUtils.dpToPx(32.0f)) / 3.8111112f);
        MethodTracer.o(47656);
        return column;
    }
}
