/*
 * Animates a pull-to-refresh header made of leaf and lizhi images plus a status label. While the
 * user drags, setPullProgress scales and shifts the images in proportion to the pull.
 * setState(STATE_REFRESHING) starts a chain of animations whose listeners pass control on: the
 * lizhi drops, bounces (firing onRefresh), then swings right and left until completeRefresh sets
 * stopRequested. The icon then lifts, falls away and the header hides (onDone), while a delayed
 * resetRefreshState restores the rest pose and calls showResult; the flags stopRequested,
 * refreshStarted and showResultPending coordinate these steps.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dorvinia.cylavik.common.R;

import anim.ViewAnimBuilder;
import anim.ViewAnimUtils;
import od.DensityUtils2;

public class LizhiRefreshView extends LinearLayout {
    /**
     * Values held in state; setState picks the label for each and starts the animation chain on
     * entering STATE_REFRESHING.
     */
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_REFRESH_DONE = 3;
    public ImageView leavesImg;
    public ImageView leavesLeftImg;
    public ImageView leavesMidImg;
    public ImageView leavesRightImg;
    public ImageView lizhiImg;
    public TextView statusText;
    public RefreshListener refreshListener;
    public Interpolator accelerateInterpolator;
    public Interpolator decelerateInterpolator;
    public Interpolator accelerateDecelerateInterpolator;
    /**
     * Last pull in pixels, clamped by setPullProgress to the range 0..headerHeight.
     */
    public float pullDistance;
    /**
     * Image shift for the current pull, one twentieth of pullDistance; the refresh animations
     * start from it so the images do not jump.
     */
    public float dragOffset;
    /**
     * Set by completeRefresh so that the next resetRefreshState calls showResult once; cleared
     * there afterwards.
     */
    public boolean showResultPending;
    /**
     * Set when the bounce animation starts and onRefresh fires; returnIconToStart clears it so
     * only its first caller lifts the icon away.
     */
    public boolean refreshStarted;
    /**
     * Set by completeRefresh to stop the swing loop; reset to false when a new bounce starts.
     */
    public boolean stopRequested;
    /**
     * Field initialisers run after the superclass constructor, so getContext is already usable
     * here; the setters below can replace these label texts.
     */
    public String stateNormalText = getContext().getString(R.string.lizhi_refresh_state_normal);
    public String stateReleaseText = getContext().getString(R.string.lizhi_refresh_state_release_to_refresh);
    public String stateRefreshingText = getContext().getString(R.string.lizhi_refresh_state_refresh_ing);
    public String stateDoneText = getContext().getString(R.string.lizhi_refresh_state_refresh_done);
    /**
     * Full pull height, 80 dp in pixels, set in initView.
     */
    public float headerHeight;
    /**
     * Starts collapsed; only setState changes it, and this class never moves it back on its own.
     */
    public int state = STATE_COLLAPSED;
    /**
     * Animation distances, converted from dp to pixels once at construction; negative values move
     * up.
     */
    public int leftLeafDistance = DensityUtils2.dpToPx(getContext(), 12);
    public int leftLeafLift = DensityUtils2.dpToPx(getContext(), 25);
    public int midLeafDistance = DensityUtils2.dpToPx(getContext(), 8);
    public int midLeafLift = DensityUtils2.dpToPx(getContext(), 25);
    public int rightLeafDistance = DensityUtils2.dpToPx(getContext(), 12);
    public int rightLeafLift = DensityUtils2.dpToPx(getContext(), 25);
    public int bounceDistance = DensityUtils2.dpToPx(getContext(), 10);
    public int iconShowOffset = DensityUtils2.dpToPx(getContext(), -50);
    public int iconDropDistance = DensityUtils2.dpToPx(getContext(), 50);
    public int iconBounceDistance = DensityUtils2.dpToPx(getContext(), 46);
    public int iconSwingDistance = DensityUtils2.dpToPx(getContext(), 80);
    public int iconReturnDistance = DensityUtils2.dpToPx(getContext(), -12);
    public int iconAwayDistance = DensityUtils2.dpToPx(getContext(), 150);
    /**
     * Posted by completeRefresh and removed on detach and by resetRefreshState itself, so a manual
     * reset also cancels the delayed one.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(50331);
            resetRefreshState();
            MethodTracer.o(50331);
        }
    };
    /**
     * Listens on the main leaves' bounce: makes the header visible when it starts and lifts the
     * leaves when it ends.
     */
    public AnimatorListener showHeaderListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50333);
            LizhiRefreshView.this.animateLeavesIn();
            MethodTracer.o(50333);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            MethodTracer.i(50332);
            setVisibility(VISIBLE);
            MethodTracer.o(50332);
        }
    };
    /**
     * Listens on moveIconAway; once the icon has fallen out of view it hides the header and
     * reports onDone.
     */
    public AnimatorListener hideHeaderListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50334);
            LizhiRefreshView.this.finishRefresh();
            MethodTracer.o(50334);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Current right and left swing sets; completeRefresh cancels whichever is running, and
     * returnIconToStart drops both.
     */
    public AnimatorSet rightSwingAnimator;
    public AnimatorSet leftSwingAnimator;
    /**
     * Chains the short lift of returnIconToStart into the fall of moveIconAway.
     */
    public AnimatorListener returnIconListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50335);
            LizhiRefreshView.this.moveIconAway();
            MethodTracer.o(50335);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Ends a right swing: swings back left while the refresh continues, otherwise returns the
     * icon. Cancelling the set in completeRefresh also reaches this end callback, so this path
     * then runs with stopRequested true.
     */
    public AnimatorListener swingEndListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50336);
            if (!LizhiRefreshView.this.stopRequested && LizhiRefreshView.this.state == STATE_REFRESHING) {
                LizhiRefreshView.this.swingIconIn();
            } else {
                LizhiRefreshView.this.returnIconToStart();
            }
            MethodTracer.o(50336);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Listens on the lizhi bounce: its start fires onRefresh and clears stopRequested; its end
     * starts the first right swing, or returns the icon if the refresh has already stopped.
     */
    public AnimatorListener refreshTriggerListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50338);
            if (!LizhiRefreshView.this.stopRequested && LizhiRefreshView.this.state == STATE_REFRESHING) {
                LizhiRefreshView.this.swingIconOutAlt();
            } else {
                LizhiRefreshView.this.returnIconToStart();
            }
            MethodTracer.o(50338);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            MethodTracer.i(50337);
            LizhiRefreshView.this.refreshStarted = true;
            // Cleared here so a stop request left from an earlier cycle does not end this one.
            LizhiRefreshView.this.stopRequested = false;
            if (LizhiRefreshView.this.refreshListener != null) {
                LizhiRefreshView.this.refreshListener.onRefresh();
            }

            MethodTracer.o(50337);
        }
    };
    /**
     * Chains the drop of animateLizhiDrop into the bounce.
     */
    public AnimatorListener bounceListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50339);
            LizhiRefreshView.this.animateLizhiBounce();
            MethodTracer.o(50339);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Ends a left swing: swings right again while refreshing, otherwise returns the icon; together
     * with swingEndListener this forms the swing loop.
     */
    public AnimatorListener swingBackListener = new AnimatorListener() {
        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50340);
            if (LizhiRefreshView.this.stopRequested || LizhiRefreshView.this.state != STATE_REFRESHING) {
                LizhiRefreshView.this.returnIconToStart();
            } else {
                LizhiRefreshView.this.swingIconOut();
            }
            MethodTracer.o(50340);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };

    public LizhiRefreshView(Context context) {
        this(context, null);
    }

    public LizhiRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public LizhiRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the rest pose: the status label is added after the inflated images, so it sits to
     * their right in this horizontal layout, and the scales 0.9 and 0.85 match what
     * setPullProgress gives at zero pull.
     */
    public final void initView(Context context) {
        MethodTracer.i(50341);
        headerHeight = DensityUtils2.dpToPx(context, 80);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.base_view_lizhi_refresh_header, this);
        setGravity(Gravity.CENTER_HORIZONTAL);
        leavesImg = (ImageView) findViewById(R.id.lizhi_refresh_leaves_img);
        leavesLeftImg = (ImageView) findViewById(R.id.lizhi_refresh_leaves_left_img);
        leavesMidImg = (ImageView) findViewById(R.id.lizhi_refresh_leaves_mid_img);
        leavesRightImg = (ImageView) findViewById(R.id.lizhi_refresh_leaves_right_img);
        lizhiImg = (ImageView) findViewById(R.id.lizhi_refresh_lizhi_img);
        statusText = new TextView(context);
        statusText.setText(R.string.lizhi_refresh_state_normal);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken as the pixel value of the
        // dimension.
        statusText.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.refresh_status_text_size));
        LayoutParams lp = new LayoutParams(DensityUtils2.dpToPx(context, 60), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils2.dpToPx(context, 20);
        addView(statusText, lp);
        setLeafScale(leavesImg, 0.9f);
        setLeafScale(leavesLeftImg, 0.85f);
        setLeafScale(leavesMidImg, 0.85f);
        setLeafScale(leavesRightImg, 0.85f);
        setLeafScale(lizhiImg, 0.9f);
        accelerateInterpolator = new AccelerateInterpolator();
        decelerateInterpolator = new DecelerateInterpolator();
        accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        MethodTracer.o(50341);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(50342);
        super.onDetachedFromWindow();
        // Drops a pending reset so that it does not run on a detached view.
        if (hideRunnable != null) {
            removeCallbacks(hideRunnable);
        }
        MethodTracer.o(50342);
    }

    public void setStatusTextViewColor(@ColorRes int resId) {
        MethodTracer.i(50343);
        // A resId of 0 means no colour, so the label keeps its current one.
        if (statusText != null && resId != 0) {
            statusText.setTextColor(getResources().getColor(resId));
        }
        MethodTracer.o(50343);
    }

    public final void setLeafScale(View leafImg, float scale) {
        MethodTracer.i(50344);
        ViewAnimUtils.setScaleX(leafImg, scale);
        ViewAnimUtils.setScaleY(leafImg, scale);
        MethodTracer.o(50344);
    }

    /**
     * Shrinks the shown pull to the fraction 1 - yOffset of the last pull without overwriting it,
     * so repeated calls scale from the same start; for pullDistance 160 and yOffset 0.25 the
     * images show a 120 px pull and pullDistance stays 160.
     */
    public void collapseProgress(float yOffset) {
        MethodTracer.i(50345);
        float lastDistance = pullDistance;
        setPullProgress(pullDistance * (1f - yOffset));
        pullDistance = lastDistance;
        // setPullProgress has just made the view visible, so a zero pull hides it again.
        if (pullDistance == 0f) {
            setVisibility(GONE);
        }
        MethodTracer.o(50345);
    }

    /**
     * Maps a drag in pixels onto the images; ignored while refreshing so the running animations
     * keep control.
     */
    public void setPullProgress(float offset) {
        MethodTracer.i(50346);
        if (state == STATE_REFRESHING) {
            MethodTracer.o(50346);
            return;
        }
        setVisibility(VISIBLE);
        if (offset > headerHeight) {
            offset = headerHeight;
        }
        if (offset < 0) {
            offset = 0;
        }
        pullDistance = offset;
        // Example with headerHeight 160 px and offset 80: progress 0.5, dragOffset 4, large scale
        // 0.95, small scale 0.925; at a full pull both scales reach 1, the start value of the
        // refresh animations.
        float progress = offset / headerHeight;
        dragOffset = offset / 20;
        float largeIconScale = 0.9f + progress / 10;
        float smallIconScale = 0.85f + 3 * progress / 20;
        setLeafScale(leavesImg, largeIconScale);
        setLeafScale(leavesLeftImg, smallIconScale);
        setLeafScale(leavesMidImg, smallIconScale);
        setLeafScale(leavesRightImg, smallIconScale);
        setLeafScale(lizhiImg, largeIconScale);
        ViewAnimUtils.setTranslationY(leavesImg, dragOffset);
        ViewAnimUtils.setTranslationY(leavesLeftImg, dragOffset);
        // The left leaf moves left, the middle one half as far right and the right one right, so
        // the leaves spread as the pull grows.
        ViewAnimUtils.setTranslationX(leavesLeftImg, (-dragOffset));
        ViewAnimUtils.setTranslationY(leavesMidImg, dragOffset);
        ViewAnimUtils.setTranslationX(leavesMidImg, (dragOffset / 2));
        ViewAnimUtils.setTranslationY(leavesRightImg, dragOffset);
        ViewAnimUtils.setTranslationX(leavesRightImg, dragOffset);
        ViewAnimUtils.setTranslationY(lizhiImg, dragOffset);
        MethodTracer.o(50346);
    }

    /**
     * Ends a refresh from outside: stopRequested makes every swing listener return the icon
     * instead of swinging again.
     */
    public void completeRefresh() {
        MethodTracer.i(50348);
        stopRequested = true;
        showResultPending = true;
        if (rightSwingAnimator != null && rightSwingAnimator.isRunning()) {
            rightSwingAnimator.cancel();
        }
        if (leftSwingAnimator != null && leftSwingAnimator.isRunning()) {
            leftSwingAnimator.cancel();
        }
        // reset the header after 5 seconds
        postDelayed(hideRunnable, 5000L);
        MethodTracer.o(50348);
    }

    /**
     * Runs once per entry into STATE_REFRESHING: the main leaves bounce, the three small leaves
     * fly out and fade, and the lizhi starts its drop, all at the same moment.
     */
    public final void startRefresh() {
        MethodTracer.i(50349);
        AnimatorSet bouncerSet = new AnimatorSet();
        // Scale 1 to 0.9 and a move from the current dragOffset down to bounceDistance, over 200
        // ms.
        bouncerSet.playTogether(ObjectAnimator.ofFloat(leavesImg, "scaleX", new float[]{1f, 0.9f}), ObjectAnimator.ofFloat(leavesImg, "scaleY", new float[]{1f, 0.9f}),
                ObjectAnimator.ofFloat(leavesImg, "translationY", new float[]{dragOffset, (float) (bounceDistance)}));
        bouncerSet.setDuration(200).addListener(showHeaderListener);
        bouncerSet.start();
        animateLeftLeaf();
        animateMidLeaf();
        animateRightLeaf();
        animateLizhiDrop();
        MethodTracer.o(50349);
    }

    /**
     * Moves the main leaves up to iconShowOffset over 500 ms after their bounce.
     */
    public final void animateLeavesIn() {
        MethodTracer.i(50350);
        ViewAnimBuilder.animate(leavesImg).translationY(iconShowOffset).setDuration(500);
        MethodTracer.o(50350);
    }

    /**
     * First link of the icon chain: drops the lizhi to iconDropDistance with accelerating speed,
     * then bounceListener starts the bounce.
     */
    public final void animateLizhiDrop() {
        MethodTracer.i(50351);
        AnimatorSet bouncerSet = new AnimatorSet();
        bouncerSet.playTogether(ObjectAnimator.ofFloat(lizhiImg, "scaleX",
                new float[]{1f, 0.9f}), ObjectAnimator.ofFloat(lizhiImg, "scaleY", new float[]{1f, 0.9f}),
                ObjectAnimator.ofFloat(lizhiImg, "translationY",
                        new float[]{dragOffset, (float) (iconDropDistance)}));
        bouncerSet.setDuration(200).setInterpolator(accelerateInterpolator);
        bouncerSet.addListener(bounceListener);
        bouncerSet.start();
        MethodTracer.o(50351);
    }

    public final void animateLizhiBounce() {
        MethodTracer.i(50352);
        AnimatorSet bouncerSet = new AnimatorSet();
        ObjectAnimator sclaeXAnim = ObjectAnimator.ofFloat(lizhiImg, "scaleX",
                new float[]{0.9f, 0.8f});
        ObjectAnimator sclaeYAnim = ObjectAnimator.ofFloat(lizhiImg, "scaleY",
                new float[]{0.9f, 0.8f});
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(lizhiImg, "translationY",
                new float[]{iconDropDistance, dragOffset + iconDropDistance - iconBounceDistance});
        // Leaves the icon tilted 30 degrees, the start rotation that swingIconOutAlt uses.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(lizhiImg, "rotation", new float[]{0, 30});
        bouncerSet.playTogether(sclaeXAnim, sclaeYAnim, rotateAnim, transYAnim);
        bouncerSet.setDuration(200).setInterpolator(decelerateInterpolator);
        bouncerSet.addListener(refreshTriggerListener);
        bouncerSet.start();
        MethodTracer.o(50352);
    }

    /**
     * First right swing: moves 80 dp right while turning from 30 to 810 degrees, matching the tilt
     * left by the bounce.
     */
    public final void swingIconOutAlt() {
        MethodTracer.i(50353);
        this.rightSwingAnimator = new AnimatorSet();
        ObjectAnimator rightTransXAnim = ObjectAnimator.ofFloat(lizhiImg, "translationX", new float[]{0f,
                iconSwingDistance});
        ObjectAnimator rightRotationAnim = ObjectAnimator.ofFloat(lizhiImg, "rotation", new float[]{30f, (float) 810});
        this.rightSwingAnimator.playTogether(rightTransXAnim, rightRotationAnim);
        rightSwingAnimator.setDuration(1200).setInterpolator(accelerateDecelerateInterpolator);
        rightSwingAnimator.addListener(swingEndListener);
        rightSwingAnimator.start();
        MethodTracer.o(50353);
    }

    /**
     * Later right swings: like swingIconOutAlt but starting at -90 degrees, where swingIconIn
     * ends, so the rotation is continuous.
     */
    public final void swingIconOut() {
        MethodTracer.i(50354);
        this.rightSwingAnimator = new AnimatorSet();
        ObjectAnimator rightTransXAnim = ObjectAnimator.ofFloat(lizhiImg, "translationX", new float[]{0f,
                iconSwingDistance});
        ObjectAnimator rightRotationAnim = ObjectAnimator.ofFloat(lizhiImg, "rotation", new float[]{-90f, (float) 810});
        this.rightSwingAnimator.playTogether(rightTransXAnim, rightRotationAnim);
        rightSwingAnimator.setDuration(1200).setInterpolator(new AccelerateDecelerateInterpolator());
        rightSwingAnimator.addListener(swingEndListener);
        rightSwingAnimator.start();
        MethodTracer.o(50354);
    }

    /**
     * Swings back from iconSwingDistance to 0 while turning from 810 to -90 degrees over 1200 ms.
     */
    public final void swingIconIn() {
        MethodTracer.i(50355);
        this.leftSwingAnimator = new AnimatorSet();
        ObjectAnimator leftTransXAnim = ObjectAnimator.ofFloat(lizhiImg, "translationX", new float[]{iconSwingDistance, 0f});
        ObjectAnimator leftRotationAnim = ObjectAnimator.ofFloat(lizhiImg, "rotation", new float[]{810, -90});
        this.leftSwingAnimator.playTogether(leftTransXAnim, leftRotationAnim);
        leftSwingAnimator.setDuration(1200).setInterpolator(accelerateDecelerateInterpolator);
        leftSwingAnimator.addListener(swingBackListener);
        leftSwingAnimator.start();
        MethodTracer.o(50355);
    }

    /**
     * Starts the exit of the icon; both swing listeners and the trigger listener can call it, and
     * the refreshStarted guard lets only the first call after a bounce run.
     */
    public final void returnIconToStart() {
        MethodTracer.i(50356);
        if (refreshStarted) {
            refreshStarted = false;

            // Dropping the sets means a later completeRefresh finds nothing to cancel.
            leftSwingAnimator = null;
            rightSwingAnimator = null;

            ViewAnimBuilder.animate(lizhiImg)
                    .translationY(iconReturnDistance)
                    .setDuration(100)
                    .setInterpolator(decelerateInterpolator)
                    .setListener(returnIconListener);
        }
        MethodTracer.o(50356);
    }

    /**
     * Drops the icon by iconAwayDistance in 200 ms; hideHeaderListener then finishes the refresh.
     */
    public final void moveIconAway() {
        MethodTracer.i(50357);
        ViewAnimBuilder.animate(lizhiImg)
                .translationY(iconAwayDistance)
                .setDuration(200)
                .setInterpolator(accelerateInterpolator)
                .setListener(hideHeaderListener);
        MethodTracer.o(50357);
    }

    /**
     * Hides the header and reports onDone; state and the image transforms stay as they are until
     * setState and resetRefreshState change them.
     */
    public final void finishRefresh() {
        MethodTracer.i(50358);
        setVisibility(GONE);
        if (refreshListener != null) {
            refreshListener.onDone();
        }
        MethodTracer.o(50358);
    }

    /**
     * Restores the rest pose of initView: pull values, scales, alpha, translations and rotation go
     * back to their starting values.
     */
    public void resetRefreshState() {
        MethodTracer.i(50347);
        removeCallbacks(hideRunnable);
        dragOffset = 0;
        pullDistance = 0;

        leavesImg.clearAnimation();
        leavesLeftImg.clearAnimation();
        leavesMidImg.clearAnimation();
        leavesRightImg.clearAnimation();
        lizhiImg.clearAnimation();
        setLeafScale(leavesImg, 0.9f);
        setLeafScale(leavesLeftImg, 0.85f);
        setLeafScale(leavesMidImg, 0.85f);
        setLeafScale(leavesRightImg, 0.85f);
        setLeafScale(lizhiImg, 0.9f);

        ViewAnimUtils.setAlpha(leavesLeftImg, 1f);
        ViewAnimUtils.setAlpha(leavesMidImg, 1f);
        ViewAnimUtils.setAlpha(leavesRightImg, 1f);
        ViewAnimUtils.setTranslationY(leavesImg, 0f);
        ViewAnimUtils.setTranslationY(leavesLeftImg, 0f);
        ViewAnimUtils.setTranslationX(leavesLeftImg, 0f);
        ViewAnimUtils.setTranslationY(leavesMidImg, 0f);
        ViewAnimUtils.setTranslationX(leavesMidImg, 0f);
        ViewAnimUtils.setTranslationY(leavesRightImg, 0f);
        ViewAnimUtils.setTranslationX(leavesRightImg, 0f);
        ViewAnimUtils.setTranslationY(lizhiImg, 0f);
        ViewAnimUtils.setTranslationX(lizhiImg, 0f);
        ViewAnimUtils.setRotation(lizhiImg, 0f);

        // showResult fires only after a completeRefresh; the flag is cleared even without a
        // listener, so a later reset does not repeat it.
        if (showResultPending && refreshListener != null) {
            refreshListener.showResult();
        }
        showResultPending = false;

        MethodTracer.o(50347);
    }

    /**
     * Each small leaf moves outward and down while fading to alpha 0 over 500 ms;
     * resetRefreshState restores alpha 1.
     */
    public final void animateLeftLeaf() {
        MethodTracer.i(50359);
        ViewAnimBuilder.animate(leavesLeftImg).translationX(-leftLeafDistance).translationY(leftLeafLift).alpha(0f).setDuration(500);
        MethodTracer.o(50359);
    }

    public final void animateMidLeaf() {
        MethodTracer.i(50360);
        ViewAnimBuilder.animate(leavesMidImg).translationX(midLeafDistance).translationY(midLeafLift).alpha(0f).setDuration(500);
        MethodTracer.o(50360);
    }

    public final void animateRightLeaf() {
        MethodTracer.i(50361);
        ViewAnimBuilder.animate(leavesRightImg).translationX(rightLeafDistance).translationY(rightLeafLift).alpha(0f)
                .setDuration(500);
        MethodTracer.o(50361);
    }

    public int getState() {
        return state;
    }

    /**
     * A call with the current state returns early, so STATE_REFRESHING starts the animations only
     * once per entry.
     */
    public void setState(int newState) {
        MethodTracer.i(50362);
        if (newState == state) {
            MethodTracer.o(50362);
            return;
        }

        switch (newState) {
            case STATE_COLLAPSED:
                statusText.setText(stateNormalText);
                break;
            case STATE_EXPANDED:
                if (state != STATE_EXPANDED) {
                    statusText.setText(stateReleaseText);
                }
                break;
            case STATE_REFRESHING:
                statusText.setText(stateRefreshingText);
                // state is assigned only after startRefresh returns, but the listeners that read
                // it run when animations end, by which time it is STATE_REFRESHING.
                startRefresh();
                break;
            case STATE_REFRESH_DONE:
                statusText.setText(stateDoneText);
                break;
        }

        state = newState;
        MethodTracer.o(50362);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setStateNormalString(String stateNormalText) {
        this.stateNormalText = stateNormalText;
    }

    public void setStateReleseToRefreshString(String stateReleaseText) {
        this.stateReleaseText = stateReleaseText;
    }

    public void setStateRefreshingString(String stateRefreshingText) {
        this.stateRefreshingText = stateRefreshingText;
    }

    public void setStateDoneString(String stateDoneText) {
        this.stateDoneText = stateDoneText;
    }

    /**
     * Callbacks of the refresh chain: onRefresh when the bounce starts, onDone after the icon has
     * fallen away and the header is hidden, showResult during the reset that follows
     * completeRefresh.
     */
    public interface RefreshListener {
        void showResult();

        void onRefresh();

        void onDone();
    }
}
