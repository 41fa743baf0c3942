/*
 * Binding with no child fields. inflate puts the layout's content into the given parent and then
 * binds the parent itself, so the root is the caller's ViewGroup and not a view created from the
 * layout. bind only checks its argument for null and wraps it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveContainerLiveWidgetBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public LiveContainerLiveWidgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LiveContainerLiveWidgetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(110930);
        // The explicit check turns a null parent into a NullPointerException with message "parent"
        // before any inflation happens.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.onMethodExit(110930);
            throw nullPointerException;
        }
        // The two-argument inflate attaches the content to parent, which is why this overload has
        // no attach flag.
        inflater.inflate(R.layout.live_container_live_widget, parent);
        // Binding to parent means getRoot returns the caller's container.
        LiveContainerLiveWidgetBinding bind = bind(parent);
        MethodTracer.onMethodExit(110930);
        return bind;
    }

    @NonNull
    public static LiveContainerLiveWidgetBinding bind(@NonNull View rootView2) {
        MethodTracer.onMethodEnter(110931);
        // A null view throws a NullPointerException with message "rootView"; any non-null view is
        // accepted without a type check.
        if (rootView2 != null) {
            LiveContainerLiveWidgetBinding liveContainerLiveWidgetBinding = new LiveContainerLiveWidgetBinding(rootView2);
            MethodTracer.onMethodExit(110931);
            return liveContainerLiveWidgetBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.onMethodExit(110931);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
