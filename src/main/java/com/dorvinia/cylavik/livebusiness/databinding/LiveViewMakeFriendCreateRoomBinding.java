/*
 * Wraps the live_view_make_friend_create_room layout, whose root must be a LinearLayout and which
 * exposes no child views. Both inflate overloads end in bind, which only null-checks and casts the
 * root. Every MethodTracer.enter is paired with an exit of the same number before each return or
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewMakeFriendCreateRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LiveViewMakeFriendCreateRoomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(108173);
        LinearLayout linearLayout = this.rootView;
        MethodTracer.exit(108173);
        return linearLayout;
    }

    /**
     * Shortcut for a detached inflation: it passes a null parent and false, so the root gets no
     * layout params derived from a parent.
     */
    @NonNull
    public static LiveViewMakeFriendCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(108170);
        LiveViewMakeFriendCreateRoomBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(108170);
        return inflate;
    }

    @NonNull
    public static LiveViewMakeFriendCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(108171);
        // Always inflates unattached and adds the view afterwards. A parent, when given, still
        // supplies layout params. Passing attachToParent true with a null parent fails at
        // parent.addView.
        View root = inflater.inflate(R.layout.live_view_make_friend_create_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewMakeFriendCreateRoomBinding bind = bind(root);
        MethodTracer.exit(108171);
        return bind;
    }

    @NonNull
    public static LiveViewMakeFriendCreateRoomBinding bind(@NonNull View rootView) {
        MethodTracer.enter(108172);
        if (rootView == null) {
            NullPointerException e = new NullPointerException("rootView");
            MethodTracer.exit(108172);
            throw e;
        }
        // The cast throws ClassCastException if the inflated or supplied root is not a
        // LinearLayout.
        LiveViewMakeFriendCreateRoomBinding liveViewMakeFriendCreateRoomBinding = new LiveViewMakeFriendCreateRoomBinding((LinearLayout) rootView);
        MethodTracer.exit(108172);
        return liveViewMakeFriendCreateRoomBinding;
    }
}
