/*
 * Popup frame that hides itself by collapsing shadowLayout in a 300 ms circular reveal from
 * (centerX, centerY, startRadius) to radius 0, then detaches from its parent and calls the
 * onHidden hook. initBackground, run by every constructor, gives the popup layout a white rounded
 * background. The center, radius and isShown are read here but set elsewhere; this class only
 * clears isShown.
 */
package com.zentezo.hy.basic.temp.live.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.common.R;

import ui.util.ScreenUtils;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

public class LivePopupBase extends RevealFrameLayout {

    public View shadowLayout;

    /**
     * Reveal center and start radius; hideWithAnimation reads them but nothing here sets them.
     */
    public int centerX;
    public int centerY;
    public float startRadius;

    public SupportAnimator currentAnimator;

    public boolean isShown;

    public LivePopupBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context);
    }

    public LivePopupBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context);
    }

    public LivePopupBase(Context context) {
        super(context);
        initBackground(context);
    }

    /**
     * Returns false when detached or not shown, otherwise starts the collapse and returns true.
     * isShown is cleared when the animation starts, so a second call during the animation returns
     * false. Both end and cancel detach the view and call onHidden.
     */
    public boolean hideWithAnimation() {
        if (getParent() == null || !isShown) return false;

        if (currentAnimator != null) {
            currentAnimator.b();
            currentAnimator = null;
        }
        SupportAnimator animator = ViewAnimationUtils.createCircularReveal(shadowLayout, centerX, centerY, startRadius, 0);
        animator.setDuration(300);
        animator.addListener(new SupportAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart() {
                isShown = false;
            }

            @Override
            public void onAnimationEnd() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(LivePopupBase.this);
                }
                onHidden();
            }

            @Override
            public void onAnimationCancel() {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(LivePopupBase.this);
                }
                onHidden();
            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        animator.d();
        return true;
    }

    /**
     * Hook run after the popup is removed, whether the animation ended or was cancelled; empty
     * here.
     */
    public void onHidden() {

    }

    /**
     * White fill with a 10 dp corner radius. If the popup layout is not found, nothing is set;
     * shadowLayout is stored even when null.
     */
    public void initBackground(Context context) {
        shadowLayout = findViewById(R.id.base_live_popup_shadow_layout);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(context.getResources().getColor(R.color.white));
        drawable.setCornerRadius(ScreenUtils.dpToPxWithContext(context, 10.0f));
        View popupLayout = findViewById(R.id.base_live_popup_layout);
        if (popupLayout == null) return;
        popupLayout.setBackground(drawable);
    }
}
