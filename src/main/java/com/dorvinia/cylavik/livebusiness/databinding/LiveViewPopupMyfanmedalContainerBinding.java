/*
 * Binds live_view_popup_myfanmedal_container, whose root and its one required child are both typed
 * as LivePopupContainer. The inflate overloads create the tree and pass its root to bind. bind
 * looks up live_popup_container and throws NullPointerException if it is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.temp.live.ui.widget.LivePopupContainer;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPopupMyfanmedalContainerBinding implements ViewBinding {
    @NonNull
    public final LivePopupContainer rootView;

    /**
     * Found by ID under the root. Because findViewById also matches the view it is called on, this
     * can be the same object as rootView if the root element carries that ID.
     */
    @NonNull
    public final LivePopupContainer livePopupContainer;

    public LiveViewPopupMyfanmedalContainerBinding(@NonNull LivePopupContainer rootView,
                                                    @NonNull LivePopupContainer livePopupContainer) {
        this.rootView = rootView;
        this.livePopupContainer = livePopupContainer;
    }

    @Override
    @NonNull
    public LivePopupContainer getRoot() {
        MethodTracer.enter(107705);
        LivePopupContainer root = rootView;
        MethodTracer.exit(107705);
        return root;
    }

    @NonNull
    public static LiveViewPopupMyfanmedalContainerBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(107702);
        LiveViewPopupMyfanmedalContainerBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(107702);
        return binding;
    }

    @NonNull
    public static LiveViewPopupMyfanmedalContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(107703);
        // With attachToRoot false, inflate returns the inflated root itself. Attaching, when asked
        // for, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.live_view_popup_myfanmedal_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewPopupMyfanmedalContainerBinding binding = bind(root);
        MethodTracer.exit(107703);
        return binding;
    }

    @NonNull
    public static LiveViewPopupMyfanmedalContainerBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107704);
        // There is only one required view, so a direct check replaces the labeled-block pattern;
        // exit still precedes the throw to keep the tracer calls paired.
        LivePopupContainer livePopupContainer = (LivePopupContainer) rootView.findViewById(R.id.live_popup_container);
        if (livePopupContainer == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                    .concat("livePopupContainer"));
            MethodTracer.exit(107704);
            throw nullPointerException;
        }

        // rootView is cast to LivePopupContainer only after the lookup succeeds, so a root of
        // another class throws ClassCastException here.
        LiveViewPopupMyfanmedalContainerBinding binding =
                new LiveViewPopupMyfanmedalContainerBinding((LivePopupContainer) rootView, livePopupContainer);
        MethodTracer.exit(107704);
        return binding;
    }
}
