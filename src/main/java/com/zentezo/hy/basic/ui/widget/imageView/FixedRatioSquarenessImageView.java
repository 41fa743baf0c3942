/*
 * Sizes an image view to the width it is offered and to a height of that width divided by
 * squarenessRatio. The ratio comes from the squarenessRatio XML attribute and defaults to 1, a
 * square.
 */
package com.zentezo.hy.basic.ui.widget.imageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

/**
 * 显示特定宽高比的 ImageView
 */
public class FixedRatioSquarenessImageView extends AppCompatImageView {


    public FixedRatioSquarenessImageView(Context context) {
        this(context, null);
    }


    public FixedRatioSquarenessImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float squarenessRatio;

    public FixedRatioSquarenessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedRatioSquarenessImageView, 0, 0);
        try {
            // Read once at construction; assigning the field later takes effect on the next
            // measure pass.
            squarenessRatio = array.getFloat(R.styleable.FixedRatioSquarenessImageView_squarenessRatio, 1);
        } finally {
            array.recycle();
        }
    }

    /**
     * 以宽为准, 根据给定的缩放比例调整 高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.onMethodEnter(49985);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, and the width is the spec size whatever its mode. Example:
        // width 300 with ratio 1.5 gives height 200, and the int cast truncates any fraction.
        setMeasuredDimension(measuredWidth, (int) (measuredWidth / squarenessRatio));
        MethodTracer.onMethodExit(49985);
    }

}
