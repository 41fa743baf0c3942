/*
 * Keeps typed references to the root FrameLayout and nine child views of the
 * square_trend_main_fragment layout, including a tab layout, a ViewPager and unread-count views.
 * Both inflate overloads end in bind, which checks the nine child ids one after another. bind
 * returns a filled binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. MethodTracer.i and
 * MethodTracer.o are called with matching numbers around each traced method.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;

/**
 * All ten fields are final and non-null after bind, so holders can use them without checks for as
 * long as they keep this binding.
 */
public final class SquareTrendMainFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final ConstraintLayout flUnReadCount;
    @NonNull
    public final IconFontTextView iconUnReadCount;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final AppCompatImageView ivPublishTrend;
    @NonNull
    public final LinearLayoutCompat llTabBar;
    @NonNull
    public final SpiderPageTabLayout tabLayout;
    @NonNull
    public final TextView tvUnReadCount;
    @NonNull
    public final ViewPager vpContent;

    /**
     * Parameters map to fields strictly by position: the first is the root, then clContainer,
     * flUnReadCount, iconUnReadCount, ivBackground, ivPublishTrend, llTabBar, tabLayout,
     * tvUnReadCount and vpContent. Swapping two same-typed arguments, such as the two image views,
     * would not be caught.
     */
    public SquareTrendMainFragmentBinding( @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2, @NonNull IconFontTextView iconFontTextView,
        @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
        @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull SpiderPageTabLayout spiderPageTabLayout,
        @NonNull TextView textView, @NonNull ViewPager viewPager) {
        this.rootView = frameLayout;
        this.clContainer = constraintLayout;
        this.flUnReadCount = constraintLayout2;
        this.iconUnReadCount = iconFontTextView;
        this.ivBackground = appCompatImageView;
        this.ivPublishTrend = appCompatImageView2;
        this.llTabBar = linearLayoutCompat;
        this.tabLayout = spiderPageTabLayout;
        this.tvUnReadCount = textView;
        this.vpContent = viewPager;
    }

    /**
     * Delegates to getRootLayout so both accessors always return the same FrameLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38298);
        FrameLayout rootLayout = getRootLayout();
        MethodTracer.o(38298);
        return rootLayout;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static SquareTrendMainFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(38295);
        SquareTrendMainFragmentBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        MethodTracer.o(38295);
        return inflate;
    }

    /**
     * A true attachToParent with a null viewGroup fails inside addView, before bind runs.
     */
    @NonNull
    public static SquareTrendMainFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38296);
        // attachToRoot stays false so the returned view is the layout's own root, which bind
        // expects, and not the parent.
        View inflate = layoutInflater.inflate(R.layout.square_trend_main_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMainFragmentBinding bind = bind(inflate);
        MethodTracer.o(38296);
        return bind;
    }

    /**
     * Child lookup order is clContainer, flUnReadCount, iconUnReadCount, ivBackground,
     * ivPublishTrend, llTabBar, tabLayout, tvUnReadCount, vpContent. The cast of the root to
     * FrameLayout happens only after all nine succeed.
     */
    @NonNull
    public static SquareTrendMainFragmentBinding bind(@NonNull View view) {
        MethodTracer.i(38297);
        // id starts at the first id looked up, so a missing clContainer is reported without any
        // else branch.
        int id = R.id.clContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            int flUnReadCountId = R.id.flUnReadCount;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, flUnReadCountId);
            if (constraintLayout2 != null) {
                int iconUnReadCountId = R.id.iconUnReadCount;
                IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, iconUnReadCountId);
                if (iconFontTextView != null) {
                    int ivBackgroundId = R.id.ivBackground;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, ivBackgroundId);
                    if (appCompatImageView != null) {
                        int ivPublishTrendId = R.id.ivPublishTrend;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, ivPublishTrendId);
                        if (appCompatImageView2 != null) {
                            int llTabBarId = R.id.llTabBar;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, llTabBarId);
                            if (linearLayoutCompat != null) {
                                int tabLayoutId = R.id.tabLayout;
                                SpiderPageTabLayout spiderPageTabLayout = (SpiderPageTabLayout) ViewBindings.findChildViewById(view, tabLayoutId);
                                if (spiderPageTabLayout != null) {
                                    int tvUnReadCountId = R.id.tvUnReadCount;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, tvUnReadCountId);
                                    if (textView != null) {
                                        // Assigning the last id directly to id means a missing
                                        // vpContent is already recorded when control reaches the
                                        // throw.
                                        id = R.id.vpContent;
                                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                                        if (viewPager != null) {
                                            // Only path that returns normally; every child has
                                            // been found at this point.
                                            SquareTrendMainFragmentBinding squareTrendMainFragmentBinding = new SquareTrendMainFragmentBinding((FrameLayout) view, constraintLayout, constraintLayout2, iconFontTextView, appCompatImageView, appCompatImageView2, linearLayoutCompat, spiderPageTabLayout, textView, viewPager);
                                            MethodTracer.o(38297);
                                            return squareTrendMainFragmentBinding;
                                        }
                                    } else {
                                        id = tvUnReadCountId;
                                    }
                                } else {
                                    // Example: with every view up to llTabBar present but
                                    // tabLayout missing, this branch records tabLayoutId, and the
                                    // message names the tabLayout resource.
                                    id = tabLayoutId;
                                }
                            } else {
                                id = llTabBarId;
                            }
                        } else {
                            id = ivPublishTrendId;
                        }
                    } else {
                        id = ivBackgroundId;
                    }
                } else {
                    id = iconUnReadCountId;
                }
            } else {
                id = flUnReadCountId;
            }
        }
        // Shared failure exit for all nine lookups; the message uses the resource name of whatever
        // id was recorded last.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38297);
        throw nullPointerException;
    }
}
