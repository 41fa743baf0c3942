/*
 * Wraps each content view in a frame inflated from activity_shadow, so that a view with id shadow
 * can be tinted black at an adjustable alpha. setContentView and setupContentViewSimple both end
 * in setupContentView. It wraps the view, passes the wrapper to the base class, then looks up
 * shadowView and calls the onContentReady hook. setShadowAlpha needs that lookup to have run
 * first.
 */
package com.dorvinia.cylavik.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;

/**
 * @desc: 用于SlidingClosableActivity中的一个主视图添加阴影，所以此处没有添加侧滑功能，仅添加阴影功能
 */
public class ShadowActivity extends NeedLoginOrRegisterActivity {

    private View shadowView;

    protected View wrapWithShadow(View view) {
        FrameLayout mainLayout = (FrameLayout) View.inflate(this, R.layout.activity_shadow, null);
        // The content is sized to the full screen width and the screen height minus the status
        // bar. For example, 1080x1920 with a 72 px status bar gives 1080x1848.
        mainLayout.addView(view, new ViewGroup.LayoutParams(DensityUtils.getScreenWidth(this), DensityUtils.getScreenHeight(this) - DensityUtils.getStatusBarHeight(this)));
        return mainLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID, boolean needeventBus) {
        View view = View.inflate(this, layoutResID, null);
        setupContentViewSimple(view, needeventBus);
    }

    public void setShadowAlpha(float alpha) {
        int iAlpha = (int) (255 * alpha);
        // Only the alpha byte is set, so the shadow is black. For example, alpha 0.3 gives (int)
        // 76.5 = 76, which is 0x4C000000.
        shadowView.setBackgroundColor((iAlpha << 24));
    }

    @Override
    public void setupContentViewSimple(View view, boolean needeventBus) {
        // The outer frame is added with wrap-content sizing, while its child keeps the explicit
        // screen-based size.
        setupContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                needeventBus);
    }

    @Override
    public void setupContentView(View view, ViewGroup.LayoutParams params, boolean needeventBus) {
        super.setupContentView(wrapWithShadow(view), params, needeventBus);
        shadowView = findViewById(R.id.shadow);
        onContentReady();
    }

    /**
     * Hook for subclasses, called after shadowView is found. It does nothing here.
     */
    protected void onContentReady() {

    }
}
