/*
 * Gives typed access to the scorer seat area of view_dolphin_round_scorer_seats: a background
 * image, the seats container, an action text and a guide bubble. inflate places the layout's views
 * into the caller's parent and delegates to bind. bind looks up the four views beneath that parent
 * and fails fast with a NullPointerException naming the first id it cannot find.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView;
import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_scorer_seats. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundScorerSeatsBinding implements ViewBinding {
    /**
     * The caller's container, which getRoot returns. It can hold children that came from outside
     * this layout.
     */
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final ImageView ivBgImage;

    /**
     * The binding only exposes this container and never adds or removes children in it.
     */
    @NonNull
    public final LinearLayout llSeatsContainer;

    @NonNull
    public final DolphinTextView tvActionBtn;

    @NonNull
    public final DolphinTextView tvGuideBubble;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field can be null.
     */
    private ViewDolphinRoundScorerSeatsBinding(@NonNull ViewGroup rootView, @NonNull ImageView ivBgImage, @NonNull LinearLayout llSeatsContainer, @NonNull DolphinTextView tvActionBtn, @NonNull DolphinTextView tvGuideBubble) {
        this.rootView = rootView;
        this.ivBgImage = ivBgImage;
        this.llSeatsContainer = llSeatsContainer;
        this.tvActionBtn = tvActionBtn;
        this.tvGuideBubble = tvGuideBubble;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundScorerSeatsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers can bypass @NonNull, so a null parent is rejected here, before a merge
        // layout could fail inside LayoutInflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent the inflater attaches the views to it directly. bind(parent)
        // therefore finds the views just added, plus any matching ids that were already there, and
        // returns whichever comes first.
        inflater.inflate(R.layout.view_dolphin_round_scorer_seats, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundScorerSeatsBinding bind(@NonNull View rootView) {
        // Only the subtrees beneath rootView are searched, not rootView itself. A rootView that is
        // not a ViewGroup yields null here and throws, which is what makes the cast in the return
        // statement safe.
        ImageView ivBgImage = ViewBindings.findChildViewById(rootView, R.id.ivBgImage);
        if (ivBgImage == null) {
            throw missingView(rootView, R.id.ivBgImage);
        }
        LinearLayout llSeatsContainer = ViewBindings.findChildViewById(rootView, R.id.llSeatsContainer);
        if (llSeatsContainer == null) {
            throw missingView(rootView, R.id.llSeatsContainer);
        }
        DolphinTextView tvActionBtn = ViewBindings.findChildViewById(rootView, R.id.tvActionBtn);
        if (tvActionBtn == null) {
            throw missingView(rootView, R.id.tvActionBtn);
        }
        DolphinTextView tvGuideBubble = ViewBindings.findChildViewById(rootView, R.id.tvGuideBubble);
        if (tvGuideBubble == null) {
            throw missingView(rootView, R.id.tvGuideBubble);
        }
        // Each field keeps the exact instance found. Nothing is copied or wrapped.
        return new ViewDolphinRoundScorerSeatsBinding((ViewGroup) rootView, ivBgImage, llSeatsContainer, tvActionBtn, tvGuideBubble);
    }

    /**
     * Resolves the id to its resource name for the message. The exception is returned so the call
     * site can throw it.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
