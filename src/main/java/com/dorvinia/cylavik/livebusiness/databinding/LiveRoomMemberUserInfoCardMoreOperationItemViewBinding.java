/*
 * Holds typed references to the icon and text views of one more-operation item layout, so callers
 * reach them without repeated lookups. inflate builds the view tree and passes its root to bind.
 * bind finds both children by ID, stops with an exception if either is absent, and passes what it
 * found to the constructor, which only stores it. getRoot and getRootLayout return the same root
 * object, typed as View for the ViewBinding interface and as LinearLayoutCompat for callers.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardMoreOperationItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final AppCompatTextView tvContent;

    public LiveRoomMemberUserInfoCardMoreOperationItemViewBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18361);
        LinearLayoutCompat value = getRootLayout();
        MethodTracer.o(18361);
        return value;
    }

    public static LiveRoomMemberUserInfoCardMoreOperationItemViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.i(18359);
        // The layout is inflated against parent with attach set to false, so parent can supply
        // layout parameters while this method decides on attachment. Passing true here and also
        // calling addView would give the view a second parent, which addView rejects. Because of
        // the addView call, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.live_room_member_user_info_card_more_operation_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveRoomMemberUserInfoCardMoreOperationItemViewBinding value = bind(root);
        MethodTracer.o(18359);
        return value;
    }

    public static LiveRoomMemberUserInfoCardMoreOperationItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18360);

        int ivIconId = R.id.ivIcon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, ivIconId);
        // A missing ID throws a NullPointerException whose message holds the resource name, as in
        // "Missing required view with ID: <package>:id/ivIcon". tvContent is never looked up once
        // this check fails.
        if (ivIcon == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(ivIconId)));
            MethodTracer.o(18360);
            throw e;
        }

        int tvContentId = R.id.tvContent;
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, tvContentId);
        if (tvContent == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvContentId)));
            MethodTracer.o(18360);
            throw e;
        }

        // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
        // ClassCastException here.
        LiveRoomMemberUserInfoCardMoreOperationItemViewBinding value = new LiveRoomMemberUserInfoCardMoreOperationItemViewBinding(
                (LinearLayoutCompat) rootView,
                ivIcon,
                tvContent
        );
        MethodTracer.o(18360);
        return value;
    }
}
