/*
 * Draws text with an outline by pairing this text view with an unattached inner TextView built
 * from the same attributes. The inner view gets a stroke-style paint in strokeColor. onMeasure
 * copies the text to it, onLayout gives it the same bounds, and onDraw draws it first, so the
 * normal fill is painted over the outline.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorvinia.cylavik.common.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveStrokeTextView extends AppCompatTextView {

    private static final String LOG_TAG = "StrokeTextView";

    /**
     * Stroke width in pixels from strokeTextViewWidth, 0 when unset; strokeColor defaults to
     * white.
     */
    private int strokeWidth;
    private int strokeColor;
    private TextView innerTextView = null;

    public LiveStrokeTextView(Context context) {
        this(context, null);
    }

    public LiveStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.StrokeTextView_strokeTextViewWidth, 0);
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeTextViewColor, Color.parseColor("#ffffff"));
        a.recycle();
        // Built with the same attrs and style so text size and font match; it must exist before
        // applyStroke runs.
        innerTextView = new TextView(context, attrs, defStyleAttr);
        applyStroke();
    }

    /**
     * 描边
     */
    public void applyStroke() {
        MethodTracer.enter(72030);
        TextPaint paint = innerTextView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        innerTextView.setTextColor(strokeColor);
        innerTextView.setGravity(getGravity());
        MethodTracer.exit(72030);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        MethodTracer.enter(72032);
        super.setLayoutParams(params);
        innerTextView.setLayoutParams(params);
        MethodTracer.exit(72032);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.enter(72033);
        CharSequence text = innerTextView.getText();
        // Copies the text only when it differs, and requests a redraw so the outline follows text
        // set on this view.
        if (text == null || !text.equals(getText())) {
            innerTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        innerTextView.measure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.exit(72033);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MethodTracer.enter(72035);
        innerTextView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
        MethodTracer.exit(72035);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(72036);
        Log.e(LOG_TAG, "onDraw==================");
        // Drawing the outline first lets the fill cover the inner half of the stroke.
        innerTextView.draw(canvas);
        super.onDraw(canvas);
        MethodTracer.exit(72036);
    }
}
