/*
 * Holds a typed reference to every view the seat item layout needs, so callers use fields instead
 * of repeated ID lookups. Instances come from bind, which walks the view tree and either returns a
 * fully filled binding or throws an exception naming the first missing ID. inflate creates the
 * view tree from the layout resource and then hands it to bind. The constructor only stores what
 * it is given, so the non-null promise on the fields holds because bind checks every view first.
 * The root ConstraintLayout is stored twice, as rootLayout and seatItemLayout, and getRoot returns
 * it through getRootLayout.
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
 * Implements ViewBinding, whose one required method is getRoot. Every other member is a public
 * final field set once in the constructor, so a binding always points at the same views; a new
 * item view needs a new inflate or bind call.
 */
public final class LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding implements ViewBinding {

    /**
     * The layout's root view, not a child of it. bind gets it by casting the view it was passed,
     * not by an ID lookup, and seatItemLayout holds this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * First view that bind looks up. id starts at R.id.charmViewEffect, so if this view is absent
     * the error message names this ID.
     */
    @NonNull
    public final LiveLanmeBexCharmView charmViewEffect;

    /**
     * One of four HYEffectView fields, with hyEffectViewPat, hyEffectViewSeatEffect and
     * liveSeatSoundWave. Because they share a type, swapping their constructor arguments still
     * compiles and quietly binds the wrong view.
     */
    @NonNull
    public final HYEffectView effectViewLandMineStatus;

    @NonNull
    public final HYEffectView hyEffectViewPat;

    @NonNull
    public final HYEffectView hyEffectViewSeatEffect;

    /**
     * First of ten plain ImageView fields. The view found under each of these IDs must be an
     * ImageView or a subclass. Otherwise the generic findChildViewById result fails its cast when
     * assigned in bind, with a ClassCastException instead of the missing-view exception.
     */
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

    /**
     * The two LinearLayout fields follow the same rule as the others: if the layout changes the
     * container type behind these IDs to something that is not a LinearLayout, bind fails at
     * runtime, not at compile time.
     */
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

    /**
     * Last view looked up before bind casts the root. Only after this lookup succeeds does the
     * cast to ConstraintLayout run.
     */
    @NonNull
    public final TextView liveSeatGameDesc;

    /**
     * Same object as rootLayout, because bind passes constraintLayout for both parameters. A
     * change made through either field is seen through the other. Its place in the field list and
     * in the constructor matches this slot in bind's argument list.
     */
    @NonNull
    public final ConstraintLayout seatItemLayout;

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

    /**
     * liveSeatGameDesc, liveSeatLeavingDesc, this field and tvSeatLikeStatus are plain TextView
     * fields. Mixing them up in the constructor call compiles without error.
     */
    @NonNull
    public final TextView liveTvSeatLikeCount;

    @NonNull
    public final EmojiTextView liveTvSeatNickname;

    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;

    @NonNull
    public final TextView tvSeatLikeStatus;

    /**
     * Last lookup in bind. The binding is built only once this view is also found.
     */
    @NonNull
    public final FontTextView tvSeatNumber;

    /**
     * Stores all 35 references by position, without null or type checks. The only caller shown is
     * bind, and it passes only values it has already checked for null. Argument order must match
     * the parameter list exactly, because many neighbouring parameters share a type (ImageView,
     * TextView, HYEffectView) and a shifted argument still compiles.
     */
    public LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding(@NonNull ConstraintLayout rootLayout,
                                                                  @NonNull LiveLanmeBexCharmView charmViewEffect, @NonNull HYEffectView effectViewLandMineStatus, @NonNull HYEffectView hyEffectViewPat,
                                                                  @NonNull HYEffectView hyEffectViewSeatEffect, @NonNull ImageView ivSeatMvp, @NonNull ImageView ivSeatSingStatus, @NonNull ImageView liveIvSeatAvatar,
                                                                  @NonNull ImageView liveIvSeatCrownAvatarWidget, @NonNull ImageView liveIvSeatEntMainSofa, @NonNull ImageView liveIvSeatHostIcon, @NonNull ImageView liveIvSeatJockeyIcon,
                                                                  @NonNull ImageView liveIvSeatLikeIcon, @NonNull LinearLayout liveLlSeatLike, @NonNull LinearLayout liveLlSeatNickname, @NonNull ImageView liveLvSeatMicDisabled,
                                                                  @NonNull ManualLifecycleSvgaImageView liveSeatAnimSvgaView, @NonNull WalrusAnimView liveSeatAnimView, @NonNull GradientBorderLayout liveSeatAvatarBorder,
                                                                  @NonNull LiveAvatarWidgetView liveSeatAvatarWidget, @NonNull ShapeTvTextView liveSeatCenterticationHost, @NonNull SpiderDynamicEmojiView liveSeatDynamicEmojiView,
                                                                  @NonNull TextView liveSeatGameDesc, @NonNull ConstraintLayout seatItemLayout, @NonNull TextView liveSeatLeavingDesc, @NonNull ImageView liveSeatLeavingMask,
                                                                  @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView, @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
                                                                  @NonNull HYEffectView liveSeatSoundWave, @NonNull LiveFunSeatStatusView liveTvSeatIconStatus, @NonNull TextView liveTvSeatLikeCount,
                                                                  @NonNull EmojiTextView liveTvSeatNickname, @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
                                                                  @NonNull TextView tvSeatLikeStatus, @NonNull FontTextView tvSeatNumber) {
        this.rootLayout = rootLayout;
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
        // When called from bind, this gets the same ConstraintLayout already stored in rootLayout.
        this.seatItemLayout = seatItemLayout;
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

    /**
     * Typed accessor for the root. It returns the ConstraintLayout without widening it to View the
     * way getRoot does.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Tracer calls numbered 18779 bracket the body. The result is held in a local so that
        // MethodTracer.o runs before the return.
        MethodTracer.i(18779);
        ConstraintLayout constraintLayout = getRootLayout();
        MethodTracer.o(18779);
        return constraintLayout;
    }

    /**
     * Builds a fresh item view from the layout resource and binds it in one step. root may be null
     * only when attachToRoot is false, because on the true branch addView is called on root
     * directly. When root is given, LayoutInflater still uses it to create layout parameters for
     * the new view.
     */
    @NonNull
    public static LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        MethodTracer.i(18777);
        // Passing false here, whatever attachToRoot is, makes the inflater return the seat item
        // root itself, which bind needs. With true the inflater would return root, and bind would
        // then search the parent instead.
        View inflate = inflater.inflate(R.layout.live_room_seating_chorus_bottom_tiny_fun_seat_item_view, root,
                false);
        if (attachToRoot) {
            // The view is attached here by hand, so it is already added to root before bind checks
            // its children.
            root.addView(inflate);
        }
        // bind runs after the attach. If a required view is missing, the exception reaches the
        // caller while the inflated view is still a child of root, and the MethodTracer.o call
        // below is skipped.
        LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding bind = bind(inflate);
        MethodTracer.o(18777);
        return bind;
    }

    /**
     * Looks up 33 child views by ID in a fixed order, each behind its own null check. Only when
     * every one is found does it build the binding, using the root cast to ConstraintLayout.
     * Before each lookup, id is set to the ID about to be searched. If a check fails, control
     * leaves all the nested ifs with id still holding that ID and reaches the throw at the end.
     * Example: if charmViewEffect and effectViewLandMineStatus are found but hyEffectViewPat is
     * not, id holds R.id.hyEffectViewPat and the message ends with that ID's name.
     */
    @NonNull
    public static LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding bind(@NonNull View rootView) {
        // Opens the tracer bracket numbered 18778. Both exits below, the return and the throw,
        // close it with MethodTracer.o before leaving.
        MethodTracer.i(18778);
        // Set before the first lookup so that a missing charmViewEffect is reported under its own
        // ID.
        int id = R.id.charmViewEffect;
        // ViewBindings.findChildViewById searches the children of rootView. The order of lookups
        // only decides which missing ID is reported, because every view must be present before a
        // binding is returned.
        LiveLanmeBexCharmView charmViewEffect = ViewBindings.findChildViewById(rootView, R.id.charmViewEffect);
        if (charmViewEffect != null) {
            id = R.id.effectViewLandMineStatus;
            HYEffectView effectViewLandMineStatus = ViewBindings.findChildViewById(rootView, R.id.effectViewLandMineStatus);
            if (effectViewLandMineStatus != null) {
                id = R.id.hyEffectViewPat;
                HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, R.id.hyEffectViewPat);
                if (hyEffectViewPat != null) {
                    id = R.id.hyEffectViewSeatEffect;
                    HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, R.id.hyEffectViewSeatEffect);
                    if (hyEffectViewSeatEffect != null) {
                        id = R.id.ivSeatMvp;
                        ImageView ivSeatMvp = ViewBindings.findChildViewById(rootView, R.id.ivSeatMvp);
                        if (ivSeatMvp != null) {
                            id = R.id.ivSeatSingStatus;
                            ImageView ivSeatSingStatus = ViewBindings.findChildViewById(rootView, R.id.ivSeatSingStatus);
                            if (ivSeatSingStatus != null) {
                                id = R.id.liveIvSeatAvatar;
                                ImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatAvatar);
                                if (liveIvSeatAvatar != null) {
                                    id = R.id.liveIvSeatCrownAvatarWidget;
                                    ImageView liveIvSeatCrownAvatarWidget = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatCrownAvatarWidget);
                                    if (liveIvSeatCrownAvatarWidget != null) {
                                        id = R.id.liveIvSeatEntMainSofa;
                                        ImageView liveIvSeatEntMainSofa = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatEntMainSofa);
                                        if (liveIvSeatEntMainSofa != null) {
                                            id = R.id.liveIvSeatHostIcon;
                                            ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatHostIcon);
                                            if (liveIvSeatHostIcon != null) {
                                                id = R.id.liveIvSeatJockeyIcon;
                                                ImageView liveIvSeatJockeyIcon = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatJockeyIcon);
                                                if (liveIvSeatJockeyIcon != null) {
                                                    id = R.id.liveIvSeatLikeIcon;
                                                    ImageView liveIvSeatLikeIcon = ViewBindings.findChildViewById(rootView, R.id.liveIvSeatLikeIcon);
                                                    if (liveIvSeatLikeIcon != null) {
                                                        id = R.id.liveLlSeatLike;
                                                        LinearLayout liveLlSeatLike = ViewBindings.findChildViewById(rootView, R.id.liveLlSeatLike);
                                                        if (liveLlSeatLike != null) {
                                                            id = R.id.liveLlSeatNickname;
                                                            LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, R.id.liveLlSeatNickname);
                                                            if (liveLlSeatNickname != null) {
                                                                id = R.id.liveLvSeatMicDisabled;
                                                                ImageView liveLvSeatMicDisabled = ViewBindings.findChildViewById(rootView, R.id.liveLvSeatMicDisabled);
                                                                if (liveLvSeatMicDisabled != null) {
                                                                    id = R.id.liveSeatAnimSvgaView;
                                                                    ManualLifecycleSvgaImageView liveSeatAnimSvgaView = ViewBindings.findChildViewById(rootView, R.id.liveSeatAnimSvgaView);
                                                                    if (liveSeatAnimSvgaView != null) {
                                                                        id = R.id.liveSeatAnimView;
                                                                        WalrusAnimView liveSeatAnimView = ViewBindings.findChildViewById(rootView, R.id.liveSeatAnimView);
                                                                        if (liveSeatAnimView != null) {
                                                                            id = R.id.liveSeatAvatarBorder;
                                                                            GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, R.id.liveSeatAvatarBorder);
                                                                            if (liveSeatAvatarBorder != null) {
                                                                                id = R.id.liveSeatAvatarWidget;
                                                                                LiveAvatarWidgetView liveSeatAvatarWidget = ViewBindings.findChildViewById(rootView, R.id.liveSeatAvatarWidget);
                                                                                if (liveSeatAvatarWidget != null) {
                                                                                    id = R.id.liveSeatCenterticationHost;
                                                                                    ShapeTvTextView liveSeatCenterticationHost = ViewBindings.findChildViewById(rootView, R.id.liveSeatCenterticationHost);
                                                                                    if (liveSeatCenterticationHost != null) {
                                                                                        id = R.id.liveSeatDynamicEmojiView;
                                                                                        SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, R.id.liveSeatDynamicEmojiView);
                                                                                        if (liveSeatDynamicEmojiView != null) {
                                                                                            id = R.id.liveSeatGameDesc;
                                                                                            TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, R.id.liveSeatGameDesc);
                                                                                            if (liveSeatGameDesc != null) {
                                                                                                // The cast runs only after the first 22 lookups
                                                                                                // succeed. A root that is not a ConstraintLayout
                                                                                                // fails here with a ClassCastException only when
                                                                                                // those views exist; otherwise the missing-view
                                                                                                // exception comes first. seatItemLayout needs no
                                                                                                // lookup because it is this root.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                                                // The lookups resume after the cast, and the
                                                                                                // remaining 11 IDs use the same pattern: set id,
                                                                                                // then check.
                                                                                                id = R.id.liveSeatLeavingDesc;
                                                                                                TextView liveSeatLeavingDesc = ViewBindings.findChildViewById(rootView, R.id.liveSeatLeavingDesc);
                                                                                                if (liveSeatLeavingDesc != null) {
                                                                                                    id = R.id.liveSeatLeavingMask;
                                                                                                    ImageView liveSeatLeavingMask = ViewBindings.findChildViewById(rootView, R.id.liveSeatLeavingMask);
                                                                                                    if (liveSeatLeavingMask != null) {
                                                                                                        id = R.id.liveSeatMiniGameCountDownView;
                                                                                                        LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = ViewBindings.findChildViewById(rootView, R.id.liveSeatMiniGameCountDownView);
                                                                                                        if (liveSeatMiniGameCountDownView != null) {
                                                                                                            id = R.id.liveSeatReceiveGiftLayout;
                                                                                                            LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = ViewBindings.findChildViewById(rootView, R.id.liveSeatReceiveGiftLayout);
                                                                                                            if (liveSeatReceiveGiftLayout != null) {
                                                                                                                id = R.id.liveSeatSoundWave;
                                                                                                                HYEffectView liveSeatSoundWave = ViewBindings.findChildViewById(rootView, R.id.liveSeatSoundWave);
                                                                                                                if (liveSeatSoundWave != null) {
                                                                                                                    id = R.id.liveTvSeatIconStatus;
                                                                                                                    LiveFunSeatStatusView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, R.id.liveTvSeatIconStatus);
                                                                                                                    if (liveTvSeatIconStatus != null) {
                                                                                                                        id = R.id.liveTvSeatLikeCount;
                                                                                                                        TextView liveTvSeatLikeCount = ViewBindings.findChildViewById(rootView, R.id.liveTvSeatLikeCount);
                                                                                                                        if (liveTvSeatLikeCount != null) {
                                                                                                                            id = R.id.liveTvSeatNickname;
                                                                                                                            EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, R.id.liveTvSeatNickname);
                                                                                                                            if (liveTvSeatNickname != null) {
                                                                                                                                id = R.id.playMethodEmotionView;
                                                                                                                                LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, R.id.playMethodEmotionView);
                                                                                                                                if (playMethodEmotionView != null) {
                                                                                                                                    id = R.id.tvSeatLikeStatus;
                                                                                                                                    TextView tvSeatLikeStatus = ViewBindings.findChildViewById(rootView, R.id.tvSeatLikeStatus);
                                                                                                                                    if (tvSeatLikeStatus != null) {
                                                                                                                                        id = R.id.tvSeatNumber;
                                                                                                                                        FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, R.id.tvSeatNumber);
                                                                                                                                        if (tvSeatNumber != null) {
                                                                                                                                            // constraintLayout is passed twice, in the
                                                                                                                                            // rootLayout and seatItemLayout slots. All other
                                                                                                                                            // arguments follow the field order, which matches
                                                                                                                                            // the lookup order except for the seatItemLayout
                                                                                                                                            // slot between liveSeatGameDesc and
                                                                                                                                            // liveSeatLeavingDesc.
                                                                                                                                            LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding liveLanmeBexChorusBottomTinyFunSeatItemViewBinding = new LiveLanmeBexChorusBottomTinyFunSeatItemViewBinding(constraintLayout, charmViewEffect, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, ivSeatMvp, ivSeatSingStatus, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatEntMainSofa, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost, liveSeatDynamicEmojiView, liveSeatGameDesc, constraintLayout, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView, tvSeatLikeStatus, tvSeatNumber);
                                                                                                                                            // Closes the 18778 tracer bracket on the success
                                                                                                                                            // path before returning.
                                                                                                                                            MethodTracer.o(18778);
                                                                                                                                            return liveLanmeBexChorusBottomTinyFunSeatItemViewBinding;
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry resource name, so the message names the missing view instead of a
        // bare number.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Closes the tracer bracket on the failure path as well, before the exception is thrown.
        MethodTracer.o(18778);
        throw nullPointerException;
    }
}
