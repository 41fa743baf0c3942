/*
 * Wraps an inflated seat item layout whose root is a ConstraintLayout and exposes each required
 * child view as a final field. inflate inflates the layout resource, optionally adds it to a
 * parent, then hands the root to bind. bind looks up each child by resource id in a fixed order
 * inside a labeled block, and builds the binding only when all of them are found. The first id
 * that resolves to null ends the block, and its resource name goes into a NullPointerException.
 * Each method brackets its work with MethodTracer.i and MethodTracer.o, using one numeric tag per
 * method.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class LiveLanmeBexSingHorizontalFunSeatItemViewBinding implements ViewBinding {
    /**
     * The layout root; bind passes this same view object both here and to liveSeatLayout, so the
     * two fields refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up in bind with the id charmViewEffect, not an id that matches this field's name.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmView;

    @NonNull
    public final HYEffectView effectViewLandMineStatus;

    @NonNull
    public final HYEffectView hyEffectViewPat;

    @NonNull
    public final HYEffectView hyEffectViewSeatEffect;

    @NonNull
    public final HYEffectView hyEffectViewSingingWave;

    @NonNull
    public final ImageView ivSeatMvp;

    @NonNull
    public final ImageView ivSeatSingStatus;

    @NonNull
    public final ImageView liveIvSeatAvatar;

    @NonNull
    public final ImageView liveIvSeatCrownAvatarWidget;

    @NonNull
    public final ImageView liveIvSeatEntMainSofa;

    @NonNull
    public final ImageView liveIvSeatHostIcon;

    @NonNull
    public final ImageView liveIvSeatJockeyIcon;

    @NonNull
    public final ImageView liveIvSeatLikeIcon;

    @NonNull
    public final LinearLayout liveLlSeatLike;

    @NonNull
    public final LinearLayout liveLlSeatNickname;

    @NonNull
    public final ImageView liveLvSeatMicDisabled;

    @NonNull
    public final ManualLifecycleSvgaImageView liveSeatAnimSvgaView;

    @NonNull
    public final WalrusAnimView liveSeatAnimView;

    @NonNull
    public final GradientBorderLayout liveSeatAvatarBorder;

    @NonNull
    public final LiveAvatarWidgetView liveSeatAvatarWidget;

    @NonNull
    public final ShapeTvTextView liveSeatCenterticationHost;

    @NonNull
    public final SpiderDynamicEmojiView liveSeatDynamicEmojiView;

    @NonNull
    public final TextView liveSeatGameDesc;

    /**
     * Filled in bind by casting the root view itself rather than by a child lookup, so it is the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout liveSeatLayout;

    @NonNull
    public final TextView liveSeatLeavingDesc;

    @NonNull
    public final ImageView liveSeatLeavingMask;

    @NonNull
    public final LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;

    @NonNull
    public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;

    @NonNull
    public final HYEffectView liveSeatSoundWave;

    @NonNull
    public final LiveFunSeatStatusView liveTvSeatIconStatus;

    @NonNull
    public final TextView liveTvSeatLikeCount;

    @NonNull
    public final EmojiTextView liveTvSeatNickname;

    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

    @NonNull
    public final TextView tvSeatLikeStatus;

    @NonNull
    public final FontTextView tvSeatNumber;

    /**
     * Stores the given references without any lookup or checks; bind is the path that makes sure
     * each one is non-null. Arguments come in the same order as the fields are declared, so a
     * caller that builds a binding directly must keep that order.
     */
    public LiveLanmeBexSingHorizontalFunSeatItemViewBinding(@NonNull ConstraintLayout rootView,
                                                                @NonNull LiveLanmeBexCharmView charmView,
                                                                @NonNull HYEffectView effectViewLandMineStatus,
                                                                @NonNull HYEffectView hyEffectViewPat,
                                                                @NonNull HYEffectView hyEffectViewSeatEffect,
                                                                @NonNull HYEffectView hyEffectViewSingingWave,
                                                                @NonNull ImageView ivSeatMvp,
                                                                @NonNull ImageView ivSeatSingStatus,
                                                                @NonNull ImageView liveIvSeatAvatar,
                                                                @NonNull ImageView liveIvSeatCrownAvatarWidget,
                                                                @NonNull ImageView liveIvSeatEntMainSofa,
                                                                @NonNull ImageView liveIvSeatHostIcon,
                                                                @NonNull ImageView liveIvSeatJockeyIcon,
                                                                @NonNull ImageView liveIvSeatLikeIcon,
                                                                @NonNull LinearLayout liveLlSeatLike,
                                                                @NonNull LinearLayout liveLlSeatNickname,
                                                                @NonNull ImageView liveLvSeatMicDisabled,
                                                                @NonNull ManualLifecycleSvgaImageView liveSeatAnimSvgaView,
                                                                @NonNull WalrusAnimView liveSeatAnimView,
                                                                @NonNull GradientBorderLayout liveSeatAvatarBorder,
                                                                @NonNull LiveAvatarWidgetView liveSeatAvatarWidget,
                                                                @NonNull ShapeTvTextView liveSeatCenterticationHost,
                                                                @NonNull SpiderDynamicEmojiView liveSeatDynamicEmojiView,
                                                                @NonNull TextView liveSeatGameDesc,
                                                                @NonNull ConstraintLayout liveSeatLayout,
                                                                @NonNull TextView liveSeatLeavingDesc,
                                                                @NonNull ImageView liveSeatLeavingMask,
                                                                @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
                                                                @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
                                                                @NonNull HYEffectView liveSeatSoundWave,
                                                                @NonNull LiveFunSeatStatusView liveTvSeatIconStatus,
                                                                @NonNull TextView liveTvSeatLikeCount,
                                                                @NonNull EmojiTextView liveTvSeatNickname,
                                                                @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
                                                                @NonNull TextView tvSeatLikeStatus,
                                                                @NonNull FontTextView tvSeatNumber) {
        this.rootView = rootView;
        this.charmView = charmView;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.hyEffectViewPat = hyEffectViewPat;
        this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
        this.hyEffectViewSingingWave = hyEffectViewSingingWave;
        this.ivSeatMvp = ivSeatMvp;
        this.ivSeatSingStatus = ivSeatSingStatus;
        this.liveIvSeatAvatar = liveIvSeatAvatar;
        this.liveIvSeatCrownAvatarWidget = liveIvSeatCrownAvatarWidget;
        this.liveIvSeatEntMainSofa = liveIvSeatEntMainSofa;
        this.liveIvSeatHostIcon = liveIvSeatHostIcon;
        this.liveIvSeatJockeyIcon = liveIvSeatJockeyIcon;
        this.liveIvSeatLikeIcon = liveIvSeatLikeIcon;
        this.liveLlSeatLike = liveLlSeatLike;
        this.liveLlSeatNickname = liveLlSeatNickname;
        this.liveLvSeatMicDisabled = liveLvSeatMicDisabled;
        this.liveSeatAnimSvgaView = liveSeatAnimSvgaView;
        this.liveSeatAnimView = liveSeatAnimView;
        this.liveSeatAvatarBorder = liveSeatAvatarBorder;
        this.liveSeatAvatarWidget = liveSeatAvatarWidget;
        this.liveSeatCenterticationHost = liveSeatCenterticationHost;
        this.liveSeatDynamicEmojiView = liveSeatDynamicEmojiView;
        this.liveSeatGameDesc = liveSeatGameDesc;
        this.liveSeatLayout = liveSeatLayout;
        this.liveSeatLeavingDesc = liveSeatLeavingDesc;
        this.liveSeatLeavingMask = liveSeatLeavingMask;
        this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
        this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
        this.liveSeatSoundWave = liveSeatSoundWave;
        this.liveTvSeatIconStatus = liveTvSeatIconStatus;
        this.liveTvSeatLikeCount = liveTvSeatLikeCount;
        this.liveTvSeatNickname = liveTvSeatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.tvSeatLikeStatus = tvSeatLikeStatus;
        this.tvSeatNumber = tvSeatNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Opens the trace for tag 18915, which the o call below closes before the method returns.
        MethodTracer.i(18915);
        // Read into a local so that MethodTracer.o runs after the field read but before the
        // return.
        ConstraintLayout root = rootView;
        MethodTracer.o(18915);
        return root;
    }

    /**
     * Inflates the seat item layout and binds it. When a parent is given, it supplies layout
     * params even though the view is not attached during inflation. attachToParent true needs a
     * non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static LiveLanmeBexSingHorizontalFunSeatItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Tag 18913 marks inflate; the nested bind call opens and closes its own tag 18914 inside
        // this span.
        MethodTracer.i(18913);
        // attachToRoot is false here so that the inflater returns the inflated view itself rather
        // than the parent; attaching is done explicitly below, which keeps root pointing at the
        // view that bind expects as its root.
        View root = inflater.inflate(R.layout.live_room_seating_sing_horizontal_fun_seat_item_view, parent, false);
        if (attachToParent) {
            // addView appends the view after the parent's existing children, using the layout
            // params the inflater generated from that parent.
            parent.addView(root);
        }
        // bind throws if the inflated tree lacks any required id; when attachToParent was true,
        // the view has already been added to parent by that point.
        LiveLanmeBexSingHorizontalFunSeatItemViewBinding bind = bind(root);
        MethodTracer.o(18913);
        return bind;
    }

    /**
     * Builds a binding from an existing view tree whose root must be a ConstraintLayout, otherwise
     * the casts below throw ClassCastException. Child lookups go through
     * ViewBindings.findChildViewById, which searches the root's descendants but not the root
     * itself, so the root is taken by cast instead of by id.
     */
    @NonNull
    public static LiveLanmeBexSingHorizontalFunSeatItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18914);
        // Holds the id of the lookup in progress; it is declared outside the labeled block so that
        // after a break it still names the view that was not found.
        int id;
        // A break out of this label skips construction and drops to the error path; the block
        // cannot end normally because its last statement is a return.
        missingId: {
            id = R.id.charmViewEffect;
            // findChildViewById returns a generic type, so a view with this id but of another
            // class fails here with ClassCastException, not with the missing-id error.
            LiveLanmeBexCharmView charmView = ViewBindings.findChildViewById(rootView, id);
            // Each check follows the same pattern: a null result means no descendant has this id,
            // and the break leaves id set to the one just tried.
            if (charmView == null) {
                break missingId;
            }

            id = R.id.effectViewLandMineStatus;
            HYEffectView effectViewLandMineStatus = ViewBindings.findChildViewById(rootView, id);
            if (effectViewLandMineStatus == null) {
                break missingId;
            }

            id = R.id.hyEffectViewPat;
            HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewPat == null) {
                break missingId;
            }

            id = R.id.hyEffectViewSeatEffect;
            HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewSeatEffect == null) {
                break missingId;
            }

            id = R.id.hyEffectViewSingingWave;
            HYEffectView hyEffectViewSingingWave = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewSingingWave == null) {
                break missingId;
            }

            id = R.id.ivSeatMvp;
            ImageView ivSeatMvp = ViewBindings.findChildViewById(rootView, id);
            if (ivSeatMvp == null) {
                break missingId;
            }

            id = R.id.ivSeatSingStatus;
            ImageView ivSeatSingStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSeatSingStatus == null) {
                break missingId;
            }

            // For example, if every view before this one is present but liveIvSeatAvatar is
            // absent, the lookups stop here with id equal to R.id.liveIvSeatAvatar, the thrown
            // message names that entry, and later ids are never tried.
            id = R.id.liveIvSeatAvatar;
            ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatAvatar == null) {
                break missingId;
            }

            id = R.id.liveIvSeatCrownAvatarWidget;
            ImageView liveIvSeatCrownAvatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatCrownAvatarWidget == null) {
                break missingId;
            }

            id = R.id.liveIvSeatEntMainSofa;
            ImageView liveIvSeatEntMainSofa = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatEntMainSofa == null) {
                break missingId;
            }

            id = R.id.liveIvSeatHostIcon;
            ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatHostIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatJockeyIcon;
            ImageView liveIvSeatJockeyIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatJockeyIcon == null) {
                break missingId;
            }

            id = R.id.liveIvSeatLikeIcon;
            ImageView liveIvSeatLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIvSeatLikeIcon == null) {
                break missingId;
            }

            id = R.id.liveLlSeatLike;
            LinearLayout liveLlSeatLike = ViewBindings.findChildViewById(rootView, id);
            if (liveLlSeatLike == null) {
                break missingId;
            }

            id = R.id.liveLlSeatNickname;
            LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, id);
            if (liveLlSeatNickname == null) {
                break missingId;
            }

            id = R.id.liveLvSeatMicDisabled;
            ImageView liveLvSeatMicDisabled = ViewBindings.findChildViewById(rootView, id);
            if (liveLvSeatMicDisabled == null) {
                break missingId;
            }

            id = R.id.liveSeatAnimSvgaView;
            ManualLifecycleSvgaImageView liveSeatAnimSvgaView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAnimSvgaView == null) {
                break missingId;
            }

            id = R.id.liveSeatAnimView;
            WalrusAnimView liveSeatAnimView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAnimView == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarBorder;
            GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAvatarBorder == null) {
                break missingId;
            }

            id = R.id.liveSeatAvatarWidget;
            LiveAvatarWidgetView liveSeatAvatarWidget = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatAvatarWidget == null) {
                break missingId;
            }

            id = R.id.liveSeatCenterticationHost;
            ShapeTvTextView liveSeatCenterticationHost = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatCenterticationHost == null) {
                break missingId;
            }

            id = R.id.liveSeatDynamicEmojiView;
            SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatDynamicEmojiView == null) {
                break missingId;
            }

            id = R.id.liveSeatGameDesc;
            TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatGameDesc == null) {
                break missingId;
            }

            // The root is reused as liveSeatLayout instead of being searched for, because
            // findChildViewById does not match the root view; this step cannot fail on a missing
            // id, only with ClassCastException for a root of another class.
            ConstraintLayout liveSeatLayout = (ConstraintLayout) rootView;

            id = R.id.liveSeatLeavingDesc;
            TextView liveSeatLeavingDesc = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatLeavingDesc == null) {
                break missingId;
            }

            id = R.id.liveSeatLeavingMask;
            ImageView liveSeatLeavingMask = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatLeavingMask == null) {
                break missingId;
            }

            // Only the first null in this fixed sequence is reported; if several ids are absent,
            // the later ones go unmentioned until the earlier one is present.
            id = R.id.liveSeatMiniGameCountDownView;
            LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatMiniGameCountDownView == null) {
                break missingId;
            }

            id = R.id.liveSeatReceiveGiftLayout;
            LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatReceiveGiftLayout == null) {
                break missingId;
            }

            id = R.id.liveSeatSoundWave;
            HYEffectView liveSeatSoundWave = ViewBindings.findChildViewById(rootView, id);
            if (liveSeatSoundWave == null) {
                break missingId;
            }

            id = R.id.liveTvSeatIconStatus;
            LiveFunSeatStatusView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatIconStatus == null) {
                break missingId;
            }

            id = R.id.liveTvSeatLikeCount;
            TextView liveTvSeatLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatLikeCount == null) {
                break missingId;
            }

            id = R.id.liveTvSeatNickname;
            EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
            if (liveTvSeatNickname == null) {
                break missingId;
            }

            id = R.id.playMethodEmotionView;
            LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
            if (playMethodEmotionView == null) {
                break missingId;
            }

            id = R.id.tvSeatLikeStatus;
            TextView tvSeatLikeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatLikeStatus == null) {
                break missingId;
            }

            // Last required lookup; getting past this check means every id resolved to a view.
            id = R.id.tvSeatNumber;
            FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatNumber == null) {
                break missingId;
            }

            // Reached only when no lookup was null, so each @NonNull field receives a real view.
            LiveLanmeBexSingHorizontalFunSeatItemViewBinding result = new LiveLanmeBexSingHorizontalFunSeatItemViewBinding((ConstraintLayout) rootView, charmView,
                    effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, hyEffectViewSingingWave,
                    ivSeatMvp, ivSeatSingStatus, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget,
                    liveIvSeatEntMainSofa, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon,
                    liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView,
                    liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost,
                    liveSeatDynamicEmojiView, liveSeatGameDesc, liveSeatLayout, liveSeatLeavingDesc,
                    liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave,
                    liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView,
                    tvSeatLikeStatus, tvSeatNumber);
            // Closes the trace on the success path; the failure path below closes it separately
            // before throwing.
            MethodTracer.o(18914);
            return result;
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is the signal that a required view is
        // missing from the tree.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Runs before the throw so that the trace for tag 18914 is closed even when bind fails.
        MethodTracer.o(18914);
        throw e;
    }
}
