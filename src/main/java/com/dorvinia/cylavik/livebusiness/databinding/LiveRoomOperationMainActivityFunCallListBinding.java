/*
 * Gives typed access to the views of the fun call list layout, whose root is a ConstraintLayout.
 * The inflate overloads create the layout without attaching it, optionally add it to a parent, and
 * then pass the new root to bind. bind resolves eight children by resource id in a fixed order,
 * throwing a NullPointerException that names the first missing id. It uses the root itself for
 * both rootLayout and containerLayout. getRoot returns rootLayout by way of getRootLayout.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.BasicBannerView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation main activity fun call list
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationMainActivityFunCallListBinding implements ViewBinding {
    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    /**
     * The Banner view.
     */
    public final BasicBannerView bannerView;
    /**
     * The Tab container.
     */
    @NonNull
    public final FrameLayout tabContainer;
    /**
     * The Wrap container.
     */
    @NonNull
    public final FrameLayout wrapContainer;
    /**
     * The Container layout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * The Question icon.
     */
    @NonNull
    public final IconFontTextView questionIcon;
    /**
     * The Tab layout.
     */
    @NonNull
    public final LiveFunDialogTabTitleView tabLayout;
    /**
     * The Fun dialog layout.
     */
    @NonNull
    public final LinearLayout funDialogLayout;
    /**
     * The Tab title.
     */
    @NonNull
    public final TextView tabTitle;
    /**
     * The View pager.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Takes ten views and stores them as given. When built by bind, rootLayout and containerLayout
     * are the same ConstraintLayout object.
     */
    public LiveRoomOperationMainActivityFunCallListBinding(@NonNull ConstraintLayout rootLayout,
                                                            @NonNull BasicBannerView bannerView, @NonNull FrameLayout tabContainer,
                                                            @NonNull FrameLayout wrapContainer, @NonNull ConstraintLayout containerLayout,
                                                            @NonNull IconFontTextView questionIcon, @NonNull LiveFunDialogTabTitleView tabLayout,
                                                            @NonNull LinearLayout funDialogLayout, @NonNull TextView tabTitle,
                                                            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.bannerView = bannerView;
        this.tabContainer = tabContainer;
        this.wrapContainer = wrapContainer;
        this.containerLayout = containerLayout;
        this.questionIcon = questionIcon;
        this.tabLayout = tabLayout;
        this.funDialogLayout = funDialogLayout;
        this.tabTitle = tabTitle;
        this.viewPager = viewPager;
    }

    /**
     * Inflate live room operation main activity fun call list binding.
     *
     * @param inflater the inflater
     * @return the live room operation main activity fun call list binding
     */
    @NonNull
    public static LiveRoomOperationMainActivityFunCallListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18473);
        // With a null parent the inflater has no parent to build layout params from. Passing false
        // for attachToParent keeps that null parent from being used any further.
        LiveRoomOperationMainActivityFunCallListBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18473);
        return binding;
    }

    /**
     * Inflate live room operation main activity fun call list binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the live room operation main activity fun call list binding
     */
    @NonNull
    public static LiveRoomOperationMainActivityFunCallListBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18474);
        // With attachToRoot false, inflate returns the layout's own root, not the parent, and the
        // parent only supplies layout params. Attaching is done separately on the next line.
        View root = inflater.inflate(R.layout.live_room_operation_main_activity_fun_call_list, parent, false);
        // attachToParent true calls addView on parent, so that case needs a non-null parent. root
        // is added with the layout params from the inflate step.
        if (attachToParent) {             parent.addView(root);         }
        // bind receives the new root, so its lookups search only this layout's views even when
        // parent holds others.
        LiveRoomOperationMainActivityFunCallListBinding bind = bind(root);
        MethodTracer.o(18474);
        return bind;
    }

    /**
     * Bind live room operation main activity fun call list binding.
     *
     * @param rootView the root view
     * @return the live room operation main activity fun call list binding
     */
    @NonNull
    public static LiveRoomOperationMainActivityFunCallListBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first missing id stops binding. Every exit, thrown
        // or returned, closes the trace with the same number as this entry.
        MethodTracer.i(18475);
        int id = R.id.bbvBanner;
        BasicBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // names the layout entry rather than a raw integer.
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        id = R.id.flTabContainer;
        FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        id = R.id.flWrapContainer;
        FrameLayout wrapContainer = ViewBindings.findChildViewById(rootView, id);
        if (wrapContainer == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        // No lookup is made for containerLayout. The root itself is cast, which throws
        // ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        id = R.id.icon_question;
        IconFontTextView questionIcon = ViewBindings.findChildViewById(rootView, id);
        if (questionIcon == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        // The generic lookup is cast to LiveFunDialogTabTitleView at this assignment. A view of a
        // different type under this id fails with ClassCastException instead of the null check.
        id = R.id.live_entmode_tablayout;
        LiveFunDialogTabTitleView tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        id = R.id.ll_live_fun_dialog_layout;
        LinearLayout funDialogLayout = ViewBindings.findChildViewById(rootView, id);
        if (funDialogLayout == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        id = R.id.tabTitle;
        TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
        if (tabTitle == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        // viewpager is the last lookup, so a layout missing only this view still runs every
        // earlier lookup before failing.
        id = R.id.viewpager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18475);
            throw e;
        }

        // Reached only after all eight lookups succeed. The root is cast again for rootLayout, so
        // rootLayout and containerLayout end up as the same object.
        LiveRoomOperationMainActivityFunCallListBinding binding = new LiveRoomOperationMainActivityFunCallListBinding(
                (ConstraintLayout) rootView, bannerView, tabContainer, wrapContainer, containerLayout, questionIcon,
                tabLayout, funDialogLayout, tabTitle,
                viewPager);
        MethodTracer.o(18475);
        return binding;
    }

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // getRoot goes through getRootLayout, so both return the same ConstraintLayout; the traced
        // pair wraps just that read.
        MethodTracer.i(18476);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18476);
        return rootLayout;
    }
}
