/*
 * Binds the seven required children of the second team-war play layout, under a ConstraintLayout
 * root, into final fields. The inflate methods create the root and pass it to bind. bind resolves
 * each child by ID in declaration order and throws a NullPointerException naming the first absent
 * one, so callers never receive a partial binding. Every static method opens and closes a
 * MethodTracer pair with a shared ID, closing it before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * View binding for the layout {@code live_view_stub_teamwar_play_two_layout}.
 */
public final class LiveViewStubTeamwarPlayTwoLayoutBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A {@link LinearLayout} whose ID value is {@code teamwar_add_duration_btn}.
     */
    @NonNull
    public final LinearLayout addDurationBtn;

    /**
     * A {@link View} whose ID value is {@code teamwar_add_duration_wave_back}.
     */
    @NonNull
    public final View waveBack;

    /**
     * A {@link View} whose ID value is {@code teamwar_add_duration_wave_back1}.
     */
    @NonNull
    public final View waveBack1;

    /**
     * A {@link View} whose ID value is {@code teamwar_add_duration_wave_back2}.
     */
    @NonNull
    public final View waveBack2;

    /**
     * A {@link TextView} whose ID value is {@code teamwar_play_one_title}.
     */
    @NonNull
    public final TextView title;

    /**
     * A {@link ShapeTvTextView} whose ID value is {@code teamwar_play_two_stop_play}.
     */
    @NonNull
    public final ShapeTvTextView stopPlay;

    /**
     * A {@link TextView} whose ID value is {@code tv_teamwar_duration_now}.
     */
    @NonNull
    public final TextView durationNow;

    /**
     * Stores each view as passed. Non-null values are guaranteed only on the bind path, which
     * checks every lookup first.
     */
    public LiveViewStubTeamwarPlayTwoLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout addDurationBtn,
            @NonNull View waveBack,
            @NonNull View waveBack1,
            @NonNull View waveBack2,
            @NonNull TextView title,
            @NonNull ShapeTvTextView stopPlay,
            @NonNull TextView durationNow) {
        this.root = root;
        this.addDurationBtn = addDurationBtn;
        this.waveBack = waveBack;
        this.waveBack1 = waveBack1;
        this.waveBack2 = waveBack2;
        this.title = title;
        this.stopPlay = stopPlay;
        this.durationNow = durationNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Overload without a parent. It forwards null and false, so the root is inflated detached and
     * without parent layout params.
     */
    @NonNull
    public static LiveViewStubTeamwarPlayTwoLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.enter(110015);
        LiveViewStubTeamwarPlayTwoLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(110015);
        return inflate;
    }

    /**
     * The inflater never attaches, because attachToRoot is false, so parent serves only for layout
     * params. The root is then added explicitly when attachToParent is true, which requires parent
     * to be non-null.
     */
    @NonNull
    public static LiveViewStubTeamwarPlayTwoLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(110016);
        View root = inflater.inflate(R.layout.live_view_stub_teamwar_play_two_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewStubTeamwarPlayTwoLayoutBinding inflate = bind(root);
        MethodTracer.exit(110016);
        return inflate;
    }

    @NonNull
    public static LiveViewStubTeamwarPlayTwoLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(110017);
        // Every view is required; the name of the first missing one goes into the exception.
        String missingId;
        // The name is set before each lookup so that a break reports the child that failed. For
        // example, if addDurationBtn and waveBack resolve but waveBack1 does not, the message ends
        // with teamwarAddDurationWaveBack1.
        missingView: {
            missingId = "teamwarAddDurationBtn";
            LinearLayout addDurationBtn = rootView.findViewById(R.id.teamwar_add_duration_btn);
            if (addDurationBtn == null) {
                break missingView;
            }

            // The three wave-back children are typed as plain View, so the binding exposes only
            // View methods on them.
            missingId = "teamwarAddDurationWaveBack";
            View waveBack = rootView.findViewById(R.id.teamwar_add_duration_wave_back);
            if (waveBack == null) {
                break missingView;
            }

            missingId = "teamwarAddDurationWaveBack1";
            View waveBack1 = rootView.findViewById(R.id.teamwar_add_duration_wave_back1);
            if (waveBack1 == null) {
                break missingView;
            }

            missingId = "teamwarAddDurationWaveBack2";
            View waveBack2 = rootView.findViewById(R.id.teamwar_add_duration_wave_back2);
            if (waveBack2 == null) {
                break missingView;
            }

            // This ID matches the title ID of the first play layout. findViewById searches only
            // under rootView, so each binding resolves the title inside its own tree.
            missingId = "teamwarPlayOneTitle";
            TextView title = rootView.findViewById(R.id.teamwar_play_one_title);
            if (title == null) {
                break missingView;
            }

            missingId = "teamwarPlayTwoStopPlay";
            ShapeTvTextView stopPlay = rootView.findViewById(R.id.teamwar_play_two_stop_play);
            if (stopPlay == null) {
                break missingView;
            }

            missingId = "tvTeamwarDurationNow";
            TextView durationNow = rootView.findViewById(R.id.tv_teamwar_duration_now);
            if (durationNow == null) {
                break missingView;
            }

            // The cast to ConstraintLayout holds only when rootView is this layout's root.
            // Otherwise ClassCastException is thrown after all lookups have passed.
            LiveViewStubTeamwarPlayTwoLayoutBinding inflate = new LiveViewStubTeamwarPlayTwoLayoutBinding((ConstraintLayout) rootView,
                    addDurationBtn, waveBack, waveBack1, waveBack2, title, stopPlay, durationNow);
            MethodTracer.exit(110017);
            return inflate;
        }
        // Reached solely by break. exit runs before throwing so that the tracer's enter is matched
        // on failure.
        NullPointerException inflate2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(110017);
        throw inflate2;
    }
}
