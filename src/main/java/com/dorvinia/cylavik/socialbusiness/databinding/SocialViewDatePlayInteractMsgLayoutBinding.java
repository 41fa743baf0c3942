/*
 * Binds the R.layout.social_view_date_play_interact_msg_layout view tree, rooted in a
 * SocialClipFrameLayout, to typed fields for two RecyclerViews and one TextView. inflate builds
 * the tree and passes its root to bind. bind finds each child by id in a fixed order and builds
 * the instance through the constructor, or throws a NullPointerException naming the first id it
 * did not find.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

public final class SocialViewDatePlayInteractMsgLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final SocialClipFrameLayout rootView;

    @androidx.annotation.NonNull
    public final RecyclerView playInteractItemView;

    @androidx.annotation.NonNull
    public final RecyclerView playInteractPointView;

    @androidx.annotation.NonNull
    public final TextView playTvGetHerView;

    /**
     * Stores the views it is given without checks; bind first confirms that each one exists.
     */
    public SocialViewDatePlayInteractMsgLayoutBinding(@androidx.annotation.NonNull SocialClipFrameLayout rootView,
            @androidx.annotation.NonNull RecyclerView playInteractItemView,
            @androidx.annotation.NonNull RecyclerView playInteractPointView,
            @androidx.annotation.NonNull TextView playTvGetHerView) {
        this.rootView = rootView;
        this.playInteractItemView = playInteractItemView;
        this.playInteractPointView = playInteractPointView;
        this.playTvGetHerView = playTvGetHerView;
    }

    @androidx.annotation.NonNull
    public SocialClipFrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(23839);
        SocialClipFrameLayout root = getRootLayout();
        MethodTracer.o(23839);
        return root;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true;
     * parent may be null only when that flag is false, since parent.addView would otherwise throw
     * a NullPointerException.
     */
    @androidx.annotation.NonNull
    public static SocialViewDatePlayInteractMsgLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23837);
        View root = inflater.inflate(R.layout.social_view_date_play_interact_msg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewDatePlayInteractMsgLayoutBinding binding = bind(root);
        MethodTracer.o(23837);
        return binding;
    }

    @androidx.annotation.NonNull
    public static SocialViewDatePlayInteractMsgLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(23838);
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view that was not
            // found; playInteractItemView is checked first and is the one reported when several
            // are missing.
            id = R.id.playInteractItemView;
            RecyclerView playInteractItemView = ViewBindings.findChildViewById(rootView, id);
            if (playInteractItemView == null) {
                break missingId;
            }

            id = R.id.playInteractPointView;
            RecyclerView playInteractPointView = ViewBindings.findChildViewById(rootView, id);
            if (playInteractPointView == null) {
                break missingId;
            }

            id = R.id.playTvGetHerView;
            TextView playTvGetHerView = ViewBindings.findChildViewById(rootView, id);
            if (playTvGetHerView == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // SocialClipFrameLayout fails here with a ClassCastException rather than with the
            // missing-view message.
            SocialViewDatePlayInteractMsgLayoutBinding binding = new SocialViewDatePlayInteractMsgLayoutBinding((SocialClipFrameLayout) rootView, playInteractItemView, playInteractPointView, playTvGetHerView);
            MethodTracer.o(23838);
            return binding;
        }
        // getResourceName gives the package:type/entry form, so a missing playTvGetHerView yields
        // a message ending in id/playTvGetHerView.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23838);
        throw nullPointerException;
    }
}
