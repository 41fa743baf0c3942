/*
 * Draws and drives one seat in a live room's seat grid, turning a LiveFunSeat into the avatar,
 * nickname, status icons, like or charm count, gift, land-mine, pat, chorus and seat-effect
 * animations. bindSeat is the main entry point: it stores the seat and position and runs a fixed
 * sequence of refresh steps, and subclasses tune that sequence through abstract and overridable
 * hooks for resources and feature switches. Touches on the avatar are sorted into single, double
 * and long presses by a main-thread Handler and the tap fields. Emotion and dynamic-emoji events
 * arrive over EventBus; registration starts on attach and ends only when a
 * LiveSeatLayoutDetachEvent arrives. Most methods read the shared `seat` field, so they expect
 * bindSeat to have run first.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.seat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.live.listener.ICustomDoubleClickLayout;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.zentezo.hy.common.glide.GlideImageLoader;
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil;
import com.zentezo.hy.common.utils.CommonSvgaKtxKt;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveSeatEffectBuildUtil;
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineSeatView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget.LiveAvatarWidgetView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusSeatAnimator;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainPlayMethodEmotionView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexCharmView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecyclePagAnimView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniCountDownManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.zentezo.walrus.bridge.WalrusAnimType;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.zentezo.walrus.bridge.model.WalrusAnimParams;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.svga.listener.OnSvgaPerformListener;

import java.io.File;

import kotlin.Unit;

import seating.LiveSeatLayoutDetachEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.StringUtils;

import config.ItemTypeRegistry;

import image.loader.SvgaLoader;

import emotion.SeatEmotionEvent;

import emoji.DynamicEmojiEvent;

import od.DensityUtils2;

import effect2.EffectState;

import effect2.DisplayConfig;

/**
 * Abstract base for one seat view. Subclasses supply the presenter, the empty-seat background, and
 * the speak-animation and jockey switches, and may override the like, pat, emotion, gift and
 * land-mine toggles. It implements the layout, countdown and double-click contracts and listens
 * for the end of emotion playback.
 */
public abstract class LiveBaseFunSeatItemView extends ConstraintLayout implements ICustomLayout, LiveCountDownListener, ICustomDoubleClickLayout, LiveIItemView, LiveLanmeBexMainPlayMethodEmotionView.PlayListener {

    public final String logTag = "LiveBaseFunSeatItemView";
    public final String lightColor = "#fffdc5";
    public final String darkColor = "#ffcf52";

    /**
     * Assigned in init only after attachPresenter and bindViews have run, so those two calls must
     * not read it.
     */
    public Context context;
    /**
     * Plays PAG seat effects; its end listener makes it INVISIBLE, so it keeps its layout space
     * between plays.
     */
    public WalrusAnimView animView;
    /**
     * Plays SVGA seat effects. init sets it to keep its frames after detach and to cache them
     * under the seat-effect memory key, so it is released explicitly in
     * onSeatLayoutOnDetachFromWindow.
     */
    public ManualLifecycleSvgaImageView svgaAnimView;
    /**
     * Built in init rather than found in the layout, then handed to animView through a generator
     * block for PAG playback; its lifecycle follows attach and layout-detach.
     */
    public ManualLifecyclePagAnimView pagAnimView;
    /**
     * Plays magic-gift effects when ItemTypeRegistry enables them; its listener hides it on both
     * end and error so no stale frame stays on screen.
     */
    public HYEffectView seatEffectView;

    public ImageView avatarView;
    public LinearLayout nicknameLayout;
    public TextView nicknameView;
    public LiveFunSeatStatusView statusView;
    /**
     * 麦位静音状态图标
     */
    public ImageView micDisabledIcon;
    /**
     * Looping speaking indicator; visible while its animation runs and INVISIBLE when it ends.
     */
    public HYEffectView soundWaveView;
    public GradientBorderLayout avatarBorder;  // 头像边框布局(用于检测可点击性)
    public View itemView;  // 整个麦位项视图
    /**
     * Data from the latest bindSeat. onTransactionEnd, onEmotionFinished, refreshSeatStatus and
     * refreshSpeakAnim dereference it without a null check, so they expect a seat to be bound.
     */
    public LiveFunSeat seat;
    public ImageView jockeyIcon;
    public ImageView hostIcon;
    public ImageView crownIcon;
    public LinearLayout likeLayout;
    public ImageView likeIcon;
    public TextView likeCountView;
    public LiveLanmeBexCharmView charmView;
    public LiveRoomOperationLandMineSeatView landMineView;
    public HYEffectView landMineStatusView;
    public LiveFunModeReceiveGiftLayout receiveGiftLayout;
    public LiveLanmeBexMainPlayMethodEmotionView emotionView;
    public SpiderDynamicEmojiView dynamicEmojiView;
    /**
     * Pending emotion set by onLiveEmotionEvent and drawn by refreshEmotionView, including again
     * on re-attach; onTransactionEnd clears it.
     */
    public LiveEmotionMsg emotionMsg;
    public ImageView leavingMask;   // 离开麦位遮罩
    public TextView leavingDescView; // 离开麦位描述
    public TextView gameDescView; // 小游戏中
    /**
     * Created lazily by playChorusAnim and set back to null by stopChorusAnim, so each new chorus
     * run gets a fresh animator.
     */
    public LiveLanmeBexChorusSeatAnimator chorusAnimator;
    public HYEffectView patEffectView;

    /**
     * Makes the zero-countdown branch play the bomb effect and stop the countdown manager only
     * once; the next non-zero tick clears it.
     */
    public boolean countDownTriggered = false;
    /**
     * True while the land-mine countdown runs; refreshLandMine reads it to decide whether to
     * register this view with the countdown manager.
     */
    public boolean landMineCountingDown = false;
    public LiveAvatarWidgetView avatarWidget;
    /**
     * Seat index given to bindSeat, used for logging and for the team-war checks in
     * containsPosition.
     */
    public int position;

    public LiveBaseFunSeatItemView(Context context) {
        this(context, null);
    }

    public LiveBaseFunSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must finish before initAnimListeners, because the listeners attach to views that
     * bindViews looks up inside init. The long-press runnable is built first so it is ready before
     * any touch can arrive.
     */
    public LiveBaseFunSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sets longPressed before notifying, so the ACTION_UP that ends this press is consumed and
        // does not also count as a tap.
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                longPressed = true;
                if (longClickListener != null) {
                    longClickListener.onLongClick(LiveBaseFunSeatItemView.this);
                }
            }
        };

        init(context, attrs, defStyleAttr);

        initAnimListeners();

    }

    /**
     * Subclass hook that bindSeat calls after the shared views are refreshed and before the seat
     * effect plays.
     */
    public abstract void onSeatDataUpdated(int position, LiveFunSeat seat);

    /**
     * Gates refreshSpeakAnim from both bindSeat and refreshSoundState.
     */
    public abstract boolean isSpeakAnimEnabled();

    /**
     * Called by refreshSpeakAnim when the seat is not occupied-and-speaking, letting subclasses
     * show an idle look.
     */
    public void onSpeakIdle() { }

    /**
     * Used by refreshEmptyBackground only when getSeatEmptyBgPath returns an empty string.
     */
    @DrawableRes
    public abstract int getSeatEmptyBgRes();

    /**
     * A non-empty path here takes precedence over getSeatEmptyBgRes and is applied as an effect
     * background.
     */
    public String getSeatEmptyBgPath() {
        return "";
    }

    public abstract boolean isJockeyEnabled();

    /**
     * Compared with `position` by isLeftTeamSeat; with these defaults, position 5 is a left-team
     * seat and position 3 is not.
     */
    public int[] getLeftTeamIndexWithTeamWar() {
        return new int[]{1, 2, 5, 6};
    }

    public int[] getRightTeamIndexWithTeamWar() {
        return new int[]{3, 4, 7, 8};
    }

    /**
     * Gesture state read and written by onTouchEvent; every delayed action is posted on `handler`,
     * so clearing that handler cancels pending taps and long presses together.
     */
    public ICustomDoubleClickLayout.OnDoubleClickListener doubleClickListener;
    public CustomLongClickListener longClickListener;
    public boolean longPressed = false;
    public Runnable longPressRunnable;
    /**
     * Milliseconds a press must be held inside the avatar before longPressRunnable fires.
     */
    public long longPressDelay = 500L;
    public long tapState = 0L;
    /**
     * Time of the first ACTION_DOWN in a possible double tap, measured by
     * System.currentTimeMillis.
     */
    public long lastTapTime = 0L;
    /**
     * Maximum gap in milliseconds between the first down and the second up for a double click;
     * half of it (150 ms by default) is how long a single tap waits before delivery.
     */
    public long doubleClickInterval = 300L;
    /**
     * Bound to the main looper so tap and long-press callbacks run on the UI thread;
     * onDetachedFromWindow empties it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public void setCustomLongClickListener(CustomLongClickListener customLongClickListener) {
        longClickListener = customLongClickListener;
    }

    @Override
    public void setOnDoubleClickListener(ICustomDoubleClickLayout.OnDoubleClickListener onDoubleClickListener) {
        this.doubleClickListener = onDoubleClickListener;
    }

    /**
     * Casts the generic item to LiveFunSeat, so any other type throws ClassCastException.
     */
    @Override
    public void setData(int position, Object data) {
        bindSeat(position, (LiveFunSeat) data);
    }

    /**
     * Called when emotionView finishes an emotion; it drops the message and restores the gift
     * effects that the emotion hid.
     */
    @Override
    public void onTransactionEnd() {
        emotionMsg = null;
        receiveGiftLayout.showGiftEffects();
        seat.isOnEmotion = false;
    }

    /**
     * Runs inside init right after attachPresenter, so the layout holding these IDs must already
     * be part of this view; an ID that is not found leaves its field null. pagAnimView and
     * chorusAnimator are created in code, not looked up here.
     */
    public final void bindViews() {
        soundWaveView = findViewById(R.id.liveSeatSoundWave);
        avatarView = findViewById(R.id.liveIvSeatAvatar);
        statusView = findViewById(R.id.liveTvSeatIconStatus);
        micDisabledIcon = findViewById(R.id.liveLvSeatMicDisabled);
        avatarBorder = findViewById(R.id.liveSeatAvatarBorder);
        nicknameView = findViewById(R.id.liveTvSeatNickname);
        likeIcon = findViewById(R.id.liveIvSeatLikeIcon);
        likeLayout = findViewById(R.id.liveLlSeatLike);
        likeCountView = findViewById(R.id.liveTvSeatLikeCount);
        charmView = findViewById(R.id.charmViewEffect);
        receiveGiftLayout = findViewById(R.id.liveSeatReceiveGiftLayout);
        avatarWidget = findViewById(R.id.liveSeatAvatarWidget);
        itemView = findViewById(R.id.liveSeatItemView);
        jockeyIcon = findViewById(R.id.liveIvSeatJockeyIcon);
        hostIcon = findViewById(R.id.liveIvSeatHostIcon);
        crownIcon = findViewById(R.id.liveIvSeatCrownAvatarWidget);
        landMineView = findViewById(R.id.liveSeatMiniGameCountDownView);
        landMineStatusView = findViewById(R.id.effectViewLandMineStatus);
        emotionView = findViewById(R.id.playMethodEmotionView);
        dynamicEmojiView = findViewById(R.id.liveSeatDynamicEmojiView);
        nicknameLayout = findViewById(R.id.liveLlSeatNickname);
        animView = findViewById(R.id.liveSeatAnimView);
        svgaAnimView = findViewById(R.id.liveSeatAnimSvgaView);
        leavingMask = findViewById(R.id.liveSeatLeavingMask);
        leavingDescView = findViewById(R.id.liveSeatLeavingDesc);
        gameDescView = findViewById(R.id.liveSeatGameDesc);
        seatEffectView = findViewById(R.id.hyEffectViewSeatEffect);
        patEffectView = findViewById(R.id.hyEffectViewPat);
    }

    /**
     * The first call in init, made before any view field is bound.
     */
    public abstract void attachPresenter(Context context, LiveBaseFunSeatItemView view);

    /**
     * Called after the views are bound and configured, near the end of init.
     */
    public abstract void initPresenter();

    @Override
    public int getLayoutId() {
        return 0;
    }

    public boolean isPatEnabled() {
        return true;
    }

    /**
     * Order matters: presenter, then view lookup, then view setup, then initPresenter. The avatar
     * widget's static mode is applied last.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        attachPresenter(context, this);
        bindViews();
        this.context = context;
        // Stops and hides the sound wave so a newly built seat starts silent.
        soundWaveView.stopAnim();
        soundWaveView.setVisibility(GONE);
        if (isEmotionEnabled()) {
            emotionView.setVisibility(VISIBLE);
            dynamicEmojiView.setVisibility(VISIBLE);
        } else {
            emotionView.setVisibility(GONE);
            dynamicEmojiView.setVisibility(GONE);
        }
        // Shows the pat effect view only when isPatEnabled allows it.
        SpiderViewCoreExtKt.quickVisible(patEffectView, isPatEnabled());
        if (shouldShowLikeView()) {
            likeIcon.setImageResource(getLikeIconRes());
        }
        micDisabledIcon.setImageResource(getMicroOffIcon());
        pagAnimView = new ManualLifecyclePagAnimView(context);
        // animView gets this view's own PAG view through the supplier, so PAG frames render into
        // pagAnimView.
        animView.setGeneratePAGImageViewBlock(LiveBaseFunSeatItemView.this::getPagAnimView);
        CommonSvgaKtxKt.setInSampleSizeThreshold(svgaAnimView, "", 0.8f);
        svgaAnimView.setClearsAfterDetached(false);
        svgaAnimView.setNeedCache(true);
        svgaAnimView.setMemoryKey(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getSeatEffect());
        // 初始化 MvpView
        initPresenter();
        avatarWidget.setShowStaticAvatar(useStaticAvatar());
    }

    private void initAnimListeners() {
        // When a dynamic emoji finishes, onEmotionFinished brings the gift effects back.
        dynamicEmojiView.setDynamicEmojiFinishGone(() -> onEmotionFinished());
        seatEffectView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                // Hiding on end, and likewise on error, leaves no frozen last frame over the
                // avatar.
                SpiderViewCoreExtKt.setGone(seatEffectView);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onError(String error) {
                SpiderViewCoreExtKt.setGone(seatEffectView);
            }
        });

        animView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                animView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onError(String error) {

            }
        });

        // The wave is shown only while its animation runs, then made INVISIBLE so the layout does
        // not shift.
        soundWaveView.setAnimListener(new WalrusAnimListener() {
            @Override
            public void onAnimationStart() {
                Logz.tag("seatSoundStatus").d(" start assets sound wave anim ");
                soundWaveView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd() {
                Logz.tag("seatSoundStatus").d(" end assets anim ");
                soundWaveView.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onError(String error) {
            }
        });

    }


    public final View getPagAnimView() {
        return pagAnimView;
    }

    /**
     * Returns Unit so it can serve as the Kotlin callback for the dynamic-emoji finish; it resets
     * the same state as onTransactionEnd except emotionMsg.
     */
    public final Unit onEmotionFinished() {
        receiveGiftLayout.showGiftEffects();
        seat.isOnEmotion = false;
        return Unit.INSTANCE;
    }

    public boolean isEmotionEnabled() {
        return true;
    }

    /**
     * Example with defaults: DOWN at 0 ms posts the long press for 500 ms; UP at 80 ms sets
     * tapState to 1 and schedules a single tap at 230 ms. A second DOWN at 120 ms removes that
     * pending tap, and an UP at 200 ms is within 300 ms of the first down, so it becomes a double
     * click. With no second touch, the single tap is delivered at 230 ms.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断点击位置是否在头像边框区域内
                float x = event.getX();
                float y = event.getY();
                // Touches outside the avatar border's bounds return false, so the rest of that
                // gesture is not delivered to this view.
                float left = avatarBorder.getX();
                float top = avatarBorder.getY();
                int right = (int) (left + avatarBorder.getWidth());
                int bottom = (int) (top + avatarBorder.getHeight());

                // 只有在头像区域内才处理点击事件
                if (!(x >= left && x <= right && y >= top && y <= bottom)) {
                    // 点击区域外，不处理事件
                    return false;
                }

                // tapState：0 表示尚未点击，1 表示等待判断单击或双击
                if (tapState == 0) {
                    lastTapTime = System.currentTimeMillis();
                }
                if (tapState == 1) {
                    //若是未决状态，就是快速点击两下，此时要取消点击事件所对应的handler
                    handler.removeCallbacksAndMessages(null);
                }
                // 准备好接收长按事件
                longPressed = false;
                handler.removeCallbacks(longPressRunnable);
                // The long-press timer restarts on every down, including the second touch of a
                // double tap.
                handler.postDelayed(longPressRunnable, longPressDelay);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelPendingLongPress();
                resetTapState();
                break;
            case MotionEvent.ACTION_UP:
                // A long press already fired, so this release is consumed and no tap logic runs.
                if (longPressed) {
                    resetTapState();
                    return true;
                }

                if (tapState == 0) { // 现在是单击
                    tapState++;
                    cancelPendingLongPress();
                    // The UP event is copied because the framework recycles the original after
                    // dispatch; the copy is recycled once it has been delivered.
                    final MotionEvent upCopy = MotionEvent.obtain(event);
                    handler.postDelayed(() -> {
                        handleSingleTap(upCopy);
                        upCopy.recycle();
                    }, doubleClickInterval / 2);
                    return true;
                } else if (tapState == 1) {
                    long deltaTime = System.currentTimeMillis() - lastTapTime;
                    //两次点击间隔不超过设定的双击时间时即认为是双击
                    if (deltaTime <= doubleClickInterval) {
                        if (doubleClickListener != null) {
                            doubleClickListener.onDoubleClick(this);
                        }
                        cancelPendingLongPress();
                        resetTapState();
                        // clear pressed state
                        postDelayed(() -> clearPressed(), ViewConfiguration.getPressedStateDuration());
                        return true;
                    } else {
                        cancelPendingLongPress();
                        resetTapState();
                        // A second tap that comes too late is handed to the default handling as an
                        // ordinary event.
                        return super.onTouchEvent(event);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Delivers the saved UP to the default handling; the matching DOWN already reached super
     * earlier, so the click logic sees a complete press.
     */
    public final void handleSingleTap(MotionEvent event) {
        resetTapState();
        super.onTouchEvent(event);
    }

    public final void clearPressed() {
        setPressed(false);
    }

    public final void resetTapState() {
        tapState = 0L;
        lastTapTime = 0L;
    }

    /**
     * Also clears longPressed, so a later UP is not mistaken for the end of a long press.
     */
    public final void cancelPendingLongPress() {
        longPressed = false;
        handler.removeCallbacks(longPressRunnable);
    }


    /**
     * Called from onFinishInflate after the framework's own inflation work finishes.
     */
    public void onViewInflated() { }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        onViewInflated();
    }

    /**
     * Effect priority for a magic gift: seatEffectView when the registry enables it, else PAG,
     * else SVGA; each path first stops whatever is playing. An eliminate gift only stops playback.
     * With no effect bean, playback stops only when the bound seat is empty. The parameter shadows
     * the field, so the empty-seat check reads the field.
     */
    public final void playSeatEffect(LiveFunSeat seat) {
        if (seat.liveSeatEffectBean != null) {
            long effectId = seat.liveSeatEffectBean.getEffectId();

            LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "playSeatEffect", "position = %s, effectId = %s ", position, effectId);

            if (seat.liveSeatEffectBean.isMagicGift()) {
                // 播放神奇礼物
                final String animUrl = seat.liveSeatEffectBean.getAnimUrl();
                final int loops = seat.liveSeatEffectBean.getLoops();

                stopEffects();

                // 播放PAG 或者SVGA？
                if (ItemTypeRegistry.INSTANCE.isMagicGiftEnabled() && seatEffectView != null) {
                    LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "playSeatEffect", "神奇礼物 position = %s, effectId = %s, effectType = %s, loops = %s",
                            position, effectId, seat.liveSeatEffectBean.getEffectType(), loops);

                    EffectState effectState = new EffectState(animUrl);
                    // Visibility comes from showing the view itself, not from the effect state.
                    effectState.setVisible(false); // 不需要显示
                    effectState.setLooping(true);
                    effectState.setRepeatCount(loops);
                    SpiderViewCoreExtKt.setVisible(seatEffectView);
                    seatEffectView.playAnim(effectState);

                    // burn after reading
                    seat.liveSeatEffectBean = null;
                    return;
                }

                if (seat.liveSeatEffectBean.isPAGType()) {
                    animView.setVisibility(VISIBLE);
                    LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "playSeatEffect", "神奇礼物 position = %s, effectId = %s, effectType = %s, loops = %s",
                        position, effectId, "pag", loops);
                    WalrusAnimParams walrusAnimParams = new WalrusAnimParams(new File(animUrl));
                    walrusAnimParams.setLoop(loops);
                    walrusAnimParams.setDynamicEntity(LiveSeatEffectBuildUtil.buildPagDynamicEntity(seat.liveSeatEffectBean));
                    walrusAnimParams.setSmallPagAnim(true);
                    // Plays the PAG file with per-gift dynamic content and the loop count taken
                    // from the bean.
                    animView.playAnim(WalrusAnimType.TYPE_PAG, walrusAnimParams);
                    // burn after reading
                    seat.liveSeatEffectBean = null;
                } else if (seat.liveSeatEffectBean.isSVGAType()) {
                    LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "playSeatEffect", "神奇礼物 position = %s, effectId = %s, effectType = %s, loops = %s",
                            position, effectId, "svga", loops);
                    svgaAnimView.setLoops(loops);

                    SvgaLoader.loadSvga(svgaAnimView, animUrl, LiveSeatEffectBuildUtil.buildSvgaDynamicEntity(seat.liveSeatEffectBean), new OnSvgaPerformListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onEntityConfig(double width, double height) {

                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // Falls back to 0L when the bean has already been cleared by the time
                            // the error is reported.
                            long loggerEffectId = seat.liveSeatEffectBean != null ? seat.liveSeatEffectBean.getEffectId() : 0L;
                            LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().error(logTag, "playSeatEffect", "神奇礼物 position = %s, effectId = %s, effectType = %s, 播放失败 reason = %s",
                                    position, loggerEffectId, "svga", errorMsg);
                        }
                    });
                    // burn after reading
                    seat.liveSeatEffectBean = null;
                }

            } else if (seat.liveSeatEffectBean.isEliminateGift()) {
                // 消除礼物时，停止播放神奇礼物动画
                LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "playSeatEffect", "消除礼物 position = %s, effectId = %s", position, effectId);
                stopEffects();
            }

        } else if (this.seat == null || this.seat.userId <= 0) {
            // 没有礼物，并且未上麦，停止动画
            stopEffects();
        }
    }

    /**
     * Stops all three effect players; the SVGA stop only runs while it is animating, and
     * seatEffectView is null-checked.
     */
    public final void stopEffects() {
        animView.stopAnim();
        if (svgaAnimView.isAnimating()) {
            svgaAnimView.stopAnimation();
        }
        if (seatEffectView != null && seatEffectView.isRunning()) {
            seatEffectView.stopAnim();
        }
    }

    public void onSeatEmptyStateApplied() {
    }

    @DrawableRes
    public int getLikeIconRes() {
        return R.drawable.live_ic_live_fun_seat_like;
    }

    @DrawableRes
    public int getMicroOffIcon() {
        return R.drawable.live_icon_mic_disabled;
    }

    /**
     * 如果返回false，则空麦状态不显示icon
     */
    public boolean isEmptyStatusEnabled() {
        return true;
    }

    @DrawableRes
    public int getSeatLockIcon() {
        return R.drawable.live_icon_fun_normal_lock_seat;
    }

    @DrawableRes
    public int getSeatEmptyIcon() {
        return R.drawable.live_icon_fun_normal_empty_seat;
    }

    /**
     * Clears relationPatAnimation before playing, so bindSeat does not start the same pat again on
     * the next refresh.
     */
    public void playPatAnim(String patAnimUrl) {
        this.seat.relationPatAnimation = "";
        EffectState effectState = new EffectState(patAnimUrl);
        effectState.setLooping(true);
        effectState.setRepeatCount(1);
        patEffectView.playAnim(effectState);
    }

    /**
     * When a charm effect is present, charmView plays the land-mine effect and the status view
     * stays hidden. Otherwise the status view plays it, unless the same effect is already running.
     * For example, countdown ticks keep asking for the red effect, and this check stops each tick
     * from restarting it.
     */
    public final void playLandMineEffect(String landMineEffect, int loop) {
        if (hasCharmEffect()) {
            // 冲突时交给charmView播放
            landMineStatusView.setVisibility(GONE);
            charmView.playResourceEffect(landMineEffect, loop);
        } else {
            charmView.hideEffect();
            if (!(landMineStatusView.isRunning() && landMineStatusView.getEffectUrl() != null
                    && landMineStatusView.getEffectUrl().contains(landMineEffect))) {
                EffectState effectState = new EffectState(landMineEffect);
                effectState.setPending(true);
                effectState.setRepeatCount(loop);
                landMineStatusView.playAnim(effectState);
            }
        }
    }

    /**
     * A charm effect counts only for an occupied seat that shows likes and has both a charm bean
     * and a charm view.
     */
    private boolean hasCharmEffect() {
        return seat != null && seat.userId > 0 && shouldShowLikeView() && seat.mLiveLanmeBexCharmBean != null && charmView != null;
    }

    /**
     * Refresh order: user, status and empty background first, then overlays, avatar widget,
     * speaking, jockey, gifts, crown and land mine. The subclass hook runs next, then the seat
     * effect, charm and chorus. refreshCharmView runs after refreshSeatUser, so its like-view
     * choices are the ones that stick.
     */
    public void bindSeat(int position, LiveFunSeat seat) {
        this.position = position;
        this.seat = seat;
        refreshSeatUser();
        refreshSeatStatus();

        refreshEmptyBackground();

        // A game status of 1 takes priority over the leaving mask; the leaving overlay is
        // considered only otherwise.
        if (1 == seat.gameStatus) {
            gameDescView.setVisibility(VISIBLE);
            leavingMask.setVisibility(GONE);
            leavingDescView.setVisibility(GONE);
        } else {
            gameDescView.setVisibility(GONE);
            if (seat.isLeave == 1) {
                leavingMask.setVisibility(VISIBLE);
                leavingDescView.setVisibility(VISIBLE);
            } else {
                leavingMask.setVisibility(GONE);
                leavingDescView.setVisibility(GONE);
            }
        }
        // 先清掉再修改为最新的
        if(null == seat.liveUser){
            avatarWidget.clearWidget();
        }
        //默认显示装扮 / 或 空麦状态
        refreshAvatarWidget();

        if (isSpeakAnimEnabled()) {
            refreshSpeakAnim();
        }

        // The jockey icon is shown only when the seat's user ID equals the player's channel ID,
        // and only if the subclass enables jockeys.
        if (seat.userId > 0 && seat.userId == LivePlayerHelper.getInstance().getChannelId()) {
            if (isJockeyEnabled()) {
                jockeyIcon.setVisibility(VISIBLE);
            }
        } else {
            if (isJockeyEnabled()) {
                jockeyIcon.setVisibility(GONE);
            }
        }
        if (isGiftEnabled()) {
            receiveGiftLayout.setReceiveId(seat.userId);
            // States 3 and 4 render the seat's gift effects. States 1 and 2 clear them and reset
            // the emotion view. Team-war styling is updated in every case.
            if (seat.state == 4 || seat.state == 3) {
                receiveGiftLayout.renderGiftEffects(seat.getGiftEffects());
            } else if (seat.state == 1 || seat.state == 2) {
                receiveGiftLayout.clearGiftEffects();
                emotionView.reset();
            }
            receiveGiftLayout.updateTeamWar(seat.isTeamWar, seat.isMyLive);
        }
        setCrownAvatarWidget(seat.crownAvatarWidget);

        refreshLandMine(seat.userId, seat.liveLandMineGameBean);

        if (!StringUtils.isEmpty(seat.relationPatAnimation) && isPatEnabled()) {
            playPatAnim(seat.relationPatAnimation);
        }

        if (this.seat != null) {
            onSeatDataUpdated(position, this.seat);
        }

        playSeatEffect(seat);

        refreshCharmView();

        // Seat styles 10 and 11 run the chorus animation; any other style stops it.
        int seatItemStyle = this.seat.seatItemStyle;
        if (seatItemStyle == 10 || seatItemStyle == 11) {
            playChorusAnim();
        } else {
            stopChorusAnim();
        }
    }

    /**
     * An empty seat hides every like view. A seat with a charm effect shows charmView in place of
     * the plain like count, and the MVP flag is passed only in mode eight.
     */
    public final void refreshCharmView() {
        if (seat == null || seat.userId <= 0) {
            hideLikeViews();
            return;
        }
        if (shouldShowLikeView()) {
            if (hasCharmEffect()) {
                charmView.setVisibility(VISIBLE);
                likeLayout.setVisibility(GONE);
                likeIcon.setVisibility(GONE);
                likeCountView.setVisibility(GONE);
                boolean mvp = false;
                if (LiveRoomSeatManager.getInstance().isModeEight()) {
                    mvp = seat.teamWarMvp;
                }
                charmView.renderData(seat.mLiveLanmeBexCharmBean, formatCharm(seat.charm), shouldShowLikeIcon(seat.charm), mvp);
            } else {
                if (charmView != null) {
                    charmView.setVisibility(GONE);
                }
                likeLayout.setVisibility(VISIBLE);
                SpiderViewCoreExtKt.quickVisible(likeIcon, shouldShowLikeIcon(seat.charm));
                likeCountView.setVisibility(VISIBLE);
                likeCountView.setText(formatCharm(seat.charm));
            }
        } else {
            hideLikeViews();
        }
    }

    /**
     * The count and icon become INVISIBLE while their container is GONE, so the row takes no space
     * either way.
     */
    public final void hideLikeViews() {
        likeCountView.setVisibility(INVISIBLE);
        likeIcon.setVisibility(INVISIBLE);
        likeLayout.setVisibility(GONE);
        if (charmView != null) {
            charmView.setVisibility(GONE);
        }
    }


    /**
     * By default, anonymous seats show no like or charm count.
     */
    public Boolean shouldShowLikeView() {
        return !isAnonymousSeat();
    }

    public boolean shouldShowLikeIcon(int charm) {
        return true;
    }

    /**
     * Default format is the plain decimal, e.g. 1234 becomes "1234"; subclasses may shorten it.
     */
    public String formatCharm(int charm) {
        return String.valueOf(charm);
    }

    /**
     * Whether the seat shows its user's total charm; null leaves it to the seat's default.
     */
    public Boolean isShowTotalCharm() {
        return null;
    }

    /**
     * A null crown hides the icon; otherwise the crown resource is loaded into crownIcon. It does
     * nothing when isFeatureEnabled is false.
     */
    private void setCrownAvatarWidget(String crownAvatarWidget) {
        if (!isFeatureEnabled()) {
            return;
        }
        if (crownAvatarWidget != null) {
            crownIcon.setVisibility(VISIBLE);
            CommSvgaResEasyUtil.INSTANCE.loadImage(context, crownIcon, crownAvatarWidget,
                    (visible, videoWidth, videoHeight) -> onCrownAvatarCallback(visible, videoWidth, videoHeight));
        } else {
            crownIcon.setVisibility(GONE);
        }
    }

    public static void onCrownAvatarCallback(boolean visible, int videoWidth, int videoHeight) {
    }

    public Boolean isFeatureEnabled() {
        return true;
    }

    /**
     * Linear scan for `position`; an empty array gives false.
     */
    public final boolean containsPosition(int[] positions) {
        if (positions.length > 0) {
            for (int i : positions) {
                if (i == position) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isLeftTeamSeat() {
        return containsPosition(getLeftTeamIndexWithTeamWar());
    }

    public boolean isRightTeamSeat() {
        return containsPosition(getRightTeamIndexWithTeamWar());
    }

    public final boolean isAnonymousSeat() {
        return seat != null && seat.isAnonymous();
    }

    public boolean isGiftEnabled() {
        return true;
    }

    /**
     * Runs on every bind, occupied or not. It hides the host icon, clears any nickname gradient
     * shader, then applies the subclass's empty background before calling onSeatEmptyStateApplied.
     */
    public final void refreshEmptyBackground() {
        if (seat == null) {
            return;
        }
        hostIcon.setVisibility(GONE);
        nicknameView.getPaint().setShader(null);
        String seatEmptyBgPath = getSeatEmptyBgPath();

        if (StringUtils.isEmpty(seatEmptyBgPath)) {
            statusView.setViewBackgroundResource(getSeatEmptyBgRes());
        } else {
            statusView.setViewBackgroundEffect(seatEmptyBgPath);
        }
        onSeatEmptyStateApplied();
    }

    /**
     * Empty seat: hides the avatar and labels the seat by number. In mode ten, seat 0 gets a
     * special label. Otherwise the number is seat.seat + 1, e.g. 2 becomes 3, but it stays 2 when
     * mode eight has the type-3 state active.
     */
    private void refreshSeatUser() {
        if (seat == null || seat.userId <= 0) {
            // 空麦了，隐藏头像，显示固定图片
            avatarView.setVisibility(GONE);

            // 设置定制的默认头像
            GlideImageLoader.INSTANCE.loadCircleResId(context, R.drawable.base_default_user_cover, avatarView, avatarView.getMeasuredWidth(), avatarView.getMeasuredHeight());
            String info;

            if (LiveRoomSeatManager.getInstance().isModeTen() && seat.seat == 0) {
                info = getResources().getString(R.string.live_room_seating_main_c_num_mic);
            } else {
                int position = seat.seat;

                boolean hideDirtySeat = LiveRoomSeatManager.getInstance().isModeEight() && LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();

                if (!hideDirtySeat) {
                    position += 1;
                }

                info = getResources().getString(R.string.live_fun_seat_position, position);
            }

            nicknameView.setText(info);



            if (shouldShowLikeView()) {
                likeIcon.setVisibility(INVISIBLE);
                likeCountView.setVisibility(INVISIBLE);
                likeLayout.setVisibility(GONE);
            }

        } else {
            // 有人上麦了，显示头像和昵称

            avatarView.setVisibility(VISIBLE);

            // 设置正常头像
            LiveUser liveUser = seat.liveUser;

            // Empty strings stand in for a missing user, so the image loader and nickname get
            // non-null values.
            String avatarUrl = liveUser != null ? liveUser.portrait : "";
            String nickname = liveUser != null ? liveUser.name : "";
            if (seat.isAnonymous()) {
                // Anonymous identity replaces the real one only when both the anonymous info and
                // the real user are present; a missing anonymous avatar becomes an empty string.
                if (seat.anonymousUserInfo != null && seat.liveUser != null) {
                    avatarUrl = seat.anonymousUserInfo.getAvatarURL() != null ? seat.anonymousUserInfo.getAvatarURL() : "";
                    nickname = seat.anonymousUserInfo.getNickname();
                }
            }

            GlideImageLoader.INSTANCE.loadCircleImage(context, avatarUrl, avatarView, avatarView.getMeasuredWidth(), avatarView.getMeasuredHeight(), R.drawable.common_placeholder_avatar_circle_300);

            if (seat.liveUser != null) {
                nicknameView.setText(nickname);
                //若关闭了使用svg资源播放语音动画，就隐藏音波动画
                if (!isSoundWaveEnabled()) {
                    soundWaveView.setVisibility(GONE);
                }
            }

            if (shouldShowLikeView()) {
                likeLayout.setVisibility(VISIBLE);
                SpiderViewCoreExtKt.quickVisible(likeIcon, shouldShowLikeIcon(seat.charm));
                likeCountView.setVisibility(VISIBLE);
                likeCountView.setText(formatCharm(seat.charm));
            }
        }
    }

    public boolean isSoundWaveEnabled() {
        return true;
    }

    /**
     * Both icons are hidden first, then one is chosen by state. The default branch covers states
     * other than 2, 3 and 4 even though it is not the last label, because Java switch matching
     * does not depend on order.
     */
    public final void refreshSeatStatus() {
        micDisabledIcon.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        statusView.setIconVisible(isEmptyStatusEnabled());

        switch (seat.state) {
            case 4: // 闭麦
                stopSoundWave();
                micDisabledIcon.setVisibility(View.VISIBLE);
                break;
            case 3: // 有人
                statusView.setVisibility(View.GONE);
                break;
            default: // 空麦
                statusView.setVisibility(View.VISIBLE);
                statusView.setIconImageResource(getSeatEmptyIcon());
                break;
            case 2: // 锁麦
                statusView.setVisibility(View.VISIBLE);
                statusView.setIconImageResource(getSeatLockIcon());
                break;
        }
    }

    public final void stopSoundWave() {
        soundWaveView.stopAnim();
        soundWaveView.setVisibility(GONE);
    }

    /**
     * Public entry point for speaking-state changes without a full bindSeat.
     */
    public void refreshSoundState() {
        if (isSpeakAnimEnabled()) {
            refreshSpeakAnim();
        }
    }

    /**
     * Sound wave disabled: nothing happens. State 4 stops the wave. speakState 2 leaves the
     * current animation alone. speakState 1 on a state-3 seat plays the wave. Every other case
     * goes to onSpeakIdle.
     */
    public void refreshSpeakAnim() {
        if (!isSoundWaveEnabled()) {
            return;
        }
        if (seat.state == 4) {
            stopSoundWave();
            return;
        }
        if (seat.speakState == 2) {
            return;
        }
        if (seat.speakState == 1 && seat.state == 3) {
            playSeatSoundWave();
        } else {
            onSpeakIdle();
        }
    }

    /**
     * A custom wave is used only if its type is 1, its URL is not blank and the seat is not
     * anonymous; otherwise the bundled default SVGA asset plays.
     */
    public void playSeatSoundWave() {
        if(seat.mLiveSeatSoundWave != null
                && seat.mLiveSeatSoundWave.getType() == 1
                && !StringUtils.isBlank(seat.mLiveSeatSoundWave.getResourceURL())
                && !isAnonymousSeat()){
            //播放当前来源为assets的音波动画
            playSoundWave(seat.mLiveSeatSoundWave.getResourceURL());
        } else {
            //播放默认音波动画
            playSoundWave("svga/live_anim_seating_default_sound_wave.svga");
        }
    }

    /**
     * Returns early while a wave is running, so repeated speaking updates neither restart the loop
     * nor switch to a different path mid-play.
     */
    public final void playSoundWave(String imgPath) {
        Logz.tag("seatSoundStatus").d("-- play assets seat soundWave anim --");
        if(soundWaveView.isRunning()){
            return;
        }

        EffectState effectState = new EffectState(imgPath);
        DisplayConfig displayConfig = new DisplayConfig();
        effectState.setLooping(true);
        displayConfig.setShown(true);
        //键值对，用于设置内存key，内存管理器优化使用
        displayConfig.setText(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getSeatSoundWave());
        effectState.setCallback(displayConfig);
        soundWaveView.playAnim(effectState);
    }

    /**
     * Emptying the handler drops any pending single tap or long press, so callbacks never fire on
     * a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        if (emotionView != null) {
            emotionView.reset();
        }
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        soundWaveView.stopAnim();
    }

    /**
     * Re-registers for events, re-attaches the PAG and SVGA lifecycles that the layout-detach
     * handler released, and redraws any emotion still pending.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshAvatarWidget();
        registerEventBus();
        pagAnimView.attachLifecycle();
        svgaAnimView.forceAttach();
        refreshEmotionView();
    }

    /**
     * Acts only when the event's user ID matches this seat's user. It hides gift effects and any
     * dynamic emoji so only one overlay shows, and marks the seat as busy with an emotion until
     * playback ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEmotionEvent(SeatEmotionEvent event) {
        if (!isEmotionEnabled()) {
            return;
        }
        if (event.data != null && seat != null && seat.liveUser != null && seat.liveUser.id == event.userId) {
            receiveGiftLayout.hideGiftEffects();
            dynamicEmojiView.reset();
            emotionMsg = event.data;
            refreshEmotionView();
            seat.isOnEmotion = true;
        }
    }

    /**
     * Plays the emoji once; its finish callback, set in initAnimListeners, restores the gift
     * effects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDynamicEmojiEvent(DynamicEmojiEvent event) {
        if (!isEmotionEnabled()) {
            return;
        }
        if (event.data != null && seat != null && seat.liveUser != null && seat.liveUser.id == event.userId) {
            receiveGiftLayout.hideGiftEffects();
            emotionView.reset();
            dynamicEmojiView.setLoops(1);
            dynamicEmojiView.showEmoji(event.data, true);
            seat.isOnEmotion = true;
        }
    }

    /**
     * Full teardown for when the whole seat layout leaves. It releases the animation lifecycles,
     * effects, land-mine and charm animations and the chorus, and unregisters from EventBus, which
     * onDetachedFromWindow does not do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatLayoutOnDetachFromWindow(LiveSeatLayoutDetachEvent event) {
        LiveRoomGiftSmallEffectLogUtil.INSTANCE.getSeatEffectLog().info(logTag, "onSeatLayoutOnDetachFromWindow", "");
        svgaAnimView.forceDetach();
        pagAnimView.detachLifecycle();

        if (seatEffectView != null && seatEffectView.isRunning()) {
            seatEffectView.stopAnim();
        }

        avatarWidget.clearEffect();
        dynamicEmojiView.reset();
        if (landMineStatusView.isRunning()) {
            landMineStatusView.stopAnim();
            landMineStatusView.clear();
        }
        charmView.stopEffect();

        unregisterEventBus();
        stopChorusAnim();
    }

    /**
     * EventBus throws if a subscriber registers twice, so registration is checked first.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Anonymous seats get no avatar dressing. Other seats bind the widget with type 1003 and the
     * user ID, including an empty seat's ID, which gives the default dressing.
     */
    public final void refreshAvatarWidget() {
        if (avatarWidget == null) {
            return;
        }

        if (isAnonymousSeat()) {
            avatarWidget.clearEffect();
        } else {
            // 设置默认装扮（空麦位状态）
            if (seat != null) {
                avatarWidget.bindSeat(1003, seat.userId);
            }
        }
    }

    /**
     * Setting this view as the play listener routes the end of playback to onTransactionEnd.
     */
    public final void refreshEmotionView() {
        if (emotionView != null && emotionMsg != null) {
            emotionView.setPlayListener(this);
            emotionView.renderView("坐席", false, true, emotionMsg);
        }
    }




    /**
     * Example: ticks 3, 2, 1 keep the red no-bomb effect looping with loop 0. Tick 0 plays the
     * gray bomb effect once and stops the shared countdown manager, and countDownTriggered blocks
     * repeats. Exceptions are caught and printed so a bad tick does not escape the callback.
     */
    @Override
    public void countDown(int countDown) {
        try {
            landMineView.countDown(countDown);
            if (countDown == 0) {
                landMineCountingDown = false;
                if (!countDownTriggered) {
                    countDownTriggered = true;
                    playLandMineEffect("key_svga_mine_gray_with_bomb", 1);
                    LiveMiniCountDownManager.Companion.get().stopCountDown();
                }
            } else {
                landMineCountingDown = true;
                countDownTriggered = false;
                playLandMineEffect("key_svga_mine_red_with_no_bomb", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayEffectEnd() {

    }

    /**
     * The land-mine views appear only on the seat whose user holds the mine; every other seat
     * stops and hides its charm effect and both land-mine views. It does nothing when
     * isFeatureEnabled is false.
     */
    public final void refreshLandMine(long userId, LiveLandMineGameBean landMineBean) {
        if (!isFeatureEnabled())
            return;
        if (landMineBean != null && userId == landMineBean.getHolderMineUserId()) {
            landMineView.setVisibility(VISIBLE);
            landMineView.updateState(landMineBean);
            SpiderViewCoreExtKt.quickVisible(landMineStatusView, !hasCharmEffect());

            // During countdown, nothing is drawn here; the effect comes from countDown callbacks.
            if (landMineBean.isCountDownState()) {
                landMineCountingDown = true;
                // 倒计时中，缺省，在倒计时回调中处理
            } else if (landMineBean.isPunishmentState()) {
                // 惩罚中，加载惩罚图
                // 仅当非魅力特效冲突的时候，显示状态图
                if (hasCharmEffect()) {
                    charmView.showMiniGrayIcon();
                } else {
                    landMineStatusView.setVisibility(VISIBLE);
                    landMineStatusView.setBackgroundResource(R.drawable.live_icon_land_mini_gray);
                }
            }
            // Registers this view with the remaining time whenever the counting flag is set,
            // including a flag left set by earlier countDown ticks.
            if (landMineCountingDown) {
                LiveMiniCountDownManager.Companion.get().setCountDownView(this, landMineBean.getRemainMineTime());
            }
        } else {
            // 否则，不影响魅力展示
            charmView.stopEffect();
            charmView.hideEffect();

            landMineStatusView.setVisibility(GONE);
            landMineView.setVisibility(GONE);
        }
    }

    public boolean useStaticAvatar() {
        return false;
    }

    public interface CustomLongClickListener {
        void onLongClick(View view);
    }

    /**
     * Built lazily with a 10 dp value and a 2000 ms duration, then started on this view each time
     * a chorus style is bound.
     */
    public final void playChorusAnim() {
        if (chorusAnimator == null) {
            chorusAnimator = new LiveLanmeBexChorusSeatAnimator(DensityUtils2.dpToPx(10f), 2000L);
        }
        chorusAnimator.start(this);
    }

    /**
     * Dropping the animator after stopping means the next playChorusAnim starts from a fresh
     * instance.
     */
    public final void stopChorusAnim() {
        if (chorusAnimator != null) {
            chorusAnimator.stop();
            chorusAnimator = null;
        }
    }

}
