/*
 * A line pager indicator subclass whose onDraw override leaves the canvas untouched, so it paints
 * nothing while keeping the parent's other behavior.
 */
package com.zentezo.hy.basic.ui.widget.magicindicator.view;

import android.content.Context;
import android.graphics.Canvas;

public class ArcPagerIndicator extends LinePagerIndicator {

    public ArcPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Intentionally draws nothing.
    }
}
