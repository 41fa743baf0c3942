/*
 * Binds the more-operation root layout, a LinearLayoutCompat that holds a FontTextView. inflate
 * creates the tree detached, adds it to parent only on request, and calls bind. bind requires the
 * FontTextView and reuses the root for both rootView and container. getRoot goes through
 * getRootLayout, so getRoot, getRootLayout and the container field all give one object.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final FontTextView fontTvMoreOperation;
    @NonNull
    public final LinearLayoutCompat container;

    public LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull FontTextView fontTvMoreOperation,
            @NonNull LinearLayoutCompat container) {
        this.rootView = rootView;
        this.fontTvMoreOperation = fontTvMoreOperation;
        this.container = container;
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18379);
        LinearLayoutCompat value = getRootLayout();
        MethodTracer.o(18379);
        return value;
    }

    public static LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.i(18377);
        // Inflating with attach set to false and then calling addView lets parent supply layout
        // parameters while attachment follows attachToParent. A true value therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.live_room_member_user_info_card_view_more_operation_root_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding value = bind(root);
        MethodTracer.o(18377);
        return value;
    }

    public static LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18378);

        int fontTvMoreOperationId = R.id.fontTvMoreOperation;
        FontTextView fontTvMoreOperation = ViewBindings.findChildViewById(rootView, fontTvMoreOperationId);
        // If the FontTextView is absent, bind throws with its resource name before the root is
        // ever cast.
        if (fontTvMoreOperation == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(fontTvMoreOperationId)));
            MethodTracer.o(18378);
            throw e;
        }

        // The root layout doubles as the container
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        // rootView and container are the same instance, so views added to container sit beside
        // fontTvMoreOperation in the root. The cast above throws ClassCastException for any root
        // that is not a LinearLayoutCompat.
        LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding value = new LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding(
                container,
                fontTvMoreOperation,
                container
        );
        MethodTracer.o(18378);
        return value;
    }
}
