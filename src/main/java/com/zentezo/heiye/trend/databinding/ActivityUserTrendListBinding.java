/*
 * Gives typed access to the views of the activity_user_trend_list layout, whose root is a
 * RelativeLayout. inflate builds the layout, optionally adds it to a parent and hands the root to
 * bind, and bind also accepts a root inflated elsewhere. bind looks up five views in a fixed
 * order, throws naming the first missing one, and otherwise builds the binding. getRoot, both
 * inflate overloads and bind close each MethodTracer block before returning or throwing.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ActivityUserTrendListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout fragmentLayout;
    @NonNull
    public final TextView llFunTrendButtonLayout;
    @NonNull
    public final IconFontTextView headerBackBtn;
    @NonNull
    public final RelativeLayout ppTabsTitle;
    @NonNull
    public final TextView ppTabsBarView;

    /**
     * Parameters are in bind's lookup order. llFunTrendButtonLayout and ppTabsBarView are both
     * TextView, so exchanging them compiles but swaps the fields.
     */
    public ActivityUserTrendListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentLayout, @NonNull IconFontTextView headerBackBtn, @NonNull TextView llFunTrendButtonLayout, @NonNull TextView ppTabsBarView, @NonNull RelativeLayout ppTabsTitle) {
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
        this.llFunTrendButtonLayout = llFunTrendButtonLayout;
        this.headerBackBtn = headerBackBtn;
        this.ppTabsTitle = ppTabsTitle;
        this.ppTabsBarView = ppTabsBarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(62415);
        // Same instance as getRootView, returned as View for the ViewBinding contract.
        RelativeLayout root = getRootView();
        MethodTracer.end(62415);
        return root;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityUserTrendListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(62408);
        // With a null parent and no attach, the root comes back detached for the caller to place.
        ActivityUserTrendListBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(62408);
        return inflate;
    }

    @NonNull
    public static ActivityUserTrendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(62411);
        // false keeps the returned view as the layout's root rather than the parent. Attaching is
        // done by hand below, and only when asked for.
        View root = inflater.inflate(R.layout.activity_user_trend_list, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityUserTrendListBinding bind = bind(root);
        MethodTracer.end(62411);
        return bind;
    }

    @NonNull
    public static ActivityUserTrendListBinding bind(@NonNull View rootView) {
        // Receives the name of the first view that could not be found.
        String missingId;
        MethodTracer.begin(62413);
        // Lookups stop at the first null. Example: if fragment_layout and header_back_btn exist
        // but llFunTrendButtonLayout does not, the message names llFunTrendButtonLayout and
        // ppTabsBarView and ppTabsTitle are never searched.
        FrameLayout fragmentLayout = rootView.findViewById(R.id.fragment_layout);
        if (fragmentLayout != null) {
            IconFontTextView headerBackBtn = rootView.findViewById(R.id.header_back_btn);
            if (headerBackBtn != null) {
                TextView llFunTrendButtonLayout = rootView.findViewById(R.id.llFunTrendButtonLayout);
                if (llFunTrendButtonLayout != null) {
                    TextView ppTabsBarView = rootView.findViewById(R.id.ppTabsBarView);
                    if (ppTabsBarView != null) {
                        RelativeLayout ppTabsTitle = rootView.findViewById(R.id.ppTabsTitle);
                        if (ppTabsTitle != null) {
                            // The root is cast to RelativeLayout, so a root of another type throws
                            // ClassCastException here.
                            ActivityUserTrendListBinding activityUserTrendListBinding = new ActivityUserTrendListBinding((RelativeLayout) rootView, fragmentLayout, headerBackBtn, llFunTrendButtonLayout, ppTabsBarView, ppTabsTitle);
                            MethodTracer.end(62413);
                            return activityUserTrendListBinding;
                        }
                        missingId = "ppTabsTitle";
                    } else {
                        missingId = "ppTabsBarView";
                    }
                } else {
                    missingId = "llFunTrendButtonLayout";
                }
            } else {
                missingId = "headerBackBtn";
            }
        } else {
            missingId = "fragmentLayout";
        }
        // The tracer block is ended before throwing so it is closed on the failure path as well.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(62413);
        throw nullPointerException;
    }
}
