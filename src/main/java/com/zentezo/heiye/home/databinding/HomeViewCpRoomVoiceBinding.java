/*
 * Binds the CP room voice layout, a ConstraintLayout root with four child views, to typed final
 * fields. inflate creates the tree from R.layout.home_view_cp_room_voice and passes it to bind.
 * bind finds ivBgVoice, ivVoicePlayStatus, ivVoiceWave and svgaVoiceWave in that order, then
 * either builds the binding or throws a NullPointerException naming the first missing id. getRoot,
 * inflate and bind each bracket their work in MethodTracer start and end calls that share one
 * number.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

public final class HomeViewCpRoomVoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBgVoice;

    @NonNull
    public final ImageView ivVoicePlayStatus;

    @NonNull
    public final ImageView ivVoiceWave;

    @NonNull
    public final LtSvgaImageView svgaVoiceWave;

    /**
     * Stores the references without checking them; only bind guarantees that each one was found
     * under the root.
     */
    public HomeViewCpRoomVoiceBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivBgVoice, @NonNull ImageView ivVoicePlayStatus,
        @NonNull ImageView ivVoiceWave, @NonNull LtSvgaImageView svgaVoiceWave) {
        this.rootView = rootView;
        this.ivBgVoice = ivBgVoice;
        this.ivVoicePlayStatus = ivVoicePlayStatus;
        this.ivVoiceWave = ivVoiceWave;
        this.svgaVoiceWave = svgaVoiceWave;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.start(120814);
        ConstraintLayout rootView = getRootLayout();
        MethodTracer.end(120814);
        return rootView;
    }

    @NonNull
    public static HomeViewCpRoomVoiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.start(120812);
        // Inflates with attachToParent false and adds the view afterwards, so parent only supplies
        // layout params unless the flag is set; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.home_view_cp_room_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        HomeViewCpRoomVoiceBinding binding = bind(root);
        MethodTracer.end(120812);
        return binding;
    }

    @NonNull
    public static HomeViewCpRoomVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.start(120813);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The order decides which error is reported: with ivVoiceWave and svgaVoiceWave both
            // absent, id is left as R.id.ivVoiceWave and only that name appears in the message.
            id = R.id.ivBgVoice;
            ImageView ivBgVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivBgVoice == null) {
                break missingId;
            }

            id = R.id.ivVoicePlayStatus;
            ImageView ivVoicePlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivVoicePlayStatus == null) {
                break missingId;
            }

            id = R.id.ivVoiceWave;
            ImageView ivVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceWave == null) {
                break missingId;
            }

            id = R.id.svgaVoiceWave;
            LtSvgaImageView svgaVoiceWave = ViewBindings.findChildViewById(rootView, id);
            if (svgaVoiceWave == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed, so a root that is not a
            // ConstraintLayout surfaces as a ClassCastException, not as the missing-view message.
            HomeViewCpRoomVoiceBinding binding =  new HomeViewCpRoomVoiceBinding((ConstraintLayout) rootView, ivBgVoice,
                    ivVoicePlayStatus, ivVoiceWave, svgaVoiceWave);
            MethodTracer.end(120813);
            return binding;
        }
        // Resolves the id kept from the break into its package:id/entry name; the span is ended
        // before throwing, so the tracer start at the top is always matched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception =  new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(120813);
        throw exception;
    }
}
