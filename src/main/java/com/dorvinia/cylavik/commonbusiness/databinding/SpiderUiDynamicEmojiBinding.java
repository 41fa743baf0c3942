/*
 * Binds a ConstraintLayout-rooted layout containing two images, a LinearLayout, a TabLayout, a
 * text view, a plain line view and a SpiderCustomViewPager2. inflate creates the layout without
 * attaching it, adds it to parent when attachToParent is true and binds the inflated root. bind
 * resolves the seven children in a fixed order, stops at the first missing one and reports it by
 * resource name. Only when all seven are present does it cast the root and build the binding. The
 * fields are final, so a binding keeps referring to the same views.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.ui.emoji.ui.SpiderCustomViewPager2;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 展示动态表情的控件
 */
public final class SpiderUiDynamicEmojiBinding implements ViewBinding {
    /**
     * The layout's own top view, not the parent passed to inflate. bind casts rootView to
     * ConstraintLayout before storing it here.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivBg;

    public final ImageView ivIcon;

    public final LinearLayout llForeGroup;

    public final TabLayout tabLayout;

    public final TextView tvDesTxt;

    /**
     * Kept as a plain View because bind does not cast this lookup, so a view of any type with this
     * id is accepted.
     */
    public final View viewLine;

    /**
     * Typed as SpiderCustomViewPager2. A view with this id of any other class makes bind's cast
     * throw ClassCastException.
     */
    public final SpiderCustomViewPager2 viewPager;

    public SpiderUiDynamicEmojiBinding(ConstraintLayout rootView, ImageView ivBg,
                                       ImageView ivIcon, LinearLayout llForeGroup,
                                       TabLayout tabLayout, TextView tvDesTxt, View viewLine,
                                       SpiderCustomViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.llForeGroup = llForeGroup;
        this.tabLayout = tabLayout;
        this.tvDesTxt = tvDesTxt;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root, widened to View through getRootView.
        MethodTracer.i(45934);
        ConstraintLayout root = getRootView();
        MethodTracer.o(45934);
        return root;
    }

    public static SpiderUiDynamicEmojiBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(45932);
        // false stops the inflater from attaching the view itself. parent is dereferenced only by
        // addView below, so a null parent is allowed when attachToParent is false.
        View inflate = inflater.inflate(R.layout.spider_ui_dynamic_emoji, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        SpiderUiDynamicEmojiBinding binding = bind(inflate);
        MethodTracer.o(45932);
        return binding;
    }

    public static SpiderUiDynamicEmojiBinding bind(View rootView) {
        MethodTracer.i(45933);
        // id follows each lookup. For example, if ivBg, ivIcon, llForeGroup and tabLayout resolve
        // but tvDesTxt does not, id equals R.id.tvDesTxt at the throw, and the later lookups never
        // run.
        int id = R.id.ivBg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.ivIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.llForeGroup;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.tvDesTxt;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.viewLine;
                            View lineView = ViewBindings.findChildViewById(rootView, id);
                            if (lineView != null) {
                                id = R.id.viewPager;
                                SpiderCustomViewPager2 spiderCustomViewPager2 =
                                        (SpiderCustomViewPager2) ViewBindings.findChildViewById(rootView, id);
                                if (spiderCustomViewPager2 != null) {
                                    // The ConstraintLayout cast happens only after all seven
                                    // children are found. A wrong root type therefore surfaces as
                                    // ClassCastException rather than a missing-view error.
                                    SpiderUiDynamicEmojiBinding spiderUiDynamicEmojiBinding =
                                            new SpiderUiDynamicEmojiBinding((ConstraintLayout) rootView, imageView, imageView2,
                                                    linearLayout, tabLayout, textView, lineView, spiderCustomViewPager2);
                                    MethodTracer.o(45933);
                                    return spiderUiDynamicEmojiBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup in the chain ends here. getResourceName turns the stored id into its
        // resource name for the message.
        NullPointerException nullPointerException =
                new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        MethodTracer.o(45933);
        throw nullPointerException;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
