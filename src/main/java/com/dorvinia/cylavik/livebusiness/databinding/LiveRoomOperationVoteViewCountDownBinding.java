/*
 * Binds the vote countdown layout, a countdown label, a tips label and a plain view, to typed
 * references. inflate merges the layout into the given parent and binds the parent, so the parent
 * becomes the root view. bind looks up the three views in field order and throws a
 * NullPointerException naming the first one that is missing. Both static methods sit between
 * matched MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomOperationVoteViewCountDownBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    public final View rootView;

    /**
     * 倒计时.
     */
    @NonNull
    public final TextView tvCountDown;

    /**
     * 提示.
     */
    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View viewBlock;

    public LiveRoomOperationVoteViewCountDownBinding(@NonNull View rootView,
            @NonNull TextView tvCountDown,
            @NonNull TextView tvTips,
            @NonNull View viewBlock) {
        // The root stored here is whatever view was passed to bind; after inflate it is the
        // caller's parent.
        this.rootView = rootView;
        this.tvCountDown = tvCountDown;
        this.tvTips = tvTips;
        this.viewBlock = viewBlock;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomOperationVoteViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent) {
        MethodTracer.i(18680);
        // A parent is mandatory because the layout is inflated into it; null fails with the
        // message "parent" after the tracer entry is closed.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18680);
            throw e;
        }
        // The two-argument inflate attaches the layout's views to parent, and the parent is then
        // bound as the root.
        inflater.inflate(R.layout.live_room_operation_vote_view_count_down, parent);
        LiveRoomOperationVoteViewCountDownBinding binding = bind(parent);
        MethodTracer.o(18680);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationVoteViewCountDownBinding bind(@NonNull View rootView) {
        MethodTracer.i(18681);
        int id;
        // Labeled block: a missing view stores its id and breaks out. For example, if tvTips is
        // absent, viewBlock is never searched and the message names tvTips.
        missingId: {
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tvCountDown);
            if (tvCountDown == null) {
                id = R.id.tvCountDown;
                break missingId;
            }

            TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
            if (tvTips == null) {
                id = R.id.tvTips;
                break missingId;
            }

            View viewBlock = ViewBindings.findChildViewById(rootView, R.id.viewBlock);
            if (viewBlock == null) {
                id = R.id.viewBlock;
                break missingId;
            }

            LiveRoomOperationVoteViewCountDownBinding binding = new LiveRoomOperationVoteViewCountDownBinding(
                    rootView, tvCountDown, tvTips, viewBlock);
            MethodTracer.o(18681);
            return binding;
        }
        // Only a break reaches here. The stored id is turned into its resource name for the
        // exception message, and the tracer exit runs before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18681);
        throw e;
    }
}
