/*
 * View binding for the vote topic panel. inflate adds the layout into a given parent, and bind
 * then collects twelve required child views into final fields, throwing a NullPointerException
 * named after the first id it cannot find. The binding only holds references: it neither owns nor
 * detaches the views.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteTopicOptionPanelView;

/**
 * Binds the child views of the topic panel layout, which is merged into the parent given to
 * inflate; the parent is the binding's root.
 */
public final class LiveLanmeBexVoteTopicPanelViewBinding implements ViewBinding {
    /**
     * rootView is the view that bind searched, never one of the twelve children, so getRoot
     * returns the parent passed to inflate.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView appContext;
    @NonNull
    public final TextView audioSuccessRate;
    @NonNull
    public final ConstraintLayout clRootContainer;
    @NonNull
    public final FrameLayout flVsAnimView;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final ImageView ivVs;
    @NonNull
    public final TextView outerCountdownText;
    @NonNull
    public final LiveLanmeBexVoteTopicOptionPanelView topFirstView;
    @NonNull
    public final View videoState;
    @NonNull
    public final View vRecord;
    @NonNull
    public final View vRule;

    /**
     * Stores its arguments without checking them; only bind guarantees they are non-null, so a
     * binding built by hand needs real views.
     */
    public LiveLanmeBexVoteTopicPanelViewBinding(@NonNull View rootView, @NonNull TextView appContext, @NonNull TextView audioSuccessRate, @NonNull ConstraintLayout clRootContainer, @NonNull FrameLayout flVsAnimView, @NonNull ImageView ivBackground, @NonNull ImageView ivOperation, @NonNull ImageView ivVs, @NonNull TextView outerCountdownText, @NonNull LiveLanmeBexVoteTopicOptionPanelView topFirstView, @NonNull View videoState, @NonNull View vRecord, @NonNull View vRule) {
        this.rootView = rootView;
        this.appContext = appContext;
        this.audioSuccessRate = audioSuccessRate;
        this.clRootContainer = clRootContainer;
        this.flVsAnimView = flVsAnimView;
        this.ivBackground = ivBackground;
        this.ivOperation = ivOperation;
        this.ivVs = ivVs;
        this.outerCountdownText = outerCountdownText;
        this.topFirstView = topFirstView;
        this.videoState = videoState;
        this.vRecord = vRecord;
        this.vRule = vRule;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Checks children in field order and throws on the first missing one.
     */
    @NonNull
    public static LiveLanmeBexVoteTopicPanelViewBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after any break it still holds the id
        // whose lookup failed, and the throw below names that id.
        int id;
        // Every break skips the return and lands on the throw; the return is the only normal exit
        // from this block.
        missingId: {
            id = R.id.appContext;
            // ViewBindings.findChildViewById calls findViewById on each direct child of a
            // ViewGroup rootView, so rootView itself is never matched, and a root that is not a
            // ViewGroup yields null and the throw.
            TextView appContext = ViewBindings.findChildViewById(rootView, id);
            if (appContext == null) {
                break missingId;
            }
            id = R.id.audioSuccessRate;
            TextView audioSuccessRate = ViewBindings.findChildViewById(rootView, id);
            if (audioSuccessRate == null) {
                break missingId;
            }
            id = R.id.clRootContainer;
            ConstraintLayout clRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (clRootContainer == null) {
                break missingId;
            }
            id = R.id.flVsAnimView;
            FrameLayout flVsAnimView = ViewBindings.findChildViewById(rootView, id);
            if (flVsAnimView == null) {
                break missingId;
            }
            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }
            id = R.id.ivOperation;
            ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
            if (ivOperation == null) {
                break missingId;
            }
            id = R.id.ivVs;
            ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
            if (ivVs == null) {
                break missingId;
            }
            id = R.id.outerCountdownText;
            TextView outerCountdownText = ViewBindings.findChildViewById(rootView, id);
            if (outerCountdownText == null) {
                break missingId;
            }
            id = R.id.topFirstView;
            // The result is cast to the declared type, so a view of another class under this id
            // fails with ClassCastException instead of the missing-view error.
            LiveLanmeBexVoteTopicOptionPanelView topFirstView = ViewBindings.findChildViewById(rootView, id);
            if (topFirstView == null) {
                break missingId;
            }
            id = R.id.videoState;
            View videoState = ViewBindings.findChildViewById(rootView, id);
            if (videoState == null) {
                break missingId;
            }
            id = R.id.vRecord;
            View vRecord = ViewBindings.findChildViewById(rootView, id);
            if (vRecord == null) {
                break missingId;
            }
            id = R.id.vRule;
            View vRule = ViewBindings.findChildViewById(rootView, id);
            if (vRule == null) {
                break missingId;
            }
            return new LiveLanmeBexVoteTopicPanelViewBinding(rootView, appContext, audioSuccessRate, clRootContainer, flVsAnimView, ivBackground, ivOperation, ivVs, outerCountdownText, topFirstView, videoState, vRecord, vRule);
        }
        // getResourceName yields the full package:type/entry form, e.g.
        // com.dorvinia.cylavik.livebusiness:id/vRule when only vRule is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LiveLanmeBexVoteTopicPanelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced for Java callers, so this check reports the argument by name
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the inflated views to parent,
        // which is why bind then searches parent.
        inflater.inflate(R.layout.live_room_seating_vote_topic_panel_view, parent);
        // Children are searched in index order and the new views are appended at the end, so an
        // older child of parent carrying one of these ids would be bound instead.
        return bind(parent);
    }
}
