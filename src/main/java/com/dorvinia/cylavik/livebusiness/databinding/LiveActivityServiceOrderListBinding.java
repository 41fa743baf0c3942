/*
 * Binds the live_activity_service_order_list layout, whose root is a LinearLayout with a
 * FrameLayout, a nested LinearLayout and a title TextView as required children. Inflation always
 * goes through the three-argument inflate, which returns the detached root or attaches it on
 * request before calling bind. bind checks the three IDs in order and either builds the binding or
 * throws a NullPointerException naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * The root and the content field share the LinearLayout type but are distinct views: one is the
 * cast rootView and the other is the child found by R.id.content.
 */
public final class LiveActivityServiceOrderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout contanier;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final TextView tvLiveServiceOrderTitle;

    public LiveActivityServiceOrderListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contanier, @NonNull LinearLayout content, @NonNull TextView tvLiveServiceOrderTitle) {
        this.root = rootView;
        this.contanier = contanier;
        this.content = content;
        this.tvLiveServiceOrderTitle = tvLiveServiceOrderTitle;
    }

    @NonNull
    public static LiveActivityServiceOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(84116);
        LiveActivityServiceOrderListBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(84116);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(84119);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(84119);
        return root;
    }

    @NonNull
    public static LiveActivityServiceOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(84117);
        // The inflater never attaches the root itself, so the return value is the LinearLayout
        // root. The optional addView below is the only attaching step.
        View root = inflater.inflate(R.layout.live_activity_service_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityServiceOrderListBinding bind = bind(root);
        MethodTracer.exit(84117);
        return bind;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityServiceOrderListBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(84118);
        // The lookup order is contanier, content, then tvLiveServiceOrderTitle. Each null check
        // guards the next lookup, so at most one missing ID is ever reported.
        FrameLayout contanier = rootView.findViewById(R.id.contanier);
        if (contanier != null) {
            LinearLayout content = rootView.findViewById(R.id.content);
            if (content != null) {
                TextView tvLiveServiceOrderTitle = rootView.findViewById(R.id.tv_live_service_order_title);
                if (tvLiveServiceOrderTitle != null) {
                    LiveActivityServiceOrderListBinding liveActivityServiceOrderListBinding = new LiveActivityServiceOrderListBinding((LinearLayout) rootView, contanier, content, tvLiveServiceOrderTitle);
                    MethodTracer.exit(84118);
                    return liveActivityServiceOrderListBinding;
                }
                missingId = "tvLiveServiceOrderTitle";
            } else {
                missingId = "content";
            }
        } else {
            missingId = "contanier";
        }
        // For example, if R.id.content is absent the message is "Missing required view with ID:
        // content", whatever the state of the title view that would have been checked next.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(84118);
        throw nullPointerException;
    }
}
