/*
 * Gives typed access to the views of the activity_ready_public_trend layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent and passes the root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up seven
 * required views in a fixed order and throws naming the first one it cannot find, otherwise it
 * builds the binding. getRoot, both inflate overloads and bind each close their MethodTracer block
 * with the same number before returning or throwing.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ActivityReadyPublicTrendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvVoiceTrendView;
    @NonNull
    public final FrameLayout flPictureTrendView;
    @NonNull
    public final IconFontTextView tvTrendPublicDismiss;
    @NonNull
    public final TextView tvVedioTrendView;
    @NonNull
    public final FrameLayout flVoiceTrendView;
    @NonNull
    public final FrameLayout flVedioTrendView;
    @NonNull
    public final TextView tvPictureTrendView;

    /**
     * Arguments must follow bind's lookup order. Three FrameLayouts and three TextViews share a
     * type, so a swapped pair compiles but binds the wrong views.
     */
    public ActivityReadyPublicTrendBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPictureTrendView, @NonNull FrameLayout flVedioTrendView, @NonNull FrameLayout flVoiceTrendView, @NonNull TextView tvPictureTrendView, @NonNull IconFontTextView tvTrendPublicDismiss, @NonNull TextView tvVedioTrendView, @NonNull TextView tvVoiceTrendView) {
        this.rootView = rootView;
        this.tvVoiceTrendView = tvVoiceTrendView;
        this.flPictureTrendView = flPictureTrendView;
        this.tvTrendPublicDismiss = tvTrendPublicDismiss;
        this.tvVedioTrendView = tvVedioTrendView;
        this.flVoiceTrendView = flVoiceTrendView;
        this.flVedioTrendView = flVedioTrendView;
        this.tvPictureTrendView = tvPictureTrendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.begin(67986);
        // Same object as getRootView, widened to View for the ViewBinding interface.
        ConstraintLayout root = getRootView();
        MethodTracer.end(67986);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ActivityReadyPublicTrendBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.begin(67983);
        // Passes a null parent and no attach, so the returned root is detached and the caller must
        // add it to the screen.
        ActivityReadyPublicTrendBinding inflate = inflate(inflater, null, false);
        MethodTracer.end(67983);
        return inflate;
    }

    @NonNull
    public static ActivityReadyPublicTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.begin(67984);
        // Attach is always false here so that the inflater returns the layout's own root, which
        // bind needs. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_ready_public_trend, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers must pair true
        // with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityReadyPublicTrendBinding bind = bind(root);
        MethodTracer.end(67984);
        return bind;
    }

    @NonNull
    public static ActivityReadyPublicTrendBinding bind(@NonNull View rootView) {
        // Set by exactly one failing branch to the name of the first missing view.
        String missingId;
        MethodTracer.begin(67985);
        // Each lookup runs only if all earlier ones succeeded. Example: with flPictureTrendView,
        // flVedioTrendView and flVoiceTrendView present but tvPictureTrendView absent, missingId
        // is tvPictureTrendView and the last three ids are not searched.
        FrameLayout flPictureTrendView = rootView.findViewById(R.id.flPictureTrendView);
        if (flPictureTrendView != null) {
            FrameLayout flVedioTrendView = rootView.findViewById(R.id.flVedioTrendView);
            if (flVedioTrendView != null) {
                FrameLayout flVoiceTrendView = rootView.findViewById(R.id.flVoiceTrendView);
                if (flVoiceTrendView != null) {
                    TextView tvPictureTrendView = rootView.findViewById(R.id.tvPictureTrendView);
                    if (tvPictureTrendView != null) {
                        IconFontTextView tvTrendPublicDismiss = rootView.findViewById(R.id.tvTrendPublicDismiss);
                        if (tvTrendPublicDismiss != null) {
                            TextView tvVedioTrendView = rootView.findViewById(R.id.tvVedioTrendView);
                            if (tvVedioTrendView != null) {
                                TextView tvVoiceTrendView = rootView.findViewById(R.id.tvVoiceTrendView);
                                if (tvVoiceTrendView != null) {
                                    // The cast requires the root to be a ConstraintLayout and
                                    // throws ClassCastException otherwise, even though every
                                    // lookup passed.
                                    ActivityReadyPublicTrendBinding activityReadyPublicTrendBinding = new ActivityReadyPublicTrendBinding((ConstraintLayout) rootView, flPictureTrendView, flVedioTrendView, flVoiceTrendView, tvPictureTrendView, tvTrendPublicDismiss, tvVedioTrendView, tvVoiceTrendView);
                                    MethodTracer.end(67985);
                                    return activityReadyPublicTrendBinding;
                                }
                                missingId = "tvVoiceTrendView";
                            } else {
                                missingId = "tvVedioTrendView";
                            }
                        } else {
                            missingId = "tvTrendPublicDismiss";
                        }
                    } else {
                        missingId = "tvPictureTrendView";
                    }
                } else {
                    missingId = "flVoiceTrendView";
                }
            } else {
                missingId = "flVedioTrendView";
            }
        } else {
            missingId = "flPictureTrendView";
        }
        // Missing views are reported as NullPointerException rather than a null field, and the
        // tracer block is ended before the throw.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.end(67985);
        throw nullPointerException;
    }
}
