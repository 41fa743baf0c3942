/*
 * Guide overlay that starts hidden and, when show is called, appears and bobs up and down. It
 * hides itself when its animation ends, or earlier if it is tapped. The single animator field is
 * created lazily by show and discarded by cancelAnimator on a tap or on detach, so the next show
 * builds a new one.
 */
package com.dorvinia.cylavik.livebusiness.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvinia.cylavik.livebusiness.R;

import app.common.AppContextHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class LiveJoinSeatGuideView extends FrameLayout {
    public ObjectAnimator animator;
    public LiveJoinSeatGuideView(@NonNull Context context) {
        this(context, null);
    }

    public LiveJoinSeatGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveJoinSeatGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        MethodTracer.begin(91481);
        // Stays hidden until show is called; the tap listener lets the user dismiss it before the
        // animation finishes.
        setVisibility(View.GONE);
        inflate(getContext(), R.layout.live_view_join_seat_guide, this);
        setOnClickListener(v -> {
            MethodTracer.begin(91484);
            setVisibility(View.GONE);
            cancelAnimator();
            MethodTracer.end(91484);
        });
        MethodTracer.end(91481);
    }

    public void show() {
        MethodTracer.begin(91482);
        setVisibility(View.VISIBLE);
        if (null == animator) {
            // The keyframes 0, -12dp, 0 move the view up by 12dp and back down within each cycle.
            animator = ObjectAnimator.ofFloat(this, "translationY",
                    new float[]{0, -DensityUtils.dpToPx(AppContextHolder.getContext(), 12.0F), 0});
        }
        animator.setDuration(1000);
        // A repeat count of 6 gives seven one-second cycles, so the guide stays visible for about
        // 7 s unless tapped.
        animator.setRepeatCount(6);
        //动画监听
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.begin(105714);
                super.onAnimationEnd(animation);
                // This also runs when cancelAnimator cancels the animation, because cancelling
                // ends the animator; hiding an already hidden view changes nothing.
                setVisibility(View.GONE);
                MethodTracer.end(105714);
            }
        });
        //匀速
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        MethodTracer.end(91482);
    }

    private void cancelAnimator() {
        MethodTracer.begin(91483);
        if (null != animator) {
            animator.cancel();
            // Dropping the reference makes the next show create a new animator.
            animator = null;
        }
        MethodTracer.end(91483);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.begin(91480);
        super.onDetachedFromWindow();
        // Stops the animation so it does not keep changing a view that has been detached.
        cancelAnimator();
        MethodTracer.end(91480);
    }
}
