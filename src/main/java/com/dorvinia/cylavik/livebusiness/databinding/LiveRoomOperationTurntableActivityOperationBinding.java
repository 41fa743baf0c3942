/*
 * Binds the turntable operation layout, whose FrameLayout root also serves as contentLayout.
 * inflate inflates R.layout.live_room_operation_turntable_activity_operation and passes its root
 * to bind. bind does no child lookups: it only checks the root for null and casts it. getRoot,
 * bind and both inflate overloads are each bracketed by MethodTracer.i and MethodTracer.o calls
 * that share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationTurntableActivityOperationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * bind sets this to the root view itself, so it and rootView are the same FrameLayout.
     */
    @NonNull
    public final FrameLayout contentLayout;

    public LiveRoomOperationTurntableActivityOperationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18635);
        FrameLayout root = getRootView();
        MethodTracer.o(18635);
        return root;
    }

    @NonNull
    public static LiveRoomOperationTurntableActivityOperationBinding bind(@NonNull View rootView) {
        MethodTracer.i(18634);
        // The @NonNull annotation is not enforced at run time, so a null root is checked here and
        // rejected with a NullPointerException whose message is rootView.
        if (rootView != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) rootView;
            LiveRoomOperationTurntableActivityOperationBinding liveRoomOperationTurntableActivityOperationBinding = new LiveRoomOperationTurntableActivityOperationBinding(frameLayout, frameLayout);
            MethodTracer.o(18634);
            return liveRoomOperationTurntableActivityOperationBinding;
        }
        NullPointerException nullPointerException = new NullPointerException("rootView");
        MethodTracer.o(18634);
        throw nullPointerException;
    }

    @NonNull
    public static LiveRoomOperationTurntableActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18632);
        // With no parent, the root is neither attached nor given layout params from one.
        LiveRoomOperationTurntableActivityOperationBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(18632);
        return inflate;
    }

    @NonNull
    public static LiveRoomOperationTurntableActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18633);
        View root = inflater.inflate(R.layout.live_room_operation_turntable_activity_operation, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationTurntableActivityOperationBinding bind = bind(root);
        MethodTracer.o(18633);
        return bind;
    }

    @NonNull
    public FrameLayout getRootView() {
        return this.rootView;
    }
}
