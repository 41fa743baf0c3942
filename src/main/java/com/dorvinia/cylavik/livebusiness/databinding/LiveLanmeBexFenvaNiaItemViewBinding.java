/*
 * Holds typed references to the thirty child views of one seat item laid out by
 * R.layout.live_room_seating_small_game_item_view, plus its ConstraintLayout root. inflate builds
 * that layout and hands its root to bind. bind looks up each child by id in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id, in lookup order, that it could not find. All fields are final, so a binding never changes
 * which views it points to. getRoot and getRootLayout both return the root that bind received.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveLanmeBexFenvaNiaItemViewBinding implements ViewBinding {

    /**
     * Same object as rootLayout whenever the binding comes from bind, because bind passes its cast
     * root for both constructor parameters; getRootLayout and getRoot read this field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * First view bind looks up, so when the layout lacks R.id.charmViewEffect the exception names
     * it before any other missing id is even checked.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmViewEffect;

    /**
     * This field, hyEffectViewPat, hyEffectViewSeatEffect, liveSeatSoundWave and
     * singWaveHyEffectView all share the HYEffectView type, so the casts in bind cannot tell them
     * apart; only the id used for each keeps them distinct.
     */
    @NonNull
    public final HYEffectView effectViewLandMineStatus;

    @NonNull
    public final HYEffectView hyEffectViewPat;

    @NonNull
    public final HYEffectView hyEffectViewSeatEffect;

    @NonNull
    public final CircleImageView liveIvSeatAvatar;

    /**
     * One of six plain ImageView fields. As with the HYEffectView group, mixing up their ids in
     * bind or their order in the constructor call would compile and run without any error.
     */
    @NonNull
    public final ImageView liveIvSeatCrownAvatarWidget;

    @NonNull
    public final ImageView liveIvSeatHostIcon;

    @NonNull
    public final ImageView liveIvSeatJockeyIcon;

    @NonNull
    public final ImageView liveIvSeatLikeIcon;

    @NonNull
    public final LinearLayout liveLlSeatLike;

    /**
     * liveLlSeatLike and liveLlSeatNickname are the only LinearLayout fields and sit next to each
     * other in the constructor, so reversing them there is another swap the compiler would accept.
     */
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

    /**
     * Nineteenth of the thirty lookups; only after it and every earlier one succeed does bind cast
     * the root to ConstraintLayout.
     */
    @NonNull
    public final TextView liveSeatGameDesc;

    /**
     * Not looked up by id: bind sets it by casting the view it was given, so it is the root
     * itself, never a child, and it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * First lookup after the root cast; if that cast throws ClassCastException, this id and every
     * later one are never looked up.
     */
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
    public final HYEffectView singWaveHyEffectView;

    /**
     * Last of the thirty lookups; a non-null result here is the only path on which bind constructs
     * and returns a binding.
     */
    @NonNull
    public final FontTextView tvSeatNumber;

    /**
     * Only assigns fields and performs no null or type checks, so any caller other than bind must
     * supply non-null views itself and keep this exact parameter order, where neighbouring
     * parameters often share a type and a swap would still compile.
     */
    public LiveLanmeBexFenvaNiaItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull LiveLanmeBexCharmView charmViewEffect, @NonNull HYEffectView effectViewLandMineStatus, @NonNull HYEffectView hyEffectViewPat, @NonNull HYEffectView hyEffectViewSeatEffect, @NonNull CircleImageView liveIvSeatAvatar, @NonNull ImageView liveIvSeatCrownAvatarWidget, @NonNull ImageView liveIvSeatHostIcon, @NonNull ImageView liveIvSeatJockeyIcon, @NonNull ImageView liveIvSeatLikeIcon, @NonNull LinearLayout liveLlSeatLike, @NonNull LinearLayout liveLlSeatNickname, @NonNull ImageView liveLvSeatMicDisabled, @NonNull ManualLifecycleSvgaImageView liveSeatAnimSvgaView, @NonNull WalrusAnimView liveSeatAnimView, @NonNull GradientBorderLayout liveSeatAvatarBorder, @NonNull LiveAvatarWidgetView liveSeatAvatarWidget, @NonNull ShapeTvTextView liveSeatCenterticationHost, @NonNull SpiderDynamicEmojiView liveSeatDynamicEmojiView, @NonNull TextView liveSeatGameDesc, @NonNull ConstraintLayout rootLayout, @NonNull TextView liveSeatLeavingDesc, @NonNull ImageView liveSeatLeavingMask, @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView, @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout, @NonNull HYEffectView liveSeatSoundWave, @NonNull LiveFunSeatStatusView liveTvSeatIconStatus, @NonNull TextView liveTvSeatLikeCount, @NonNull EmojiTextView liveTvSeatNickname, @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView, @NonNull HYEffectView singWaveHyEffectView, @NonNull FontTextView tvSeatNumber) {
        this.rootView = rootView;
        this.charmViewEffect = charmViewEffect;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.hyEffectViewPat = hyEffectViewPat;
        this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
        this.liveIvSeatAvatar = liveIvSeatAvatar;
        this.liveIvSeatCrownAvatarWidget = liveIvSeatCrownAvatarWidget;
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
        this.rootLayout = rootLayout;
        this.liveSeatLeavingDesc = liveSeatLeavingDesc;
        this.liveSeatLeavingMask = liveSeatLeavingMask;
        this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
        this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
        this.liveSeatSoundWave = liveSeatSoundWave;
        this.liveTvSeatIconStatus = liveTvSeatIconStatus;
        this.liveTvSeatLikeCount = liveTvSeatLikeCount;
        this.liveTvSeatNickname = liveTvSeatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.singWaveHyEffectView = singWaveHyEffectView;
        this.tvSeatNumber = tvSeatNumber;
    }

    /**
     * Requires view to be the ConstraintLayout root of the seat layout. Each lookup runs only if
     * every earlier one returned non-null, and the first null drops control out of the nesting to
     * the throw at the end. A view found under an id but of another class throws
     * ClassCastException at its cast instead. Example: if only R.id.liveSeatSoundWave is missing,
     * the twenty-three lookups before it succeed, id holds that id, and the message ends with its
     * resource name.
     */
    @NonNull
    public static LiveLanmeBexFenvaNiaItemViewBinding bind(@NonNull View view) {
        // Entry trace; a MethodTracer.o with the same number runs on both exits, before the return
        // and before the throw.
        MethodTracer.i(18922);
        // id is reassigned just before each lookup and never after a failure, so when control
        // falls out of the nesting it still holds the id that came back null, which the exception
        // message reads.
        int id = R.id.charmViewEffect;
        LiveLanmeBexCharmView charmViewEffect = (LiveLanmeBexCharmView) ViewBindings.findChildViewById(view, id);
        // The nesting order decides which missing view is reported: with both liveSeatGameDesc and
        // tvSeatNumber absent, the message names liveSeatGameDesc, because the tvSeatNumber lookup
        // never runs.
        if (charmViewEffect != null) {
            id = R.id.effectViewLandMineStatus;
            HYEffectView effectViewLandMineStatus = (HYEffectView) ViewBindings.findChildViewById(view, id);
            if (effectViewLandMineStatus != null) {
                id = R.id.hyEffectViewPat;
                HYEffectView hyEffectViewPat = (HYEffectView) ViewBindings.findChildViewById(view, id);
                if (hyEffectViewPat != null) {
                    id = R.id.hyEffectViewSeatEffect;
                    HYEffectView hyEffectViewSeatEffect = (HYEffectView) ViewBindings.findChildViewById(view, id);
                    if (hyEffectViewSeatEffect != null) {
                        id = R.id.liveIvSeatAvatar;
                        CircleImageView liveIvSeatAvatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
                        if (liveIvSeatAvatar != null) {
                            id = R.id.liveIvSeatCrownAvatarWidget;
                            ImageView liveIvSeatCrownAvatarWidget = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (liveIvSeatCrownAvatarWidget != null) {
                                id = R.id.liveIvSeatHostIcon;
                                ImageView liveIvSeatHostIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (liveIvSeatHostIcon != null) {
                                    id = R.id.liveIvSeatJockeyIcon;
                                    ImageView liveIvSeatJockeyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (liveIvSeatJockeyIcon != null) {
                                        id = R.id.liveIvSeatLikeIcon;
                                        ImageView liveIvSeatLikeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (liveIvSeatLikeIcon != null) {
                                            id = R.id.liveLlSeatLike;
                                            LinearLayout liveLlSeatLike = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (liveLlSeatLike != null) {
                                                id = R.id.liveLlSeatNickname;
                                                LinearLayout liveLlSeatNickname = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (liveLlSeatNickname != null) {
                                                    id = R.id.liveLvSeatMicDisabled;
                                                    ImageView liveLvSeatMicDisabled = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (liveLvSeatMicDisabled != null) {
                                                        id = R.id.liveSeatAnimSvgaView;
                                                        ManualLifecycleSvgaImageView liveSeatAnimSvgaView = (ManualLifecycleSvgaImageView) ViewBindings.findChildViewById(view, id);
                                                        if (liveSeatAnimSvgaView != null) {
                                                            id = R.id.liveSeatAnimView;
                                                            WalrusAnimView liveSeatAnimView = (WalrusAnimView) ViewBindings.findChildViewById(view, id);
                                                            if (liveSeatAnimView != null) {
                                                                id = R.id.liveSeatAvatarBorder;
                                                                GradientBorderLayout liveSeatAvatarBorder = (GradientBorderLayout) ViewBindings.findChildViewById(view, id);
                                                                if (liveSeatAvatarBorder != null) {
                                                                    id = R.id.liveSeatAvatarWidget;
                                                                    LiveAvatarWidgetView liveSeatAvatarWidget = (LiveAvatarWidgetView) ViewBindings.findChildViewById(view, id);
                                                                    if (liveSeatAvatarWidget != null) {
                                                                        id = R.id.liveSeatCenterticationHost;
                                                                        ShapeTvTextView liveSeatCenterticationHost = (ShapeTvTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (liveSeatCenterticationHost != null) {
                                                                            id = R.id.liveSeatDynamicEmojiView;
                                                                            SpiderDynamicEmojiView liveSeatDynamicEmojiView = (SpiderDynamicEmojiView) ViewBindings.findChildViewById(view, id);
                                                                            if (liveSeatDynamicEmojiView != null) {
                                                                                id = R.id.liveSeatGameDesc;
                                                                                TextView liveSeatGameDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (liveSeatGameDesc != null) {
                                                                                    // Cast of view itself, not a lookup, so id is left
                                                                                    // unchanged; a root that is not a ConstraintLayout
                                                                                    // throws ClassCastException here, after nineteen
                                                                                    // lookups have passed, rather than the
                                                                                    // NullPointerException below.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                    id = R.id.liveSeatLeavingDesc;
                                                                                    TextView liveSeatLeavingDesc = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (liveSeatLeavingDesc != null) {
                                                                                        id = R.id.liveSeatLeavingMask;
                                                                                        ImageView liveSeatLeavingMask = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (liveSeatLeavingMask != null) {
                                                                                            id = R.id.liveSeatMiniGameCountDownView;
                                                                                            LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = (LiveRoomOperationLandMineSeatView) ViewBindings.findChildViewById(view, id);
                                                                                            if (liveSeatMiniGameCountDownView != null) {
                                                                                                id = R.id.liveSeatReceiveGiftLayout;
                                                                                                LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = (LiveFunModeReceiveGiftLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (liveSeatReceiveGiftLayout != null) {
                                                                                                    id = R.id.liveSeatSoundWave;
                                                                                                    HYEffectView liveSeatSoundWave = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (liveSeatSoundWave != null) {
                                                                                                        id = R.id.liveTvSeatIconStatus;
                                                                                                        LiveFunSeatStatusView liveTvSeatIconStatus = (LiveFunSeatStatusView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (liveTvSeatIconStatus != null) {
                                                                                                            id = R.id.liveTvSeatLikeCount;
                                                                                                            TextView liveTvSeatLikeCount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (liveTvSeatLikeCount != null) {
                                                                                                                id = R.id.liveTvSeatNickname;
                                                                                                                EmojiTextView liveTvSeatNickname = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (liveTvSeatNickname != null) {
                                                                                                                    id = R.id.playMethodEmotionView;
                                                                                                                    LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = (LiveLanmeBexMainPlayMethodEmotionView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (playMethodEmotionView != null) {
                                                                                                                        id = R.id.singWaveHyEffectView;
                                                                                                                        HYEffectView singWaveHyEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (singWaveHyEffectView != null) {
                                                                                                                            id = R.id.tvSeatNumber;
                                                                                                                            FontTextView tvSeatNumber = (FontTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvSeatNumber != null) {
                                                                                                                                // rootLayout goes in twice, as the first and the
                                                                                                                                // twenty-first argument, which is why rootView and
                                                                                                                                // rootLayout end up as the same object.
                                                                                                                                LiveLanmeBexFenvaNiaItemViewBinding liveLanmeBexFenvaNiaItemViewBinding = new LiveLanmeBexFenvaNiaItemViewBinding(rootLayout, charmViewEffect, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost, liveSeatDynamicEmojiView, liveSeatGameDesc, rootLayout, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView, singWaveHyEffectView, tvSeatNumber);
                                                                                                                                MethodTracer.o(18922);
                                                                                                                                return liveLanmeBexFenvaNiaItemViewBinding;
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
        // getResourceName expands the numeric id into its full package:type/entry name; if view's
        // resources do not know the id, Resources throws NotFoundException here instead.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(18922);
        throw nullPointerException;
    }

    /**
     * Inflates the seat layout and binds it. viewGroup may be null only when attachToParent is
     * false; with a null parent and attachToParent true, the addView call throws
     * NullPointerException after inflation has already happened.
     */
    @NonNull
    public static LiveLanmeBexFenvaNiaItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(18921);
        // attachToRoot is always false here; passing viewGroup still lets LayoutInflater build
        // layout params for the new root from that parent, and attaching is left to the explicit
        // addView below.
        View inflate = layoutInflater.inflate(R.layout.live_room_seating_small_game_item_view, viewGroup, false);
        if (attachToParent) {
            // Appends the inflated root as the parent's last child, using the layout params
            // created during inflation.
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not viewGroup, so lookups stay inside the new seat
        // layout, and that root must be the ConstraintLayout that bind casts.
        LiveLanmeBexFenvaNiaItemViewBinding binding = bind(inflate);
        MethodTracer.o(18921);
        return binding;
    }

    /**
     * Returns rootView, which after bind is the same object as the public rootLayout field.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootLayout, with the call bracketed by the tracer
     * in the same way as bind and inflate.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(18923);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18923);
        return root;
    }
}
