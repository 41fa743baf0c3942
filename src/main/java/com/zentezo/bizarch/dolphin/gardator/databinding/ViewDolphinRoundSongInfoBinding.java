/*
 * Gives typed access to the song-info views of view_dolphin_round_song_info: an effect container,
 * the song name, a status text and two team texts. inflate adds the layout's views to the caller's
 * parent and calls bind on that parent. bind fetches the five views in order, throws at the first
 * missing id, and otherwise builds a binding whose fields are all non-null.
 */
package com.zentezo.bizarch.dolphin.gardator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView;
import com.zentezo.bizarch.dolphin.gardator.R;

/**
 * Typed references into view_dolphin_round_song_info. The layout is a merge, so its views are inflated straight
 * into the parent the caller gives, and that parent is the root.
 */
public final class ViewDolphinRoundSongInfoBinding implements ViewBinding {
    /**
     * The parent passed in by the caller, returned by getRoot. It is shared with whatever other
     * children that parent holds.
     */
    @NonNull
    private final ViewGroup rootView;

    /**
     * Declared as a FrameLayout, so bind's generic lookup casts to that class. A view of another
     * class under effectContainer fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout effectContainer;

    @NonNull
    public final DolphinTextView tvSongName;

    @NonNull
    public final DolphinTextView tvStatusText;

    /**
     * tvTeamA and tvTeamB are looked up separately, so bind fails if either one is absent.
     */
    @NonNull
    public final DolphinTextView tvTeamA;

    @NonNull
    public final DolphinTextView tvTeamB;

    /**
     * Private. bind is the only entry point, and it reaches this only after all five checks pass.
     */
    private ViewDolphinRoundSongInfoBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout effectContainer, @NonNull DolphinTextView tvSongName, @NonNull DolphinTextView tvStatusText, @NonNull DolphinTextView tvTeamA, @NonNull DolphinTextView tvTeamB) {
        this.rootView = rootView;
        this.effectContainer = effectContainer;
        this.tvSongName = tvSongName;
        this.tvStatusText = tvStatusText;
        this.tvTeamA = tvTeamA;
        this.tvTeamB = tvTeamB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDolphinRoundSongInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent from Java code. A merge layout has nothing to attach to without
        // one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into the same parent twice leaves two sets of views. bind then binds the first
        // set it meets in child order, and the second set stays unbound.
        inflater.inflate(R.layout.view_dolphin_round_song_info, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewDolphinRoundSongInfoBinding bind(@NonNull View rootView) {
        // Searches beneath rootView child by child and returns the first match. If rootView is not
        // a ViewGroup every lookup returns null, so this first check throws.
        FrameLayout effectContainer = ViewBindings.findChildViewById(rootView, R.id.effectContainer);
        if (effectContainer == null) {
            throw missingView(rootView, R.id.effectContainer);
        }
        DolphinTextView tvSongName = ViewBindings.findChildViewById(rootView, R.id.tvSongName);
        if (tvSongName == null) {
            throw missingView(rootView, R.id.tvSongName);
        }
        DolphinTextView tvStatusText = ViewBindings.findChildViewById(rootView, R.id.tvStatusText);
        if (tvStatusText == null) {
            throw missingView(rootView, R.id.tvStatusText);
        }
        DolphinTextView tvTeamA = ViewBindings.findChildViewById(rootView, R.id.tvTeamA);
        if (tvTeamA == null) {
            throw missingView(rootView, R.id.tvTeamA);
        }
        DolphinTextView tvTeamB = ViewBindings.findChildViewById(rootView, R.id.tvTeamB);
        if (tvTeamB == null) {
            throw missingView(rootView, R.id.tvTeamB);
        }
        // The ViewGroup cast cannot fail. A non-ViewGroup rootView would already have thrown at
        // the effectContainer check.
        return new ViewDolphinRoundSongInfoBinding((ViewGroup) rootView, effectContainer, tvSongName, tvStatusText, tvTeamA, tvTeamB);
    }

    /**
     * The message carries the full resource name of the missing id, so the failing view can be
     * found in the layout.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
