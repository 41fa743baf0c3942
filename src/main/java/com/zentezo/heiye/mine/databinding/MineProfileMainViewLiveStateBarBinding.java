/*
 * Binds the live state bar layout: a living-wave effect view, a lock icon, an avatar, and tag,
 * name and status texts under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind casts the root first, looks up six children by ID in a fixed order, and
 * throws a NullPointerException naming the first missing ID. The binding it builds stores the one
 * root under two fields.
 */
package com.zentezo.heiye.mine.databinding;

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
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineProfileMainViewLiveStateBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the cast root both as rootLayout and as this field, so a binding built by bind
     * has both fields referring to one object.
     */
    @NonNull
    public final ConstraintLayout stateBarLayout;

    @NonNull
    public final HYEffectView livingWaveView;

    @NonNull
    public final IconFontTextView lockView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView tagView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView statusView;

    public MineProfileMainViewLiveStateBarBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout stateBarLayout, @NonNull HYEffectView livingWaveView,
        @NonNull IconFontTextView lockView, @NonNull CircleImageView avatarView,
        @NonNull TextView tagView, @NonNull TextView nameView, @NonNull TextView statusView) {
        this.rootLayout = rootLayout;
        this.stateBarLayout = stateBarLayout;
        this.livingWaveView = livingWaveView;
        this.lockView = lockView;
        this.avatarView = avatarView;
        this.tagView = tagView;
        this.nameView = nameView;
        this.statusView = statusView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29201);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(29201);
        return layout;
    }

    @NonNull
    public static MineProfileMainViewLiveStateBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29199);
        // attachToParent false makes inflate return the layout root rather than parent. The root
        // is added to parent by hand when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_profile_main_view_live_state_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewLiveStateBarBinding binding = bind(root);
        MethodTracer.o(29199);
        return binding;
    }

    @NonNull
    public static MineProfileMainViewLiveStateBarBinding bind(@NonNull View rootView) {
        MethodTracer.i(29200);
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of the wrong type throws
            // ClassCastException even when children are missing, unlike the bindings that cast
            // after their lookups.
            final ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.effectViewLivingWave;
            HYEffectView livingWaveView = ViewBindings.findChildViewById(rootView, id);
            if (livingWaveView == null) {
                break missingId;
            }

            id = R.id.ifLock;
            IconFontTextView lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }

            // Uses the same ID as the header's avatar. findChildViewById searches only below this
            // binding's root, so the header's view is not picked up.
            id = R.id.ivLiveUserAvatar;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.tvFindHimTag;
            TextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.tvLiveName;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Last of the six lookups. Reaching the constructor means the living wave, lock,
            // avatar, tag, name and status views were all found.
            id = R.id.tvLiveStatus;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            MineProfileMainViewLiveStateBarBinding binding = new MineProfileMainViewLiveStateBarBinding(root,
                    root, livingWaveView, lockView, avatarView, tagView, nameView, statusView);
            MethodTracer.o(29200);
            return binding;
        }
        // Example: a layout without tvLiveName passes the first four lookups, breaks at the fifth
        // with id equal to R.id.tvLiveName, and throws with that resource name after the exit
        // trace call.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(29200);
        throw exception;
    }
}
