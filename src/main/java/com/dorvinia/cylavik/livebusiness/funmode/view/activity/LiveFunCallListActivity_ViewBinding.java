/*
 * Wires LiveFunCallListActivity's annotated view fields to views found under a source view, using
 * ButterKnife's Utils helpers, which fail when a required id is missing or has the wrong type.
 * Clicks on the fun container reach onClose through a debouncing listener. unbind clears every
 * bound field and the listener, and a second unbind throws IllegalStateException.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;

public class LiveFunCallListActivity_ViewBinding implements Unbinder {
    private LiveFunCallListActivity target;
    private View viewFunContainer;

    @UiThread
    public LiveFunCallListActivity_ViewBinding(LiveFunCallListActivity target) {
        // Binds against the window decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveFunCallListActivity_ViewBinding(final LiveFunCallListActivity target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_fun_dialog_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mFlTabContainer = Utils.findRequiredViewAsType(source, R.id.flTabContainer, "field 'mFlTabContainer'", FrameLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.live_entmode_tablayout, "field 'mTabLayout'", LiveFunDialogTabTitleView.class);
        target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'mTabTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The container is found once as a plain View so the same reference can carry the click
        // listener and be cast into viewContainer.
        viewFunContainer = Utils.findRequiredView(source, R.id.fun_container, "field 'viewContainer' and method 'onClose'");
        target.viewContainer = Utils.castView(viewFunContainer, R.id.fun_container, "field 'viewContainer'", FrameLayout.class);
        viewFunContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClose();
            }
        });
        target.iconQuestion = Utils.findRequiredViewAsType(source, R.id.icon_question, "field 'iconQuestion'", IconFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFunCallListActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
        target.mFlTabContainer = null;
        target.mTabLayout = null;
        target.mTabTitle = null;
        target.mViewPager = null;
        target.viewContainer = null;
        target.iconQuestion = null;

        // Removing the listener drops its reference to the activity, since the listener calls
        // target.onClose.
        viewFunContainer.setOnClickListener(null);
        viewFunContainer = null;
    }
}
