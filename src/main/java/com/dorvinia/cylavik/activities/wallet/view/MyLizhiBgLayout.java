/*
 * Background layout for the lizhi card, built like the coin variant but with its own colour
 * resource and five repositioned children. On a real size change, the children at indexes 2 to 5
 * are expected to be TextViews and index 6 a RelativeLayout. Each one is horizontally centred and
 * given a top margin scaled from the new height. Two small helpers apply the params, one per child
 * type.
 */
package com.dorvinia.cylavik.activities.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.R;

public class MyLizhiBgLayout extends BgLinearLayout {

    public MyLizhiBgLayout(Context context) {
        this(context, null);
    }

    public MyLizhiBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLizhiBgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bgColor = getResources().getColor(R.color.color_ffc341);
        paint.setColor(bgColor);
    }

    /**
     * Sets centred gravity and the given top margin on the child at index, but only when that
     * child exists and is a RelativeLayout; WRAP_CONTENT params are created if it has none.
     */
    private void layoutRelativeChild(int index, int topPx) {
        if (getChildCount() > index) {
            View view = getChildAt(index);
            if (view instanceof RelativeLayout) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.topMargin = topPx;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Same as layoutRelativeChild except for the type test: only TextView children are moved, and
     * a missing index or other type is skipped silently.
     */
    private void layoutTextChild(int index, int topPx) {
        if (getChildCount() > index) {
            View view = getChildAt(index);
            if (view instanceof TextView) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                lp.topMargin = topPx;
                view.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unchanged sizes are skipped. For a new size, the margins from the 616px reference at
        // h=1232 come out as 60, 8, 48, 16 and 64px for children 2 to 6.
        if (width != w || height != h) {
            updateSizeAndPath(w, h);
            // margins are scaled against a 616px reference height
            layoutTextChild(2, (int) (30f * h / 616));
            layoutTextChild(3, (int) (4f * h / 616));
            layoutTextChild(4, (int) (24f * h / 616));
            layoutTextChild(5, (int) (8f * h / 616));
            layoutRelativeChild(6, (int) (32f * h / 616));
            // Width and height are stored after the children are moved, so the next call with the
            // same size is a no-op.
            width = w;
            height = h;
        }
    }
}
