/*
 * Holds typed references to the eight child views of the live_activity_fun_call_list layout, among
 * them a banner, a tab title view, a ViewPager and nested containers, plus its ConstraintLayout
 * root. bind looks each child up by ID in field order and throws a NullPointerException naming the
 * first one missing. inflate creates the layout and passes the result to bind, and getRoot returns
 * the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.hy.basic.ui.widget.BasicBannerView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityFunCallListBinding implements ViewBinding {
    @NonNull
    public final BasicBannerView bbvBanner;
    @NonNull
    public final FrameLayout flTabContainer;
    @NonNull
    public final ConstraintLayout funContainer;
    @NonNull
    public final IconFontTextView iconQuestion;
    @NonNull
    public final LiveFunDialogTabTitleView liveEntmodeTablayout;
    @NonNull
    public final LinearLayout llLiveFunDialogLayout;
    /**
     * The view passed to bind, cast to ConstraintLayout; funContainer is a separate
     * ConstraintLayout found by its own ID.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tabTitle;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores the references as given; bind is the path that null-checks them.
     */
    public LiveActivityFunCallListBinding(@NonNull ConstraintLayout rootView, @NonNull BasicBannerView bbvBanner, @NonNull FrameLayout flTabContainer, @NonNull ConstraintLayout funContainer, @NonNull IconFontTextView iconQuestion, @NonNull LiveFunDialogTabTitleView liveEntmodeTablayout, @NonNull LinearLayout llLiveFunDialogLayout, @NonNull TextView tabTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.bbvBanner = bbvBanner;
        this.flTabContainer = flTabContainer;
        this.funContainer = funContainer;
        this.iconQuestion = iconQuestion;
        this.liveEntmodeTablayout = liveEntmodeTablayout;
        this.llLiveFunDialogLayout = llLiveFunDialogLayout;
        this.tabTitle = tabTitle;
        this.viewpager = viewpager;
    }

    @NonNull
    public static LiveActivityFunCallListBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(107916);
        BasicBannerView bbvBanner = (BasicBannerView) view.findViewById(R.id.bbvBanner);
        if (bbvBanner != null) {
            FrameLayout flTabContainer = (FrameLayout) view.findViewById(R.id.flTabContainer);
            if (flTabContainer != null) {
                ConstraintLayout funContainer = (ConstraintLayout) view.findViewById(R.id.fun_container);
                if (funContainer != null) {
                    IconFontTextView iconQuestion = (IconFontTextView) view.findViewById(R.id.icon_question);
                    if (iconQuestion != null) {
                        LiveFunDialogTabTitleView liveEntmodeTablayout = (LiveFunDialogTabTitleView) view.findViewById(R.id.live_entmode_tablayout);
                        if (liveEntmodeTablayout != null) {
                            LinearLayout llLiveFunDialogLayout = (LinearLayout) view.findViewById(R.id.ll_live_fun_dialog_layout);
                            if (llLiveFunDialogLayout != null) {
                                TextView tabTitle = (TextView) view.findViewById(R.id.tabTitle);
                                if (tabTitle != null) {
                                    ViewPager viewpager = (ViewPager) view.findViewById(R.id.viewpager);
                                    if (viewpager != null) {
                                        // All eight views were found; the root cast throws
                                        // ClassCastException if the view is not a
                                        // ConstraintLayout.
                                        LiveActivityFunCallListBinding liveActivityFunCallListBinding = new LiveActivityFunCallListBinding((ConstraintLayout) view, bbvBanner, flTabContainer, funContainer, iconQuestion, liveEntmodeTablayout, llLiveFunDialogLayout, tabTitle, viewpager);
                                        MethodTracer.exit(107916);
                                        return liveActivityFunCallListBinding;
                                    }
                                    str = "viewpager";
                                } else {
                                    str = "tabTitle";
                                }
                            } else {
                                str = "llLiveFunDialogLayout";
                            }
                        } else {
                            str = "liveEntmodeTablayout";
                        }
                    } else {
                        str = "iconQuestion";
                    }
                } else {
                    str = "funContainer";
                }
            } else {
                str = "flTabContainer";
            }
        } else {
            str = "bbvBanner";
        }
        // The tracer is exited before the throw, keeping enter and exit paired on the failure
        // path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(107916);
        throw nullPointerException;
    }

    @NonNull
    public static LiveActivityFunCallListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(107914);
        LiveActivityFunCallListBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(107914);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(107917);
        // getRootView gives the typed root and getRoot widens it to View for ViewBinding.
        ConstraintLayout rootView = getRootView();
        MethodTracer.exit(107917);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LiveActivityFunCallListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(107915);
        View inflate = layoutInflater.inflate(R.layout.live_activity_fun_call_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveActivityFunCallListBinding bind = bind(inflate);
        MethodTracer.exit(107915);
        return bind;
    }
}
