/*
 * Binds the v3 player list card layout, whose top view is itself a JudgeRecyclerView, to a typed
 * holder. inflate builds the view tree and hands the root to bind. bind finds the recyclerView id
 * with findViewById and casts both the root and the result to JudgeRecyclerView. It then returns
 * the holder, or throws an NPE naming the missing id.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.common.ui.widget.JudgeRecyclerView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialFragmentPlayerListCardV3Binding implements ViewBinding {

    @NonNull
    public final JudgeRecyclerView rootView;

    /**
     * findViewById checks the view it is called on before its children, so this field can be the
     * very same object as rootView when the root carries the recyclerView id.
     */
    @NonNull
    public final JudgeRecyclerView recyclerView;

    public SocialFragmentPlayerListCardV3Binding(
            @NonNull JudgeRecyclerView rootView,
            @NonNull JudgeRecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public JudgeRecyclerView getRoot() {
        MethodTracer.enter(117329);
        JudgeRecyclerView judgeRecyclerView = rootView;
        MethodTracer.exit(117329);
        return judgeRecyclerView;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV3Binding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(117326);
        // Inflates without a parent, so the caller gets a detached root.
        SocialFragmentPlayerListCardV3Binding inflate = inflate(inflater, null, false);
        MethodTracer.exit(117326);
        return inflate;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(117327);
        View root = inflater.inflate(R.layout.social_fragment_player_list_card_v3, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialFragmentPlayerListCardV3Binding bind = bind(root);
        MethodTracer.exit(117327);
        return bind;
    }

    @NonNull
    public static SocialFragmentPlayerListCardV3Binding bind(@NonNull View rootView) {
        MethodTracer.enter(117328);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            id = R.id.recyclerView;
            missingId = "recyclerView";
            // The cast throws ClassCastException if a view with this id exists but is not a
            // JudgeRecyclerView; a missing view gives null and takes the break instead.
            JudgeRecyclerView recyclerView = (JudgeRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Casting rootView fails unless the view passed to bind is a JudgeRecyclerView.
            SocialFragmentPlayerListCardV3Binding socialFragmentPlayerListCardV3Binding = new SocialFragmentPlayerListCardV3Binding((JudgeRecyclerView) rootView, recyclerView);
            MethodTracer.exit(117328);
            return socialFragmentPlayerListCardV3Binding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit comes before the throw so the tracer's enter and exit stay paired on the failure
        // path.
        MethodTracer.exit(117328);
        throw NPEException;
    }
}
