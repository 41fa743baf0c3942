/*
 * Binds a LiveRoomOperationMainFunCallListActivity to its dialog layout. That layout holds content
 * and tab containers, the tab title views, a ViewPager, a help icon, a banner, and an outer
 * container whose clicks call onClose. The constructor looks up each id under source and assigns
 * the activity field. It keeps the container view in containerView so unbind can drop its click
 * listener after nulling the eight activity fields. A second unbind throws IllegalStateException.
 */
package com.zentezo.hy.live.component.roomOperation.main.ui.activity;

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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.BasicBannerView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveRoomOperationMainFunCallListActivity_ViewBinding implements Unbinder {
    public LiveRoomOperationMainFunCallListActivity activity;
    /**
     * Same view as activity.viewContainer; it is kept here because unbind clears the activity
     * field before removing the listener.
     */
    public View containerView;

    @UiThread
    public LiveRoomOperationMainFunCallListActivity_ViewBinding(
            LiveRoomOperationMainFunCallListActivity activity, View source) {
        this.activity = activity;
        activity.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_fun_dialog_layout, "field 'mContentLayout'", LinearLayout.class);
        activity.mFlTabContainer = Utils.findRequiredViewAsType(source, R.id.flTabContainer, "field 'mFlTabContainer'", FrameLayout.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.live_entmode_tablayout, "field 'mTabLayout'", LiveFunDialogTabTitleView.class);
        activity.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'mTabTitle'", TextView.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // The lookup message names both the field and onClose because one view serves both, and
        // castView then requires a ConstraintLayout.
        View view = Utils.findRequiredView(source, R.id.fun_container, "field 'viewContainer' and method 'onClose'");
        activity.viewContainer = Utils.castView(view, R.id.fun_container, "field 'viewContainer'", ConstraintLayout.class);
        containerView = view;
        // Clicks on the container go through the debouncing listener, so a burst of taps before
        // the main thread re-enables clicks reaches onClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodTracer.enter(113745);
                activity.onClose();
                MethodTracer.exit(113745);
            }
        });
        activity.iconQuestion = Utils.findRequiredViewAsType(source, R.id.icon_question, "field 'iconQuestion'", IconFontTextView.class);
        activity.mBasicBannerView = Utils.findRequiredViewAsType(source, R.id.bbvBanner, "field 'mBasicBannerView'", BasicBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(113746);
        LiveRoomOperationMainFunCallListActivity target = activity;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(113746);
            throw exception;
        }
        activity = null;
        target.mContentLayout = null;
        target.mFlTabContainer = null;
        target.mTabLayout = null;
        target.mTabTitle = null;
        target.mViewPager = null;
        target.viewContainer = null;
        target.iconQuestion = null;
        target.mBasicBannerView = null;
        // Removing the listener stops the container from holding the anonymous listener and,
        // through it, the activity.
        containerView.setOnClickListener(null);
        containerView = null;
        MethodTracer.exit(113746);
    }
}
