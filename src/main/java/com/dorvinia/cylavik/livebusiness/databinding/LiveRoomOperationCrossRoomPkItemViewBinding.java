/*
 * Gives typed access to every view of one cross-room PK seat item and builds that access in a
 * single call. inflate inflates the seat layout and passes its root to bind. bind resolves 29
 * required children by ID, one nested check per child, and casts the root itself for
 * liveSeatLargeSmallView. If any child is absent, binding stops at the first gap and throws a
 * NullPointerException carrying that child's resource name, so bind never returns a half-filled
 * binding. Only the three-argument inflate is offered, so callers always state the parent and
 * whether to attach.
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
import androidx.appcompat.widget.AppCompatImageView;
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
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 跨房PK 座位 Item 布局
 */
public final class LiveRoomOperationCrossRoomPkItemViewBinding implements ViewBinding {
    /**
     * Seat root returned by getRoot; bind passes the same object again as liveSeatLargeSmallView,
     * so through bind the two fields are always one view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * 地雷座位状态
     */
    @NonNull
    public final HYEffectView effectViewLandMineStatus;
    /**
     * One of four HYEffectView fields, with effectViewLandMineStatus, hyEffectViewSeatEffect and
     * liveSeatSoundWave. bind tells them apart only by ID, so an ID swap in the layout binds the
     * wrong effect view without any error.
     */
    @NonNull
    public final HYEffectView hyEffectViewPat;
    /**
     * Required like every field here: a layout without this ID makes bind throw before a binding
     * exists.
     */
    @NonNull
    public final HYEffectView hyEffectViewSeatEffect;
    /**
     * Bound as AppCompatImageView; the layout view with this ID must be of that class, since the
     * typed assignment in bind fails with a ClassCastException otherwise.
     */
    @NonNull
    public final AppCompatImageView ivCrossRoomPKMvp;
    /**
     * 座位头像
     */
    @NonNull
    public final CircleImageView liveIvSeatAvatar;
    /**
     * 小皇冠
     */
    @NonNull
    public final ImageView liveIvSeatCrownAvatarWidget;
    /**
     * 主持人 标识
     */
    @NonNull
    public final ImageView liveIvSeatHostIcon;
    /**
     * 骑手 标识
     */
    @NonNull
    public final ImageView liveIvSeatJockeyIcon;
    /**
     * 点赞 图片
     */
    @NonNull
    public final ImageView liveIvSeatLikeIcon;
    /**
     * 点赞 布局
     */
    @NonNull
    public final LinearLayout liveLlSeatLike;
    /**
     * 昵称 布局
     */
    @NonNull
    public final LinearLayout liveLlSeatNickname;
    /**
     * 禁麦标识
     */
    @NonNull
    public final ImageView liveLvSeatMicDisabled;
    /**
     * 座位 svga动画
     */
    @NonNull
    public final ManualLifecycleSvgaImageView liveSeatAnimSvgaView;
    /**
     * 座位动画
     */
    @NonNull
    public final WalrusAnimView liveSeatAnimView;
    /**
     * 头像边框
     */
    @NonNull
    public final GradientBorderLayout liveSeatAvatarBorder;
    /**
     * 头像 挂件动效
     */
    @NonNull
    public final LiveAvatarWidgetView liveSeatAvatarWidget;
    /**
     * 主持人 昵称旁的标识
     */
    @NonNull
    public final ShapeTvTextView liveSeatCenterticationHost;
    /**
     * 动效表情
     */
    @NonNull
    public final SpiderDynamicEmojiView liveSeatDynamicEmojiView;
    /**
     * 游戏描述
     */
    @NonNull
    public final TextView liveSeatGameDesc;
    /**
     * 主画布
     */
    @NonNull
    public final ConstraintLayout liveSeatLargeSmallView;
    /**
     * 离开描述
     */
    @NonNull
    public final TextView liveSeatLeavingDesc;
    /**
     * 离开遮罩
     */
    @NonNull
    public final ImageView liveSeatLeavingMask;
    /**
     * 地雷游戏 座位视图
     */
    @NonNull
    public final LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView;
    /**
     * 接收礼物的 布局
     */
    @NonNull
    public final LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout;
    /**
     * 声浪动效
     */
    @NonNull
    public final HYEffectView liveSeatSoundWave;
    /**
     * Bound as LiveFunSeatStatusView; the layout view with this ID must be of that class for bind
     * to finish.
     */
    @NonNull
    public final LiveFunSeatStatusView liveTvSeatIconStatus;
    /**
     * 点赞计数
     */
    @NonNull
    public final TextView liveTvSeatLikeCount;
    /**
     * 昵称
     */
    @NonNull
    public final EmojiTextView liveTvSeatNickname;
    /**
     * 玩法表情
     */
    @NonNull
    public final LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView;
    /**
     * Resolved last by bind, so a missing tvSeatNumber is reported only after all 28 earlier
     * lookups succeed.
     */
    @NonNull
    public final FontTextView tvSeatNumber;

    /**
     * Takes the root and 30 views in exactly the order bind produces them, with
     * liveSeatLargeSmallView at the spot where bind casts the root. No null or type check happens
     * here, so direct callers get no validation.
     */
    public LiveRoomOperationCrossRoomPkItemViewBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull HYEffectView effectViewLandMineStatus,
                                                       @NonNull HYEffectView hyEffectViewPat,
                                                       @NonNull HYEffectView hyEffectViewSeatEffect,
                                                       @NonNull AppCompatImageView ivCrossRoomPKMvp,
                                                       @NonNull CircleImageView liveIvSeatAvatar,
                                                       @NonNull ImageView liveIvSeatCrownAvatarWidget,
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
                                                       @NonNull ConstraintLayout liveSeatLargeSmallView,
                                                       @NonNull TextView liveSeatLeavingDesc,
                                                       @NonNull ImageView liveSeatLeavingMask,
                                                       @NonNull LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView,
                                                       @NonNull LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout,
                                                       @NonNull HYEffectView liveSeatSoundWave,
                                                       @NonNull LiveFunSeatStatusView liveTvSeatIconStatus,
                                                       @NonNull TextView liveTvSeatLikeCount,
                                                       @NonNull EmojiTextView liveTvSeatNickname,
                                                       @NonNull LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView,
                                                       @NonNull FontTextView tvSeatNumber) {
        // Plain field stores: the binding keeps strong references to all 31 views for as long as
        // the binding itself is reachable.
        this.rootView = rootView;
        this.effectViewLandMineStatus = effectViewLandMineStatus;
        this.hyEffectViewPat = hyEffectViewPat;
        this.hyEffectViewSeatEffect = hyEffectViewSeatEffect;
        this.ivCrossRoomPKMvp = ivCrossRoomPKMvp;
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
        // Through bind this is the root again, so changes made via liveSeatLargeSmallView act on
        // rootView.
        this.liveSeatLargeSmallView = liveSeatLargeSmallView;
        this.liveSeatLeavingDesc = liveSeatLeavingDesc;
        this.liveSeatLeavingMask = liveSeatLeavingMask;
        this.liveSeatMiniGameCountDownView = liveSeatMiniGameCountDownView;
        this.liveSeatReceiveGiftLayout = liveSeatReceiveGiftLayout;
        this.liveSeatSoundWave = liveSeatSoundWave;
        this.liveTvSeatIconStatus = liveTvSeatIconStatus;
        this.liveTvSeatLikeCount = liveTvSeatLikeCount;
        this.liveTvSeatNickname = liveTvSeatNickname;
        this.playMethodEmotionView = playMethodEmotionView;
        this.tvSeatNumber = tvSeatNumber;
    }

    /**
     * Satisfies ViewBinding by returning the seat root as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        // The tracer calls bracket getRootLayout with a matching number on entry and exit.
        MethodTracer.i(18422);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(18422);
        return root;
    }

    /**
     * Gives callers the root as a ConstraintLayout, so they can use its constraint APIs without
     * casting the result of getRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * parent may be null only while attachToParent is false. Passing a parent without attaching
     * still lets the inflater build the root's layout params from that container.
     */
    @NonNull
    public static LiveRoomOperationCrossRoomPkItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(18420);
        // attachToRoot is always false here, so the call returns the item root itself, which bind
        // needs; attaching, if asked for, happens separately below.
        View root = inflater.inflate(R.layout.live_room_operation_cross_room_pk_item_view, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if bind throws, the root has already been added to
        // parent.
        LiveRoomOperationCrossRoomPkItemViewBinding binding = bind(root);
        MethodTracer.o(18420);
        return binding;
    }

    /**
     * Accepts any view tree whose root is a ConstraintLayout and that carries all 29 required IDs;
     * inflate is one caller.
     */
    @NonNull
    public static LiveRoomOperationCrossRoomPkItemViewBinding bind(@NonNull View rootView) {
        // Tracer entry; both exits below, the return and the throw, close it with the same number.
        MethodTracer.i(18421);
        // id is overwritten just before each lookup, so when a check fails, control leaves the
        // nest with the failing ID still in id for the message at the end.
        int id = R.id.effectViewLandMineStatus;
        // findChildViewById searches rootView's subtree and returns null when the ID is absent.
        // Its result is cast to the declared type, so a wrong view class shows up as a
        // ClassCastException, not as the missing-view error.
        HYEffectView effectViewLandMineStatus = ViewBindings.findChildViewById(rootView, id);
        if (effectViewLandMineStatus != null) {
            id = R.id.hyEffectViewPat;
            // Second of the three HYEffectView lookups at the top; a null here skips all later
            // lookups and reports hyEffectViewPat.
            HYEffectView hyEffectViewPat = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewPat != null) {
                id = R.id.hyEffectViewSeatEffect;
                HYEffectView hyEffectViewSeatEffect = ViewBindings.findChildViewById(rootView, id);
                if (hyEffectViewSeatEffect != null) {
                    id = R.id.ivCrossRoomPKMvp;
                    // ivCrossRoomPKMvp is looked up after the effect views and before the avatar.
                    // Its position decides only which ID gets reported when several are missing.
                    AppCompatImageView ivCrossRoomPKMvp = ViewBindings.findChildViewById(rootView, id);
                    if (ivCrossRoomPKMvp != null) {
                        id = R.id.liveIvSeatAvatar;
                        // CircleImageView comes from the de.hdodenhof library, so the avatar view
                        // in the layout must be that class, not a plain ImageView.
                        CircleImageView liveIvSeatAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (liveIvSeatAvatar != null) {
                            id = R.id.liveIvSeatCrownAvatarWidget;
                            ImageView liveIvSeatCrownAvatarWidget = ViewBindings.findChildViewById(rootView, id);
                            if (liveIvSeatCrownAvatarWidget != null) {
                                id = R.id.liveIvSeatHostIcon;
                                ImageView liveIvSeatHostIcon = ViewBindings.findChildViewById(rootView, id);
                                if (liveIvSeatHostIcon != null) {
                                    id = R.id.liveIvSeatJockeyIcon;
                                    ImageView liveIvSeatJockeyIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (liveIvSeatJockeyIcon != null) {
                                        id = R.id.liveIvSeatLikeIcon;
                                        ImageView liveIvSeatLikeIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (liveIvSeatLikeIcon != null) {
                                            id = R.id.liveLlSeatLike;
                                            // Lookups run from the root, not from their
                                            // containers. So liveIvSeatLikeIcon and
                                            // liveTvSeatLikeCount are found wherever they sit
                                            // under the root, whether or not they are inside
                                            // liveLlSeatLike.
                                            LinearLayout liveLlSeatLike = ViewBindings.findChildViewById(rootView, id);
                                            if (liveLlSeatLike != null) {
                                                id = R.id.liveLlSeatNickname;
                                                LinearLayout liveLlSeatNickname = ViewBindings.findChildViewById(rootView, id);
                                                if (liveLlSeatNickname != null) {
                                                    id = R.id.liveLvSeatMicDisabled;
                                                    ImageView liveLvSeatMicDisabled = ViewBindings.findChildViewById(rootView, id);
                                                    if (liveLvSeatMicDisabled != null) {
                                                        id = R.id.liveSeatAnimSvgaView;
                                                        // ManualLifecycleSvgaImageView here and
                                                        // WalrusAnimView next are both required; a layout
                                                        // that leaves out either animation view cannot be
                                                        // bound at all.
                                                        ManualLifecycleSvgaImageView liveSeatAnimSvgaView = ViewBindings.findChildViewById(rootView, id);
                                                        if (liveSeatAnimSvgaView != null) {
                                                            id = R.id.liveSeatAnimView;
                                                            WalrusAnimView liveSeatAnimView = ViewBindings.findChildViewById(rootView, id);
                                                            if (liveSeatAnimView != null) {
                                                                id = R.id.liveSeatAvatarBorder;
                                                                // Only the first missing ID in this order is
                                                                // reported: a layout missing both
                                                                // liveSeatAvatarBorder and tvSeatNumber reports
                                                                // liveSeatAvatarBorder.
                                                                GradientBorderLayout liveSeatAvatarBorder = ViewBindings.findChildViewById(rootView, id);
                                                                if (liveSeatAvatarBorder != null) {
                                                                    id = R.id.liveSeatAvatarWidget;
                                                                    LiveAvatarWidgetView liveSeatAvatarWidget = ViewBindings.findChildViewById(rootView, id);
                                                                    if (liveSeatAvatarWidget != null) {
                                                                        id = R.id.liveSeatCenterticationHost;
                                                                        ShapeTvTextView liveSeatCenterticationHost = ViewBindings.findChildViewById(rootView, id);
                                                                        if (liveSeatCenterticationHost != null) {
                                                                            id = R.id.liveSeatDynamicEmojiView;
                                                                            // SpiderDynamicEmojiView must be the declared class,
                                                                            // or a subclass of it, in the layout under this ID
                                                                            // for the typed assignment to succeed.
                                                                            SpiderDynamicEmojiView liveSeatDynamicEmojiView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (liveSeatDynamicEmojiView != null) {
                                                                                id = R.id.liveSeatGameDesc;
                                                                                // Last lookup before the root cast; liveSeatGameDesc
                                                                                // and liveSeatLeavingDesc are separate TextViews,
                                                                                // each found by its own ID.
                                                                                TextView liveSeatGameDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                if (liveSeatGameDesc != null) {
                                                                                    // 主画布
                                                                                    ConstraintLayout liveSeatLargeSmallView = (ConstraintLayout) rootView;
                                                                                    id = R.id.liveSeatLeavingDesc;
                                                                                    TextView liveSeatLeavingDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (liveSeatLeavingDesc != null) {
                                                                                        id = R.id.liveSeatLeavingMask;
                                                                                        // liveSeatLeavingMask is found independently of
                                                                                        // liveSeatLeavingDesc, and both must be present.
                                                                                        ImageView liveSeatLeavingMask = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (liveSeatLeavingMask != null) {
                                                                                            id = R.id.liveSeatMiniGameCountDownView;
                                                                                            // Typed as LiveRoomOperationLandMineSeatView under
                                                                                            // the ID liveSeatMiniGameCountDownView; bind checks
                                                                                            // only the ID and the declared class.
                                                                                            LiveRoomOperationLandMineSeatView liveSeatMiniGameCountDownView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (liveSeatMiniGameCountDownView != null) {
                                                                                                id = R.id.liveSeatReceiveGiftLayout;
                                                                                                // LiveFunModeReceiveGiftLayout is matched only by ID
                                                                                                // and declared class, the same way as the leaf
                                                                                                // views.
                                                                                                LiveFunModeReceiveGiftLayout liveSeatReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveSeatReceiveGiftLayout != null) {
                                                                                                // From here the nested ifs are written flush, but
                                                                                                // each lookup still guards the next; all of them
                                                                                                // close together after the constructor call.
                                                                                                id = R.id.liveSeatSoundWave;
                                                                                                HYEffectView liveSeatSoundWave = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveSeatSoundWave != null) {
                                                                                                id = R.id.liveTvSeatIconStatus;
                                                                                                LiveFunSeatStatusView liveTvSeatIconStatus = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveTvSeatIconStatus != null) {
                                                                                                id = R.id.liveTvSeatLikeCount;
                                                                                                TextView liveTvSeatLikeCount = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (liveTvSeatLikeCount != null) {
                                                                                                id = R.id.liveTvSeatNickname;
                                                                                                EmojiTextView liveTvSeatNickname = ViewBindings.findChildViewById(rootView, id);
                                                                                                // liveTvSeatNickname and liveLlSeatNickname are two
                                                                                                // separate required lookups, even if one sits inside
                                                                                                // the other in the layout.
                                                                                                if (liveTvSeatNickname != null) {
                                                                                                id = R.id.playMethodEmotionView;
                                                                                                // Second-to-last check; a null here reports
                                                                                                // playMethodEmotionView.
                                                                                                LiveLanmeBexMainPlayMethodEmotionView playMethodEmotionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (playMethodEmotionView != null) {
                                                                                                id = R.id.tvSeatNumber;
                                                                                                FontTextView tvSeatNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                // Last check; passing it means all 29 lookups
                                                                                                // succeeded.
                                                                                                if (tvSeatNumber != null) {
                                                                                                    // The root is passed both as rootView and a second
                                                                                                    // time as liveSeatLargeSmallView, matching the
                                                                                                    // constructor's 31 arguments.
                                                                                                    LiveRoomOperationCrossRoomPkItemViewBinding binding = new LiveRoomOperationCrossRoomPkItemViewBinding((ConstraintLayout) rootView, effectViewLandMineStatus, hyEffectViewPat, hyEffectViewSeatEffect, ivCrossRoomPKMvp, liveIvSeatAvatar, liveIvSeatCrownAvatarWidget, liveIvSeatHostIcon, liveIvSeatJockeyIcon, liveIvSeatLikeIcon, liveLlSeatLike, liveLlSeatNickname, liveLvSeatMicDisabled, liveSeatAnimSvgaView, liveSeatAnimView, liveSeatAvatarBorder, liveSeatAvatarWidget, liveSeatCenterticationHost, liveSeatDynamicEmojiView, liveSeatGameDesc, liveSeatLargeSmallView, liveSeatLeavingDesc, liveSeatLeavingMask, liveSeatMiniGameCountDownView, liveSeatReceiveGiftLayout, liveSeatSoundWave, liveTvSeatIconStatus, liveTvSeatLikeCount, liveTvSeatNickname, playMethodEmotionView, tvSeatNumber);
                                                                                                    // Tracer exit for the success path, recorded before
                                                                                                    // returning.
                                                                                                    MethodTracer.o(18421);
                                                                                                    return binding;
                                                                                                }}}}}}}}}}}}}}}}}}}}}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks liveSeatSoundWave, the first 23 lookups and the root cast
        // pass and the 24th returns null. id then equals R.id.liveSeatSoundWave, and the message
        // ends with its full name in package:id/liveSeatSoundWave form.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the tracer pair on the failure path before the exception leaves bind.
        MethodTracer.o(18421);
        throw nullPointerException;
    }
}
