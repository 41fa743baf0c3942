/*
 * Binds a skill item layout with three images, a relative layout, a price text and a gradient name
 * text under a constraint-layout root. inflate builds the view detached, optionally attaches it,
 * and calls bind. bind searches the six children in a fixed order and constructs the binding only
 * when all of them are found. Unlike the buddy and gift wall bindings, there is no containerLayout
 * field, and the root is cast only when the constructor is called. MethodTracer.i and o calls
 * bracket each method, and o runs before every return and before every exception the method raises
 * itself.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coin;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView send;

    /**
     * Filled from R.id.rlCoin. Field names drop the id prefixes, so ivCoin becomes coin and
     * tvGiftPrice becomes giftPrice.
     */
    @NonNull
    public final RelativeLayout coinLayout;

    @NonNull
    public final AppCompatTextView giftPrice;

    @NonNull
    public final GradientTextView name;

    public LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding(@NonNull ConstraintLayout rootView,
                                                                           @NonNull AppCompatImageView coin,
                                                                           @NonNull AppCompatImageView icon,
                                                                           @NonNull AppCompatImageView send,
                                                                           @NonNull RelativeLayout coinLayout,
                                                                           @NonNull AppCompatTextView giftPrice,
                                                                           @NonNull GradientTextView name) {
        this.rootView = rootView;
        this.coin = coin;
        this.icon = icon;
        this.send = send;
        this.coinLayout = coinLayout;
        this.giftPrice = giftPrice;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18353);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18353);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * The view is inflated with attachToRoot false and is added to parent only when attachToParent
     * is true. That case needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18351);
        View view = inflater.inflate(R.layout.live_room_member_user_info_card_item_view_card_group_interact_skill, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding bind = bind(view);
        MethodTracer.o(18351);
        return bind;
    }

    @NonNull
    public static LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding bind(@NonNull View rootView) {
        MethodTracer.i(18352);
        // Search order is ivCoin, ivIcon, ivSend, rlCoin, tvGiftPrice, tvName. If ivIcon and
        // tvName are both absent, only ivIcon is reported, because the block is left at the first
        // null.
        int id = R.id.ivCoin;
        // Leaves the block with the id of the first missing view
        missingId: {
            AppCompatImageView coin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivSend;
            AppCompatImageView send = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.rlCoin;
            RelativeLayout coinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.tvGiftPrice;
            AppCompatTextView giftPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftPrice == null) {
                break missingId;
            }

            id = R.id.tvName;
            GradientTextView name = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after all six children are found. A
            // root of another type therefore passes every lookup and then throws
            // ClassCastException instead of the missing-view exception.
            LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding liveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding = new LiveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding((ConstraintLayout) rootView, coin, icon, send, coinLayout, giftPrice, name);
            MethodTracer.o(18352);
            return liveRoomMemberUserInfoCardItemViewCardGroupInteractSkillBinding;
        }
        // Converts the id held at the break into its resource name, so the message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(18352);
        throw nullPointerException;
    }
}
