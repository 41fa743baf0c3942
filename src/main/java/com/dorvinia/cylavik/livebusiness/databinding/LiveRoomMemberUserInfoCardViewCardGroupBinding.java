/*
 * Binds the card group area of the user info card: a guide effect view, an indicator view and the
 * RecyclerView that lists the card group. inflate attaches the layout's views to the caller's
 * parent and binds against that parent, so getRoot returns the parent itself. bind resolves the
 * three children in a fixed order and stops at the first missing one. The constructor only stores
 * the results.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget.LiveRoomMemberUserInfoCardCardGroupIndicatorView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardViewCardGroupBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final HYEffectView hyEffectViewGuideEffect;
    @NonNull
    public final LiveRoomMemberUserInfoCardCardGroupIndicatorView indicatorViewCardGroup;
    @NonNull
    public final RecyclerView recyclerViewCardGroup;

    public LiveRoomMemberUserInfoCardViewCardGroupBinding(
            @NonNull View rootView,
            @NonNull HYEffectView hyEffectViewGuideEffect,
            @NonNull LiveRoomMemberUserInfoCardCardGroupIndicatorView indicatorViewCardGroup,
            @NonNull RecyclerView recyclerViewCardGroup) {
        this.rootView = rootView;
        this.hyEffectViewGuideEffect = hyEffectViewGuideEffect;
        this.indicatorViewCardGroup = indicatorViewCardGroup;
        this.recyclerViewCardGroup = recyclerViewCardGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static LiveRoomMemberUserInfoCardViewCardGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        MethodTracer.i(18372);
        
        // A null parent throws NullPointerException("parent") before inflating.
        // MethodTracer.o(18372) runs before the throw so every i(18372) has a matching o on each
        // path out.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18372);
            throw e;
        }

        // The inflated views become children of parent, and bind(parent) looks them up below
        // parent. If parent already held a view with one of these IDs, that view could be matched
        // first.
        inflater.inflate( R.layout.live_room_member_user_info_card_view_card_group, parent);
        LiveRoomMemberUserInfoCardViewCardGroupBinding value = bind(parent);
        MethodTracer.o(18372);
        return value;
    }

    public static LiveRoomMemberUserInfoCardViewCardGroupBinding bind(@NonNull View rootView) {
        MethodTracer.i(18373);

        // Lookups run in the order effect, indicator, list. When several are missing, only the
        // first is named in the exception message, for example
        // "<package>:id/hyEffectViewGuideEffect".
        int hyEffectViewGuideEffectId = R.id.hyEffectViewGuideEffect;
        HYEffectView hyEffectViewGuideEffect = ViewBindings.findChildViewById(rootView, hyEffectViewGuideEffectId);
        if (hyEffectViewGuideEffect == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(hyEffectViewGuideEffectId)));
            MethodTracer.o(18373);
            throw e;
        }

        int indicatorViewCardGroupId = R.id.indicatorViewCardGroup;
        LiveRoomMemberUserInfoCardCardGroupIndicatorView indicatorViewCardGroup = ViewBindings.findChildViewById(rootView, indicatorViewCardGroupId);
        if (indicatorViewCardGroup == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(indicatorViewCardGroupId)));
            MethodTracer.o(18373);
            throw e;
        }

        int recyclerViewCardGroupId = R.id.recyclerViewCardGroup;
        // The list is resolved last, so a layout missing only this view passes the first two
        // checks and then fails here with its own resource name.
        RecyclerView recyclerViewCardGroup = ViewBindings.findChildViewById(rootView, recyclerViewCardGroupId);
        if (recyclerViewCardGroup == null) {
            NullPointerException e = new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(recyclerViewCardGroupId)));
            MethodTracer.o(18373);
            throw e;
        }

        // rootView is stored without a cast, so it may be any View containing the three children,
        // including the parent given to inflate.
        LiveRoomMemberUserInfoCardViewCardGroupBinding value = new LiveRoomMemberUserInfoCardViewCardGroupBinding(
                rootView,
                hyEffectViewGuideEffect,
                indicatorViewCardGroup,
                recyclerViewCardGroup
        );
        MethodTracer.o(18373);
        return value;
    }
}
