/*
 * Draws outlined text by pairing this view with a hidden second TextView, built from the same
 * attributes, whose paint draws strokes in the configured width and colour. The second view is
 * never added to the view tree. Each measure, layout and draw pass of this view is repeated on it,
 * and onDraw paints it first so the normal filled text lands on top. Its text is copied over in
 * onMeasure whenever it differs from this view's text.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

public class LiveStrokeTextView extends AppCompatTextView {

    public int strokeWidth;
    public int strokeColor;
    public TextView strokeView = null;

    public LiveStrokeTextView(Context context) {
        this(context, null);
    }

    public LiveStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // strokeWidth is in pixels and defaults to 0; the colour defaults to white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.StrokeTextView_strokeTextViewWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeTextViewColor, Color.parseColor("#ffffff"));
        typedArray.recycle();
        // Built from the same attrs and style, so it shares the text size and other XML attributes
        // that decide where the glyphs fall.
        strokeView = new TextView(context, attrs, defStyle);
        applyStrokeStyle();
    }

    public void applyStrokeStyle() {
        MethodTracer.i(16600);
        Paint paint = strokeView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(strokeColor);
        // Gravity is copied once here; later setGravity calls on this view do not reach the
        // outline.
        strokeView.setGravity(getGravity());
        MethodTracer.o(16600);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        MethodTracer.i(16601);
        super.setLayoutParams(params);
        // Both views get the same params so they measure alike.
        strokeView.setLayoutParams(params);
        MethodTracer.o(16601);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(16602);
        CharSequence text = strokeView.getText();

        // Text set on this view never reaches the outline view directly, so it is synced here and
        // a redraw is posted to show the updated outline.
        if (text == null || !text.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs, so both views end up the same size.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.o(16602);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodTracer.i(16603);
        // The outline view gets the same size as this view, so its glyphs line up when it draws on
        // this view's canvas.
        strokeView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
        MethodTracer.o(16603);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(16604);
        Log.e("StrokeTextView","onDraw==================");
        // outline first, then the filled text on top
        strokeView.draw(canvas);
        super.onDraw(canvas);
        MethodTracer.o(16604);
    }
}
