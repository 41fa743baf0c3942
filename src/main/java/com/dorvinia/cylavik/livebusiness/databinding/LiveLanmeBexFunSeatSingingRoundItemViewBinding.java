/*
 * Wraps one inflated seat item layout for the singing round and exposes each of its views as a
 * typed, final field. The static inflate inflates the layout, optionally attaches it to a parent,
 * then hands the root to bind. bind looks up every required child by id in a fixed order and casts
 * each to its widget type. Only when all are found does it pass them, plus the root itself, to the
 * constructor. If any lookup returns null, bind throws a NullPointerException naming the missing
 * id instead of returning a partially filled binding.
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
 * Instances from bind or inflate have every field non-null, because bind checks each view first.
 * The public constructor performs no checks itself, so code that builds one directly must supply
 * every view.
 */
public final class LiveLanmeBexFunSeatSingingRoundItemViewBinding implements ViewBinding {
    /**
     * The layout's root. getRoot and getRootLayout both return this object, and when the binding
     * is built by bind, liveSeatItemRoot refers to the same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from R.id.charmViewEffect, the first id bind resolves, so a layout lacking it fails on
     * this name before any other view is checked.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmViewEffect;
    /**
     * One of four HYEffectView fields, with hyEffectViewPat, hyEffectViewSeatEffect and
     * liveSeatSoundWave. Because they share a type, swapping their ids in the layout passes every
     * cast in bind and wires the wrong view without any error.
     */
    @NonNull
    public final HYEffectView effectViewLandMineStatus;
    @NonNull
    public final HYEffectView hyEffectViewPat;
    @NonNull
    public final HYEffectView hyEffectViewSeatEffect;
    /**
     * ImageView fields such as this one are cast from the views bind finds. A layout that puts one
     * of these ids on a widget that is not an ImageView makes bind throw ClassCastException, not
     * the missing-view NullPointerException.
     */
    @NonNull
    public final ImageView ivSeatMvp;
    @NonNull
    public final ImageView ivSeatSingStatus;
    @NonNull
    public final ImageView liveIvSeatAvatar;
    @NonNull
    public final ImageView liveIvSeatCrownAvatarWidget;
    /**
     * liveIvSeatEntMainSofa, liveIvSeatHostIcon, liveIvSeatJockeyIcon and liveIvSeatLikeIcon are
     * consecutive ImageView lookups in bind. If any one of them is missing, none of the later
     * views is looked up.
     */
    @NonNull
    public final ImageView liveIvSeatEntMainSofa;
    @NonNull
    public final ImageView liveIvSeatHostIcon;
    @NonNull
    public final ImageView liveIvSeatJockeyIcon;
    @NonNull
    public final ImageView liveIvSeatLikeIcon;
    /**
     * liveLlSeatLike and liveLlSeatNickname are both LinearLayout, so, like the ImageView fields,
     * only their ids tell them apart and a swap would not be caught by a cast.
     */
    @NonNull
    public final LinearLayout liveLlSeatLike;
    @NonNull
    public final LinearLayout liveLlSeatNickname;
    @NonNull
    public final ImageView liveLvSeatMicDisabled;
    /**
     * bind casts the view at R.id.liveSeatAnimSvgaView to ManualLifecycleSvgaImageView, so the
     * layout must place that class, or a subclass, at this id.
     */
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
     * Not looked up by id. bind fills it by casting rootView, so it is the same instance as
     * rootView and needs no separate child.
     */
    @NonNull
    public final ConstraintLayout liveSeatItemRoot;
    @NonNull
    public final TextView liveSeatLeavingDesc;
    @NonNull
    public final ImageView liveSeatLeavingMask;
    /**
     * bind casts the view at R.id.liveSeatMiniGameCountDownView to
     * LiveRoomOperationLandMineSeatView, so the layout must place that class, or a subclass, at
     * this id.
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;
    @NonNull
    public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;
    @NonNull
    public final TextView liveSeatSingingDesc;
    /**
     * The fourth HYEffectView field and the last of the four that bind resolves, as lookup 28 of
     * 34.
     */
    @NonNull
    public final HYEffectView liveSeatSoundWave;
    /**
     * The only field of type LiveFunSeatStatusView. bind casts to exactly this type at
     * R.id.liveTvSeatIconStatus.
     */
    @NonNull
    public final LiveFunSeatStatusView liveTvSeatIconStatus;
    @NonNull
    public final TextView liveTvSeatLikeCount;
    /**
     * Typed as EmojiTextView, so a plain TextView at this id would fail the cast in bind even
     * though the view exists.
     */
    @NonNull
    public final EmojiTextView liveTvSeatNickname;
    /**
     * Resolved as lookup 32 of 34, so a layout missing it still passes the 31 lookups before it
     * and then reports this id.
     */
    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;
    @NonNull
    public final TextView tvSeatLikeStatus;
    /**
     * Bound from R.id.tvSeatNumber, the last id bind resolves. Only once this is found does bind
     * reach the constructor.
     */
    @NonNull
    public final FontTextView tvSeatNumber;

    /**
     * Parameters are positional and many share a type: ten ImageView, five TextView and two
     * ConstraintLayout. The argument order in bind must therefore match this order exactly,
     * because a mismatch still compiles and silently assigns views to the wrong fields.
     */
    public LiveLanmeBexFunSeatSingingRoundItemViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LiveLanmeBexCharmView charmViewEffect,
        @NonNull HYEffectView effectViewLandMineStatus,
        @NonNull HYEffectView hyEffectViewPat,
        @NonNull HYEffectView hyEffectViewSeatEffect,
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
        @NonNull ConstraintLayout liveSeatItemRoot,
        @NonNull TextView liveSeatLeavingDesc,
        @NonNull ImageView liveSeatLeavingMask,
        @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
        @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
        @NonNull TextView liveSeatSingingDesc,
        @NonNull HYEffectView liveSeatSoundWave,
        @NonNull LiveFunSeatStatusView liveTvSeatIconStatus,
        @NonNull TextView liveTvSeatLikeCount,
        @NonNull EmojiTextView liveTvSeatNickname,
        @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
        @NonNull TextView tvSeatLikeStatus,
        @NonNull FontTextView tvSeatNumber) {
        // Only references are stored; no view is checked or modified here, so non-null fields are
        // guaranteed only when bind supplies the arguments.
        this.rootView = rootView;
        this.charmViewEffect = charmViewEffect;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.hyEffectViewPat = hyEffectViewPat;
        this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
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
        this.liveSeatItemRoot = liveSeatItemRoot;
        this.liveSeatLeavingDesc = liveSeatLeavingDesc;
        this.liveSeatLeavingMask = liveSeatLeavingMask;
        this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
        this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
        this.liveSeatSingingDesc = liveSeatSingingDesc;
        this.liveSeatSoundWave = liveSeatSoundWave;
        this.liveTvSeatIconStatus = liveTvSeatIconStatus;
        this.liveTvSeatLikeCount = liveTvSeatLikeCount;
        this.liveTvSeatNickname = liveTvSeatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.tvSeatLikeStatus = tvSeatLikeStatus;
        this.tvSeatNumber = tvSeatNumber;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, so both methods return the
     * same object. Entry and exit are bracketed by MethodTracer.i and MethodTracer.o with the same
     * number.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18845);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18845);
        return rootLayout;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers can use ConstraintLayout methods
     * without casting the result of getRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates the seat item layout and returns its binding. When attachToParent is true, parent
     * must be non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static LiveLanmeBexFunSeatSingingRoundItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18843);
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // layout params for the root. The inflater therefore returns the inflated view itself
        // rather than the parent, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.live_room_seating_fun_seat_singing_round_item_view, parent, false);
        // With attachToParent false the view stays detached, and the caller is responsible for
        // adding it to a hierarchy.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a layout missing a required view still throws from
        // bind even though the root has already been added to parent.
        LiveLanmeBexFunSeatSingingRoundItemViewBinding binding = bind(root);
        MethodTracer.o(18843);
        return binding;
    }

    /**
     * Resolves every child in a fixed sequence, with each step nested inside the previous non-null
     * check. The first missing id stops the search and leaves its value in id for the error
     * message at the end.
     */
    @NonNull
    public static LiveLanmeBexFunSeatSingingRoundItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18844);
        // id is reassigned before each lookup, so whenever control falls through to the throw it
        // holds the id of the lookup that failed.
        int id = R.id.charmViewEffect;
        // findChildViewById searches the views below rootView, and a null result means none has
        // this id. The cast runs before the null check: null passes any cast, but a view of the
        // wrong class throws ClassCastException here.
        LiveLanmeBexCharmView charmViewEffect = (LiveLanmeBexCharmView) ViewBindings.findChildViewById(rootView, id);
        if (charmViewEffect != null) {
            id = R.id.effectViewLandMineStatus;
            HYEffectView effectViewLandMineStatus = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewLandMineStatus != null) {
                id = R.id.hyEffectViewPat;
                HYEffectView hyEffectViewPat = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                if (hyEffectViewPat != null) {
                    id = R.id.hyEffectViewSeatEffect;
                    HYEffectView hyEffectViewSeatEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                    if (hyEffectViewSeatEffect != null) {
                        id = R.id.ivSeatMvp;
                        ImageView ivSeatMvp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivSeatMvp != null) {
                            id = R.id.ivSeatSingStatus;
                            ImageView ivSeatSingStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivSeatSingStatus != null) {
                                id = R.id.liveIvSeatAvatar;
                                ImageView liveIvSeatAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (liveIvSeatAvatar != null) {
                                    id = R.id.liveIvSeatCrownAvatarWidget;
                                    ImageView liveIvSeatCrownAvatarWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (liveIvSeatCrownAvatarWidget != null) {
                                        id = R.id.liveIvSeatEntMainSofa;
                                        ImageView liveIvSeatEntMainSofa = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (liveIvSeatEntMainSofa != null) {
                                            id = R.id.liveIvSeatHostIcon;
                                            ImageView liveIvSeatHostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (liveIvSeatHostIcon != null) {
                                                id = R.id.liveIvSeatJockeyIcon;
                                                ImageView liveIvSeatJockeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (liveIvSeatJockeyIcon != null) {
                                                    id = R.id.liveIvSeatLikeIcon;
                                                    ImageView liveIvSeatLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (liveIvSeatLikeIcon != null) {
                                                        id = R.id.liveLlSeatLike;
                                                        LinearLayout liveLlSeatLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (liveLlSeatLike != null) {
                                                            id = R.id.liveLlSeatNickname;
                                                            LinearLayout liveLlSeatNickname = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (liveLlSeatNickname != null) {
                                                                id = R.id.liveLvSeatMicDisabled;
                                                                ImageView liveLvSeatMicDisabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (liveLvSeatMicDisabled != null) {
                                                                    id = R.id.liveSeatAnimSvgaView;
                                                                    ManualLifecycleSvgaImageView liveSeatAnimSvgaView = (ManualLifecycleSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (liveSeatAnimSvgaView != null) {
                                                                        id = R.id.liveSeatAnimView;
                                                                        WalrusAnimView liveSeatAnimView = (WalrusAnimView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (liveSeatAnimView != null) {
                                                                            id = R.id.liveSeatAvatarBorder;
                                                                            GradientBorderLayout liveSeatAvatarBorder = (GradientBorderLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (liveSeatAvatarBorder != null) {
                                                                                id = R.id.liveSeatAvatarWidget;
                                                                                LiveAvatarWidgetView liveSeatAvatarWidget = (LiveAvatarWidgetView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (liveSeatAvatarWidget != null) {
                                                                                    id = R.id.liveSeatCenterticationHost;
                                                                                    ShapeTvTextView liveSeatCenterticationHost = (ShapeTvTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (liveSeatCenterticationHost != null) {
                                                                                        id = R.id.liveSeatDynamicEmojiView;
                                                                                        SpiderDynamicEmojiView liveSeatDynamicEmojiView = (SpiderDynamicEmojiView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (liveSeatDynamicEmojiView != null) {
                                                                                            id = R.id.liveSeatGameDesc;
                                                                                            TextView liveSeatGameDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (liveSeatGameDesc != null) {
                                                                                                // The item root is rootView itself, so it is cast
                                                                                                // rather than searched for, and id is not changed on
                                                                                                // this step. This cast runs only after the first 22
                                                                                                // lookups succeed, so a root that is not a
                                                                                                // ConstraintLayout throws ClassCastException at that
                                                                                                // point.
                                                                                                ConstraintLayout liveSeatItemRoot = (ConstraintLayout) rootView;
                                                                                                id = R.id.liveSeatLeavingDesc;
                                                                                                // Lookups resume here. For example, if the layout
                                                                                                // lacks liveSeatLeavingDesc, id equals
                                                                                                // R.id.liveSeatLeavingDesc when the throw runs, and
                                                                                                // the message names that resource.
                                                                                                TextView liveSeatLeavingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveSeatLeavingDesc != null) {
                                                                                                    id = R.id.liveSeatLeavingMask;
                                                                                                    ImageView liveSeatLeavingMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (liveSeatLeavingMask != null) {
                                                                                                        id = R.id.liveSeatMiniGameCountDownView;
                                                                                                        LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = (LiveRoomOperationLandMineSeatView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (liveSeatMiniGameCountDownView != null) {
                                                                                                            id = R.id.liveSeatReceiveGiftLayout;
                                                                                                            LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = (LiveFunModeReceiveGiftLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (liveSeatReceiveGiftLayout != null) {
                                                                                                                id = R.id.liveSeatSingingDesc;
                                                                                                                TextView liveSeatSingingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (liveSeatSingingDesc != null) {
                                                                                                                    id = R.id.liveSeatSoundWave;
                                                                                                                    HYEffectView liveSeatSoundWave = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    // This is lookup 28. A failure here means the 27
                                                                                                                    // before it succeeded, and the message will name
                                                                                                                    // liveSeatSoundWave.
                                                                                                                    if (liveSeatSoundWave != null) {
                                                                                                                        id = R.id.liveTvSeatIconStatus;
                                                                                                                        LiveFunSeatStatusView liveTvSeatIconStatus = (LiveFunSeatStatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (liveTvSeatIconStatus != null) {
                                                                                                                            id = R.id.liveTvSeatLikeCount;
                                                                                                                            TextView liveTvSeatLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (liveTvSeatLikeCount != null) {
                                                                                                                                id = R.id.liveTvSeatNickname;
                                                                                                                                EmojiTextView liveTvSeatNickname = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (liveTvSeatNickname != null) {
                                                                                                                                    id = R.id.playMethodEmotionView;
                                                                                                                                    LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = (LiveLanmeBexMainPlayMethodEmotionView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (playMethodEmotionView != null) {
                                                                                                                                        id = R.id.tvSeatLikeStatus;
                                                                                                                                        TextView tvSeatLikeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvSeatLikeStatus != null) {
                                                                                                                                            id = R.id.tvSeatNumber;
                                                                                                                                            // This is the final lookup. Only a non-null result
                                                                                                                                            // builds the binding; otherwise control drops
                                                                                                                                            // through every closing brace to the throw below.
                                                                                                                                            FontTextView tvSeatNumber = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvSeatNumber != null) {
                                                                                                                                                // The 34 looked-up views, liveSeatItemRoot and
                                                                                                                                                // rootView fill the 36 constructor parameters in
                                                                                                                                                // field order. rootView is cast again here, and
                                                                                                                                                // liveSeatItemRoot carries the earlier cast of the
                                                                                                                                                // same object.
                                                                                                                                                LiveLanmeBexFunSeatSingingRoundItemViewBinding binding = new LiveLanmeBexFunSeatSingingRoundItemViewBinding((ConstraintLayout) rootView, charmViewEffect, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, ivSeatMvp, ivSeatSingStatus, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatEntMainSofa, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost, liveSeatDynamicEmojiView, liveSeatGameDesc, liveSeatItemRoot, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSingingDesc, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView, tvSeatLikeStatus, tvSeatNumber);
                                                                                                                                                // The success path closes the MethodTracer bracket
                                                                                                                                                // opened at entry before returning.
                                                                                                                                                MethodTracer.o(18844);
                                                                                                                                                return binding;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into its
        // full resource name, so the message identifies the exact view missing from the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The failure path also closes the bracket opened at entry, before the exception leaves
        // the method.
        MethodTracer.o(18844);
        throw nullPointerException;
    }
}
