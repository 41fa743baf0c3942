/*
 * Applies BgLinearLayout's curved background and positions the children by height whenever the
 * size changes. onSizeChanged rebuilds the path and sizes child 1 through updateSize, then centres
 * children 2, 3 and 4 horizontally with top margins scaled by h / 616, each only if it has the
 * expected type. It then records the size, which lets both size checks skip a later call with the
 * same size.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 我的金币界面背景布局
 */


public class MyCoinBgLayout extends BgLinearLayout {
    public MyCoinBgLayout(Context context) {
        this(context, null);
    }

    public MyCoinBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCoinBgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the fill color directly so the background draws without a setBgColor call;
        // setBgColor can still replace it later.
        bgColor = getResources().getColor(R.color.color_fe5353);
        paint.setColor(bgColor);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.enter(81777);
        super.onSizeChanged(w, h, oldw, oldh);
        // Children are found by index, so their order in the layout matters; a child of another
        // type at one of these indexes keeps its own parameters.
        if (width != w || height != h) {
            updateSize(w, h);

            if (getChildCount() > 2) {
                View v2 = getChildAt(2);
                if (v2 instanceof LinearLayout) {
                    LayoutParams layoutParams = (LayoutParams) v2.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    // Top margins at h = 616 are 36, 4 and 50; at h = 1232 they double to 72, 8
                    // and 100, each truncated to an int.
                    layoutParams.topMargin = (int) (h * 36f / 616f);
                    v2.setLayoutParams(layoutParams);
                }
            }

            if (getChildCount() > 3) {
                View v3 = getChildAt(3);
                if (v3 instanceof TextView) {
                    LayoutParams layoutParams = (LayoutParams) v3.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    layoutParams.topMargin = (int) (h * 4f / 616f);
                    v3.setLayoutParams(layoutParams);
                }
            }


            if (getChildCount() > 4) {
                View v4 = getChildAt(4);
                if (v4 instanceof RelativeLayout) {
                    LayoutParams layoutParams = (LayoutParams) v4.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                    layoutParams.topMargin = (int) (h * 50f / 616f);
                    v4.setLayoutParams(layoutParams);
                }
            }
            // Stored after all updates; updateSize reads these, and without them a repeat call
            // with an unchanged size would redo every step.
            width = w;
            height = h;
        }
        MethodTracer.exit(81777);
    }


}
