/*
 * Binds the three child views of the square_trend_message_view_simple_detail layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * child by ID and either returns a binding holding all four references or throws, naming the first
 * ID it could not find. Every exit from each traced method is preceded by a MethodTracer.o call
 * carrying the same number as that method's opening MethodTracer.i call.
 */
package com.zentezo.heiye.square.databinding;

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
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class SquareTrendMessageViewSimpleDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HYEffectView hyEffectView;

    @NonNull
    public final IconFontTextView iftvVideoIcon;

    @NonNull
    public final TextView tvContent;

    public SquareTrendMessageViewSimpleDetailBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull HYEffectView hyEffectView, @NonNull IconFontTextView iftvVideoIcon,
                                                      @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.hyEffectView = hyEffectView;
        this.iftvVideoIcon = iftvVideoIcon;
        this.tvContent = tvContent;
    }

    /**
     * Returns the root already typed as ConstraintLayout, so callers need no cast. getRoot hands
     * back this same object typed as a plain View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(38322);
        View root = getRootLayout();
        MethodTracer.o(38322);
        return root;
    }

    @NonNull
    public static SquareTrendMessageViewSimpleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38320);
        // attachToRoot is false, so parent only supplies layout parameters and nothing is attached
        // yet. Attaching happens just below and only on request, so when attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.square_trend_message_view_simple_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendMessageViewSimpleDetailBinding result = bind(root);
        MethodTracer.o(38320);
        return result;
    }

    @NonNull
    public static SquareTrendMessageViewSimpleDetailBinding bind(@NonNull View rootView) {
        MethodTracer.i(38321);
        // Any missing child view breaks out to the error below.
        int id;
        // Lookups run in field order and stop at the first null, leaving that ID in id. For
        // example, if hyEffectView is found but iftvVideoIcon is not, id stays at
        // R.id.iftvVideoIcon, tvContent is never searched, and the error names iftvVideoIcon.
        missingId: {
            id = R.id.hyEffectView;
            HYEffectView hyEffectView = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectView == null) {
                break missingId;
            }

            id = R.id.iftvVideoIcon;
            IconFontTextView iftvVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (iftvVideoIcon == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout. Any other view class makes this cast throw
            // ClassCastException, even though all three children were found.
            SquareTrendMessageViewSimpleDetailBinding squareTrendMessageViewSimpleDetailBinding = new SquareTrendMessageViewSimpleDetailBinding((ConstraintLayout) rootView, hyEffectView, iftvVideoIcon, tvContent);
            MethodTracer.o(38321);
            return squareTrendMessageViewSimpleDetailBinding;
        }
        // getResourceName turns the numeric ID left by the failed lookup into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38321);
        throw e;
    }
}
