/*
 * A bubble text view that pops in with a scale-and-fade animation when show is called and goes
 * away through hidn. curShowTimeRecord drives the throttle, mAnimationSet holds the running
 * pop-in, and showRunable is the delayed hide that show posts and detach removes. show and hidn
 * act only while the view is attached. show also requires the bubble to be gone first.
 */
package com.dorvinia.cylavik.livebusiness.live.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import navigation.SocialNavigator;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

/**
 * New-message bubble. It shows at most once per 30 s, hides itself 5 s after showing, and when
 * tapped it hides and opens the live room conversation list.
 */
public final class LiveMessageNewTipView extends AppCompatTextView {
    /**
     * Throttle window, in milliseconds, checked by show.
     */
    public final int showMaxTime;
    /**
     * Wall-clock time of the last successful show. It starts at 0, so the first show always passes
     * the throttle.
     */
    public long curShowTimeRecord;
    /**
     * Pivot of the pop-in, in pixels; init sets it from dp values, and getShowAnim falls back to
     * the view size only when it is 0.
     */
    public float mpivotX;
    public float mpivotY;
    public AnimatorSet mAnimationSet;
    /**
     * Delayed hide posted after each show; both constructors create it before init runs.
     */
    public Runnable showRunable;

    public LiveMessageNewTipView(Context context) {
        super(context);
        this.showMaxTime = 30000;
        this.showRunable = new Runnable() {
            @Override
            public void run() {
                runHide(LiveMessageNewTipView.this);
            }
        };
        init();
    }

    public LiveMessageNewTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showMaxTime = 30000;

        this.showRunable = new Runnable() {
            @Override
            public void run() {
                runHide(LiveMessageNewTipView.this);
            }
        };
        init();
    }

    public static final void runHide(LiveMessageNewTipView view) {
        MethodTracer.begin(53829);
        view.hidn();
        MethodTracer.end(53829);
    }

    private final void init() {
        MethodTracer.begin(53824);
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.live_message_tip_bubble));
        // -1 is opaque white, gravity 1 is Gravity.CENTER_HORIZONTAL, and visibility 8 is GONE, so
        // the bubble starts hidden and passes show's GONE check.
        setTextColor(-1);
        setTextSize(12.0F);
        setGravity(1);
        setText(getResources().getString(R.string.live_user_guide_new_message));
        setVisibility(8);
        ViewExtKt.setHorizontalPadding(this, DensityUtils.dpToPx(8.0F));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View clicked) {
                LiveMessageNewTipView.onTipClick(LiveMessageNewTipView.this, clicked);
            }
        });
        // The scale grows out of the point 32dp from the left and 38dp from the top of the bubble.
        this.mpivotY = DensityUtils.dpToPx(38.0F);
        this.mpivotX = DensityUtils.dpToPx(32.0F);
        MethodTracer.end(53824);
    }

    private final AnimatorSet getShowAnim() {
        MethodTracer.begin(53828);
        AnimatorSet previousSet = this.mAnimationSet;
        // A pop-in that is still running is cancelled, so two sets never animate the same
        // properties at once.
        if (previousSet != null) {
            previousSet.cancel();
        }

        this.mAnimationSet = new AnimatorSet();
        // The fallbacks, half the width and the full height, apply only while a pivot is 0.
        if (this.mpivotX == 0.0F) {
            this.mpivotX = (float) (this.getWidth() / 2);
        }

        if (this.mpivotY == 0.0F) {
            this.mpivotY = (float) this.getHeight();
        }

        this.setPivotX(this.mpivotX);
        this.setPivotY(this.mpivotY);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.0F, 1.0F);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.0F, 1.0F);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0F, 1.0F);
        AnimatorSet animationSet = this.mAnimationSet;
        if (animationSet != null) {
            // Alpha, scaleX and scaleY all run together from 0 to 1, over 600 ms, easing in and
            // out.
            AnimatorSet.Builder builder = animationSet.play(alphaAnimator);
            if (builder != null) {
                AnimatorSet.Builder scaleXBuilder = builder.with(scaleXAnimator);
                if (scaleXBuilder != null) {
                    scaleXBuilder.with(scaleYAnimator);
                }
            }
        }

        animationSet = this.mAnimationSet;
        if (animationSet != null) {
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        animationSet = this.mAnimationSet;
        if (animationSet != null) {
            animationSet.setDuration(600L);
        }

        animationSet = this.mAnimationSet;
        MethodTracer.end(53828);
        return animationSet;
    }

    public final void hidn() {
        MethodTracer.begin(53826);
        // Only an attached bubble with visibility 0 (VISIBLE) is hidden. Otherwise the call does
        // nothing, so a delayed hide that arrives after a tap has no effect.
        if (this.isAttachedToWindow() && this.getVisibility() == 0) {
            AnimatorSet animationSet = this.mAnimationSet;
            if (animationSet != null) {
                animationSet.cancel();
            }

            this.setVisibility(8);
        }

        MethodTracer.end(53826);
    }

    public final void show() {
        MethodTracer.begin(53825);
        // Example: after a show at time t, a call at t + 20 s is ignored, while a call at t + 31 s
        // passes if the bubble is attached and gone. The time is recorded only when a show
        // succeeds.
        if (this.isAttachedToWindow() && System.currentTimeMillis() - this.curShowTimeRecord > (long) this.showMaxTime && this.getVisibility() == 8) {
            this.setVisibility(0);
            AnimatorSet showAnim = this.getShowAnim();
            if (showAnim != null) {
                showAnim.start();
            }

            this.curShowTimeRecord = System.currentTimeMillis();
            Runnable hideRunnable = this.showRunable;
            if (hideRunnable != null) {
                // The posted runnable calls hidn 5000 ms later.
                this.postDelayed(hideRunnable, 5000L);
            }
        }

        MethodTracer.end(53825);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.begin(53823);
        super.onDetachedFromWindow();
        AnimatorSet animationSet = this.mAnimationSet;
        if (animationSet != null) {
            animationSet.cancel();
        }

        this.mAnimationSet = null;
        // Removing the pending hide stops it from running after detach.
        this.removeCallbacks(this.showRunable);
        MethodTracer.end(53823);
    }

    /**
     * Hides the bubble before opening the conversation list.
     */
    public static final void onTipClick(LiveMessageNewTipView view, View clicked) {
        MethodTracer.begin(53830);
        view.hidn();
        SocialNavigator.openSocialList(view.getContext());
        MethodTracer.end(53830);
    }
}
