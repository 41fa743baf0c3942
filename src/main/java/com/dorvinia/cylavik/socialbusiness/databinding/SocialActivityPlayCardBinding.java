/*
 * Binds the views of the social_activity_play_card layout to one object whose public final fields
 * hold a SmartRefreshLayout root and ten child views. Both inflate overloads lead into bind. bind
 * looks up each child by id in a fixed order, then either builds the object through the
 * constructor or throws a NullPointerException naming the first field it could not find. getRoot
 * returns the same root through getRootLayout. Each traced method pairs a MethodTracer onEnter
 * call with an onExit call carrying the same number, and bind makes that onExit call on its
 * throwing path too.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets.PlayCardHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialActivityPlayCardBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to SmartRefreshLayout; getRoot and getRootLayout both return
     * this object.
     */
    @NonNull
    public final SmartRefreshLayout rootView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolBar;
    @NonNull
    public final IconFontTextView headerBackBtn;
    @NonNull
    public final AppBarLayout homeAppbarLayout;
    @NonNull
    public final IconFontTextView homeSex;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final LinearLayout llTag;
    @NonNull
    public final PPTabsBarView ppTabsBarView;
    /**
     * Looked up under R.id.refresh_play_card. Android's findViewById also tests the view it is
     * called on, so this is the same object as rootView if the root itself carries that id.
     */
    @NonNull
    public final SmartRefreshLayout refreshPlayCard;
    /**
     * Held as PlayCardHeaderView even though its id is rl_container; if the layout puts another
     * view type under that id, the cast in bind throws ClassCastException rather than the
     * not-found NullPointerException.
     */
    @NonNull
    public final PlayCardHeaderView rlContainer;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores its arguments as given with no checks; only bind guarantees that each argument was
     * actually found in the layout.
     */
    public SocialActivityPlayCardBinding(@NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull IconFontTextView iconFontTextView, @NonNull AppBarLayout appBarLayout, @NonNull IconFontTextView iconFontTextView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull PPTabsBarView pPTabsBarView, @NonNull SmartRefreshLayout smartRefreshLayout2, @NonNull PlayCardHeaderView playCardHeaderView, @NonNull ViewPager viewPager) {
        this.rootView = smartRefreshLayout;
        this.collapsingToolBar = collapsingToolbarLayout;
        this.headerBackBtn = iconFontTextView;
        this.homeAppbarLayout = appBarLayout;
        this.homeSex = iconFontTextView2;
        this.ivBg = imageView;
        this.llTag = linearLayout;
        this.ppTabsBarView = pPTabsBarView;
        this.refreshPlayCard = smartRefreshLayout2;
        this.rlContainer = playCardHeaderView;
        this.viewpager = viewPager;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller has to place getRoot itself.
     */
    @NonNull
    public static SocialActivityPlayCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.onEnter(114508);
        SocialActivityPlayCardBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.onExit(114508);
        return inflate;
    }

    /**
     * Passes the parent to LayoutInflater with attachToRoot false, so layout params are still
     * built from the parent, then adds the view only when z is true. With z true the parent must
     * be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static SocialActivityPlayCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.onEnter(114509);
        View inflate = layoutInflater.inflate(R.layout.social_activity_play_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        SocialActivityPlayCardBinding bind = bind(inflate);
        MethodTracer.onExit(114509);
        return bind;
    }

    /**
     * Each lookup runs only after the previous one returned non-null, so the error names the first
     * missing view in this order. For example, if R.id.ll_tag is absent, the first five lookups
     * succeed, str becomes "llTag", and pp_tabs, refresh_play_card, rl_container and viewpager are
     * never queried.
     */
    @NonNull
    public static SocialActivityPlayCardBinding bind(@NonNull View view) {
        String str;
        MethodTracer.onEnter(114510);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_tool_bar);
        if (collapsingToolbarLayout != null) {
            IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.header_back_btn);
            if (iconFontTextView != null) {
                AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.home_appbar_layout);
                if (appBarLayout != null) {
                    IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.homeSex);
                    if (iconFontTextView2 != null) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_bg);
                        if (imageView != null) {
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_tag);
                            if (linearLayout != null) {
                                PPTabsBarView pPTabsBarView = (PPTabsBarView) view.findViewById(R.id.ppTabsBarView);
                                if (pPTabsBarView != null) {
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_play_card);
                                    if (smartRefreshLayout != null) {
                                        PlayCardHeaderView playCardHeaderView = (PlayCardHeaderView) view.findViewById(R.id.rl_container);
                                        if (playCardHeaderView != null) {
                                            ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
                                            if (viewPager != null) {
                                                // The root is cast to SmartRefreshLayout only here,
                                                // after all ten children were found; a root of
                                                // another type fails with ClassCastException at this
                                                // point.
                                                SocialActivityPlayCardBinding socialActivityPlayCardBinding = new SocialActivityPlayCardBinding((SmartRefreshLayout) view, collapsingToolbarLayout, iconFontTextView, appBarLayout, iconFontTextView2, imageView, linearLayout, pPTabsBarView, smartRefreshLayout, playCardHeaderView, viewPager);
                                                MethodTracer.onExit(114510);
                                                return socialActivityPlayCardBinding;
                                            }
                                            str = "viewpager";
                                        } else {
                                            str = "rlContainer";
                                        }
                                    } else {
                                        str = "refreshPlayCard";
                                    }
                                } else {
                                    str = "ppTabsBarView";
                                }
                            } else {
                                str = "llTag";
                            }
                        } else {
                            str = "ivBg";
                        }
                    } else {
                        str = "homeSex";
                    }
                } else {
                    str = "homeAppbarLayout";
                }
            } else {
                str = "headerBackBtn";
            }
        } else {
            str = "collapsingToolBar";
        }
        // The message carries the field name, not the resource name; a missing
        // R.id.home_appbar_layout gives "Missing required view with ID: homeAppbarLayout".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        // Closing the trace before the throw gives the onEnter above a matching exit even when
        // binding fails.
        MethodTracer.onExit(114510);
        throw nullPointerException;
    }

    /**
     * Meets the ViewBinding contract by returning the same object as getRootLayout, typed as a
     * plain View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onEnter(114511);
        SmartRefreshLayout rootLayout = getRootLayout();
        MethodTracer.onExit(114511);
        return rootLayout;
    }

    /**
     * Untraced accessor that exposes the root with its concrete SmartRefreshLayout type.
     */
    @NonNull
    public SmartRefreshLayout getRootLayout() {
        return this.rootView;
    }
}
