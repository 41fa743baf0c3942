/*
 * Binds the five required children of the PK waiting layout to typed fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves imgCover, tvCancelPk,
 * tvInvitationTime, tvPKDuration and tvRoomName in that order and builds the binding only if every
 * one is found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * 直播间PK邀请 等待页面 布局
 */
public final class LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding implements ViewBinding {
    /**
     * Root of the waiting layout, returned by getRoot through getRootLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Required: bind throws before any binding exists if the layout has no view with this ID.
     */
    @NonNull
    public final ShapeableImageView imgCover;
    /**
     * 取消PK
     */
    @NonNull
    public final TextView tvCancelPk;
    /**
     * 邀请时间
     */
    @NonNull
    public final TextView tvInvitationTime;
    /**
     * PK持续时间
     */
    @NonNull
    public final TextView tvPKDuration;
    /**
     * 房间名称
     */
    @NonNull
    public final TextView tvRoomName;

    /**
     * Stores the arguments as given; bind is the path that checks they exist.
     */
    public LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding(@NonNull ConstraintLayout rootView,
                                                                @NonNull ShapeableImageView imgCover,
                                                                @NonNull TextView tvCancelPk,
                                                                @NonNull TextView tvInvitationTime,
                                                                @NonNull TextView tvPKDuration,
                                                                @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.tvCancelPk = tvCancelPk;
        this.tvInvitationTime = tvInvitationTime;
        this.tvPKDuration = tvPKDuration;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18418);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18418);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18415);
        LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding binding = inflate(inflater, null, false);
        MethodTracer.o(18415);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18416);
        // Inflates without attaching, so bind always receives the layout root. If attachToParent
        // is true, the root is then added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_fragment_pk_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding binding = bind(root);
        MethodTracer.o(18416);
        return binding;
    }

    @NonNull
    public static LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding bind(@NonNull View rootView) {
        MethodTracer.i(18417);
        // Each step stores the ID it is about to look up in id, so whichever lookup returns null
        // leaves its ID there for the error below.
        int id = R.id.imgCover;
        ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
        if (imgCover != null) {
            id = R.id.tvCancelPk;
            TextView tvCancelPk = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelPk != null) {
                id = R.id.tvInvitationTime;
                TextView tvInvitationTime = ViewBindings.findChildViewById(rootView, id);
                if (tvInvitationTime != null) {
                    id = R.id.tvPKDuration;
                    TextView tvPKDuration = ViewBindings.findChildViewById(rootView, id);
                    if (tvPKDuration != null) {
                        id = R.id.tvRoomName;
                        TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
                        if (tvRoomName != null) {
                            // Unlike the invite binding, the root is cast only here, after all
                            // lookups, so a root that is not a ConstraintLayout but has all five
                            // children fails at this point with a ClassCastException.
                            LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding binding = new LiveRoomOperationCrossRoomPkFragmentPkWaitingBinding((ConstraintLayout) rootView, imgCover, tvCancelPk, tvInvitationTime, tvPKDuration, tvRoomName);
                            MethodTracer.o(18417);
                            return binding;
                        }
                    }
                }
            }
        }
        // Example: a layout without tvPKDuration passes the first three checks and stops at the
        // fourth with id equal to R.id.tvPKDuration, and the message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer pair opened at entry before the exception leaves bind.
        MethodTracer.o(18417);
        throw nullPointerException;
    }
}
