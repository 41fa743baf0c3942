/*
 * Gives typed access to the single avatars container in view_dolphin_round_team. inflate adds the
 * layout's views to the caller's parent and passes that parent to bind. bind requires
 * flAvatarsContainer to be present beneath it.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_team. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundTeamBinding implements ViewBinding {
    /**
     * The caller's container, which getRoot returns. It is not limited to this layout's views.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout flAvatarsContainer;

    private ViewDolphinRoundTeamBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout flAvatarsContainer) {
        this.rootView = rootView;
        this.flAvatarsContainer = flAvatarsContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundTeamBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent from Java is rejected here. A merge layout cannot be inflated without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_dolphin_round_team, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundTeamBinding bind(@NonNull View rootView) {
        // Found only beneath rootView, never at rootView itself. A rootView that is not a
        // ViewGroup gives null and throws, which also guards the cast below.
        FrameLayout flAvatarsContainer = ViewBindings.findChildViewById(rootView, R.id.flAvatarsContainer);
        if (flAvatarsContainer == null) {
            throw missingView(rootView, R.id.flAvatarsContainer);
        }
        return new ViewDolphinRoundTeamBinding((ViewGroup) rootView, flAvatarsContainer);
    }

    /**
     * Returned rather than thrown, so the throw at the call site ends bind for the compiler.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
