/*
 * Binds the four views of the live_view_activity_scene_recommend layout to typed final fields
 * around a ConstraintLayout root. inflate creates the layout, attaches it to the parent if asked,
 * then hands the root to bind. bind looks up an arrow, a content text, a background and a logo
 * view in that order, and throws on the first one it cannot find. Each traced method brackets its
 * work with MethodTracer.i and MethodTracer.o calls using one shared number.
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
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewActivitySceneRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FontTextView ftvArrow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final View viewLogo;

    public LiveViewActivitySceneRecommendBinding(@NonNull ConstraintLayout rootLayout, @NonNull FontTextView ftvArrow, @NonNull TextView tvContent, @NonNull View viewBackground, @NonNull View viewLogo) {
        this.rootLayout = rootLayout;
        this.ftvArrow = ftvArrow;
        this.tvContent = tvContent;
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
        MethodTracer.i(19081);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(19081);
        return layout;
    }

    @NonNull
    public static LiveViewActivitySceneRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19079);
        // The parent is given to the inflater only for layout parameters; attachment happens
        // below, and a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.live_view_activity_scene_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewActivitySceneRecommendBinding binding = LiveViewActivitySceneRecommendBinding.bind(root);
        MethodTracer.o(19079);
        return binding;
    }

    @NonNull
    public static LiveViewActivitySceneRecommendBinding bind(@NonNull View rootView) {
        MethodTracer.i(19080);
        int id;
        // id is assigned before each lookup, so on a break it names the first missing view; for
        // example, if ftvArrow and tvContent are found but viewBackground is not, id is
        // R.id.viewBackground and viewLogo is never looked up.
        missingId:
        {
            id = R.id.ftvArrow;
            FontTextView ftvArrow = ViewBindings.findChildViewById(rootView, id);
            if (ftvArrow == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            LiveViewActivitySceneRecommendBinding binding = new LiveViewActivitySceneRecommendBinding((ConstraintLayout) rootView, ftvArrow,
                    tvContent, viewBackground, viewLogo);
            MethodTracer.o(19080);
            return binding;
        }
        // Reached only through a break; the message carries the resource name of the missing id,
        // and the exit trace runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19080);
        throw e;
    }
}
