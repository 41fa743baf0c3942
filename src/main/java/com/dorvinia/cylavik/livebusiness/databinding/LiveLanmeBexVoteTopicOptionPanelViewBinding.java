/*
 * Binds the topic option panel layout: a ConstraintLayout root holding one RecyclerView. inflate
 * builds the layout detached, adds it to parent if asked, then calls bind. bind looks up the list
 * by id and either builds the binding or throws a NullPointerException naming that id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * {@link R.layout#live_room_seating_vote_topic_option_panel_view} 对应的ViewBinding
 */
public final class LiveLanmeBexVoteTopicOptionPanelViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found through R.id.rvOptionContainer, not an id matching the field's name, so layout edits
     * and the missing-view message refer to rvOptionContainer.
     */
    @NonNull
    public final RecyclerView optionContainer;

    public LiveLanmeBexVoteTopicOptionPanelViewBinding(@NonNull ConstraintLayout rootView,
                                                           @NonNull RecyclerView optionContainer) {
        this.rootView = rootView;
        this.optionContainer = optionContainer;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19041);
        ConstraintLayout root = getRootView();
        MethodTracer.o(19041);
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static LiveLanmeBexVoteTopicOptionPanelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(19039);
        View root = inflater.inflate(R.layout.live_room_seating_vote_topic_option_panel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveLanmeBexVoteTopicOptionPanelViewBinding binding = bind(root);
        MethodTracer.o(19039);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVoteTopicOptionPanelViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19040);
        int id;
        missingId:
        {
            // id is assigned before the search, so after a break it still names the view that was
            // not found.
            id = R.id.rvOptionContainer;
            RecyclerView optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            // The cast of the root happens only after the lookup succeeds; a root of another type
            // throws ClassCastException here.
            LiveLanmeBexVoteTopicOptionPanelViewBinding binding = new LiveLanmeBexVoteTopicOptionPanelViewBinding((ConstraintLayout) rootView, optionContainer);

            MethodTracer.o(19040);
            return binding;
        }
        // The message is built from the resource name of rvOptionContainer, not from its raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19040);
        throw e;
    }
}
