/*
 * Binds the land-mine operation layout: a root ConstraintLayout with four required children,
 * looked up by id. The two inflate overloads produce the layout root and hand it to bind. bind
 * either returns a binding that holds all four views or throws a NullPointerException naming the
 * first id it could not find. Each method reports its start and end to MethodTracer under its own
 * fixed number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLandMineGameOperationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public LiveActivityLandMineGameOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout fragmentContainer, @NonNull ImageView topAreaImage, @NonNull TextView helpText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.topAreaImage = topAreaImage;
        this.helpText = helpText;
    }



    /**
     * Delegates with no parent and no attachment. The root therefore gets no layout params from a
     * container, and the caller must add it to the view hierarchy, for example by setting it as an
     * activity's content.
     */
    @NonNull
    public static LiveActivityLandMineGameOperationBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(54954);
        LiveActivityLandMineGameOperationBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(54954);
        return binding;
    }

    /**
     * Returns the same object as getRootView, widened to the View type that the ViewBinding
     * interface declares.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(54962);
        ConstraintLayout root = getRootView();
        MethodTracer.exit(54962);
        return root;
    }

    @NonNull
    public static LiveActivityLandMineGameOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(54956);
        View root = inflater.inflate(R.layout.live_activity_land_mine_game_operation,
                parent,
                false);
        // With attachToParent false the root stays detached, and the caller is responsible for
        // adding it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityLandMineGameOperationBinding binding = bind(root);
        MethodTracer.exit(54956);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView topAreaImage;
    @NonNull
    public final TextView helpText;
    /**
     * The checks run in the order the fields are declared: clRootView, flFragment, ivTopArea,
     * tvHelp. The exception message always ends with the name of the first missing view, and later
     * views are never looked up.
     */
    @NonNull
    public static LiveActivityLandMineGameOperationBinding bind(@NonNull View rootView) {
        MethodTracer.enter(54959);
        String missingId;
        missingId:
        {
            // rootLayout
            ConstraintLayout rootLayout = rootView.findViewById(R.id.clRootView);
            if (rootLayout == null) {
                missingId = "clRootView";
                break missingId;
            }
            // fragmentContainer
            FrameLayout fragmentContainer = rootView.findViewById(R.id.flFragment);
            if (fragmentContainer == null) {
                missingId = "flFragment";
                break missingId;
            }
            // topAreaImage
            ImageView topAreaImage = rootView.findViewById(R.id.ivTopArea);
            if (topAreaImage == null) {
                missingId = "ivTopArea";
                break missingId;
            }
            // helpText
            TextView helpText = rootView.findViewById(R.id.tvHelp);
            if (helpText == null) {
                missingId = "tvHelp";
                break missingId;
            }
            LiveActivityLandMineGameOperationBinding binding = new LiveActivityLandMineGameOperationBinding((ConstraintLayout) rootView, rootLayout, fragmentContainer, topAreaImage, helpText);
            MethodTracer.exit(54959);
            return binding;
        }
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(54959);
        throw exception;
    }

}
