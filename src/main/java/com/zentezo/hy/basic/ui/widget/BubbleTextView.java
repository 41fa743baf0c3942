/*
 * Text view that paints a colored speech-bubble background with an arrow behind its own text.
 * Attributes read from XML, or Java defaults when the view is created in code, are kept in public
 * fields, and the arrow's side enlarges the matching padding so text stays clear of the arrow.
 * Each layout pass and each positive size change rebuilds a BubbleDrawable covering the view's
 * bounds from those fields, and onDraw paints it before the text. Edits to a field therefore show
 * only after the next rebuild through updateBubble or a layout.
 */
package com.zentezo.hy.basic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.R;

/**
 * 带气泡的TextView
 */
public class BubbleTextView extends AppCompatTextView {

    /**
     * Rebuilt from the fields below on each layout or size change; while still null, onDraw draws
     * only the text.
     */
    public BubbleDrawable bubbleDrawable;

    public float arrowHeight;
    public float arrowWidth;
    public boolean arrowCenter;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public float radius;
    public float arrowPosition;
    public int bubbleColor;
    public int shadowColor;
    /**
     * Starts as LEFT; XML attributes replace it, but a view created in code keeps LEFT with every
     * size at zero, so the padding step adds nothing.
     */
    public BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.LEFT;
    public OnHideListener onHideListener;

    public BubbleTextView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        MethodTracer.i(49579);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (null != attrs) {
            // Each value falls back to the builder's default when the attribute is absent from the
            // XML.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);
            arrowWidth = typedArray.getDimension(R.styleable.BubbleView_arrowWidth, BubbleDrawable.Builder.DEFAULT_ARROW_WIDTH);
            arrowHeight = typedArray.getDimension(R.styleable.BubbleView_arrowHeight, BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT);
            radius = typedArray.getDimension(R.styleable.BubbleView_radius, BubbleDrawable.Builder.DEFAULT_RADIUS);
            arrowPosition = typedArray.getDimension(R.styleable.BubbleView_arrowPosition, BubbleDrawable.Builder.DEFAULT_ARROW_POSITION);
            bubbleColor = typedArray.getColor(R.styleable.BubbleView_bubbleColor, BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR);
            shadowColor = typedArray.getColor(R.styleable.BubbleView_shadowColor, BubbleDrawable.Builder.DEFAULT_SHADOW_COLOR);
            shadowDx = typedArray.getDimension(R.styleable.BubbleView_shadowDx, BubbleDrawable.Builder.DEFAULT_SHADOW_DX);
            shadowDy = typedArray.getDimension(R.styleable.BubbleView_shadowDy, BubbleDrawable.Builder.DEFAULT_SHADOW_DY);
            shadowRadius = typedArray.getDimension(R.styleable.BubbleView_shadowRadius, BubbleDrawable.Builder.DEFAULT_SHADOW_RADIUS);
            arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(typedArray.getInt(R.styleable.BubbleView_arrowLocation, 0));
            arrowCenter = typedArray.getBoolean(R.styleable.BubbleView_arrowCenter, false);
            typedArray.recycle();
        }
        // Runs with or without attrs, after the fields are set, so the padding reflects the loaded
        // arrow size.
        applyArrowPadding();


        MethodTracer.o(49579);
    }

    public final void updateBubble() {
        MethodTracer.i(49585);
        updateBubbleSize(getWidth(), getHeight());
        MethodTracer.o(49585);
    }

    public final void updateBubbleSize(int w, int h) {
        MethodTracer.i(49584);
        // The bubble is built in view-local coordinates, from (0,0) to (w,h).
        createBubble(0, w, 0, h);
        MethodTracer.o(49584);
    }

    public final void createBubble(int left, int right, int top, int bottom) {
        MethodTracer.i(49586);
        RectF bodyRect = new RectF(left, top, right, bottom);
        // A new drawable replaces the old one on each call, and every field is read at this
        // moment.
        bubbleDrawable = new BubbleDrawable.Builder()
                .setRect(bodyRect)
                .setArrowLocation(arrowLocation)
                .setBubbleType(BubbleDrawable.BubbleType.COLOR)
                .setRadius(radius)
                .setArrowHeight(arrowHeight)
                .setArrowWidth(arrowWidth)
                .setBubbleColor(bubbleColor)
                .setArrowPosition(arrowPosition)
                .setArrowCenter(arrowCenter)
                .setShadowColor(shadowColor)
                .setShadowDx(shadowDx)
                .setShadowDy(shadowDy)
                .setShadowRadius(shadowRadius)
                .build();
        MethodTracer.o(49586);
    }

    /**
     * Adds to the current padding rather than replacing it, so each further call grows it again.
     * Compound assignment truncates the float sum: left padding 8 with arrowWidth 10.5 and
     * shadowDx 2 becomes 20. Only LEFT and BOTTOM also add a shadow offset.
     */
    public final void applyArrowPadding() {
        MethodTracer.i(49587);
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();

        switch (arrowLocation) {
            case LEFT:
                leftPadding += arrowWidth + shadowDx;
                break;
            case RIGHT:
                rightPadding += arrowWidth;
                break;
            case TOP:
                topPadding += arrowHeight;
                break;
            case BOTTOM:
                bottomPadding += arrowHeight + shadowDy;
                break;
            default:
                break;
        }
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        MethodTracer.o(49587);
    }

    public OnHideListener getOnHideListener() {
        return onHideListener;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        MethodTracer.i(49582);
        super.layout(l, t, r, b);
        // Rebuilding after super.layout uses the new getWidth and getHeight, so the bubble matches
        // the bounds even when the size is unchanged.
        updateBubble();
        MethodTracer.o(49582);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(49583);
        if (null != bubbleDrawable) {
            // Drawn before super.onDraw so the text is painted on top of the bubble.
            bubbleDrawable.draw(canvas);
        }
        super.onDraw(canvas);
        MethodTracer.o(49583);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodTracer.i(49580);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MethodTracer.o(49580);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTracer.i(49581);
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped so no empty bubble is built.
        if (w > 0 && h > 0) updateBubbleSize(w, h);
        MethodTracer.o(49581);
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

    public interface OnHideListener {
        void onHide();
    }
}
