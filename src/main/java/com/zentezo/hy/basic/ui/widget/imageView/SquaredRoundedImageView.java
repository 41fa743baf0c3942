/*
 * Measures through RoundImageView with the width MeasureSpec in place of the height one, so the
 * height is resolved under the same constraint as the width and the layout's height spec is
 * ignored.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 正方形圆角 ImageView：以宽为准，高与宽相等
 */
public class SquaredRoundedImageView extends RoundImageView {

    public SquaredRoundedImageView(Context context) {
        super(context);
    }

    public SquaredRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
