/*
 * Binds the views of the live_view_activity_scene_stage_view layout to typed final fields: a
 * FrameLayout content holder, a close button, two text views and a click area view. inflate
 * creates the layout, attaches it to the parent if asked, and then calls bind. bind looks up the
 * five required children in a fixed order, throwing on the first one missing, and wraps the root
 * ConstraintLayout with them. Every traced method brackets its work with MethodTracer.i and
 * MethodTracer.o calls that use the same number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewActivitySceneStageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FontTextView closeButton;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final View viewClickArea;

    /**
     * Stores the views as given with no checks; bind confirms each one is non-null before calling
     * this.
     */
    public LiveViewActivitySceneStageViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout flContent, @NonNull FontTextView closeButton, @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull View viewClickArea) {
        this.rootLayout = rootLayout;
        this.flContent = flContent;
        this.closeButton = closeButton;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.viewClickArea = viewClickArea;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19089);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19089);
        return layout;
    }

    @NonNull
    public static LiveViewActivitySceneStageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19087);
        // Inflates without attaching so the parent only supplies layout parameters; parent must be
        // non-null when attachToParent is true, since addView is called on it below.
        View root = inflater.inflate(R.layout.live_view_activity_scene_stage_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewActivitySceneStageViewBinding binding = LiveViewActivitySceneStageViewBinding.bind(root);
        MethodTracer.o(19087);
        return binding;
    }

    @NonNull
    public static LiveViewActivitySceneStageViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19088);
        int id;
        // Each step records the id before searching, so a break leaves id on the first view not
        // found; for example, if flContent is found but the close button is not, id is
        // R.id.ftvClose and the remaining lookups are skipped.
        missingId:
        {
            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The closeButton field is filled from R.id.ftvClose, so its name differs from the
            // layout id.
            id = R.id.ftvClose;
            FontTextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.viewClickArea;
            View viewClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewClickArea == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            LiveViewActivitySceneStageViewBinding binding = new LiveViewActivitySceneStageViewBinding((ConstraintLayout) rootView, flContent,
                    closeButton, tvContent, tvCount, viewClickArea);
            MethodTracer.o(19088);
            return binding;
        }
        // Reached only by a break; the missing id's resource name goes into the message, and the
        // exit trace call runs before the throw so that it pairs with the entry call.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19088);
        throw e;
    }
}
