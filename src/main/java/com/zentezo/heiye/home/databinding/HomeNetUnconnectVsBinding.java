/*
 * Wraps a layout whose root is an UnConnectView and exposes the UnConnectView found under the ID
 * net_unconnected_view. The inflate methods inflate the layout and pass its root to bind. bind
 * fails with NullPointerException naming netUnconnectedView when the lookup returns null, so a
 * returned binding never has null fields.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.ui.view.UnConnectView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class HomeNetUnconnectVsBinding implements ViewBinding {
    /**
     * findViewById tests the view itself first, so if the root carries net_unconnected_view, this
     * field and rootView are the same object.
     */
    @NonNull
    public final UnConnectView netUnconnectedView;
    @NonNull
    public final UnConnectView rootView;

    public HomeNetUnconnectVsBinding(@NonNull UnConnectView rootView, @NonNull UnConnectView netUnconnectedView) {
        this.rootView = rootView;
        this.netUnconnectedView = netUnconnectedView;
    }

    @NonNull
    public static HomeNetUnconnectVsBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(90892);
        HomeNetUnconnectVsBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(90892);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(90895);
        UnConnectView root = getRootView();
        MethodTracer.exit(90895);
        return root;
    }

    @NonNull
    public static HomeNetUnconnectVsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(90893);
        // Attach is false so the returned view is the UnConnectView root, which bind casts.
        // addView attaches it afterwards, which requires a non-null parent when attachToParent is
        // true.
        View inflate = inflater.inflate(R.layout.home_net_unconnect_vs, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        HomeNetUnconnectVsBinding bind = bind(inflate);
        MethodTracer.exit(90893);
        return bind;
    }

    @NonNull
    public UnConnectView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static HomeNetUnconnectVsBinding bind(@NonNull View rootView) {
        MethodTracer.enter(90894);
        UnConnectView unConnectView = (UnConnectView) rootView.findViewById(R.id.net_unconnected_view);
        if (unConnectView != null) {
            // The cast requires the root passed to bind to be an UnConnectView.
            HomeNetUnconnectVsBinding homeNetUnconnectVsBinding = new HomeNetUnconnectVsBinding((UnConnectView) rootView, unConnectView);
            MethodTracer.exit(90894);
            return homeNetUnconnectVsBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("netUnconnectedView"));
        MethodTracer.exit(90894);
        throw nullPointerException;
    }
}
