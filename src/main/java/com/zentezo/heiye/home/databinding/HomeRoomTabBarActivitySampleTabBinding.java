/*
 * Binds the views of the home_room_tab_bar_activity_sample_tab layout: a ConstraintLayout root
 * holding a SpiderPageTabLayout and a ViewPager. Both inflate overloads end in bind, which looks
 * up each child by ID and either builds the binding or throws. Callers therefore get either a
 * complete set of views or an exception, never a partly filled binding. Each method wraps its body
 * in MethodTracer.begin and end with one matching ID, ending the trace before every return or
 * throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zentezo.heiye.home.R;
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderPageTabLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeRoomTabBarActivitySampleTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SpiderPageTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public HomeRoomTabBarActivitySampleTabBinding(@NonNull ConstraintLayout rootView, @NonNull SpiderPageTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.begin(20166);
        ConstraintLayout constraintLayout = this.rootView;
        MethodTracer.end(20166);
        return constraintLayout;
    }

    @NonNull
    public static HomeRoomTabBarActivitySampleTabBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(20163);
        // A null parent means the inflated root gets no layout params from a container.
        HomeRoomTabBarActivitySampleTabBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(20163);
        return inflate;
    }

    @NonNull
    public static HomeRoomTabBarActivitySampleTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(20164);
        // Inflation always passes false, so the addView below is the only way the root gets
        // attached; parent still supplies layout params when given.
        View root = inflater.inflate(R.layout.home_room_tab_bar_activity_sample_tab, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null here.
            parent.addView(root);
        }
        HomeRoomTabBarActivitySampleTabBinding bind = bind(root);
        MethodTracer.end(20164);
        return bind;
    }

    @NonNull
    public static HomeRoomTabBarActivitySampleTabBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.begin(20165);
        // Views are checked in order and the first missing one sets the message; if tabLayout is
        // missing, viewPager is never looked up.
        SpiderPageTabLayout spiderPageTabLayout = (SpiderPageTabLayout) rootView.findViewById(R.id.tabLayout);
        if (spiderPageTabLayout == null) {
            missingId = "tabLayout";
        } else {
            ViewPager viewPager2 = (ViewPager) rootView.findViewById(R.id.viewPager);
            if (viewPager2 == null) {
                missingId = "viewPager";
            } else {
                // The cast requires the layout's root view to be a ConstraintLayout.
                HomeRoomTabBarActivitySampleTabBinding homeRoomTabBarActivitySampleTabBinding = new HomeRoomTabBarActivitySampleTabBinding((ConstraintLayout) rootView, spiderPageTabLayout, viewPager2);
                MethodTracer.end(20165);
                return homeRoomTabBarActivitySampleTabBinding;
            }
        }
        // Tracing ends before the throw so begin and end stay paired on the failure path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(20165);
        throw nullPointerException;
    }
}
