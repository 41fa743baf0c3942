// Stand-in for the SVGA animation player's SVGAImageView (obfuscated members kept as the callers
// name them): an ImageView that steps the frames of the SVGADrawable it shows with a ValueAnimator;
// with no SVGADrawable shown, starting an animation reports onFinished to the callback at once (on
// the main thread), as if the animation had played to its end.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.opensource.svgaplayer.utils.SVGARange;

public class SVGAImageView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private boolean animating;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Holds the entity; nothing is drawn. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
    }

    /** Starts the animation: plays all frames of the shown SVGADrawable, as play(null, false). */
    public void startAnimation() {
        play(null, false);
    }

    /** Nothing to play: the animation ends at once and onFinished is reported. */
    private void finishAtOnce() {
        animating = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                animating = false;
                SVGACallback cb = callback;
                if (cb != null) {
                    cb.onFinished();
                }
            }
        });
    }


    // Obfuscated names the callers use (they were built against different builds of the player):
    // a(), e() and h() ask whether it is animating; c() and q() start; d(), f() and i() stop;
    // a(boolean) and v(boolean) stop, clearing the frame when asked.

    public boolean a() {
        return animating;
    }

    public boolean e() {
        return animating;
    }

    public boolean h() {
        return animating;
    }

    public void c() {
        startAnimation();
    }

    public void q() {
        startAnimation();
    }

    public void d() {
        stopAnimation();
    }

    public void i() {
        stopAnimation();
    }

    public void f() {
        stopAnimation();
    }

    public void a(boolean clear) {
        stopAnimation(clear);
    }

    public void v(boolean clear) {
        stopAnimation(clear);
    }

    public void pauseAnimation() {
        animating = false;
        SVGACallback cb = callback;
        if (cb != null) {
            cb.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        ValueAnimator animator = mAnimator;
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        SVGADrawable drawable = getSVGADrawable();
        if (drawable != null) {
            drawable.stopAudio();
            drawable.setCleared(clear);
        }
    }

    // The frame-stepping player that subclasses drive (they start their own animators with these
    // fields and listeners): frames mStartFrame..mEndFrame of the shown SVGADrawable.

    protected int mStartFrame;
    protected int mEndFrame;
    protected ValueAnimator mAnimator;

    /** Shows each frame the animator reaches and reports the step. */
    protected final ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    SVGADrawable drawable = getSVGADrawable();
                    if (drawable == null) {
                        return;
                    }
                    int frame = (Integer) animation.getAnimatedValue();
                    drawable.setCurrentFrame(frame);
                    SVGACallback cb = callback;
                    if (cb != null) {
                        int frames = drawable.getVideoItem().frames;
                        double percentage = frames > 0 ? (frame + 1) / (double) frames : 1.0;
                        cb.onStep(frame, percentage);
                    }
                }
            };

    /** Marks the start, reports repeats and, at the end, stops and reports onFinished. */
    protected final Animator.AnimatorListener mAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            SVGACallback cb = callback;
            if (cb != null) {
                cb.onRepeat();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            stopAnimation();
            SVGACallback cb = callback;
            if (cb != null) {
                cb.onFinished();
            }
        }
    };

    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /** The SVGADrawable shown, or null when another drawable (or none) is shown. */
    public SVGADrawable getSVGADrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    /** Readies the shown drawable to paint frames. */
    protected void prepareDrawable() {
        SVGADrawable drawable = getSVGADrawable();
        if (drawable != null) {
            drawable.setCleared(false);
            drawable.setScaleType(getScaleType());
        }
    }

    /**
     * The player's own speed factor; ValueAnimator already applies the system's animator duration
     * scale, so the player plays at 1.
     */
    protected double getAnimationSpeed() {
        return 1.0;
    }

    /**
     * Plays the frames of range (all frames when null), backwards when reverse. With no SVGADrawable
     * shown there is nothing to play: it ends at once and onFinished is reported.
     */
    public void play(SVGARange range, boolean reverse) {
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            finishAtOnce();
            return;
        }
        prepareDrawable();
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        int frames = videoItem.frames;
        mStartFrame = Math.max(0, range != null ? range.getLocation() : 0);
        mEndFrame = Math.min(frames - 1, range != null ? range.getLocation() + range.getLength() - 1 : frames - 1);
        if (mEndFrame < mStartFrame) {
            mEndFrame = mStartFrame;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mStartFrame, mEndFrame);
        animator.setInterpolator(new LinearInterpolator());
        int fps = videoItem.FPS > 0 ? videoItem.FPS : 1;
        animator.setDuration((long) ((mEndFrame - mStartFrame + 1) * (1000 / fps) / getAnimationSpeed()));
        animator.setRepeatCount(loops <= 0 ? 99999 : loops - 1);
        animator.addUpdateListener(mAnimatorUpdateListener);
        animator.addListener(mAnimatorListener);
        if (reverse) {
            animator.reverse();
        } else {
            animator.start();
        }
        mAnimator = animator;
    }

    /** Stops, marks the shown drawable cleared and drops it with its sounds. */
    public void clear() {
        animating = false;
        if (getDrawable() instanceof SVGADrawable) {
            SVGADrawable drawable = (SVGADrawable) getDrawable();
            drawable.setCleared(true);
            drawable.clearAudio();
        }
        setImageDrawable(null);
    }

    /** Shows a frame: nothing to show; andPlay starts the animation. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            startAnimation();
        }
    }

    private SVGAClickAreaListener clickAreaListener;
    private boolean clearOnDetached = true;

    /** Plays only the frames of range (backwards when reverse), as play. */
    public void startAnimation(com.opensource.svgaplayer.utils.SVGARange range, boolean reverse) {
        stopAnimation(false);
        play(range, reverse);
    }

    /** Who hears taps on the clickable layers; nothing is drawn, so no tap is reported. */
    public void setOnAnimKeyClickListener(SVGAClickAreaListener listener) {
        this.clickAreaListener = listener;
    }

    /** Whether the animation is stopped and cleared when the view is detached from its window. */
    public void setOnDetached(boolean clearOnDetached) {
        this.clearOnDetached = clearOnDetached;
    }
}
