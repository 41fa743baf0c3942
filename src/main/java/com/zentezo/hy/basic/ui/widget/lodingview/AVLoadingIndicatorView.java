/*
 * A view drawing three dots whose sizes follow one repeating ValueAnimator. The animator writes
 * fraction and invalidates, and onDraw turns fraction into a scale per dot. Attach, detach,
 * visibility changes and hide start or stop that single animator.
 */
package com.zentezo.hy.basic.ui.widget.lodingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载指示器：三个依次缩放的圆点。The animation runs only while the view is attached and
 * visible; hide() stops it and makes the view GONE.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Length of one full shrink-and-grow cycle, in milliseconds.
     */
    private static final int DOT_COUNT = 3;
    private static final long DURATION = 750L;
    /**
     * Under wrap_content the view is 90 px wide and 90 / 3 = 30 px tall.
     */
    private static final int DEFAULT_SIZE_PX = 90;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void hide() {
        stopAnimation();
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(DEFAULT_SIZE_PX, widthMeasureSpec);
        int height = resolveSize(DEFAULT_SIZE_PX / DOT_COUNT, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 90 x 30 view with no padding gives cells 30 wide and maxRadius min(30, 30) / 2 * 0.8 =
        // 12.
        float cellWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / DOT_COUNT;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float maxRadius = Math.min(cellWidth, height) / 2f * 0.8f;
        float cy = getPaddingTop() + height / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot runs a third of a cycle behind the previous one, shrinking to 30% and back.
            float phase = (fraction + (float) i / DOT_COUNT) % 1f;
            // At phase 0 the scale is 1.0, and at phase 0.5 it is 0.3. With fraction 0 the second
            // dot has phase 1/3 and scale 0.3 + 0.7 * 0.333, about 0.53.
            float scale = 0.3f + 0.7f * Math.abs(1f - 2f * phase);
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2f;
            canvas.drawCircle(cx, cy, maxRadius * scale, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires when an ancestor's visibility changes, so the view's own
        // visibility and its attachment are checked before starting.
        if (visibility == VISIBLE && getVisibility() == VISIBLE && isAttachedToWindow()) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void startAnimation() {
        // Keeps a second animator from starting on top of a running one.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            // The animator is cancelled and dropped so the next start builds a fresh one; fraction
            // keeps its last value until then.
            animator.cancel();
            animator = null;
        }
    }
}
