/*
 * Holds typed references to the six views of the grab-crown operation layout, obtained either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind, which looks up each view by id in a fixed order and either builds the binding or throws
 * at the first id it cannot find. Every method except the plain getter wraps its body in
 * MethodTracer.enter and exit with one number per method. On the failing path of bind, exit still
 * runs before the throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityGrabCrownGameOperationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only stores the references and checks nothing for null. A binding built by hand must be
     * given views that exist, which bind guarantees for the binding it builds.
     */
    public LiveActivityGrabCrownGameOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView backImage, @NonNull IconFontTextView backButton, @NonNull TextView tipText, @NonNull ShapeTvTextView helpButton, @NonNull TextView operationText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.backButton = backButton;
        this.tipText = tipText;
        this.helpButton = helpButton;
        this.operationText = operationText;
    }



    @NonNull
    public static LiveActivityGrabCrownGameOperationBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(57285);
        LiveActivityGrabCrownGameOperationBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(57285);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(57288);
        ConstraintLayout root = getRootView();
        MethodTracer.exit(57288);
        return root;
    }

    /**
     * A true attachToParent needs a non-null parent, because the view is added with parent.addView
     * and a null parent makes that call throw NullPointerException.
     */
    @NonNull
    public static LiveActivityGrabCrownGameOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(57286);
        // The parent is passed with attach set to false. LayoutInflater can then build layout
        // params from the parent, and the returned view is still the layout root rather than the
        // parent. That is the view bind expects, and the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.live_activity_grab_crown_game_operation,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityGrabCrownGameOperationBinding binding = bind(root);
        MethodTracer.exit(57286);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final IconFontTextView backButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final ShapeTvTextView helpButton;
    @NonNull
    public final TextView operationText;
    /**
     * The lookups stop at the first failure, so only one missing id is ever reported. If both
     * tvBack and tvHelp are absent, the message names tvBack and tvHelp is never looked up.
     * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException
     * even after every lookup has succeeded.
     */
    @NonNull
    public static LiveActivityGrabCrownGameOperationBinding bind(@NonNull View rootView) {
        MethodTracer.enter(57287);
        String missingId;
        missingId:
        {
            // rootLayout
            ConstraintLayout rootLayout = rootView.findViewById(R.id.clRootView);
            if (rootLayout == null) {
                missingId = "clRootView";
                break missingId;
            }
            // backImage
            ImageView backImage = rootView.findViewById(R.id.ivGrabCrownBack);
            if (backImage == null) {
                missingId = "ivGrabCrownBack";
                break missingId;
            }
            // backButton
            IconFontTextView backButton = rootView.findViewById(R.id.tvBack);
            if (backButton == null) {
                missingId = "tvBack";
                break missingId;
            }
            // tipText
            TextView tipText = rootView.findViewById(R.id.tvGrabCrownTip);
            if (tipText == null) {
                missingId = "tvGrabCrownTip";
                break missingId;
            }
            // helpButton
            ShapeTvTextView helpButton = rootView.findViewById(R.id.tvHelp);
            if (helpButton == null) {
                missingId = "tvHelp";
                break missingId;
            }
            // operationText
            TextView operationText = rootView.findViewById(R.id.tvOperation);
            if (operationText == null) {
                missingId = "tvOperation";
                break missingId;
            }
            LiveActivityGrabCrownGameOperationBinding binding = new LiveActivityGrabCrownGameOperationBinding((ConstraintLayout) rootView, rootLayout, backImage, backButton, tipText, helpButton, operationText);
            MethodTracer.exit(57287);
            return binding;
        }
        // This line is reached only through a break, and every break assigns missingId first. That
        // is why Java's definite-assignment rules accept it without an initial value.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(57287);
        throw exception;
    }

}
