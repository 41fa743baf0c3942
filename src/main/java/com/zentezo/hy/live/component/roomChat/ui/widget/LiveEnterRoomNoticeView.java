/*
 * Shows a room-entry notice for one live room, either as a text banner that slides across the
 * screen or as a mount effect chosen by the mount's level. EventBus delivers entry notices and
 * lucky-bag status updates on the main thread, and both are dropped unless liveId is set and
 * equals the event's room id. Entry notices go to the presenter, and startAnim, the view side of
 * the contract, picks the banner, an in-view dynamic effect, or a web effect that is posted as a
 * bus event. The banner is a chain of three ObjectAnimators whose end listeners start the next
 * stage, while the showing flag tracks whether a banner or in-view effect is busy. When either
 * finishes, the view posts status 2 and then calls presenter.onAnimFinish.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.hy.live.component.roomGift.effect.impl.LiveBigEffectConfigParser;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveEnterRoomNoticeContract;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import common.StringUtils;
import app.base.common.live.module.events.room.EnterNoticeEvent;
import app.base.common.live.module.events.room.LuckBagStatusEvent;
import app.base.common.live.module.events.room.EnterNoticeStatusEvent;
import app.base.common.live.module.events.room.LiveWebEffectEvent;
import app.base.common.live.module.utils.DimenUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import app.core.live.common.log.module.ModuleLogger;
import app.core.live.effect.walrus.anim.WalrusEffectAnimation;
import app.core.live.effect.walrus.utils.EffectUrlUtils;
import app.core.live.room.chat.notice.mvp.presenter.LiveEnterRoomNoticePresenter;
import app.core.walrus.dynamic.text.TextStyleConfig;

import java.util.concurrent.TimeUnit;

import reactive.core.RxFlowable;
import reactive.core.android.schedulers.MainThreadScheduler;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间 进入房间进场提醒，处理业务分级
 */
public class LiveEnterRoomNoticeView extends RelativeLayout implements LiveEnterRoomNoticeContract.IView {
    public static final String TAG = "LiveEnterRoomNoticeView";

    /**
     * Target of the alpha fades, while the x animators move noticeLayout, so fading and sliding
     * act on different views.
     */
    public View contentView;
    public LiveEnterRoomNoticeContract.IPresenter presenter;

    /**
     * Room this view serves; it stays 0 until setLiveId is called, and while it is 0 every bus
     * event is ignored.
     */
    public long liveId;
    public LiveEnterRoomNoticeImageLayout userLevelLayout;
    public EmojiTextView noticeText;
    public RelativeLayout noticeLayout;
    /**
     * Plays the in-view effects for mount levels 0 and 1, and adjustEffectLayout rewrites its
     * height and top margin for each level.
     */
    public HyEffectView effectView;//增加特效的渲染View

    //动画的时长，距离，等
    public int screenWidth;
    /**
     * Set true when a slide-in starts or an effect begins, and cleared by the finishing callbacks
     * or the reset methods; isShow reports it.
     */
    public boolean showing = false;
    /**
     * The three stage animators are kept so resetViewAndCleanAnim can detach their listeners and
     * cancel them, and each is replaced when its stage starts again.
     */
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator slideAwayAnimator;
    public ObjectAnimator slideOutAnimator;

    /**
     * Durations are in milliseconds and positions are pixels computed from dp with this view's
     * context at construction. One banner pass is 750 ms in (130dp to 18dp), 870 ms drifting (18dp
     * to 9dp), and 870 ms out (9dp to -54dp) with a 480 ms fade, then a 300 ms hideDelay, so
     * onAnimFinish runs about 2790 ms after the slide-in starts.
     */
    public int slideInDuration = 750;
    public int slideInFrom = DimenUtils.dp2px(getContext(), 130f);
    public int slideInTo = DimenUtils.dp2px(getContext(), 18f);
    public int fadeInDuration = 480;

    public int slideAwayDuration = 870;
    public int slideAwayFrom = DimenUtils.dp2px(getContext(), 18f);
    public int slideAwayTo = DimenUtils.dp2px(getContext(), 9f);

    public int slideOutDuration = 870;
    public int slideOutFrom = DimenUtils.dp2px(getContext(), 9f);
    public int slideOutDistance = DimenUtils.dp2px(getContext(), 54f);
    public int fadeOutDuration = 480;
    public int hideDelay = 300;

    /**
     * The parser here only loads the head bitmap, and the single dynamic entity is reused for
     * every effect and reset before each play.
     */
    public final LiveBigEffectConfigParser effectConfigParser = new LiveBigEffectConfigParser();
    public final WalrusDynamicEntity walrusDynamicEntity = new WalrusDynamicEntity();

    /**
     * Default lucky-bag status. A matching LuckBagStatusEvent overwrites it, resetViewAndCleanAnim
     * restores 3, and getLuckBagMsgStatus exposes it to the presenter.
     */
    public int luckBagMsgStatus = 3;

    public LiveEnterRoomNoticeView(Context context) {
        this(context, null);
    }

    public LiveEnterRoomNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here. The layout must be inflated into this view before
     * initViews, because initViews looks up the inflated children by id.
     */
    public LiveEnterRoomNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_layout_enter_room_notice, this);
        initViews();
    }

    private void initViews() {
        MethodTracer.onMethodEnter(31949);
        // Read once, so the parked off-screen position does not follow later screen-size changes.
        screenWidth = DensityUtils.getScreenWidth(getContext());
        userLevelLayout = findViewById(R.id.ly_user_level);
        noticeText = findViewById(R.id.etv_notic);
        contentView = findViewById(R.id.ll_contain);
        effectView = findViewById(R.id.hyEffectView);

        noticeLayout = findViewById(R.id.rl_enter_room_notice);
        // Parks the banner just past the right edge, keeping it off screen until a slide-in
        // starts.
        noticeLayout.setX(screenWidth);

        // The presenter is created only here, so once onDetachedFromWindow nulls it, every
        // presenter call in this view is skipped for the rest of the view's life.
        presenter = new LiveEnterRoomNoticePresenter(this);
        MethodTracer.onMethodExit(31949);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.onMethodEnter(31950);
        super.onAttachedToWindow();
        // Registration is tied to window attachment, so a detached view receives no notices.
        registerEventBus();
        MethodTracer.onMethodExit(31950);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.onMethodEnter(31951);
        super.onDetachedFromWindow();
        unregisterEventBus();
        // Delayed callbacks that fire after detaching check for null and skip onAnimFinish.
        presenter = null;
        MethodTracer.onMethodExit(31951);
    }

    /**
     * The isRegistered guard makes repeated calls harmless, since EventBus rejects registering the
     * same subscriber twice.
     */
    public void registerEventBus() {
        MethodTracer.onMethodEnter(31955);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.onMethodExit(31955);
    }

    public void unregisterEventBus() {
        MethodTracer.onMethodEnter(31954);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.onMethodExit(31954);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomNoticeEvent(EnterNoticeEvent event) {
        MethodTracer.onMethodEnter(31952);
        Logz.tag(TAG).d("onEnterRoomNoticeEvent 进房公告liveId = " + liveId + "event.mLiveId==" + event.mLiveId);
        // Events are dropped while this view has no room id, when the event carries none, or when
        // the event is for another room.
        if (liveId == 0) {
            MethodTracer.onMethodExit(31952);
            return;
        }

        if (event.mLiveId == 0) {
            MethodTracer.onMethodExit(31952);
            return;
        }

        if (liveId != event.mLiveId) {
            MethodTracer.onMethodExit(31952);
            return;
        }

        // The presenter decides when and whether to show the notice, and a null payload is
        // ignored.
        if (presenter != null) {
            if (event.data != null) {
                presenter.receiveNotice(event.data);
            }
        }
        MethodTracer.onMethodExit(31952);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(LuckBagStatusEvent event) {
        MethodTracer.onMethodEnter(31953);
        Logz.tag(TAG).d("福袋消息状态 = " + liveId + "event.mLiveId==" + event.mLiveId);
        if (liveId == 0) {
            MethodTracer.onMethodExit(31953);
            return;
        }
        if (event.mLiveId == 0) {
            MethodTracer.onMethodExit(31953);
            return;
        }
        if (liveId != event.mLiveId) {
            MethodTracer.onMethodExit(31953);
            return;
        }
        luckBagMsgStatus = event.data;
        MethodTracer.onMethodExit(31953);
    }

    /**
     * Forwards the resume to the presenter and does nothing once the presenter has been nulled.
     */
    public void resumePresenter() {
        MethodTracer.onMethodEnter(31956);
        if (presenter != null) {
            presenter.onResume();
        }
        MethodTracer.onMethodExit(31956);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public void startAnim(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31957);
        // Only a notice with a nonzero userId and a mount is treated as an effect, and every other
        // notice gets the banner.
        boolean isEffectNotice = notice.userId != 0 && notice.mount != null;
        if (!isEffectNotice) {
            startNormalEnterAnim(notice);
        } else {
            int level = notice.mount.level;

            String headIcon = notice.userCover;
            // Computed here only for the log line, since each effect path derives the text again.
            String noticeText = getNoticeText(notice);

            ModuleLogger.info("%s -> startAnim -> level = %s , head = %s , text = %s", TAG, level, headIcon, noticeText);
            // Example: level 0 gives a 56dp-high effect 136dp from the top, and level 1 gives a
            // 112dp-high effect at the top. Both post status 1 before playing, level 2 hands off
            // to the web effect, and any other level, such as 3 or -1, falls back to the banner.
            switch (level) {
                case 0:
                    adjustEffectLayout(136, 56);
                    EventBus.getDefault().post(new EnterNoticeStatusEvent(1, liveId));
                    startWalrusEffect(notice);
                    break;
                case 1:
                    adjustEffectLayout(0, 112);
                    EventBus.getDefault().post(new EnterNoticeStatusEvent(1, liveId));
                    startWalrusEffect(notice);
                    break;
                case 2:
                    startWebEffect(notice);
                    break;
                default:
                    startNormalEnterAnim(notice);
                    break;
            }
        }
        MethodTracer.onMethodExit(31957);
    }

    @Override
    public void resetViewAndCleanAnim() {
        MethodTracer.onMethodEnter(31978);
        // Listeners are removed before cancel because cancelling ends an animator, and its end
        // listener would otherwise start the next stage or, for the last stage, post status 2 and
        // schedule onAnimFinish.
        if (presenter != null) {
            presenter.clear();
        }
        if (contentView != null) {
            contentView.clearAnimation();
        }

        if (slideInAnimator != null) {
            slideInAnimator.removeAllListeners();
            slideInAnimator.cancel();
        }

        if (slideAwayAnimator != null) {
            slideAwayAnimator.removeAllListeners();
            slideAwayAnimator.cancel();
        }

        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.cancel();
        }

        if (effectView != null) {
            effectView.clear();
        }

        // Also restores the lucky-bag status, clears the busy flag, and parks the banner off
        // screen as initViews does.
        luckBagMsgStatus = 3;
        showing = false;
        noticeLayout.setX(screenWidth);

        MethodTracer.onMethodExit(31978);
    }

    @Override
    public void resetViewPosition() {
        // Only the position and the flag change here; any running animators and their listeners
        // keep going.
        MethodTracer.onMethodEnter(31979);
        if (noticeLayout != null) {
            showing = false;
            noticeLayout.setX(screenWidth);
        }
        MethodTracer.onMethodExit(31979);
    }

    @Override
    public int getLuckBagMsgStatus() {
        return luckBagMsgStatus;
    }

    @Override
    public boolean isShow() {
        return showing;
    }

    /**
     * Presenter处理完收到进房公告，正式展示Notice
     */
    private void startNormalEnterAnim(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31965);
        // The text and badges are filled before the animation starts, so the first visible frame
        // already shows this notice.
        Logz.tag(TAG).d("[live enter room] startNormalEnterAnim userid is:%s, content is:%s", notice.userId, notice.content);
        setData(notice);
        startEnterAnim();
        MethodTracer.onMethodExit(31965);
    }

    /**
     * 根据坐骑Mount数据展示特效
     */
    private void startWalrusEffect(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31961);

        // Callers reach this method only through startAnim with a non-null mount, so the mount
        // field is read without a check.
        String effectUrl = notice.mount.effectUrl;

        if (!StringUtils.isNullOrEmpty(effectUrl)) {

            // Set before play so isShow reports busy for the whole effect. The effect's end and
            // error callbacks clear it.
            showing = true; //表示特效正在展示~

            String headIcon = notice.userCover;
            String noticeText = getNoticeText(notice);

            // Replaces any earlier listener on the effect view. The head URL and text are captured
            // for the log lines in the callbacks.
            effectView.setAnimListener(new WalrusAnimListener() {
                @Override
                public void onAnimationEnd() {
                    MethodTracer.onMethodEnter(90601);

                    showing = false;//表示特效播放结束~
                    //明显隐藏特效View，确保重置布局状态
                    ViewExtKt.gone(effectView);

                    ModuleLogger.info("%s -> onAnimationEnd -> head = %s , text = %s", TAG, headIcon, noticeText);

                    // Status 2 is posted at once, and a main-thread 300 ms timer then calls
                    // onAnimFinish, which mirrors the banner's hideDelay.
                    EventBus.getDefault().post(new EnterNoticeStatusEvent(2, liveId));
                    RxFlowable.timer(300L, TimeUnit.MILLISECONDS)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(tick -> {
                                MethodTracer.onMethodEnter(90602);
                                if (presenter != null) {
                                    presenter.onAnimFinish();
                                }
                                MethodTracer.onMethodExit(90602);
                            });
                    MethodTracer.onMethodExit(90601);
                }

                @Override
                public void onAnimationStart() {
                    MethodTracer.onMethodEnter(90600);
                    ModuleLogger.info("%s -> onAnimationStart -> head = %s , text = %s", TAG, headIcon, noticeText);
                    MethodTracer.onMethodExit(90600);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onError(@Nullable String errorMsg) {
                    EventBus.getDefault().post(new EnterNoticeStatusEvent(2, liveId));
                    showing = false;
                    if (presenter != null) {
                        presenter.onAnimFinish();
                    }
                }
            });


            WalrusEffectAnimation walrusEffectAnimation = new WalrusEffectAnimation(effectUrl);
            // Clears the previous notice's dynamic text and image before this notice's values are
            // set.
            walrusDynamicEntity.reset();

            TextStyleConfig textAttr = new TextStyleConfig();
            try {
                // A size of 0 or below becomes 18, and a null color becomes white. A malformed
                // color string makes parseColor throw IllegalArgumentException, which is caught
                // after the size is already applied, so only the color stays unset.
                float textSize = (notice.mount.textSize > 0) ? notice.mount.textSize : 18;
                textAttr.setTextSize(textSize);
                int textColor = Color.parseColor((notice.mount.textColor != null) ? notice.mount.textColor : "#FFFFFF");
                textAttr.setTextColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The text is taken from enterContent or content by getNoticeText, under the key
            // "text".
            walrusDynamicEntity.setDynamicText("text", noticeText, textAttr);

            if (!StringUtils.isNullOrEmpty(headIcon)) {
                //先设置头像地址，位图加载完成后再替换
                walrusDynamicEntity.setDynamicImageUrl("head", headIcon);
                // The callback swaps the URL-based head image for the loaded bitmap, and it
                // returns Unit because the parser takes a Kotlin function.
                effectConfigParser.loadImageBitmap(headIcon, bitmap -> {
                    MethodTracer.onMethodEnter(31981);
                    walrusDynamicEntity.setDynamicImage("head", bitmap);
                    MethodTracer.onMethodExit(31981);
                    return Unit.INSTANCE;
                });
            }
            // The entity is attached only after text and head are configured, and play runs last.
            walrusEffectAnimation.setLoop(1);
            walrusEffectAnimation.setDynamicEntity(walrusDynamicEntity);
            effectView.play(walrusEffectAnimation);

        } else {
            //没有特效地址时降级为普通进场动画
            startNormalEnterAnim(notice);
        }

        MethodTracer.onMethodExit(31961);
    }

    /**
     * 根据 Mount 触发webview特效
     */
    private void startWebEffect(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31963);
        // The web effect is not played by this view. It is posted with liveId for another
        // subscriber, and this path neither sets showing nor calls onAnimFinish.
        if (notice.mount != null) {
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            liveWebAnimEffect.url = notice.mount.effectUrl;
            liveWebAnimEffect.senderCover = notice.userCover;
            // Uses the largest possible int as the weight.
            liveWebAnimEffect.weight = Integer.MAX_VALUE;

            //资源类型由特效地址决定
            if (EffectUrlUtils.isApngUrl(liveWebAnimEffect.url)) {
                liveWebAnimEffect.giftResourceType = 6;
            } else {
                liveWebAnimEffect.giftResourceType = 3;
            }
            liveWebAnimEffect.isLocalSend = false;
            liveWebAnimEffect.mountContent = getNoticeText(notice);
            EventBus.getDefault().post(new LiveWebEffectEvent(liveWebAnimEffect, liveId));
        }
        MethodTracer.onMethodExit(31963);
    }

    /**
     * 获取特效公告文本
     */
    private String getNoticeText(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31962);
        // Prefers the mount's enterContent when it is non-empty and otherwise uses content. The
        // mount must be non-null, which both effect paths ensure before calling this.
        String text = notice.content;
        if (!StringUtils.isNullOrEmpty(notice.mount.enterContent)) {
            text = notice.mount.enterContent;
        }
        MethodTracer.onMethodExit(31962);
        return text;
    }

    private void setData(EnterLiveRoomNotice notice) {
        MethodTracer.onMethodEnter(31976);
        // Example: with count 3 the string resource is formatted with 3 and the enterContent or
        // content is appended after it. A count of 1, 0 or below shows the text alone, and
        // enterContent wins over content whenever the mount has a non-empty one.
        userLevelLayout.showDefaultBadges(notice.userIcons);
        if (notice.count > 0) {
            if (notice.count == 1) {
                if (notice.mount != null && !StringUtils.isNullOrEmpty(notice.mount.enterContent)) {
                    noticeText.setText(notice.mount.enterContent);
                } else {
                    noticeText.setText(notice.content);
                }
            } else {
                String noticeCount = getResources().getString(R.string.live_enter_room_notice, notice.count);
                if (notice.mount != null && !StringUtils.isNullOrEmpty(notice.mount.enterContent)) {
                    noticeText.setText(noticeCount + notice.mount.enterContent);
                } else {
                    noticeText.setText(noticeCount + notice.content);
                }
            }
        } else {
            if (notice.mount != null && !StringUtils.isNullOrEmpty(notice.mount.enterContent)) {
                noticeText.setText(notice.mount.enterContent);
            } else {
                noticeText.setText(notice.content);
            }
        }
        MethodTracer.onMethodExit(31976);
    }

    /**
     * @param top    distanceFromTop距离顶部高度
     * @param height 本身View高
     */
    private void adjustEffectLayout(int top, int height) {
        // Both arguments are dp and converted to pixels. If the effect view has no layout params
        // yet, the layout is left unchanged.
        MethodTracer.onMethodEnter(31959);
        RelativeLayout.LayoutParams params
                = (RelativeLayout.LayoutParams) effectView.getLayoutParams();
        if (params != null) {
            params.height = DensityUtils.dp2px(height);
            params.topMargin = DensityUtils.dp2px(top);
            effectView.setLayoutParams(params);
        }
        MethodTracer.onMethodExit(31959);
    }

    private void startEnterAnim() {
        MethodTracer.onMethodEnter(31966);
        // Slide and fade start together, and only the slide chain drives the later stages and the
        // finish callback.
        startSlideIn();
        startFadeIn();
        MethodTracer.onMethodExit(31966);
    }

    private void startFadeIn() {
        MethodTracer.onMethodEnter(31967);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // The duration is assigned after startAnimation on the same animation object.
        contentView.startAnimation(alphaAnimation);
        alphaAnimation.setDuration(fadeInDuration);
        MethodTracer.onMethodExit(31967);
    }

    private void startFadeOut() {
        MethodTracer.onMethodEnter(31968);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // FillAfter keeps the content transparent after the fade, and the next fade-in starts from
        // 0 anyway.
        alphaAnimation.setFillAfter(true);
        contentView.startAnimation(alphaAnimation);
        alphaAnimation.setDuration(fadeOutDuration);
        MethodTracer.onMethodExit(31968);
    }

    private void startSlideIn() {
        MethodTracer.onMethodEnter(31970);
        // The animation starts from slideInFrom, not from the parked screenWidth position, and its
        // start callback marks the view busy.
        slideInAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", slideInFrom, slideInTo);
        slideInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                MethodTracer.onMethodEnter(92442);
                showing = true;
                MethodTracer.onMethodExit(92442);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.onMethodEnter(92443);
                // The end of the slide-in starts the second stage, so the stages run strictly one
                // after another.
                startSlideAway();
                MethodTracer.onMethodExit(92443);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The wrapping set supplies the duration and the linear interpolator for the single
        // animator.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideInAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(slideInDuration).start();
        MethodTracer.onMethodExit(31970);
    }


    private void startSlideAway() {
        MethodTracer.onMethodEnter(31972);
        // The second stage drifts the banner from 18dp to 9dp, so it keeps moving before it
        // leaves.
        slideAwayAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", slideAwayFrom, slideAwayTo);
        slideAwayAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.onMethodEnter(109545);
                // The exit slide and fade-out start together, so the text fades as it moves off.
                startSlideOutNotice();
                startFadeOut();
                MethodTracer.onMethodExit(109545);
            }


            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideAwayAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(slideAwayDuration).start();
        MethodTracer.onMethodExit(31972);
    }

    private void startSlideOutNotice() {
        MethodTracer.onMethodEnter(31974);
        // The banner ends 54dp past the left edge, fully off screen on that side.
        slideOutAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", slideOutFrom, -slideOutDistance);
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodTracer.onMethodEnter(78796);
                // Status 2 is posted as soon as the banner is off screen, but showing stays true
                // until hideDelay passes. The delayed runnable runs on this view's UI thread and
                // then frees the presenter to continue.
                EventBus.getDefault().post(new EnterNoticeStatusEvent(2, liveId));
                postDelayed(() -> {
                    MethodTracer.onMethodEnter(78798);
                    showing = false;
                    if (presenter != null) {
                        presenter.onAnimFinish();
                    }
                    MethodTracer.onMethodExit(78798);
                }, hideDelay);
                MethodTracer.onMethodExit(78796);
            }


            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideOutAnimator);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(slideOutDuration).start();
        MethodTracer.onMethodExit(31974);
    }
}
