/*
 * Binds the bottom operation bar of the user info card, which holds follow, send-gift, chat and
 * user-page controls. This inflate does not return a new layout root. It adds the layout's views
 * straight into the given parent and binds against that parent, so the binding's root is the
 * caller's ViewGroup. bind checks six child IDs in a fixed order and throws on the first one
 * missing. The constructor only stores the views bind found.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardViewBottomOperationBarBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given. After inflate it is the parent passed in, not a view
     * created from the layout.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final FontTextView fontTvFollowIcon;
    @NonNull
    public final LinearLayoutCompat llFollowOperate;
    @NonNull
    public final LinearLayoutCompat llSendGift;
    @NonNull
    public final AppCompatTextView tvChat;
    @NonNull
    public final AppCompatTextView tvFollowState;
    @NonNull
    public final AppCompatTextView tvGotoUserInfoPage;

    public LiveRoomMemberUserInfoCardViewBottomOperationBarBinding(
            @NonNull View rootView,
            @NonNull FontTextView fontTvFollowIcon,
            @NonNull LinearLayoutCompat llFollowOperate,
            @NonNull LinearLayoutCompat llSendGift,
            @NonNull AppCompatTextView tvChat,
            @NonNull AppCompatTextView tvFollowState,
            @NonNull AppCompatTextView tvGotoUserInfoPage) {
        this.rootView = rootView;
        this.fontTvFollowIcon = fontTvFollowIcon;
        this.llFollowOperate = llFollowOperate;
        this.llSendGift = llSendGift;
        this.tvChat = tvChat;
        this.tvFollowState = tvFollowState;
        this.tvGotoUserInfoPage = tvGotoUserInfoPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static LiveRoomMemberUserInfoCardViewBottomOperationBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.i(18370);
        
        // Even with the @NonNull annotation, a null parent is checked at runtime. It fails with
        // message "parent" before any inflation, and MethodTracer.o(18370) runs first so it pairs
        // with the i call on this path too.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18370);
            throw e;
        }

        // Inflating into parent attaches the new views as its children. bind(parent) then searches
        // below parent, so if parent already holds a view with one of these IDs, a lookup may
        // return that earlier view instead of the freshly inflated one.
        inflater.inflate( R.layout.live_room_member_user_info_card_view_bottom_operation_bar, parent);
        LiveRoomMemberUserInfoCardViewBottomOperationBarBinding value = bind(parent);
        MethodTracer.o(18370);
        return value;
    }

    public static LiveRoomMemberUserInfoCardViewBottomOperationBarBinding bind(@NonNull View rootView) {
        MethodTracer.i(18371);

        // Every lookup below follows one pattern. It finds the child by ID under rootView and, if
        // the child is absent, throws a NullPointerException whose message ends with the resource
        // name, such as "<package>:id/fontTvFollowIcon". Checks run in declaration order, so a
        // layout missing both tvChat and tvFollowState reports only tvChat.
        int fontTvFollowIconId = R.id.fontTvFollowIcon;
        FontTextView fontTvFollowIcon = ViewBindings.findChildViewById(rootView, fontTvFollowIconId);
        if (fontTvFollowIcon == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(fontTvFollowIconId)));
            MethodTracer.o(18371);
            throw e;
        }

        int llFollowOperateId = R.id.llFollowOperate;
        LinearLayoutCompat llFollowOperate = ViewBindings.findChildViewById(rootView, llFollowOperateId);
        if (llFollowOperate == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(llFollowOperateId)));
            MethodTracer.o(18371);
            throw e;
        }

        int llSendGiftId = R.id.llSendGift;
        LinearLayoutCompat llSendGift = ViewBindings.findChildViewById(rootView, llSendGiftId);
        if (llSendGift == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(llSendGiftId)));
            MethodTracer.o(18371);
            throw e;
        }

        int tvChatId = R.id.tvChat;
        AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, tvChatId);
        if (tvChat == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvChatId)));
            MethodTracer.o(18371);
            throw e;
        }

        int tvFollowStateId = R.id.tvFollowState;
        AppCompatTextView tvFollowState = ViewBindings.findChildViewById(rootView, tvFollowStateId);
        if (tvFollowState == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvFollowStateId)));
            MethodTracer.o(18371);
            throw e;
        }

        int tvGotoUserInfoPageId = R.id.tvGotoUserInfoPage;
        AppCompatTextView tvGotoUserInfoPage = ViewBindings.findChildViewById(rootView, tvGotoUserInfoPageId);
        if (tvGotoUserInfoPage == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvGotoUserInfoPageId)));
            MethodTracer.o(18371);
            throw e;
        }

        // rootView is stored without a cast, so any View containing the six children can be bound,
        // including the parent passed to inflate.
        LiveRoomMemberUserInfoCardViewBottomOperationBarBinding value = new LiveRoomMemberUserInfoCardViewBottomOperationBarBinding(
                rootView,
                fontTvFollowIcon,
                llFollowOperate,
                llSendGift,
                tvChat,
                tvFollowState,
                tvGotoUserInfoPage
        );
        MethodTracer.o(18371);
        return value;
    }
}
