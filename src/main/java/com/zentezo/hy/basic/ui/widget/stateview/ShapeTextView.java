package com.zentezo.hy.basic.ui.widget.stateview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pill-shaped text view under the name the layouts and view holders use; the shape, fill and
 * stroke come from ShapeTvTextView.
 */
public class ShapeTextView extends ShapeTvTextView {

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
