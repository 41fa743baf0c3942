/*
 * Gives typed access to the twelve views of view_dolphin_round_phase_announce after they are
 * inflated into a caller's container. inflate adds the layout's views to the parent and hands the
 * parent to bind. bind fetches the views in layout order and builds the binding, throwing at the
 * first one that is absent. The views fall into three named groups: opening, countdown and
 * no-grab. The binding keeps all three at once and never changes their visibility, so showing one
 * group and hiding the others is left to the caller.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView;
import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_phase_announce. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundPhaseAnnounceBinding implements ViewBinding {
    /**
     * The parent given to inflate or bind, not a view created by this layout. getRoot returns it
     * together with any other children it already had.
     */
    @NonNull
    private final ViewGroup rootView;

    /**
     * First group, openingContainer and openingTitle. The countdown fields that follow (the
     * container plus five views) are the second group, and noGrabContainer with its three views is
     * the third.
     */
    @NonNull
    public final FrameLayout openingContainer;

    @NonNull
    public final ImageView openingTitle;

    @NonNull
    public final LinearLayout countdownContainer;

    @NonNull
    public final ImageView countdownPhaseLabel;

    /**
     * The prefix, number and suffix are three separate text views, so each can be given its own
     * text and style. bind requires all three, even if the caller leaves one empty.
     */
    @NonNull
    public final DolphinTextView countdownRoundPrefixText;

    @NonNull
    public final DolphinTextView countdownRoundNumberText;

    @NonNull
    public final DolphinTextView countdownRoundSuffixText;

    @NonNull
    public final DolphinTextView countdownSeconds;

    @NonNull
    public final LinearLayout noGrabContainer;

    @NonNull
    public final ImageView ivResultNone;

    @NonNull
    public final DolphinTextView tvNoGrabNextSong;

    @NonNull
    public final DolphinTextView tvNoGrabSeconds;

    /**
     * Private, so bind is the only way to create an instance. Because bind checks every lookup
     * first, every public field here is non-null.
     */
    private ViewDolphinRoundPhaseAnnounceBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout openingContainer, @NonNull ImageView openingTitle, @NonNull LinearLayout countdownContainer, @NonNull ImageView countdownPhaseLabel, @NonNull DolphinTextView countdownRoundPrefixText, @NonNull DolphinTextView countdownRoundNumberText, @NonNull DolphinTextView countdownRoundSuffixText, @NonNull DolphinTextView countdownSeconds, @NonNull LinearLayout noGrabContainer, @NonNull ImageView ivResultNone, @NonNull DolphinTextView tvNoGrabNextSong, @NonNull DolphinTextView tvNoGrabSeconds) {
        this.rootView = rootView;
        this.openingContainer = openingContainer;
        this.openingTitle = openingTitle;
        this.countdownContainer = countdownContainer;
        this.countdownPhaseLabel = countdownPhaseLabel;
        this.countdownRoundPrefixText = countdownRoundPrefixText;
        this.countdownRoundNumberText = countdownRoundNumberText;
        this.countdownRoundSuffixText = countdownRoundSuffixText;
        this.countdownSeconds = countdownSeconds;
        this.noGrabContainer = noGrabContainer;
        this.ivResultNone = ivResultNone;
        this.tvNoGrabNextSong = tvNoGrabNextSong;
        this.tvNoGrabSeconds = tvNoGrabSeconds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundPhaseAnnounceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Catches a null parent from Java callers before inflation. A merge layout needs a real
        // parent to attach its views to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Calling inflate twice on the same parent adds a second copy of every view. bind then
        // returns the first copy it finds under each id, and the second copy is never bound.
        inflater.inflate(R.layout.view_dolphin_round_phase_announce, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundPhaseAnnounceBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and the first missing id throws, so the ids after it are not
        // checked. Each generic result is cast on assignment, so a view of the wrong class under
        // an id fails with ClassCastException instead of returning null.
        FrameLayout openingContainer = ViewBindings.findChildViewById(rootView, R.id.openingContainer);
        if (openingContainer == null) {
            throw missingView(rootView, R.id.openingContainer);
        }
        ImageView openingTitle = ViewBindings.findChildViewById(rootView, R.id.openingTitle);
        if (openingTitle == null) {
            throw missingView(rootView, R.id.openingTitle);
        }
        LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, R.id.countdownContainer);
        if (countdownContainer == null) {
            throw missingView(rootView, R.id.countdownContainer);
        }
        ImageView countdownPhaseLabel = ViewBindings.findChildViewById(rootView, R.id.countdownPhaseLabel);
        if (countdownPhaseLabel == null) {
            throw missingView(rootView, R.id.countdownPhaseLabel);
        }
        DolphinTextView countdownRoundPrefixText = ViewBindings.findChildViewById(rootView, R.id.countdownRoundPrefixText);
        if (countdownRoundPrefixText == null) {
            throw missingView(rootView, R.id.countdownRoundPrefixText);
        }
        DolphinTextView countdownRoundNumberText = ViewBindings.findChildViewById(rootView, R.id.countdownRoundNumberText);
        if (countdownRoundNumberText == null) {
            throw missingView(rootView, R.id.countdownRoundNumberText);
        }
        DolphinTextView countdownRoundSuffixText = ViewBindings.findChildViewById(rootView, R.id.countdownRoundSuffixText);
        if (countdownRoundSuffixText == null) {
            throw missingView(rootView, R.id.countdownRoundSuffixText);
        }
        DolphinTextView countdownSeconds = ViewBindings.findChildViewById(rootView, R.id.countdownSeconds);
        if (countdownSeconds == null) {
            throw missingView(rootView, R.id.countdownSeconds);
        }
        LinearLayout noGrabContainer = ViewBindings.findChildViewById(rootView, R.id.noGrabContainer);
        if (noGrabContainer == null) {
            throw missingView(rootView, R.id.noGrabContainer);
        }
        ImageView ivResultNone = ViewBindings.findChildViewById(rootView, R.id.ivResultNone);
        if (ivResultNone == null) {
            throw missingView(rootView, R.id.ivResultNone);
        }
        DolphinTextView tvNoGrabNextSong = ViewBindings.findChildViewById(rootView, R.id.tvNoGrabNextSong);
        if (tvNoGrabNextSong == null) {
            throw missingView(rootView, R.id.tvNoGrabNextSong);
        }
        DolphinTextView tvNoGrabSeconds = ViewBindings.findChildViewById(rootView, R.id.tvNoGrabSeconds);
        if (tvNoGrabSeconds == null) {
            throw missingView(rootView, R.id.tvNoGrabSeconds);
        }
        // The cast cannot fail here. A rootView that is not a ViewGroup makes the first lookup
        // return null, and that throws before this line is reached.
        return new ViewDolphinRoundPhaseAnnounceBinding((ViewGroup) rootView, openingContainer, openingTitle, countdownContainer, countdownPhaseLabel, countdownRoundPrefixText, countdownRoundNumberText, countdownRoundSuffixText, countdownSeconds, noGrabContainer, ivResultNone, tvNoGrabNextSong, tvNoGrabSeconds);
    }

    /**
     * The message names the id in Android's package:type/entry form, for example "Missing required
     * view with ID: <package>:id/openingTitle". This lets a layout mismatch be traced to the exact
     * view.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
