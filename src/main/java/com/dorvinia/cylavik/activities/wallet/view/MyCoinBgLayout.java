/*
 * Custom LinearLayout background for the coin card. It puts a fixed colour into the inherited
 * bgColor and paint. When the size really changes, it sets the children at indexes 2, 3 and 4 to
 * horizontally centred gravity. Each also gets a top margin proportional to the new height. The
 * stored width and height are updated only after the children are adjusted, so the work runs once
 * per actual size change.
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

public class MyCoinBgLayout extends BgLinearLayout {
    /**
     * Both shorter constructors delegate to the three-argument one, so the colour setup runs
     * however the view is created or inflated.
     */
    public MyCoinBgLayout(Context context) {
        this(context, null);
    }

    public MyCoinBgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCoinBgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The colour goes into both the inherited bgColor field and the paint, so the paint
        // already holds it when the view is first drawn.
        bgColor = getResources().getColor(R.color.color_fe5353);
        paint.setColor(bgColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Comparing against the inherited width and height skips repeat calls with an unchanged
        // size; those fields are written only at the end of this block.
        if (width != w || height != h) {
            updateSizeAndPath(w, h);
            // margins are scaled against a 616px reference height
            if (getChildCount() > 2) {
                // Child 2 is adjusted only when it exists and is a LinearLayout; any other type is
                // left as it is.
                View view = getChildAt(2);
                if (view instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                    // A child without layout params gets new WRAP_CONTENT params so the gravity
                    // and margin can still be applied.
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    // For a 1232px-tall view this gives 36*1232/616 = 72px, and at 308px it gives
                    // 18px; the int cast drops any fraction.
                    lp.topMargin = (int) (36f * h / 616);
                    linearLayout.setLayoutParams(lp);
                }
            }
            if (getChildCount() > 3) {
                View view = getChildAt(3);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    // 4*h/616 gives 8px at h=1232 and 2px at h=308.
                    lp.topMargin = (int) (4f * h / 616);
                    textView.setLayoutParams(lp);
                }
            }

            if (getChildCount() > 4) {
                View view = getChildAt(4);
                if (view instanceof RelativeLayout) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    if (lp == null) {
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    // 50*h/616 gives 100px at h=1232; the RelativeLayout child still takes
                    // LinearLayout params because its parent is this LinearLayout.
                    lp.topMargin = (int) (50f * h / 616);
                    view.setLayoutParams(lp);
                }
            }
            // Recorded last, so a later call with the same size fails the check above and does
            // nothing.
            width = w;
            height = h;
        }
    }
}
