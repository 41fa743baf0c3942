/*
 * Builds a plain holder of seat, position, status and display text for one dialog list row. The
 * text comes from showText when given, otherwise from the string resource showTextRes through the
 * context; with neither, showText stays null.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class DailogListBean {
    public int seat;
    public int position;
    public String showText;
    public int status;

    public static DailogListBean from(Context context, int position, int seat, int showTextRes, String showText, int status) {
        MethodTracer.i(17356);
        DailogListBean bean = new DailogListBean();
        bean.position = position;
        bean.seat = seat;
        if (showText != null) {
            bean.showText = showText;
        } else if (context != null && showTextRes != 0) {
            bean.showText = context.getString(showTextRes);
        }
        bean.status = status;
        MethodTracer.o(17356);
        return bean;
    }

}
