/*
 * Shows a full-width text banner that slides down from above the top edge, stays one second, then
 * slides back up. slideIn animates translationY to 0 with a listener whose end callback posts
 * slideOut after 1000 ms. slideOut animates back up without that listener, so each slideIn yields
 * one slide-out.
 */
package com.zentezo.hy.basic.ui.widget.swipeviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.nineoldandroids.animation.Animator;
import com.dorvinia.cylavik.common.R;

import anim.ViewAnimBuilder;
import anim.ViewAnimUtils;

import od.DensityUtils2;

public class RefreshResultView extends AppCompatTextView {

    /**
     * 28 dp in pixels; field initialisers run before the constructor body, so initView can use
     * this value.
     */
    public int mResultViewHeight = DensityUtils2.dpToPx(getContext(), 28.0F);
    public Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            MethodTracer.i(50451);
            // Waits one second on the view's message queue before sliding back up.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(50450);
                    slideOut();
                    MethodTracer.o(50450);
                }
            }, 1000L);
            MethodTracer.o(50451);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    private void initView() {
        MethodTracer.i(50452);
        setBackgroundResource(R.drawable.base_refresh_result_view_bg);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.refresh_result_text_size));
        setTextColor(getResources().getColor(R.color.color_ffffff));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mResultViewHeight);
        setLayoutParams(params);
        // Starts shifted up by its own height, so it is hidden above the top until slideIn runs.
        ViewAnimUtils.setTranslationY(this, -mResultViewHeight);
        setText(R.string.lizhi_refresh_state_refresh_done);
        MethodTracer.o(50452);
    }

    public void slideOut() {
        MethodTracer.i(50454);
        // A null listener is set here, so ending the slide-out does not schedule another slideOut.
        ViewAnimBuilder.animate(this).translationY(-mResultViewHeight).setDuration(300L).setListener(null);
        MethodTracer.o(50454);
    }

    public void slideIn() {
        MethodTracer.i(50453);
        ViewAnimBuilder.animate(this).translationY(0).setDuration(300L).setListener(mAnimatorListener);
        MethodTracer.o(50453);
    }

    public int getResultViewHeight() {
        return mResultViewHeight;
    }

    public RefreshResultView(Context context) {
        this(context, null);
    }

    public RefreshResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }
}
