/*
 * RelativeLayout that measures its height from the width spec, so it always lays out as a square.
 */
package com.dorvinia.cylavik.plugin.imagepicker.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The width spec is passed for both dimensions. For example, an EXACTLY 120px width gives a
     * 120px height, whatever height spec the parent sent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取宽度，保持正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
