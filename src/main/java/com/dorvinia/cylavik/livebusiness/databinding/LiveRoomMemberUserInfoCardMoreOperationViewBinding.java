/*
 * Binds the more-operation panel layout, whose root is a LinearLayout holding the RecyclerView
 * that lists operations. inflate creates the tree detached and adds it to parent only on request,
 * then hands it to bind. bind requires the RecyclerView to be present and wraps the root and the
 * list in a new binding. getRoot returns the root through getRootLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardMoreOperationViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvOperate;

    public LiveRoomMemberUserInfoCardMoreOperationViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvOperate) {
        this.rootView = rootView;
        this.rvOperate = rvOperate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18365);
        LinearLayout value = getRootLayout();
        MethodTracer.o(18365);
        return value;
    }

    public static LiveRoomMemberUserInfoCardMoreOperationViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.i(18363);
        // The root is created without attaching it and is added to parent only when attachToParent
        // is true, so parent may be null only in the false case.
        View root = inflater.inflate(R.layout.live_room_member_user_info_card_more_operation_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomMemberUserInfoCardMoreOperationViewBinding value = bind(root);
        MethodTracer.o(18363);
        return value;
    }

    public static LiveRoomMemberUserInfoCardMoreOperationViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18364);

        int rvOperateId = R.id.rvOperate;
        RecyclerView rvOperate = ViewBindings.findChildViewById(rootView, rvOperateId);
        // Without the list the binding cannot be built, so bind throws with the resource name.
        // MethodTracer.o(18364) runs before the throw so it pairs with the i call on this path as
        // well.
        if (rvOperate == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(rvOperateId)));
            MethodTracer.o(18364);
            throw e;
        }

        // The cast requires the inflated root to be a LinearLayout, otherwise ClassCastException.
        LiveRoomMemberUserInfoCardMoreOperationViewBinding value = new LiveRoomMemberUserInfoCardMoreOperationViewBinding(
                (LinearLayout) rootView,
                rvOperate
        );
        MethodTracer.o(18364);
        return value;
    }
}
