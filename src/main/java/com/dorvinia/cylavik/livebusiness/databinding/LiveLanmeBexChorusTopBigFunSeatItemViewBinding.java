/*
 * Collects the child views of one seat item layout into typed, non-null fields so callers need no
 * repeated lookups. A caller can call inflate, which inflates the layout resource and passes the
 * new root to bind. A caller can also call bind directly on a root it already has. bind looks up
 * each required child by resource id in a fixed order and calls the constructor only when every
 * lookup has found a view. The constructor only stores the references. If a child is missing, bind
 * ends with a NullPointerException that names that child's id.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so an instance always refers to the views of one inflated tree.
 * Binding a different tree needs a new bind or inflate call.
 */
public final class LiveLanmeBexChorusTopBigFunSeatItemViewBinding implements ViewBinding {
    /**
     * Top-level view of the bound tree. bind casts the root it receives to ConstraintLayout and
     * passes that same object here and as seatRootLayout, so both fields hold one view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Found in bind under R.id.charmViewEffect. The field name and the id differ, so search for
     * that id when changing this view in the layout.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmView;
    /**
     * Found under R.id.effectViewLandMineStatus. The cast to HYEffectView is unchecked, so if the
     * layout element under this id has another class, bind fails with ClassCastException instead
     * of NullPointerException.
     */
    @NonNull
    public final HYEffectView landMineStatusEffect;
    /**
     * Found under R.id.hyEffectViewPat, which is one of four HYEffectView fields that bind takes
     * from different ids.
     */
    @NonNull
    public final HYEffectView patEffect;
    @NonNull
    public final HYEffectView seatEffect;
    @NonNull
    public final ImageView seatMvpIcon;
    @NonNull
    public final ImageView seatSingStatusIcon;
    @NonNull
    public final ImageView seatAvatarImage;
    @NonNull
    public final ImageView seatCrownAvatarWidgetImage;
    @NonNull
    public final ImageView seatEntMainSofaImage;
    @NonNull
    public final ImageView seatHostIcon;
    @NonNull
    public final ImageView seatJockeyIcon;
    @NonNull
    public final ImageView seatLikeIcon;
    @NonNull
    public final LinearLayout seatLikeLayout;
    @NonNull
    public final LinearLayout seatNicknameLayout;
    @NonNull
    public final ImageView seatMicDisabledIcon;
    /**
     * Found under R.id.liveSeatAnimSvgaView. The element must be a ManualLifecycleSvgaImageView or
     * a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ManualLifecycleSvgaImageView seatAnimSvgaView;
    /**
     * Found under R.id.liveSeatAnimView. It is separate from seatAnimSvgaView, and bind requires
     * both to be present.
     */
    @NonNull
    public final WalrusAnimView seatAnimView;
    @NonNull
    public final GradientBorderLayout seatAvatarBorder;
    @NonNull
    public final LiveAvatarWidgetView seatAvatarWidget;
    /**
     * Found under R.id.liveSeatCenterticationHost. The id is spelled exactly as it is declared in
     * the resources, and it does not match the field name.
     */
    @NonNull
    public final ShapeTvTextView seatHostTag;
    @NonNull
    public final SpiderDynamicEmojiView seatDynamicEmojiView;
    @NonNull
    public final TextView seatGameDesc;
    /**
     * This is not looked up by id. bind stores the root view itself here, so it is always the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout seatRootLayout;
    @NonNull
    public final TextView seatLeavingDesc;
    @NonNull
    public final ImageView seatLeavingMask;
    /**
     * Found under R.id.liveSeatMiniGameCountDownView, even though the declared type is
     * LiveRoomOperationLandMineSeatView. The layout element must be that class or a subclass.
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView seatMiniGameCountDownView;
    @NonNull
    public final LiveFunModeReceiveGiftLayout seatReceiveGiftLayout;
    @NonNull
    public final HYEffectView seatSoundWaveEffect;
    /**
     * Found under R.id.liveTvSeatIconStatus and cast to LiveFunSeatStatusView. An element of any
     * other class under that id makes bind throw ClassCastException.
     */
    @NonNull
    public final LiveFunSeatStatusView seatIconStatus;
    @NonNull
    public final TextView seatLikeCount;
    /**
     * Found under R.id.liveTvSeatNickname. The element must be an EmojiTextView, not a plain
     * TextView, for the cast in bind to pass.
     */
    @NonNull
    public final EmojiTextView seatNickname;
    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;
    @NonNull
    public final TextView seatLikeStatus;
    /**
     * Found under R.id.tvSeatNumber, which is the last id bind looks up. A missing tvSeatNumber is
     * reported only when every earlier view exists.
     */
    @NonNull
    public final FontTextView seatNumber;

    public LiveLanmeBexChorusTopBigFunSeatItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveLanmeBexCharmView charmView, @NonNull HYEffectView landMineStatusEffect,
            @NonNull HYEffectView patEffect, @NonNull HYEffectView seatEffect, @NonNull ImageView seatMvpIcon,
            @NonNull ImageView seatSingStatusIcon, @NonNull ImageView seatAvatarImage,
            @NonNull ImageView seatCrownAvatarWidgetImage, @NonNull ImageView seatEntMainSofaImage,
            @NonNull ImageView seatHostIcon, @NonNull ImageView seatJockeyIcon, @NonNull ImageView seatLikeIcon,
            @NonNull LinearLayout seatLikeLayout, @NonNull LinearLayout seatNicknameLayout,
            @NonNull ImageView seatMicDisabledIcon, @NonNull ManualLifecycleSvgaImageView seatAnimSvgaView,
            @NonNull WalrusAnimView seatAnimView, @NonNull GradientBorderLayout seatAvatarBorder,
            @NonNull LiveAvatarWidgetView seatAvatarWidget, @NonNull ShapeTvTextView seatHostTag,
            @NonNull SpiderDynamicEmojiView seatDynamicEmojiView, @NonNull TextView seatGameDesc,
            @NonNull ConstraintLayout seatRootLayout, @NonNull TextView seatLeavingDesc,
            @NonNull ImageView seatLeavingMask, @NonNull LiveRoomOperationLandMineSeatView seatMiniGameCountDownView,
            @NonNull LiveFunModeReceiveGiftLayout seatReceiveGiftLayout, @NonNull HYEffectView seatSoundWaveEffect,
            @NonNull LiveFunSeatStatusView seatIconStatus, @NonNull TextView seatLikeCount,
            @NonNull EmojiTextView seatNickname, @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
            @NonNull TextView seatLikeStatus, @NonNull FontTextView seatNumber) {
        // Each parameter goes to the field with the same name. Assignment order has no effect,
        // because nothing reads the fields until the constructor returns.
        this.rootView = rootView;
        this.charmView = charmView;
        this.landMineStatusEffect = landMineStatusEffect;
        this.patEffect = patEffect;
        this.seatEffect = seatEffect;
        this.seatMvpIcon = seatMvpIcon;
        this.seatSingStatusIcon = seatSingStatusIcon;
        this.seatAvatarImage = seatAvatarImage;
        this.seatCrownAvatarWidgetImage = seatCrownAvatarWidgetImage;
        this.seatEntMainSofaImage = seatEntMainSofaImage;
        this.seatHostIcon = seatHostIcon;
        this.seatJockeyIcon = seatJockeyIcon;
        this.seatLikeIcon = seatLikeIcon;
        this.seatLikeLayout = seatLikeLayout;
        this.seatNicknameLayout = seatNicknameLayout;
        this.seatMicDisabledIcon = seatMicDisabledIcon;
        this.seatAnimSvgaView = seatAnimSvgaView;
        this.seatAnimView = seatAnimView;
        this.seatAvatarBorder = seatAvatarBorder;
        this.seatAvatarWidget = seatAvatarWidget;
        this.seatHostTag = seatHostTag;
        this.seatDynamicEmojiView = seatDynamicEmojiView;
        this.seatGameDesc = seatGameDesc;
        // When called from bind, this is the same object as the rootView assigned above.
        this.seatRootLayout = seatRootLayout;
        this.seatLeavingDesc = seatLeavingDesc;
        this.seatLeavingMask = seatLeavingMask;
        this.seatMiniGameCountDownView = seatMiniGameCountDownView;
        this.seatReceiveGiftLayout = seatReceiveGiftLayout;
        this.seatSoundWaveEffect = seatSoundWaveEffect;
        this.seatIconStatus = seatIconStatus;
        this.seatLikeCount = seatLikeCount;
        this.seatNickname = seatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.seatLikeStatus = seatLikeStatus;
        // Once the constructor returns, no field changes again, because every field is final.
        this.seatNumber = seatNumber;
    }

    /**
     * Typed accessor for the root. getRoot delegates here, so both return the same
     * ConstraintLayout, and callers that need ConstraintLayout methods can skip the cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Satisfies ViewBinding, whose contract returns a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Each MethodTracer.i in this file is matched by a MethodTracer.o with the same value
        // before the method leaves. Keep that pairing when adding return paths.
        MethodTracer.i(18787);
        ConstraintLayout root = getRootLayout();
        // Called after the root is read so that it comes before the return.
        MethodTracer.o(18787);
        return root;
    }

    /**
     * Inflates the seat layout and binds it in one step. parent may be null only when
     * attachToParent is false, because the attach branch calls parent.addView on it directly.
     */
    @NonNull
    public static LiveLanmeBexChorusTopBigFunSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18785);
        // Passes false even when attaching, so the inflater returns the layout's own root rather
        // than the parent. LayoutInflater still uses a non-null parent to build the root's layout
        // params. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.live_room_seating_chorus_top_big_fun_seat_item_view, parent, false);
        // With attachToParent true, the root is added as the parent's last child before bind runs.
        // If bind then throws, the root stays in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so its lookups search only the new
        // tree.
        LiveLanmeBexChorusTopBigFunSeatItemViewBinding bind = bind(root);
        MethodTracer.o(18785);
        return bind;
    }

    /**
     * Checks and collects every child view of an already inflated seat root. Each step sets id
     * before searching, so when a lookup returns null, control falls out of the nested ifs with id
     * still holding the missing view's id. The throw at the end reports that id. Only the first
     * missing view in this order is reported. For example, if liveIvSeatAvatar is absent, control
     * leaves at the avatar lookup with id equal to R.id.liveIvSeatAvatar, and the later ids are
     * never checked.
     */
    @NonNull
    public static LiveLanmeBexChorusTopBigFunSeatItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(18786);
        // Start of the lookup chain. The order below decides which missing view is reported first,
        // and it is independent of the constructor's parameter order.
        int id = R.id.charmViewEffect;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when none matches. Only a non-null result moves the chain to the next id.
        LiveLanmeBexCharmView charmView = (LiveLanmeBexCharmView) ViewBindings.findChildViewById(rootView, id);
        if (charmView != null) {
            id = R.id.effectViewLandMineStatus;
            HYEffectView landMineStatusEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
            if (landMineStatusEffect != null) {
                id = R.id.hyEffectViewPat;
                HYEffectView patEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                if (patEffect != null) {
                    id = R.id.hyEffectViewSeatEffect;
                    HYEffectView seatEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                    if (seatEffect != null) {
                        id = R.id.ivSeatMvp;
                        ImageView seatMvpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (seatMvpIcon != null) {
                            id = R.id.ivSeatSingStatus;
                            ImageView seatSingStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (seatSingStatusIcon != null) {
                                // From here on, each miss still leaves id pointing at the view
                                // just searched for. For example, a missing
                                // liveIvSeatCrownAvatarWidget is reported by that name even though
                                // the avatar image before it was found.
                                id = R.id.liveIvSeatAvatar;
                                ImageView seatAvatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (seatAvatarImage != null) {
                                    id = R.id.liveIvSeatCrownAvatarWidget;
                                    ImageView seatCrownAvatarWidgetImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (seatCrownAvatarWidgetImage != null) {
                                        id = R.id.liveIvSeatEntMainSofa;
                                        ImageView seatEntMainSofaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (seatEntMainSofaImage != null) {
                                            id = R.id.liveIvSeatHostIcon;
                                            ImageView seatHostIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (seatHostIcon != null) {
                                                id = R.id.liveIvSeatJockeyIcon;
                                                ImageView seatJockeyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (seatJockeyIcon != null) {
                                                    id = R.id.liveIvSeatLikeIcon;
                                                    ImageView seatLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (seatLikeIcon != null) {
                                                        id = R.id.liveLlSeatLike;
                                                        LinearLayout seatLikeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (seatLikeLayout != null) {
                                                            id = R.id.liveLlSeatNickname;
                                                            LinearLayout seatNicknameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (seatNicknameLayout != null) {
                                                                id = R.id.liveLvSeatMicDisabled;
                                                                ImageView seatMicDisabledIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (seatMicDisabledIcon != null) {
                                                                    id = R.id.liveSeatAnimSvgaView;
                                                                    ManualLifecycleSvgaImageView seatAnimSvgaView = (ManualLifecycleSvgaImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (seatAnimSvgaView != null) {
                                                                        id = R.id.liveSeatAnimView;
                                                                        WalrusAnimView seatAnimView = (WalrusAnimView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (seatAnimView != null) {
                                                                            id = R.id.liveSeatAvatarBorder;
                                                                            GradientBorderLayout seatAvatarBorder = (GradientBorderLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (seatAvatarBorder != null) {
                                                                                id = R.id.liveSeatAvatarWidget;
                                                                                LiveAvatarWidgetView seatAvatarWidget = (LiveAvatarWidgetView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (seatAvatarWidget != null) {
                                                                                    // This id feeds seatHostTag. Renaming it in the
                                                                                    // layout requires changing this reference too, or
                                                                                    // the build fails on the unknown R.id constant.
                                                                                    id = R.id.liveSeatCenterticationHost;
                                                                                    ShapeTvTextView seatHostTag = (ShapeTvTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (seatHostTag != null) {
                                                                                        id = R.id.liveSeatDynamicEmojiView;
                                                                                        SpiderDynamicEmojiView seatDynamicEmojiView = (SpiderDynamicEmojiView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (seatDynamicEmojiView != null) {
                                                                                            id = R.id.liveSeatGameDesc;
                                                                                            TextView seatGameDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (seatGameDesc != null) {
                                                                                                // The root itself is the seat root layout, so there
                                                                                                // is no lookup and id keeps its last value. This
                                                                                                // cast throws ClassCastException when bind receives
                                                                                                // a root that is not a ConstraintLayout.
                                                                                                ConstraintLayout seatRootLayout = (ConstraintLayout) rootView;
                                                                                                id = R.id.liveSeatLeavingDesc;
                                                                                                TextView seatLeavingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (seatLeavingDesc != null) {
                                                                                                    id = R.id.liveSeatLeavingMask;
                                                                                                    ImageView seatLeavingMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (seatLeavingMask != null) {
                                                                                                        id = R.id.liveSeatMiniGameCountDownView;
                                                                                                        LiveRoomOperationLandMineSeatView seatMiniGameCountDownView = (LiveRoomOperationLandMineSeatView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (seatMiniGameCountDownView != null) {
                                                                                                            id = R.id.liveSeatReceiveGiftLayout;
                                                                                                            LiveFunModeReceiveGiftLayout seatReceiveGiftLayout = (LiveFunModeReceiveGiftLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (seatReceiveGiftLayout != null) {
                                                                                                                id = R.id.liveSeatSoundWave;
                                                                                                                HYEffectView seatSoundWaveEffect = (HYEffectView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (seatSoundWaveEffect != null) {
                                                                                                                    id = R.id.liveTvSeatIconStatus;
                                                                                                                    LiveFunSeatStatusView seatIconStatus = (LiveFunSeatStatusView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (seatIconStatus != null) {
                                                                                                                        id = R.id.liveTvSeatLikeCount;
                                                                                                                        TextView seatLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (seatLikeCount != null) {
                                                                                                                            id = R.id.liveTvSeatNickname;
                                                                                                                            EmojiTextView seatNickname = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (seatNickname != null) {
                                                                                                                                id = R.id.playMethodEmotionView;
                                                                                                                                LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = (LiveLanmeBexMainPlayMethodEmotionView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (playMethodEmotionView != null) {
                                                                                                                                    id = R.id.tvSeatLikeStatus;
                                                                                                                                    TextView seatLikeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (seatLikeStatus != null) {
                                                                                                                                        id = R.id.tvSeatNumber;
                                                                                                                                        // Last lookup in the chain. Reaching it means all 32
                                                                                                                                        // earlier lookups succeeded.
                                                                                                                                        FontTextView seatNumber = (FontTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (seatNumber != null) {
                                                                                                                                            // Reached only when all 33 lookups have found a
                                                                                                                                            // view. seatRootLayout is passed twice, first as
                                                                                                                                            // rootView and then as itself, so both fields refer
                                                                                                                                            // to the root.
                                                                                                                                            LiveLanmeBexChorusTopBigFunSeatItemViewBinding liveLanmeBexChorusTopBigFunSeatItemViewBinding = new LiveLanmeBexChorusTopBigFunSeatItemViewBinding(seatRootLayout, charmView, landMineStatusEffect, patEffect, seatEffect, seatMvpIcon, seatSingStatusIcon, seatAvatarImage, seatCrownAvatarWidgetImage, seatEntMainSofaImage, seatHostIcon, seatJockeyIcon, seatLikeIcon, seatLikeLayout, seatNicknameLayout, seatMicDisabledIcon, seatAnimSvgaView, seatAnimView, seatAvatarBorder, seatAvatarWidget, seatHostTag, seatDynamicEmojiView, seatGameDesc, seatRootLayout, seatLeavingDesc, seatLeavingMask, seatMiniGameCountDownView, seatReceiveGiftLayout, seatSoundWaveEffect, seatIconStatus, seatLikeCount, seatNickname, playMethodEmotionView, seatLikeStatus, seatNumber);
                                                                                                                                            // Matches the MethodTracer.i at the top of bind on
                                                                                                                                            // the success path. The throw path below makes the
                                                                                                                                            // same call.
                                                                                                                                            MethodTracer.o(18786);
                                                                                                                                            return liveLanmeBexChorusTopBigFunSeatItemViewBinding;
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
        // Reached when any lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form, so the message shows a readable resource name for the view that
        // was missing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Paired with the MethodTracer.i at the top of bind before the method leaves by throwing.
        MethodTracer.o(18786);
        // bind throws instead of returning null, so callers never receive a partly bound object.
        throw nullPointerException;
    }
}
