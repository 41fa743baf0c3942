/*
 * Single-line text view whose overflowing text either scrolls as a marquee or ends in an ellipsis,
 * chosen by the maq_canmarquee attribute or by setCanMarquee. It always reports itself as
 * selected, and as focused whenever marquee is on, because TextView only animates a marquee for a
 * focused or selected view. If drawing throws, it falls back to the trailing ellipsis and redraws.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

import app.common.Logger2;

public class MarqueeControlTextView extends AppCompatTextView {

    public boolean canMarquee;

    public MarqueeControlTextView(Context context) {
        this(context, null);
    }

    public MarqueeControlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BaseMarqueeControlTextView);
        if (null != array) {
            canMarquee = array.getBoolean(R.styleable.BaseMarqueeControlTextView_maq_canmarquee, false);
            array.recycle();
        }
        if (canMarquee) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // Marquee ellipsizing only applies to single-line text.
        setSingleLine(true);
    }

    public void setCanMarquee(boolean canMarquee) {
        MethodTracer.onMethodEnter(49758);
        // Returns early when the value is unchanged, so the ellipsize mode is only touched on a
        // real switch.
        if (this.canMarquee == canMarquee) {
            MethodTracer.onMethodExit(49758);
            return;
        }

        this.canMarquee = canMarquee;

        if (this.canMarquee) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
        MethodTracer.onMethodExit(49758);
    }

    @Override
    public boolean isFocused() {
        MethodTracer.onMethodEnter(49759);
        boolean isFocused = canMarquee || super.isFocused();
        MethodTracer.onMethodExit(49759);
        return isFocused;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        MethodTracer.onMethodEnter(49760);
        //绘制出错时退回到末尾省略号
        try {
            super.draw(canvas);
        } catch (Exception e) {
            Logger2.d(e);
            // Only the ellipsize mode changes here and canMarquee keeps its value, so a later
            // setCanMarquee(true) returns early without restoring MARQUEE.
            setEllipsize(TextUtils.TruncateAt.END);
            postInvalidate();
        }
        MethodTracer.onMethodExit(49760);
    }
}
