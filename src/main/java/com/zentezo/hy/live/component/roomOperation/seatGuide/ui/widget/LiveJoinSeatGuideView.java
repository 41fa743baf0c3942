/*
 * A guide overlay that starts hidden, then appears on startGuideAnimation, bobs up and down for a
 * while and hides itself again. A single ObjectAnimator on translationY is kept in a field and
 * reused across starts. A tap on the view, or detaching it from the window, cancels and drops that
 * animator, so the next start builds a new one. The view is hidden both by the tap handler and by
 * the animator's end listener.
 */
package com.zentezo.hy.live.component.roomOperation.seatGuide.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvinia.cylavik.livebusiness.R;

import app.display.DisplayUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;

public class LiveJoinSeatGuideView extends FrameLayout {
    /**
     * Null until the first start, and null again after cancelAnimation.
     */
    public ObjectAnimator translationAnimator;

    public LiveJoinSeatGuideView(@NonNull Context context) {
        this(context, null);
    }

    private void cancelAnimation() {
        MethodTracer.begin(111077);
        if (this.translationAnimator != null) {
            // cancel also fires onAnimationEnd on the attached listener, which hides the view.
            this.translationAnimator.cancel();
            // Clearing the field makes the next startGuideAnimation create a fresh animator.
            this.translationAnimator = null;
        }
        MethodTracer.end(111077);
    }

    private void initView() {
        MethodTracer.begin(111075);
        // 8 is View.GONE, so the guide stays hidden until startGuideAnimation shows it.
        setVisibility(8);
        FrameLayout.inflate(getContext(), R.layout.live_view_join_seat_guide, this);
        setOnClickListener(clickedView -> {
            MethodTracer.begin(111078);
            setVisibility(8);
            cancelAnimation();
            MethodTracer.end(111078);
        });
        MethodTracer.end(111075);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.begin(111074);
        super.onDetachedFromWindow();
        cancelAnimation();
        MethodTracer.end(111074);
    }

    public void startGuideAnimation() {
        MethodTracer.begin(111076);
        // 0 is View.VISIBLE.
        setVisibility(0);
        if (this.translationAnimator == null) {
            // The keyframes 0, -12 dp and 0 lift the view by 12 dp and bring it back in each
            // cycle.
            this.translationAnimator = ObjectAnimator.ofFloat(this, "translationY", 0.0f, -DisplayUtils.dpToPx(AppContextHolder.getContext(), 12.0f), 0.0f);
        }
        this.translationAnimator.setDuration(1000L);
        // Six repeats after the first run give seven cycles, about 7 seconds in total at 1000 ms
        // each.
        this.translationAnimator.setRepeatCount(6);
        // Clearing old listeners stops repeated starts from stacking end listeners on the reused
        // animator.
        this.translationAnimator.removeAllListeners();
        this.translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                MethodTracer.begin(105181);
                super.onAnimationEnd(animator);
                // Runs both on a natural finish and after a cancel, so the guide is hidden either
                // way.
                LiveJoinSeatGuideView.this.setVisibility(8);
                MethodTracer.end(105181);
            }
        });
        this.translationAnimator.setInterpolator(new LinearInterpolator());
        this.translationAnimator.start();
        MethodTracer.end(111076);
    }

    public LiveJoinSeatGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which is where initView
        // runs.
        this(context, attributeSet, -1);
    }

    public LiveJoinSeatGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }
}
