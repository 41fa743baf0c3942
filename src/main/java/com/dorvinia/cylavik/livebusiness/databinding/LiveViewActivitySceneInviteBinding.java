/*
 * Binds the views of the live_view_activity_scene_invite layout to typed final fields: a close
 * button, an effect view, a room state avatar, four text views, an accept view and a background.
 * inflate creates the layout, attaches it to the parent if asked, and passes the root to bind.
 * bind looks up all nine required children by id in a fixed order, throwing on the first one
 * missing, and otherwise builds the binding around the root ConstraintLayout. Two fields are named
 * differently from the ids that fill them, so search the layout by id, not by field name. Every
 * traced method pairs a MethodTracer.i call with a MethodTracer.o call that uses the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewActivitySceneInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView closeButton;

    @NonNull
    public final HYEffectView hyEffectViewIconWave;

    @NonNull
    public final HYViewRoomStateAvatarView roomStateAvatarView;

    @NonNull
    public final TextView tvActivityName;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewAccept;

    @NonNull
    public final View viewBackground;

    /**
     * Stores the views as given without checking them; bind is where each one is confirmed
     * non-null before this runs.
     */
    public LiveViewActivitySceneInviteBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView closeButton, @NonNull HYEffectView hyEffectViewIconWave, @NonNull HYViewRoomStateAvatarView roomStateAvatarView, @NonNull TextView tvActivityName, @NonNull TextView tvCountdown, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewAccept, @NonNull View viewBackground) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.hyEffectViewIconWave = hyEffectViewIconWave;
        this.roomStateAvatarView = roomStateAvatarView;
        this.tvActivityName = tvActivityName;
        this.tvCountdown = tvCountdown;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.viewAccept = viewAccept;
        this.viewBackground = viewBackground;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19077);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19077);
        return layout;
    }

    @NonNull
    public static LiveViewActivitySceneInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19075);
        // The parent is passed with attach set to false, so it only supplies the root's layout
        // parameters; attaching is done below, only when the caller asks for it.
        View root = inflater.inflate(R.layout.live_view_activity_scene_invite, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewActivitySceneInviteBinding binding = LiveViewActivitySceneInviteBinding.bind(root);
        MethodTracer.o(19075);
        return binding;
    }

    @NonNull
    public static LiveViewActivitySceneInviteBinding bind(@NonNull View rootView) {
        MethodTracer.i(19076);
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing view; for
        // example, if closeButton and hyEffectViewIconWave are found but the avatar is not, id
        // equals R.id.roomStateAvatarViewInvite at the exit.
        missingId:
        {
            // The closeButton field is filled from R.id.ftvClose, so the field name and the layout
            // id differ.
            id = R.id.ftvClose;
            FontTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.hyEffectViewIconWave;
            HYEffectView hyEffectViewIconWave = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewIconWave == null) {
                break missingId;
            }

            // The roomStateAvatarView field is filled from R.id.roomStateAvatarViewInvite, another
            // field whose name differs from its layout id.
            id = R.id.roomStateAvatarViewInvite;
            HYViewRoomStateAvatarView roomStateAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (roomStateAvatarView == null) {
                break missingId;
            }

            id = R.id.tvActivityName;
            TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityName == null) {
                break missingId;
            }

            id = R.id.tvCountdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewAccept;
            View viewAccept = ViewBindings.findChildViewById(rootView, id);
            if (viewAccept == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            LiveViewActivitySceneInviteBinding binding = new LiveViewActivitySceneInviteBinding((ConstraintLayout) rootView, closeButton,
                    hyEffectViewIconWave, roomStateAvatarView, tvActivityName, tvCountdown, tvSubTitle, tvTitle, viewAccept, viewBackground);
            MethodTracer.o(19076);
            return binding;
        }
        // Reached only by a break; the missing id's resource name is put into the message, and the
        // exit trace runs before the throw to match the entry trace.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19076);
        throw e;
    }
}
