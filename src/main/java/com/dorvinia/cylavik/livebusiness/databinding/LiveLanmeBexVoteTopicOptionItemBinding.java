/*
 * Binds a topic option item layout: a ConstraintLayout root holding the custom check box, a
 * progress bar and two text views. inflate builds the layout detached, adds it to parent if asked,
 * and passes the root to bind. bind looks up the four children in the order cbCheckBox,
 * pbProgress, tvCount, tvTitle and throws a NullPointerException naming the first id it cannot
 * find. getRoot and getRootView return the same root object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteTopicCheckBox;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * {@link R.layout#live_room_seating_vote_topic_option_item} 对应的ViewBinding
 */
public final class LiveLanmeBexVoteTopicOptionItemBinding implements ViewBinding {
    /**
     * cbCheckBox is the custom LiveLanmeBexVoteTopicCheckBox, so the layout must declare that
     * class or the lookup's assignment fails with a cast error.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LiveLanmeBexVoteTopicCheckBox cbCheckBox;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvCount and tvTitle share the TextView type, so swapping them still compiles; bind passes
     * them in field order.
     */
    public LiveLanmeBexVoteTopicOptionItemBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull LiveLanmeBexVoteTopicCheckBox cbCheckBox,
                                                      @NonNull ProgressBar pbProgress,
                                                      @NonNull TextView tvCount,
                                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbCheckBox = cbCheckBox;
        this.pbProgress = pbProgress;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19033);
        ConstraintLayout root = getRootView();
        MethodTracer.o(19033);
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly; with false, parent only supplies layout params.
     */
    @NonNull
    public static LiveLanmeBexVoteTopicOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19031);
        View root = inflater.inflate(R.layout.live_room_seating_vote_topic_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexVoteTopicOptionItemBinding binding = bind(root);
        MethodTracer.o(19031);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVoteTopicOptionItemBinding bind(@NonNull View rootView) {
        MethodTracer.i(19032);
        // Declared outside the labelled block so that after a break it still holds the id that
        // failed.
        int id;
        missingId:
        {
            // A null result breaks out and skips the later lookups, so the order decides the
            // message: if pbProgress and tvTitle are both missing, it names pbProgress.
            id = R.id.cbCheckBox;
            LiveLanmeBexVoteTopicCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups, so a non-ConstraintLayout root
            // throws ClassCastException rather than the missing-view exception.
            LiveLanmeBexVoteTopicOptionItemBinding binding = new LiveLanmeBexVoteTopicOptionItemBinding((ConstraintLayout) rootView, cbCheckBox,
                    pbProgress, tvCount, tvTitle);

            MethodTracer.o(19032);
            return binding;
        }
        // getResourceName gives the failing id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Called before the throw so the failure path is bracketed like the success path.
        MethodTracer.o(19032);
        throw e;
    }
}
