/*
 * Binds the views of a LiveFunCallListActivity layout onto the activity's fields and makes a tap
 * on the outer container close it. The constructor looks each view up under a root view and
 * assigns it to the activity. unbind reverses this by nulling those fields and detaching the click
 * listener, so it must run after construction and only once.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.hy.basic.ui.widget.BasicBannerView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Holds the bound activity so unbind can tell a second call apart, and holds the clickable
 * container so its listener can be removed.
 */
public class LiveFunCallListActivity_ViewBinding implements Unbinder {
    public LiveFunCallListActivity activity;
    public View containerView;

    @UiThread
    public LiveFunCallListActivity_ViewBinding(LiveFunCallListActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveFunCallListActivity_ViewBinding(final LiveFunCallListActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has another type, so a layout change shows up here rather than as a later null.
        activity.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_fun_dialog_layout, "field 'mContentLayout'", LinearLayout.class);
        activity.mFlTabContainer = Utils.findRequiredViewAsType(source, R.id.flTabContainer, "field 'mFlTabContainer'", FrameLayout.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.live_entmode_tablayout, "field 'mTabLayout'", LiveFunDialogTabTitleView.class);
        activity.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'mTabTitle'", TextView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view;
        // Fetched once as a plain View because it fills the viewContainer field and is also the
        // click target for onClose.
        view = Utils.findRequiredView(source, R.id.fun_container, "field 'viewContainer' and method 'onClose'");
        activity.viewContainer = Utils.castView(view, R.id.fun_container, "field 'viewContainer'", ConstraintLayout.class);
        containerView = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap calls
        // onClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodTracer.enter(104284);
                activity.onClose();
                MethodTracer.exit(104284);
            }
        });
        activity.iconQuestion = Utils.findRequiredViewAsType(source, R.id.icon_question, "field 'iconQuestion'", IconFontTextView.class);
        activity.mBasicBannerView = Utils.findRequiredViewAsType(source, R.id.bbvBanner, "field 'mBasicBannerView'", BasicBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(104927);
        LiveFunCallListActivity activity = this.activity;
        // A null activity means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (activity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(104927);
            throw illegalStateException;
        }
        this.activity = null;
        activity.mContentLayout = null;
        activity.mFlTabContainer = null;
        activity.mTabLayout = null;
        activity.mTabTitle = null;
        activity.mViewPager = null;
        activity.viewContainer = null;
        activity.iconQuestion = null;
        activity.mBasicBannerView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        containerView.setOnClickListener(null);
        containerView = null;
        MethodTracer.exit(104927);
    }
}
