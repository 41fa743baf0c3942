/*
 * Draws a countdown ring that empties clockwise back to the top over a given duration. A tap, or a
 * call to start, restarts a linear SweepAnimation that moves sweepAngle from 360 to 0. Each frame
 * stores the angle and invalidates the view, so onDraw redraws the arc. The animation object is
 * created once and reused, and its running flag decides whether frames update the angle and
 * whether the end is reported. A caller-supplied AnimatioinListener hears when a run finishes and
 * when the view is pressed or released.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * live连击引导view
 */
public class LiveHitCircleView extends View {

    public Paint arcPaint;
    public float sweepAngle;
    public RectF arcBounds;
    public SweepAnimation sweepAnimation;
    /**
     * Holds the last duration passed to start, in milliseconds. A click reuses it, falling back to
     * 3000 ms when it is zero or less.
     */
    public long duration;
    public AnimatioinListener listener;

    public LiveHitCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHitCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int diameter = DensityUtils.dpToPx(context, 50f);
        int paddingLeft = DensityUtils.dpToPx(context, 16f);
        int paddingTop = DensityUtils.dpToPx(context, 11f);
        int paddingRight = DensityUtils.dpToPx(context, 26f);
        int paddingBottm = DensityUtils.dpToPx(context, 20f);
        // With a 50dp diameter, the box spans 16dp to 84dp across and 11dp to 80dp down, computed
        // in pixels from the converted values.
        arcBounds = new RectF(paddingLeft, paddingTop, diameter * 2 - paddingLeft, diameter * 2 - paddingBottm);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.color_ffc341));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(DensityUtils.dpToPx(context, 2f));
        // super.onTouchEvent dispatches the click, so each tap restarts the countdown.
        setOnClickListener(v -> handleClick(v));
    }

    private void handleClick(View v) {
        MethodTracer.enter(125246);
        CobraClickReport.startTrace(v);
        start(duration <= 0 ? 3000 : duration);
        CobraClickReport.reportSafely(0);
        MethodTracer.exit(125246);
    }

    /**
     * Stops any current run and shows the full ring without restarting. Before the first start
     * there is no animation, so nothing changes.
     */
    public void reset2() {
        MethodTracer.enter(125242);
        if (sweepAnimation != null) {
            sweepAnimation.stop();
            sweepAngle = 360f;
            invalidate();
        }
        MethodTracer.exit(125242);
    }

    public void start(long duration) {
        MethodTracer.enter(125243);
        // The animation and its listener are built only on the first call; later calls reuse them.
        if (sweepAnimation == null) {
            sweepAnimation = new SweepAnimation(360f, 0f);
            sweepAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodTracer.enter(125236);
                    if (listener != null) {
                        // The end is reported only while running is true, and running is cleared
                        // before the callback, so each start reports at most once. A run halted
                        // through stop() has already cleared the flag and reports nothing.
                        if (sweepAnimation != null && sweepAnimation.isRunning()) {
                            sweepAnimation.running = false;
                            listener.onAnimationEnd();
                        }
                    }
                    MethodTracer.exit(125236);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Stopping clears running and resets the animation before the restart. The ring also
            // returns to full, so the new run begins from 360 degrees.
            sweepAnimation.stop();
            sweepAngle = 360f;
            invalidate();
        }
        // Saved so that later clicks repeat the same duration.
        this.duration = duration;
        sweepAnimation.start(this, duration);
        MethodTracer.exit(125243);
    }

    public class SweepAnimation extends Animation {
        public float fromAngle;
        public float toAngle;
        public boolean running;

        public SweepAnimation(float fromAngle, float toAngle) {
            this.fromAngle = fromAngle;
            this.toAngle = toAngle;
            setInterpolator(new LinearInterpolator());
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.enter(125240);
            // The angle moves linearly from fromAngle to toAngle. With 360 to 0, an
            // interpolatedTime of 0.25 gives 270 degrees, three quarters of the ring.
            float angle = fromAngle + ((toAngle - fromAngle) * interpolatedTime);
            // Frames that arrive after stop() leave sweepAngle untouched.
            if (running) {
                sweepAngle = angle;
                invalidate();
            }
            MethodTracer.exit(125240);
        }

        public boolean isRunning() {
            return running;
        }

        public void stop() {
            MethodTracer.enter(125237);
            running = false;
            reset();
            MethodTracer.exit(125237);
        }

        public void start(View v, long duration) {
            MethodTracer.enter(125238);
            running = true;
            setDuration(duration);
            v.startAnimation(this);
            MethodTracer.exit(125238);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.enter(125241);
        // A start angle of 270 is the top of the circle, and a positive sweep runs clockwise, so
        // the arc shrinks back toward the top as sweepAngle falls. sweepAngle is 0 until the first
        // start, so no arc shows before then.
        canvas.drawArc(arcBounds, 270, sweepAngle, false, arcPaint);
        super.onDraw(canvas);
        MethodTracer.exit(125241);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodTracer.enter(125244);
        // Pressed state is reported before super.onTouchEvent, which still performs the click.
        // Other actions, such as moves, pass through without a report.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onPressed(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onPressed(false);
                }
                break;
        }
        boolean handled = super.onTouchEvent(event);
        MethodTracer.exit(125244);
        return handled;
    }

    public void setAnimatioinListener(AnimatioinListener listener) {
        this.listener = listener;
    }

    public interface AnimatioinListener {
        void onAnimationEnd();
        void onPressed(boolean pressed);
    }
}
