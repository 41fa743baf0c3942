/*
 * Binds a layout whose root is a FrameLayout holding one required child FrameLayout, and exposes
 * both as final fields. Both inflate overloads end in bind. bind looks the child up by id and
 * either builds the binding or throws, so a returned instance never holds a null view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityVoiceBinding implements ViewBinding {
    /**
     * Child container, found in bind by the fl_voice_room_container id; the field name does not
     * match that id.
     */
    @NonNull
    public final FrameLayout flLantaRenContainer;
    @NonNull
    public final FrameLayout root;

    public LiveActivityVoiceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLantaRenContainer) {
        this.root = rootView;
        this.flLantaRenContainer = flLantaRenContainer;
    }

    @NonNull
    public static LiveActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.onMethodEnter(103398);
        LiveActivityVoiceBinding inflate = inflate(inflater, (ViewGroup) null, false);
        MethodTracer.onMethodExit(103398);
        return inflate;
    }

    @NonNull
    public static LiveActivityVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.onMethodEnter(103399);
        // attachToRoot is false, so inflate returns the layout root and not the parent; the
        // parent, if given, only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.live_activity_voice, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityVoiceBinding bind = bind(root);
        MethodTracer.onMethodExit(103399);
        return bind;
    }

    @NonNull
    public static LiveActivityVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(103400);
        // After the lookup succeeds, rootView is cast to FrameLayout, so a root of another type
        // fails with ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_voice_room_container);
        if (frameLayout != null) {
            LiveActivityVoiceBinding liveActivityVoiceBinding = new LiveActivityVoiceBinding((FrameLayout) rootView, frameLayout);
            MethodTracer.onMethodExit(103400);
            return liveActivityVoiceBinding;
        }
        // The message names the field flLantaRenContainer rather than the id that was looked up.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("flLantaRenContainer"));
        MethodTracer.onMethodExit(103400);
        throw nullPointerException;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }

    /**
     * Returns the same FrameLayout as getRootLayout, widened to View for the ViewBinding
     * interface.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(103401);
        FrameLayout root2 = getRootLayout();
        MethodTracer.onMethodExit(103401);
        return root2;
    }
}
