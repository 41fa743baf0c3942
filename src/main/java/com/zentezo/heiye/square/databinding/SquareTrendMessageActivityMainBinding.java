/*
 * Keeps typed references to the root ConstraintLayout and three children of the
 * square_trend_message_activity_main layout: a TabLayout, a CommonTitleBarView and a ViewPager2.
 * Both inflate overloads inflate the layout and end in bind. bind looks up tabLayout, titleBarView
 * and vpContainer in that order and throws a NullPointerException naming the first one missing.
 * MethodTracer calls with matching numbers wrap each traced method.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.common.view.titleBar.ui.widget.CommonTitleBarView;

/**
 * The three child fields and the root are final, so the binding keeps pointing at the views it was
 * built with.
 */
public final class SquareTrendMessageActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CommonTitleBarView titleBarView;
    @NonNull
    public final ViewPager2 vpContainer;

    /**
     * Arguments are stored by position, root first; nothing here checks that they belong to one
     * tree.
     */
    public SquareTrendMessageActivityMainBinding( @NonNull ConstraintLayout constraintLayout,
        @NonNull TabLayout tabLayout2, @NonNull CommonTitleBarView commonTitleBarView,
        @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.tabLayout = tabLayout2;
        this.titleBarView = commonTitleBarView;
        this.vpContainer = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38306);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38306);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static SquareTrendMessageActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(38303);
        SquareTrendMessageActivityMainBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        MethodTracer.o(38303);
        return inflate;
    }

    /**
     * A true attachToParent needs a non-null viewGroup for the addView call.
     */
    @NonNull
    public static SquareTrendMessageActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38304);
        // The root is always inflated unattached so that bind receives the layout root rather than
        // the parent, with attaching done by addView afterwards.
        View inflate = layoutInflater.inflate(R.layout.square_trend_message_activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMessageActivityMainBinding bind = bind(inflate);
        MethodTracer.o(38304);
        return bind;
    }

    /**
     * The root is cast to ConstraintLayout only after all three children are found.
     */
    @NonNull
    public static SquareTrendMessageActivityMainBinding bind(@NonNull View view) {
        MethodTracer.i(38305);
        // id tracks the lookup in progress so the throw can name the view that was missing.
        int id = R.id.tabLayout;
        TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout2 != null) {
            int titleBarViewId = R.id.titleBarView;
            CommonTitleBarView commonTitleBarView = (CommonTitleBarView) ViewBindings.findChildViewById(view, titleBarViewId);
            if (commonTitleBarView != null) {
                // vpContainer is looked up through id itself, so its failure needs no separate
                // else branch.
                id = R.id.vpContainer;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    SquareTrendMessageActivityMainBinding squareTrendMessageActivityMainBinding = new SquareTrendMessageActivityMainBinding((ConstraintLayout) view, tabLayout2, commonTitleBarView, viewPager2);
                    MethodTracer.o(38305);
                    return squareTrendMessageActivityMainBinding;
                }
            } else {
                // titleBarView was missing; recording its id here makes the message below name it.
                id = titleBarViewId;
            }
        }
        // Example: if tabLayout exists but titleBarView does not, id holds titleBarViewId here and
        // the message carries that resource name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38305);
        throw nullPointerException;
    }
}
