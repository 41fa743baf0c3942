/*
 * Draws a double-hit button as an icon inside a ring-shaped arc that drains as a countdown. A tap
 * starts a sweep that animates sweepAngle from 360 to 0 over the stored duration, falling back to
 * 3000 ms if none is set. onDraw paints the arc from the top clockwise by that angle. When a sweep
 * finishes while still marked running, the listener gets onAnimationEnd. Touch down and release
 * are reported through onPressed so the caller can react to presses separately from the sweep.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

public class LiveRoomGiftSendGiftDoubleHitCircleView extends View {
    public SweepAnimation animation;
    public RectF arcRect;
    public long duration;
    public Bitmap icon;
    public RectF iconRect;
    public AnimationListener listener;
    public float sweepAngle;
    /**
     * These initializers call getContext() safely because Java runs field initializers after the
     * super constructor has set the context.
     */
    public final int strokeWidth = ScreenUtils.dpToPxWithContext(getContext(), 8.0f);
    public final int size = ScreenUtils.dpToPxWithContext(getContext(), 95.0f);
    public final int ringInset = ScreenUtils.dpToPxWithContext(getContext(), 1.0f);
    public final Paint paint = new Paint();

    public interface AnimationListener {
        void onAnimationEnd();

        void onPressed(boolean pressed);
    }

    /**
     * Restarts the countdown on each tap, so repeated taps keep the ring full while a combo
     * continues.
     */
    public final void onTapped(View view) {
        MethodTracer.i(15435);
        CobraClickReport.startTrace(view);
        long sweepDuration = this.duration;
        if (sweepDuration <= 0) {
            sweepDuration = 3000;
        }
        startSweep(sweepDuration);
        CobraClickReport.reportSafely(0);
        MethodTracer.o(15435);
    }

    /**
     * Fills the ring back to 360 and stops the sweep; it does nothing before the first startSweep
     * has created the animation.
     */
    public void resetSweep() {
        MethodTracer.i(15431);
        SweepAnimation sweepAnimation = this.animation;
        if (sweepAnimation != null) {
            sweepAnimation.stopSweep();
            this.sweepAngle = 360.0f;
            invalidate();
        }
        MethodTracer.o(15431);
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.listener = animationListener;
    }

    /**
     * The first call creates the one SweepAnimation and its end listener; later calls stop the
     * running sweep and redraw a full ring before restarting. The duration is saved, so later taps
     * reuse the last one passed here.
     */
    public void startSweep(long sweepDuration) {
        MethodTracer.i(15432);
        SweepAnimation sweepAnimation = this.animation;
        if (sweepAnimation == null) {
            SweepAnimation sweepAnimation2 = new SweepAnimation(360.0f, 0.0f);
            this.animation = sweepAnimation2;
            sweepAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodTracer.i(15425);
                    // Only a sweep still marked running reports its end, so one stopped by
                    // stopSweep stays silent. The flag is cleared before the callback so a start
                    // produces at most one end report.
                    if (LiveRoomGiftSendGiftDoubleHitCircleView.this.listener != null && LiveRoomGiftSendGiftDoubleHitCircleView.this.animation != null && LiveRoomGiftSendGiftDoubleHitCircleView.this.animation.isRunning()) {
                        LiveRoomGiftSendGiftDoubleHitCircleView.this.animation.running = false;
                        LiveRoomGiftSendGiftDoubleHitCircleView.this.listener.onAnimationEnd();
                    }
                    MethodTracer.o(15425);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            sweepAnimation.stopSweep();
            this.sweepAngle = 360.0f;
            invalidate();
        }
        this.duration = sweepDuration;
        this.animation.startOnView(this, sweepDuration);
        MethodTracer.o(15432);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(15430);
        Bitmap bitmap = this.icon;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, this.iconRect, this.paint);
        }
        RectF rectF = this.arcRect;
        if (rectF != null) {
            canvas.drawArc(rectF, 270.0f, this.sweepAngle, false, this.paint);
        }
        super.onDraw(canvas);
        MethodTracer.o(15430);
    }

    /**
     * Holds no drawing state of its own: it is an inner class that writes the outer view's
     * sweepAngle and invalidates it.
     */
    public class SweepAnimation extends Animation {
        public float fromAngle;
        public boolean running;
        public float toAngle;

        public SweepAnimation(float startAngle, float endAngle) {
            this.fromAngle = startAngle;
            this.toAngle = endAngle;
            setInterpolator(new LinearInterpolator());
        }

        public boolean isRunning() {
            return this.running;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            MethodTracer.i(15429);
            // Linear interpolation: with 360 to 0 at interpolatedTime = 0.25, the angle is 360 -
            // 360 * 0.25 = 270.
            float angle = this.fromAngle + ((this.toAngle - this.fromAngle) * interpolatedTime);
            // Frames delivered after stopSweep are ignored, so a stopped sweep cannot overwrite
            // the full ring set by resetSweep or startSweep.
            if (this.running) {
                LiveRoomGiftSendGiftDoubleHitCircleView.this.sweepAngle = angle;
                LiveRoomGiftSendGiftDoubleHitCircleView.this.invalidate();
            }
            MethodTracer.o(15429);
        }

        public void stopSweep() {
            MethodTracer.i(15426);
            this.running = false;
            reset();
            MethodTracer.o(15426);
        }

        public void startOnView(View view, long sweepDuration) {
            MethodTracer.i(15427);
            this.running = true;
            setDuration(sweepDuration);
            view.startAnimation(this);
            MethodTracer.o(15427);
        }
    }

    public LiveRoomGiftSendGiftDoubleHitCircleView(Context context) {
        this(context, null);
    }

    public LiveRoomGiftSendGiftDoubleHitCircleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LiveRoomGiftSendGiftDoubleHitCircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Insets the arc by half the stroke so the stroke stays inside the size square. With
        // strokeWidth 8 and size 95 in px, the bounds are 4 to 91.
        this.arcRect = new RectF(this.strokeWidth / 2.0f, this.strokeWidth / 2.0f, this.size - (this.strokeWidth / 2.0f), this.size - (this.strokeWidth / 2.0f));
        this.paint.setAntiAlias(true);
        this.paint.setColor(getResources().getColor(R.color.color_ffc341));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(this.strokeWidth);
        if (this.icon == null) {
            this.icon = ScreenUtils.resourceToBitmap(getResources(), R.drawable.live_icon_double_hit_btn);
        }
        // The icon sits inside the stroke plus ringInset; with 8, 1 and 95 in px, its bounds are 9
        // to 86.
        this.iconRect = new RectF(this.strokeWidth + this.ringInset, this.strokeWidth + this.ringInset, (this.size - this.strokeWidth) - this.ringInset, (this.size - this.strokeWidth) - this.ringInset);
        setOnClickListener(view -> onTapped(view));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        MethodTracer.i(15433);
        int action = motionEvent.getAction();
        // ACTION_DOWN, ACTION_UP and ACTION_CANCEL report press state. The event still reaches
        // super so the click listener fires.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                AnimationListener animationListener = this.listener;
                if (animationListener != null) {
                    animationListener.onPressed(false);
                }
            }
        } else {
            AnimationListener animationListener2 = this.listener;
            if (animationListener2 != null) {
                animationListener2.onPressed(true);
            }
        }
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        MethodTracer.o(15433);
        return onTouchEvent;
    }
}
