/*
 * Binds a dialog layout whose LinearLayout root holds a single more-operation view. inflate
 * forwards to inflateInto with no parent and no attachment. inflateInto builds the view and
 * optionally adds it to a parent, then bind checks for the one child and wraps it. Because there
 * is only one child, bind throws directly instead of using a labelled block.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardMoreOperationView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardMoreOperateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LiveRoomMemberUserInfoCardMoreOperationView operationView;

    public LiveRoomMemberUserInfoCardMoreOperateDialogBinding(@NonNull LinearLayout rootView,
                                                              @NonNull LiveRoomMemberUserInfoCardMoreOperationView operationView) {
        this.rootView = rootView;
        this.operationView = operationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18357);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(18357);
        return rootLayout;
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Passing a null parent with attachToParent false means the inflated root gets no layout
     * parameters from a parent, and addView is never reached.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardMoreOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(18354);
        LiveRoomMemberUserInfoCardMoreOperateDialogBinding inflateInto = inflateInto(inflater, null, false);
        MethodTracer.o(18354);
        return inflateInto;
    }

    /**
     * Inflation itself never attaches. When attachToParent is true, parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardMoreOperateDialogBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18355);
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_more_operate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomMemberUserInfoCardMoreOperateDialogBinding bind = bind(view);
        MethodTracer.o(18355);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardMoreOperateDialogBinding bind(@NonNull View rootView) {
        MethodTracer.i(18356);
        int id = R.id.operationView;
        LiveRoomMemberUserInfoCardMoreOperationView operationView = (LiveRoomMemberUserInfoCardMoreOperationView) ViewBindings.findChildViewById(rootView, id);
        // A missing operationView ends here with its resource name in the message. o is called
        // before the throw, so the tracer calls stay paired.
        if (operationView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.o(18356);
            throw nullPointerException;
        }

        // The root is cast to LinearLayout only after the child is found, so a root of the wrong
        // type fails with ClassCastException at this point.
        LiveRoomMemberUserInfoCardMoreOperateDialogBinding liveRoomMemberUserInfoCardMoreOperateDialogBinding = new LiveRoomMemberUserInfoCardMoreOperateDialogBinding((LinearLayout) rootView, operationView);
        MethodTracer.o(18356);
        return liveRoomMemberUserInfoCardMoreOperateDialogBinding;
    }
}
