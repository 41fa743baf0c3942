/*
 * Binds the accompany fragment layout: a root RelativeLayout holding a background ImageView, a
 * SpiderPageTabLayout and a ScrollableViewPager. The one-argument inflate delegates to
 * inflateAttach with no parent, which inflates the tree and passes it to bind; bind resolves the
 * three children by id and throws on the first missing one. getRootLayout and getRoot expose the
 * same root.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;
import com.zentezo.hy.basic.ui.widget.viewPager.ScrollableViewPager;

public final class AccompanyFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final SpiderPageTabLayout tabLayout;
    @NonNull
    public final ScrollableViewPager vpContainer;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public AccompanyFragmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull SpiderPageTabLayout spiderPageTabLayout, @NonNull ScrollableViewPager scrollableViewPager) {
        this.rootView = relativeLayout;
        this.ivBackground = imageView;
        this.tabLayout = spiderPageTabLayout;
        this.vpContainer = scrollableViewPager;
    }

    @NonNull
    public static AccompanyFragmentBinding bind(@NonNull View view) {
        // The tracer exit shares the entry's number and is called before both the return and the
        // throw.
        MethodTracer.i(35758);
        // Lookup order is ivBackground, tabLayout, vpContainer, and i keeps the id of the lookup
        // that failed; if only vpContainer is missing, the message names vpContainer.
        int i = R.id.ivBackground;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tabLayout;
            // The cast assumes the tabLayout id belongs to a SpiderPageTabLayout; a view of
            // another type would throw ClassCastException here.
            SpiderPageTabLayout spiderPageTabLayout = (SpiderPageTabLayout) ViewBindings.findChildViewById(view, i);
            if (spiderPageTabLayout != null) {
                i = R.id.vpContainer;
                ScrollableViewPager scrollableViewPager = (ScrollableViewPager) ViewBindings.findChildViewById(view, i);
                if (scrollableViewPager != null) {
                    // The root is cast to RelativeLayout, so a layout with a different root type
                    // fails here.
                    AccompanyFragmentBinding accompanyFragmentBinding = new AccompanyFragmentBinding((RelativeLayout) view, imageView, spiderPageTabLayout, scrollableViewPager);
                    MethodTracer.o(35758);
                    return accompanyFragmentBinding;
                }
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(35758);
        throw nullPointerException;
    }

    @NonNull
    public static AccompanyFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(35756);
        // With a null parent and no attach, the inflated root gets no layout parameters from a
        // parent.
        AccompanyFragmentBinding inflateAttach = inflateAttach(layoutInflater, null, false);
        MethodTracer.o(35756);
        return inflateAttach;
    }

    @NonNull
    public static AccompanyFragmentBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(35757);
        // attachToRoot is false even when z is true, so attaching is done manually below.
        View inflate = layoutInflater.inflate(R.layout.accompany_fragment, viewGroup, false);
        // A true z needs a non-null viewGroup, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        AccompanyFragmentBinding bind = bind(inflate);
        MethodTracer.o(35757);
        return bind;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(35759);
        // getRoot returns the instance from getRootLayout, widened to View.
        RelativeLayout rootLayout = getRootLayout();
        MethodTracer.o(35759);
        return rootLayout;
    }
}
