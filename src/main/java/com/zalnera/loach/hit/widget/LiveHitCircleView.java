/*
 * A circular countdown ring: it draws an arc from the top whose sweep shrinks linearly from 360 to
 * 0 degrees over three seconds. A click, or a direct call to playAnimation, starts or restarts it.
 * The inner SweepAnimation updates sweepAngle and redraws on each frame, but only while its
 * running flag is set. The rewind and stop paths clear that flag, so a reset or stopped run
 * neither changes the ring nor reports an end. The listener hears once when a run finishes and
 * also gets press and release events from touches.
 */
package com.zalnera.loach.hit.widget;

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

import com.zalnera.loach.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class LiveHitCircleView extends View {
    private RectF arcBounds;//圆弧
    private Paint paint;
    /**
     * Stays 0 until playAnimation or resetAnimation sets it to 360.
     */
    private float sweepAngle;//圆弧弧度
    private SweepAnimation animation;//动画
    private AnimatioinListener listener;
    public LiveHitCircleView(Context context) {
        this(context, null);
    }

    public LiveHitCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHitCircleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int radius = DensityUtils.dp2px(context, 50.0f);//半径
        int leftPadding = DensityUtils.dp2px(context, 16.0f);
        int topPadding = DensityUtils.dp2px(context, 11.0f);
        int rightPadding = DensityUtils.dp2px(context, 26.0f);
        int bottomPadding = DensityUtils.dp2px(context, 20.0f);
        // With a 50dp radius, the bounds run from 16dp to 84dp across and from 11dp to 80dp down.
        arcBounds = new RectF(leftPadding,topPadding,2*radius-leftPadding,2*radius-bottomPadding);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_ffc341));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(context, 2.0f));
        // A click restarts the countdown even while one is running.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                playAnimation();
            }
        });
    }

    public void stopAnimation() {
        // Before the first play there is no animation, so this does nothing.
        if(animation != null) {
            animation.stopOn(this);
        }
    }

    /**
     * Shows the full ring again without starting it. It works only after a first play has created
     * the animation.
     */
    public void resetAnimation() {
        if(animation != null) {
            animation.rewind();
            sweepAngle = 360.0F;
            invalidate();
        }
    }

    /**
     * 开始播放动画
     */
    public void playAnimation() {
        if(animation == null) {
            // Created once on the first play. Later plays reuse it and its listener.
            animation = new SweepAnimation(360.0F,0.0F);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation anim) {
                    // This is the outer field, not the anim parameter. The running check skips
                    // notifying after stopOn or rewind has cleared the flag. Clearing running here
                    // makes the end report fire only once per run.
                    if(listener != null && animation != null && animation.isRunning()) {
                        animation.running = false;
                        listener.onAnimationEnd();;
                    }
                }
            });
        } else {
            // Rewinds first so the restarted run begins from a full ring.
            animation.rewind();
            sweepAngle = 360;
            invalidate();
        }
        //3s的动画
        animation.startOn(this,3000);
    }

    public void setAnimatioinListener(AnimatioinListener _listener) {

        listener = _listener;
    }

    /**
     * Angle 270 is twelve o'clock and positive sweeps go clockwise, so the arc empties back toward
     * the top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制扇形圆弧
        canvas.drawArc(arcBounds, 270.0f, sweepAngle, false, paint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only reports pressed state. The super call keeps normal click handling, which is what
        // starts the animation.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if(listener != null) {
                listener.onPressed(true);
            }
            break;
        case MotionEvent.ACTION_UP:
            if(listener != null) {
                listener.onPressed(false);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if(listener != null) {
                listener.onPressed(false);
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

    private class SweepAnimation extends Animation {
        private boolean running;
        private float fromAngle = 360.0F;
        private float toAngle = 0.0F;

        public SweepAnimation(float fromAngle, float toAngle) {
            super();
            this.fromAngle = fromAngle;
            this.toAngle = toAngle;
            setInterpolator(new LinearInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear from fromAngle to toAngle. With 360 to 0 at interpolatedTime 0.25, the angle
            // is 360 + (0 − 360) × 0.25 = 270.
            float angel = fromAngle + ((toAngle - fromAngle) * interpolatedTime);
            if(running) {
                sweepAngle = angel;
                invalidate();
            }
        }

        public void rewind() {
            running = false;
            // Resets the Animation's timing so the next startOn begins at time zero.
            reset();
        }

        public boolean isRunning() {
            return running;
        }

        public void startOn(View view,int duration) {
            // Set before startAnimation so the first frame already updates sweepAngle.
            running = true;
            setDuration(duration);
            view.startAnimation(this);
        }

        public void stopOn(View view) {
            // Cleared before cancel, which can report an end through the listener. This way the
            // outer end handler sees running as false and does not notify.
            running = false;
            this.cancel();
            view.clearAnimation();
        }
    }

    /**
     * onAnimationEnd fires when a three-second run completes. onPressed is true on touch down and
     * false on release or cancel.
     */
    public interface AnimatioinListener {
        void onAnimationEnd();
        void onPressed(boolean pressed);
    }
}
