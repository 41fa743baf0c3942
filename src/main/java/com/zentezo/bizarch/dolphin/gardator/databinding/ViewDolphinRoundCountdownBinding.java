/*
 * Binds the two text views of the round countdown layout to typed fields. inflate adds the
 * layout's views to the given parent and then calls bind on that parent. bind looks up each view
 * by ID and throws a NullPointerException naming the first one it cannot find, so no binding is
 * ever built with a missing view.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView;
import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_countdown. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundCountdownBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final DolphinTextView tvStageLabelText;

    @NonNull
    public final DolphinTextView tvCountdownText;

    private ViewDolphinRoundCountdownBinding(@NonNull ViewGroup rootView, @NonNull DolphinTextView tvStageLabelText, @NonNull DolphinTextView tvCountdownText) {
        this.rootView = rootView;
        this.tvStageLabelText = tvStageLabelText;
        this.tvCountdownText = tvCountdownText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundCountdownBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null passed from Java, so this check fails early, before
        // anything is inflated, and names the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a root with no attach flag attaches the inflated views to parent, which a merge
        // layout requires.
        inflater.inflate(R.layout.view_dolphin_round_countdown, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundCountdownBinding bind(@NonNull View rootView) {
        // The first view with this ID under rootView is taken, and the label is checked before the
        // countdown.
        DolphinTextView tvStageLabelText = ViewBindings.findChildViewById(rootView, R.id.tvStageLabelText);
        if (tvStageLabelText == null) {
            throw missingView(rootView, R.id.tvStageLabelText);
        }
        DolphinTextView tvCountdownText = ViewBindings.findChildViewById(rootView, R.id.tvCountdownText);
        if (tvCountdownText == null) {
            throw missingView(rootView, R.id.tvCountdownText);
        }
        // The cast throws ClassCastException if bind is handed a View that is not a ViewGroup.
        return new ViewDolphinRoundCountdownBinding((ViewGroup) rootView, tvStageLabelText, tvCountdownText);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
