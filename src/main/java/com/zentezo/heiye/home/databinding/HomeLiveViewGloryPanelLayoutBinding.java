/*
 * Binds the glory panel layout, a LinearLayout holding a title TextView and a RecyclerView, into
 * one object with typed final fields. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by ID and throws rather than returning a partial binding, so every
 * field of a constructed instance is non-null. Each traced method passes the same id to
 * MethodTracer.enter and exit, and exit also runs on the throwing path.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeLiveViewGloryPanelLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvGloryPannelView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvGloryTitle;

    public HomeLiveViewGloryPanelLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGloryPannelView, @NonNull TextView tvGloryTitle) {
        this.rootView = rootView;
        this.rvGloryPannelView = rvGloryPannelView;
        this.tvGloryTitle = tvGloryTitle;
    }

    @NonNull
    public static HomeLiveViewGloryPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(93372);
        HomeLiveViewGloryPanelLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(93372);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(93375);
        LinearLayout root = getRootView();
        MethodTracer.exit(93375);
        return root;
    }

    @NonNull
    public static HomeLiveViewGloryPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(93373);
        // The parent is used only for layout params, and attach is always false, so inflate
        // returns the new LinearLayout rather than the parent. Attaching is then done by addView,
        // which requires a non-null parent whenever attachToParent is true.
        View inflate = inflater.inflate(R.layout.home_live_view_glory_panel_layout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeLiveViewGloryPanelLayoutBinding bind = bind(inflate);
        MethodTracer.exit(93373);
        return bind;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeLiveViewGloryPanelLayoutBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(93374);
        // Lookups stop at the first missing child, so the exception names only that one: with both
        // children absent, the message ends in rvGloryPannelView.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_glory_pannel_view);
        if (recyclerView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_glory_title);
            if (textView != null) {
                HomeLiveViewGloryPanelLayoutBinding homeLiveViewGloryPanelLayoutBinding = new HomeLiveViewGloryPanelLayoutBinding((LinearLayout) view, recyclerView, textView);
                MethodTracer.exit(93374);
                return homeLiveViewGloryPanelLayoutBinding;
            }
            str = "tvGloryTitle";
        } else {
            str = "rvGloryPannelView";
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(93374);
        throw nullPointerException;
    }
}
