/*
 * Computes screen coordinates for a popup. x places the popup's right edge at the screen's right
 * edge. y puts it directly below the anchor view when the space under the anchor fits the popup's
 * measured height, and directly above it otherwise.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.content.Context;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import od.DensityUtils2;

public class PopupPositionUtil {
    /**在顶视图下方或上方弹出显示，水平靠屏幕右侧*/
    public static int[] calculatePopupPosition(View topView, View popupView, Context context) {
        MethodTracer.i(63431);
        int[] popupPosition = new int[2];
        int[] topViewLocation = new int[2];

        //获取顶视图在屏幕上的位置
        topView.getLocationOnScreen(topViewLocation);

        //获取顶视图、屏幕高度和宽度
        int topViewHeight = topView.getHeight();
        int screenHeight = DensityUtils2.getScreenHeight(context);
        int screenWidth = DensityUtils2.getScreenWidth(context);

        //获取弹出视图高度和宽度
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED yields the popup's natural size before it is shown.
        int popupViewHeight = popupView.getMeasuredHeight();
        int popupViewWidth = popupView.getMeasuredWidth();

        //靠屏幕右侧对齐
        popupPosition[0] = screenWidth - popupViewWidth;
        //根据topView在屏幕上的位置，底部空间足够向下弹，否则向上弹
        int topViewRawY = topViewLocation[1];
        // Example: an anchor at y 1500 with height 100 on a 1920-high screen leaves 320, so a
        // 400-high popup goes above, at y 1100.
        if(screenHeight - topViewRawY - topViewHeight < popupViewHeight){
            popupPosition[1] = topViewRawY - popupViewHeight; //向上弹出
        }else{
            popupPosition[1] = topViewRawY + topViewHeight; //向下弹出
        }
        MethodTracer.o(63431);
        return popupPosition;
    }
}
