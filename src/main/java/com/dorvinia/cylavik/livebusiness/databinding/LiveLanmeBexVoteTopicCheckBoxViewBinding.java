/*
 * Binds the topic check box layout into a parent that already exists. inflate adds the layout's
 * views directly to parent and then binds parent itself, so the binding's root is the caller's
 * ViewGroup, not a new view. bind needs only ivCheckBox and throws a NullPointerException naming
 * it when absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * {@link R.layout#live_room_seating_vote_topic_check_box_view} 对应的ViewBinding
 */
public final class LiveLanmeBexVoteTopicCheckBoxViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivCheckBox;

    public LiveLanmeBexVoteTopicCheckBoxViewBinding(@NonNull View rootView,
                                                        @NonNull ImageView ivCheckBox) {
        this.rootView = rootView;
        this.ivCheckBox = ivCheckBox;
    }

    /**
     * Unlike the other getters, it returns rootView directly, without MethodTracer calls or a
     * cast.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is mandatory: a null parent throws NullPointerException with the message "parent"
     * before anything is inflated. There is no attachToParent option, because the two-argument
     * inflate always attaches when parent is non-null.
     */
    @NonNull
    public static LiveLanmeBexVoteTopicCheckBoxViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        MethodTracer.i(19028);
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(19028);
            throw e;
        }
        // The return value is ignored; with a non-null root this inflate returns parent itself.
        inflater.inflate(R.layout.live_room_seating_vote_topic_check_box_view, parent);
        // Binding parent rather than a new view is why getRoot later returns the caller's
        // ViewGroup.
        LiveLanmeBexVoteTopicCheckBoxViewBinding binding = bind(parent);
        MethodTracer.o(19028);
        return binding;
    }

    @NonNull
    public static LiveLanmeBexVoteTopicCheckBoxViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(19029);
        int id;
        missingId:
        {
            // id is assigned before the lookup so the exception below can name it.
            id = R.id.ivCheckBox;
            ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckBox == null) {
                break missingId;
            }

            LiveLanmeBexVoteTopicCheckBoxViewBinding binding =  new LiveLanmeBexVoteTopicCheckBoxViewBinding(rootView, ivCheckBox);
            MethodTracer.o(19029);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(19029);
        throw e;
    }
}
