/*
 * Adds swipe-to-close on top of ShadowActivity. Content is placed inside a
 * SlidingClosableRelativeLayout, which is then wrapped in the shadow frame. Drag progress fades
 * the shadow from 0.3 alpha down to zero, and a completed slide finishes the activity. Back press
 * runs the same slide as an animation. The sliding layout is created in onCreate after
 * super.onCreate, and content must be set after that.
 */
package com.dorvinia.cylavik.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.views.SlidingClosableRelativeLayout;

public class SlidingClosableActivity extends ShadowActivity implements
        SlidingClosableRelativeLayout.OnSlidingListener {

    private static final float MAX_SHADOW_ALPHA = 0.3f;

    private static final float CLOSE_RATIO = 0.25f;

    private SlidingClosableRelativeLayout slidingLayout;

    @Override
    protected View wrapWithShadow(View view) {
        // This needs slidingLayout, which exists only once onCreate has run past super.onCreate.
        slidingLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return super.wrapWithShadow(slidingLayout);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is turned off because the slide has already moved the content off
        // screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Scrolls by one screen width over 300 ms. The activity is finished through
        // onSlidingFinish, not directly here.
        slidingLayout.startScroll(0, 0, DensityUtils.getScreenWidth(this), 0, 300);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter and exit animations are set before super.onCreate.
        this.overridePendingTransition(R.anim.enter_righttoleft, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        slidingLayout = new SlidingClosableRelativeLayout(this);
        slidingLayout.setOnSlidingListener(this);
        slidingLayout.setCloseRatio(CLOSE_RATIO);
    }

    @Override
    public void onSlidingFinish() {
        finish();
    }

    @Override
    public void onSlidingProgress(float progress) {
        // Progress 0 gives alpha 0.3, 0.5 gives 0.15, and 1 gives 0, so the shadow fades as the
        // page slides away.
        setShadowAlpha((1 - progress) * MAX_SHADOW_ALPHA);
    }

    public void setSlidingMode(int mode) {
        if (slidingLayout != null) {
            slidingLayout.setSlidingMode(mode);
        }
    }

    @Override
    protected void onContentReady() {
        // Sets the starting shadow as soon as the wrapped content and shadowView exist.
        setShadowAlpha(MAX_SHADOW_ALPHA);
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchUp() {

    }
}
