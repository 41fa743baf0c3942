/*
 * Binds the seat-panel top-layer layout, which has fifteen required children: eight image views, a
 * vote double-progress layout, two rank-avatar group views, three text views and a plain centre
 * View. inflate attaches the layout to a mandatory parent and passes that parent to bind. bind
 * looks each child up by id in a fixed sequence and constructs the binding only after all fifteen
 * are found. The first absent id ends the search with a NullPointerException naming it, so callers
 * never get a partly filled binding.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKRankAvatarGroupView;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteDoubleProgressLayout;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * live_room_seating_cross_room_pk_view_seat_panel_top_layer 布局对应的ViewBinding实现类
 */
public final class LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding implements ViewBinding {
    /**
     * This is the view bind was called on. After inflate it is the caller's parent group, so it
     * can also contain children that group held before.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivBgCountDown;

    @NonNull
    public final AppCompatImageView ivIconPunishment;

    @NonNull
    public final AppCompatImageView ivLeftRankLabel;

    @NonNull
    public final AppCompatImageView ivLeftResult;

    @NonNull
    public final AppCompatImageView ivMicState;

    @NonNull
    public final AppCompatImageView ivPKLogo;

    @NonNull
    public final AppCompatImageView ivRightRankLabel;

    @NonNull
    public final AppCompatImageView ivRightResult;

    @NonNull
    public final LiveLanmeBexVoteDoubleProgressLayout progressLayout;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft;

    @NonNull
    public final LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight;

    /**
     * Typed AppCompatTextView, which is narrower than the two room-name fields; those accept any
     * TextView, including an AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final TextView tvLeftRoomName;

    @NonNull
    public final TextView tvRightRoomName;

    /**
     * Declared as a plain View, so any view class under this id satisfies bind; only its presence
     * matters.
     */
    @NonNull
    public final View viewHorizontalCenter;

    /**
     * Takes the sixteen references in field order and stores them unchecked. A caller who builds
     * the binding directly, not through bind, must pass non-null views from the intended
     * hierarchy.
     */
    public LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding(@NonNull View rootView,
                                                                  @NonNull AppCompatImageView ivBgCountDown,
                                                                  @NonNull AppCompatImageView ivIconPunishment,
                                                                  @NonNull AppCompatImageView ivLeftRankLabel,
                                                                  @NonNull AppCompatImageView ivLeftResult,
                                                                  @NonNull AppCompatImageView ivMicState,
                                                                  @NonNull AppCompatImageView ivPKLogo,
                                                                  @NonNull AppCompatImageView ivRightRankLabel,
                                                                  @NonNull AppCompatImageView ivRightResult,
                                                                  @NonNull LiveLanmeBexVoteDoubleProgressLayout progressLayout,
                                                                  @NonNull LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft,
                                                                  @NonNull LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight,
                                                                  @NonNull AppCompatTextView tvCountDown,
                                                                  @NonNull TextView tvLeftRoomName,
                                                                  @NonNull TextView tvRightRoomName,
                                                                  @NonNull View viewHorizontalCenter) {
        this.rootView = rootView;
        this.ivBgCountDown = ivBgCountDown;
        this.ivIconPunishment = ivIconPunishment;
        this.ivLeftRankLabel = ivLeftRankLabel;
        this.ivLeftResult = ivLeftResult;
        this.ivMicState = ivMicState;
        this.ivPKLogo = ivPKLogo;
        this.ivRightRankLabel = ivRightRankLabel;
        this.ivRightResult = ivRightResult;
        this.progressLayout = progressLayout;
        this.rankAvatarGroupViewLeft = rankAvatarGroupViewLeft;
        this.rankAvatarGroupViewRight = rankAvatarGroupViewRight;
        this.tvCountDown = tvCountDown;
        this.tvLeftRoomName = tvLeftRoomName;
        this.tvRightRoomName = tvRightRoomName;
        this.viewHorizontalCenter = viewHorizontalCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(18836);
        // Despite the nullable annotation, null is refused with the message "parent" before any
        // inflation, because parent becomes both the container of the views and the binding's
        // root.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.o(18836);
            throw e;
        }

        // With a non-null root, inflate appends the new views to parent. bind then searches parent
        // itself, so the result's getRoot is the caller's container rather than a fresh view.
        inflater.inflate(R.layout.live_room_seating_cross_room_pk_view_seat_panel_top_layer, parent);
        LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding bind = bind(parent);
        MethodTracer.o(18836);
        return bind;
    }

    @NonNull
    public static LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding bind(@NonNull View rootView) {
        MethodTracer.i(18837);
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            // Lookups follow the field declaration order, and that order decides which id is
            // reported when several are absent. Example: with both ivMicState and tvCountDown
            // missing, the break happens at ivMicState and only that name appears in the message.
            id = R.id.ivBgCountDown;
            AppCompatImageView ivBgCountDown = ViewBindings.findChildViewById(rootView, id);
            if (ivBgCountDown == null) {
                break missingId;
            }

            id = R.id.ivIconPunishment;
            AppCompatImageView ivIconPunishment = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPunishment == null) {
                break missingId;
            }

            id = R.id.ivLeftRankLabel;
            AppCompatImageView ivLeftRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRankLabel == null) {
                break missingId;
            }

            id = R.id.ivLeftResult;
            AppCompatImageView ivLeftResult = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftResult == null) {
                break missingId;
            }

            id = R.id.ivMicState;
            AppCompatImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
            if (ivMicState == null) {
                break missingId;
            }

            id = R.id.ivPKLogo;
            AppCompatImageView ivPKLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivPKLogo == null) {
                break missingId;
            }

            id = R.id.ivRightRankLabel;
            AppCompatImageView ivRightRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivRightRankLabel == null) {
                break missingId;
            }

            id = R.id.ivRightResult;
            AppCompatImageView ivRightResult = ViewBindings.findChildViewById(rootView, id);
            if (ivRightResult == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // findChildViewById casts to the declared type. If the view under this id is not this
            // progress layout class or a subclass, a ClassCastException is thrown at this
            // assignment rather than the missing-view exception.
            LiveLanmeBexVoteDoubleProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // The left and right group views use separate ids and are checked separately, so a
            // layout that supplies only one side still fails at the other side's lookup.
            id = R.id.rankAvatarGroupViewLeft;
            LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarGroupViewLeft == null) {
                break missingId;
            }

            id = R.id.rankAvatarGroupViewRight;
            LiveLanmeBexCrossRoomPKRankAvatarGroupView rankAvatarGroupViewRight = ViewBindings.findChildViewById(rootView, id);
            if (rankAvatarGroupViewRight == null) {
                break missingId;
            }

            id = R.id.tvCountDown;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tvLeftRoomName;
            TextView tvLeftRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRoomName == null) {
                break missingId;
            }

            id = R.id.tvRightRoomName;
            TextView tvRightRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightRoomName == null) {
                break missingId;
            }

            // This is the last check. Reaching the constructor below means every one of the
            // fifteen lookups returned non-null.
            id = R.id.viewHorizontalCenter;
            View viewHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalCenter == null) {
                break missingId;
            }

            // The binding keeps rootView itself as its root, not one of the children found above.
            LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding bind = new LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding(rootView, ivBgCountDown, ivIconPunishment,
                    ivLeftRankLabel, ivLeftResult, ivMicState, ivPKLogo, ivRightRankLabel, ivRightResult,
                    progressLayout, rankAvatarGroupViewLeft, rankAvatarGroupViewRight, tvCountDown, tvLeftRoomName,
                    tvRightRoomName, viewHorizontalCenter);
            MethodTracer.o(18837);
            return bind;
        }
        // Reached only through a break, with id still holding the failed lookup's id;
        // getResourceName expands it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // MethodTracer.o runs before the throw, matching the number used on entry, just as on the
        // success path above.
        MethodTracer.o(18837);
        throw e;
    }
}
