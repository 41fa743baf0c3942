/*
 * Binds the views of the live_view_activity_scene_active layout to typed final fields, so callers
 * can reach them without their own lookups. inflate creates the layout, attaches it to the parent
 * if asked, and passes the root to bind. bind looks up the eight required children by id in a
 * fixed order and builds the binding only if every one is found; otherwise it throws naming the
 * first one missing. The root must be a ConstraintLayout, and getRoot returns it through
 * getRootLayout. Each traced method brackets its work with MethodTracer.i and MethodTracer.o calls
 * that share one number, including on the error path.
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
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewActivitySceneActiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView ftvArrow;

    @NonNull
    public final HYEffectView hyEffectViewIconWave;

    @NonNull
    public final TextView tvBeingTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPreviewTitle;

    @NonNull
    public final TextView tvSceneTime;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final View viewLogo;

    /**
     * Stores the views as given without checking them; bind reaches this only after every lookup
     * returned non-null, but a direct caller gets no such check.
     */
    public LiveViewActivitySceneActiveBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView ftvArrow, @NonNull HYEffectView hyEffectViewIconWave, @NonNull TextView tvBeingTitle, @NonNull TextView tvContent, @NonNull TextView tvPreviewTitle, @NonNull TextView tvSceneTime, @NonNull View viewBackground, @NonNull View viewLogo) {
        this.rootLayout = rootLayout;
        this.ftvArrow = ftvArrow;
        this.hyEffectViewIconWave = hyEffectViewIconWave;
        this.tvBeingTitle = tvBeingTitle;
        this.tvContent = tvContent;
        this.tvPreviewTitle = tvPreviewTitle;
        this.tvSceneTime = tvSceneTime;
        this.viewBackground = viewBackground;
        this.viewLogo = viewLogo;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(19073);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19073);
        return layout;
    }

    @NonNull
    public static LiveViewActivitySceneActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19071);
        // Passing parent with attachToParent false lets the inflater use the parent for the root's
        // layout parameters without attaching it; attaching is done by hand below, so bind runs on
        // the same tree either way.
        View root = inflater.inflate(R.layout.live_view_activity_scene_active, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewActivitySceneActiveBinding binding = LiveViewActivitySceneActiveBinding.bind(root);
        MethodTracer.o(19071);
        return binding;
    }

    @NonNull
    public static LiveViewActivitySceneActiveBinding bind(@NonNull View rootView) {
        MethodTracer.i(19072);
        int id;
        // Each step stores the id before its lookup, so breaking out of this labelled block leaves
        // id holding the first view not found; for example, if ftvArrow is found but
        // hyEffectViewIconWave is not, id equals R.id.hyEffectViewIconWave when the block exits
        // and the later lookups never run.
        missingId:
        {
            id = R.id.ftvArrow;
            FontTextView ftvArrow = ViewBindings.findChildViewById(rootView, id);
            if (ftvArrow == null) {
                break missingId;
            }

            id = R.id.hyEffectViewIconWave;
            HYEffectView hyEffectViewIconWave = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewIconWave == null) {
                break missingId;
            }

            id = R.id.tvBeingTitle;
            TextView tvBeingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBeingTitle == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPreviewTitle;
            TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewTitle == null) {
                break missingId;
            }

            id = R.id.tvSceneTime;
            TextView tvSceneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneTime == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.viewLogo;
            View viewLogo = ViewBindings.findChildViewById(rootView, id);
            if (viewLogo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            LiveViewActivitySceneActiveBinding binding = new LiveViewActivitySceneActiveBinding((ConstraintLayout) rootView, ftvArrow,
                    hyEffectViewIconWave, tvBeingTitle, tvContent, tvPreviewTitle, tvSceneTime,
                    viewBackground, viewLogo);
            MethodTracer.o(19072);
            return binding;
        }
        // Reached only through a break; the resource name of the missing id goes into the
        // exception message, and the exit trace call runs before the throw so that it still pairs
        // with the entry call.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19072);
        throw e;
    }
}
