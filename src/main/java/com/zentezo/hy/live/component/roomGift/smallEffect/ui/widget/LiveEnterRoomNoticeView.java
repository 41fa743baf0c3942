/*
 * Shows room-entry notices for one live room, either as a text banner that slides across the
 * screen or as a mount effect. EventBus entry events that match liveId go to the presenter, and
 * startAnim, the contract's entry point, picks the path from the notice's mount level. Level 0 and
 * 1 mounts play in the embedded HYEffectView, level 2 is posted as a LiveEnterNoticeEvent, and
 * everything else plays the text banner. The banner is a chain of three animators, each started
 * from the previous one's end listener. The shared playing flag, read through isShow, is cleared
 * when a local effect or the banner chain finishes, and then presenter.onAnimFinish is called.
 * Events are dropped until setLiveId gives a nonzero id, and the EventBus subscription follows
 * window attach and detach.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.zentezo.hy.common.common.live.bean.EnterLiveRoomNotice;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveEnterRoomNoticeImageLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.provider.LiveBigEffectConfigParser;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.LiveRoomGiftSmallEffectLogUtil;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveEnterRoomNoticeContract;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;
import com.zentezo.walrus.common.dynamic.WalrusTextStyle;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import ui.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import live.enternotice.LiveEnterRoomNoticePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import common.StringUtils;

import app.effect.EffectUtils;

import effect2.EffectState;

import event.EnterRoomNoticeEvent;
import event.MountAnimStatusEvent;
import event.LiveEnterNoticeEvent;
import event.LuckBagStatusEvent;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

public class LiveEnterRoomNoticeView extends RelativeLayout implements LiveEnterRoomNoticeContract.IView {

    public EmojiTextView noticeText;
    public LiveEnterRoomNoticeImageLayout userLevelLayout;
    public RelativeLayout noticeLayout;
    public View contentView;
    /**
     * The animators are kept in fields so resetViewAndCleanAnim can strip their listeners and
     * cancel them. Each start method replaces the previous instance.
     */
    public ObjectAnimator slideInAnimator;
    public ObjectAnimator slideBackAnimator;
    public ObjectAnimator slideOutAnimator;
    public HYEffectView effectView;
    public LiveEnterRoomNoticeContract.IPresenter presenter;
    /**
     * Set when the slide-in starts or a mount effect begins, and cleared by the end callbacks or
     * by either reset method. isShow returns it.
     */
    public boolean playing = false;
    /**
     * Resting X that parks the banner just past the right edge, out of view.
     */
    public int screenWidth;
    /**
     * Timings are in milliseconds and positions are absolute X values in px. A full banner takes
     * 750 + 870 + 870 ms of motion plus the 300 ms hideDelay, so onAnimFinish comes about 2.79 s
     * after the start. The 480 ms fades overlap the first and last slides.
     */
    public int slideInDuration = 750;
    public int slideInFromX = ScreenUtils.dpToPx(130f);
    public int slideInToX = ScreenUtils.dpToPx(18f);
    public int fadeInDuration = 480;
    public int slideBackDuration = 870;
    public int bounceFromX = ScreenUtils.dpToPx(18f);
    public int bounceToX = ScreenUtils.dpToPx(9f);
    public int slideOutDuration = 870;
    public int slideOutFromX = ScreenUtils.dpToPx(9f);
    public int slideOutToX = ScreenUtils.dpToPx(54f);
    public int fadeOutDuration = 480;
    public int hideDelay = 300;
    /**
     * Zero means no room is set, and both event handlers then drop every event.
     */
    public long liveId;
    public final LiveBigEffectConfigParser configParser = new LiveBigEffectConfigParser();
    /**
     * Reused for every mount effect and cleared at the start of each one. The head bitmap is added
     * to it asynchronously after loading.
     */
    public final WalrusDynamicEntity dynamicEntity = new WalrusDynamicEntity();
    /**
     * Starts at 3 and goes back to 3 on resetViewAndCleanAnim. Otherwise it only holds the last
     * matching LuckBagStatusEvent value, which getLuckBagMsgStatus exposes.
     */
    public int luckBagMsgStatus = 3;

    public LiveEnterRoomNoticeView(Context context) {
        this(context, null);
    }

    public LiveEnterRoomNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEnterRoomNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated into this view before initViews, because initViews looks up
        // its children by id.
        View.inflate(context, R.layout.live_layout_enter_room_notice, this);

        initViews();
    }

    /**
     * Caches the child views and parks the banner at screenWidth. It also creates the presenter,
     * which is the only place the presenter is created, so after onDetachedFromWindow nulls it
     * every presenter call in this class is skipped.
     */
    public final void initViews() {
        MethodTracer.i(15556);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        userLevelLayout = findViewById(R.id.ly_user_level);
        noticeText = findViewById(R.id.etv_notic);
        contentView = findViewById(R.id.ll_contain);
        effectView = findViewById(R.id.hyEffectView);
        noticeLayout = findViewById(R.id.rl_enter_room_notice);
        noticeLayout.setX(screenWidth);
        presenter = new LiveEnterRoomNoticePresenter(this);
        MethodTracer.o(15556);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(15557);
        super.onAttachedToWindow();
        registerEventBus();
        MethodTracer.o(15557);
    }

    /**
     * Unsubscribes and drops the presenter. Later callbacks and delayed runnables check for null
     * before calling it.
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(15558);
        super.onDetachedFromWindow();
        unregisterEventBus();
        presenter = null;
        MethodTracer.o(15558);
    }

    /**
     * Forwards a notice only when this view's liveId and the event's liveId are both nonzero and
     * equal. For example, a view set to 5 ignores events for 0 and for 7. Each early return closes
     * the tracer call before leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomNoticeEvent(EnterRoomNoticeEvent event) {
        MethodTracer.i(15559);
        Logz.tag("LiveEnterRoomNoticeView").d("onEnterRoomNoticeEvent 进房公告liveId = " + liveId + "event.mLiveId==" + event.liveId);
        if (liveId == 0) {
            MethodTracer.o(15559);
            return;
        }
        if (event.liveId == 0) {
            MethodTracer.o(15559);
            return;
        }
        if (liveId != event.liveId) {
            MethodTracer.o(15559);
            return;
        }
        if (presenter != null && event.data != null) {
            presenter.receiveNotice(event.data);
        }
        MethodTracer.o(15559);
    }

    /**
     * Uses the same nonzero, equal-liveId filter as onEnterRoomNoticeEvent, then stores the
     * event's status for the presenter to read through getLuckBagMsgStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(LuckBagStatusEvent event) {
        MethodTracer.i(15560);
        Logz.tag("LiveEnterRoomNoticeView").d("福袋消息状态 = " + liveId + "event.mLiveId==" + event.liveId);
        if (liveId == 0) {
            MethodTracer.o(15560);
            return;
        }
        if (event.liveId == 0) {
            MethodTracer.o(15560);
            return;
        }
        if (liveId != event.liveId) {
            MethodTracer.o(15560);
            return;
        }
        luckBagMsgStatus = event.data;
        MethodTracer.o(15560);
    }

    public void registerEventBus() {
        MethodTracer.i(15562);
        // The isRegistered check means a repeated attach does not register this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(15562);
    }

    public void resume() {
        MethodTracer.i(15563);
        if (presenter != null) {
            presenter.onResume();
        }
        MethodTracer.o(15563);
    }

    public void unregisterEventBus() {
        MethodTracer.i(15561);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(15561);
    }


    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * 调整 EffectView 的顶部位置和高度
     *
     * @param topDp    距离顶部的偏移量（单位：dp）
     * @param heightDp 设定的高度（单位：dp）
     */
    public final void resizeEffectView(int topDp, int heightDp) {
        MethodTracer.i(15565);
        // The cast assumes the parent is a RelativeLayout, as it is in the inflated layout. If the
        // effect view has no layout params, nothing is changed.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) effectView.getLayoutParams();
        if (params != null) {
            // 转换 dp 到 px
            params.height = ScreenUtils.dpToPx(heightDp);
            params.topMargin = ScreenUtils.dpToPx(topDp);

            effectView.setLayoutParams(params);
        }
        MethodTracer.o(15565);
    }

    /**
     * A notice with userId 0 or no mount always uses the text banner. For a mount, level 0 sizes
     * the effect area to 56 dp high at 136 dp from the top and level 1 to 112 dp at the top. Both
     * then post MountAnimStatusEvent(1) and play locally. Level 2 is handed off as an event and
     * this view does not set playing. Any other level falls back to the banner.
     */
    @Override
    public void startAnim(EnterLiveRoomNotice data) {
        MethodTracer.i(15564);
        if (data.userId == 0 || data.mount == null) {
            playNormalEnter(data);
            MethodTracer.o(15564);
            return;
        }
        int mountLevel = data.mount.level;
        // data.mount is known to be non-null here, which getEnterContent requires.
        String enterContent = getEnterContent(data);
        LiveRoomGiftSmallEffectLogUtil.INSTANCE.getMountLog().info("LiveEnterRoomNoticeView", "startAnim", "level = %s, head = %s, text = %s", mountLevel, data.userCover, enterContent);
        switch (mountLevel) {
            case 0:
                resizeEffectView(136, 56);
                EventBus.getDefault().post(new MountAnimStatusEvent(1, liveId));
                playMountEffect(data);
                break;
            case 1:
                resizeEffectView(0, 112);
                EventBus.getDefault().post(new MountAnimStatusEvent(1, liveId));
                playMountEffect(data);
                break;
            case 2:
                playWebMountEffect(data);
                break;
            default:
                playNormalEnter(data);
                break;
        }
        MethodTracer.o(15564);
    }

    /**
     * Packs the mount into a LiveWebAnimEffect and posts it with this room's liveId, so another
     * subscriber plays it. On this path the view never sets playing or calls onAnimFinish itself.
     * weight is Integer.MAX_VALUE, and giftResourceType is 6 for a PAG file URL and 3 for any
     * other.
     */
    public final void playWebMountEffect(EnterLiveRoomNotice data) {
        MethodTracer.i(15568);
        if (data.mount != null) {
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            liveWebAnimEffect.url = data.mount.effectUrl;
            liveWebAnimEffect.senderCover = data.userCover;
            liveWebAnimEffect.weight = Integer.MAX_VALUE;
            if (EffectUtils.isPagFile(data.mount.effectUrl)) {
                liveWebAnimEffect.giftResourceType = 6;
            } else {
                liveWebAnimEffect.giftResourceType = 3;
            }
            liveWebAnimEffect.isLocalSend = false;
            liveWebAnimEffect.mountContent = getEnterContent(data);
            EventBus.getDefault().post(new LiveEnterNoticeEvent(liveWebAnimEffect, liveId));
        }
        MethodTracer.o(15568);
    }

    public final void playNormalEnter(EnterLiveRoomNotice data) {
        MethodTracer.i(15569);
        Logz.tag("LiveEnterRoomNoticeView").d("[live enter room] startNormalEnterAnim userid is:%s, content is:%s", data.userId, data.content);
        setData(data);
        playEnterAnim();
        MethodTracer.o(15569);
    }

    /**
     * Chooses the banner text. A non-empty mount.enterContent wins over content. When count is
     * above 1, the text is prefixed with the count-formatted string resource, so count 3 gives
     * that string formatted with 3 followed by the text. Counts of 0, 1 or less show the text
     * alone.
     */
    private void setData(EnterLiveRoomNotice data) {
        MethodTracer.i(15576);
        userLevelLayout.showDefaultBadges(data.userIcons);
        if (data.count > 0) {
            if (data.count == 1) {
                if (data.mount != null && !StringUtils.isEmpty(data.mount.enterContent)) {
                    noticeText.setText(data.mount.enterContent);
                } else {
                    noticeText.setText(data.content);
                }
            } else {
                String loginchat = getResources().getString(R.string.live_enter_room_notice, data.count);
                if (data.mount != null && !StringUtils.isEmpty(data.mount.enterContent)) {
                    noticeText.setText(loginchat + data.mount.enterContent);
                } else {
                    noticeText.setText(loginchat + data.content);
                }
            }
        } else {
            if (data.mount != null && !StringUtils.isEmpty(data.mount.enterContent)) {
                noticeText.setText(data.mount.enterContent);
            } else {
                noticeText.setText(data.content);
            }
        }
        MethodTracer.o(15576);
    }

    /**
     * The slide and the fade start together. The rest of the sequence is driven by the animator
     * end listeners.
     */
    public final void playEnterAnim() {
        MethodTracer.i(15570);
        startSlideIn();
        startFadeIn();
        MethodTracer.o(15570);
    }

    /**
     * The duration set after startAnimation still applies, because a view animation only begins on
     * the next drawn frame.
     */
    public final void startFadeIn() {
        MethodTracer.i(15571);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        contentView.startAnimation(alphaAnimation);
        alphaAnimation.setDuration(fadeInDuration);
        MethodTracer.o(15571);

    }

    /**
     * fillAfter keeps the content invisible after the fade until the next startFadeIn replaces the
     * animation or resetViewAndCleanAnim clears it.
     */
    public final void startFadeOut() {
        MethodTracer.i(15572);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setFillAfter(true);
        contentView.startAnimation(alphaAnimation);
        alphaAnimation.setDuration(fadeOutDuration);
        MethodTracer.o(15572);
    }

    /**
     * Animates from 130 dp, not from the parked screenWidth, so the banner jumps there on the
     * first frame and then glides to 18 dp. The single animator is wrapped in an AnimatorSet so
     * the set's linear interpolator and duration apply to it.
     */
    public final void startSlideIn() {
        MethodTracer.i(15573);
        slideInAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", slideInFromX, slideInToX);
        slideInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                playing = true;
            }

            // Chains the bounce when the slide-in ends. Because cancel also triggers this end
            // callback, resetViewAndCleanAnim removes the listeners before cancelling.
            @Override
            public void onAnimationEnd(Animator animator) {
                MethodTracer.i(15552);
                startBounceBack();
                MethodTracer.o(15552);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideInAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(slideInDuration).start();
        MethodTracer.o(15573);
    }

    /**
     * Second stage: eases the banner from 18 dp back to 9 dp, then starts the slide-out and the
     * fade-out together.
     */
    public final void startBounceBack() {
        MethodTracer.i(15574);
        slideBackAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", bounceFromX, bounceToX);
        slideBackAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                MethodTracer.i(15553);
                startSlideOut();
                startFadeOut();
                MethodTracer.o(15553);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideBackAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(slideBackDuration).start();
        MethodTracer.o(15574);
    }

    /**
     * Final stage: moves the banner from 9 dp to -54 dp, past the left edge, while the content
     * fades.
     */
    public final void startSlideOut() {
        MethodTracer.i(15575);
        slideOutAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", slideOutFromX, -slideOutToX);
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The status event goes out as soon as the motion stops. Clearing playing and
                // notifying the presenter wait hideDelay (300 ms) more, so isShow stays true
                // during that gap.
                MethodTracer.i(15554);
                EventBus.getDefault().post(new MountAnimStatusEvent(2, liveId));
                postDelayed(() -> {
                    playing = false;
                    if (presenter != null) {
                        presenter.onAnimFinish();
                    }
                }, hideDelay);
                MethodTracer.o(15554);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideOutAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(slideOutDuration).start();
        MethodTracer.o(15575);
    }

    // 清除所有动画并重置状态
    @Override
    public void resetViewAndCleanAnim() {
        MethodTracer.i(15577);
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
        if (slideBackAnimator != null) {
            slideBackAnimator.removeAllListeners();
            slideBackAnimator.cancel();
        }
        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.cancel();
        }

        if (effectView != null) {
            effectView.clear();
        }
        luckBagMsgStatus = 3;
        playing = false;
        noticeLayout.setX(screenWidth);
        MethodTracer.o(15577);
    }

    /**
     * Only parks the banner and clears the flag. Running animators and the effect view are left as
     * they are.
     */
    @Override
    public void resetViewPosition() {
        MethodTracer.i(15578);
        if (noticeLayout != null) {
            playing = false;
            noticeLayout.setX(screenWidth);
        }
        MethodTracer.o(15578);
    }

    @Override
    public boolean isShow() {
        return playing;
    }

    @Override
    public int getLuckBagMsgStatus() {
        return luckBagMsgStatus;
    }

    /**
     * An empty effectUrl falls back to the text banner. Otherwise the text and head are bound into
     * dynamicEntity and the effect plays in effectView.
     */
    public final void playMountEffect(EnterLiveRoomNotice data) {
        MethodTracer.i(15566);
        if (!StringUtils.isEmpty(data.mount.effectUrl)) {
            // This path has no slide-in listener, so it sets playing here. onAnimationEnd and
            // onError clear playing and call onAnimFinish. Cancel only posts the status event.
            playing = true;
            String head = data.userCover;
            String content = getEnterContent(data);
            // head and content are captured only for the log lines inside the listener.
            effectView.setAnimListener(new WalrusAnimListener() {
                @Override
                public void onAnimationStart() {
                    MethodTracer.i(15547);
                    LiveRoomGiftSmallEffectLogUtil.INSTANCE.getMountLog().info("LiveEnterRoomNoticeView", "playMountEffect", "onAnimationStart head = %s, text = %s", head, content);
                    MethodTracer.o(15547);
                }

                @Override
                public void onAnimationEnd() {
                    MethodTracer.i(15548);
                    playing = false;
                    ViewExtKt.setGone(effectView);
                    LiveRoomGiftSmallEffectLogUtil.INSTANCE.getMountLog().info("LiveEnterRoomNoticeView", "playMountEffect", "onAnimationEnd head = %s, text = %s", head, content);
                    EventBus.getDefault().post(new MountAnimStatusEvent(2, liveId));
                    // The timer's Long value is ignored. Observing on the main thread keeps the
                    // presenter call on the UI thread.
                    Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(SchedulerProvider.mainThread()).subscribe((Consumer<Long>) this::finishEffect);
                    MethodTracer.o(15548);
                }

                @Override
                public void onAnimationCancel() {
                    MethodTracer.i(15549);
                    EventBus.getDefault().post(new MountAnimStatusEvent(2, liveId));
                    MethodTracer.o(15549);
                }

                @Override
                public void onError(String error) {
                    // Errors notify the presenter at once, without the 300 ms wait used on a
                    // normal end.
                    MethodTracer.i(15550);
                    EventBus.getDefault().post(new MountAnimStatusEvent(2, liveId));
                    playing = false;
                    finishEffect(0L);
                    MethodTracer.o(15550);
                }

                private void finishEffect(Long aLong) {
                    MethodTracer.i(15551);
                    if (presenter != null) {
                        presenter.onAnimFinish();
                    }
                    MethodTracer.o(15551);
                }
            });
            EffectState effectState = new EffectState(data.mount.effectUrl);
            // Clearing first stops the text or head of the previous notice from carrying into this
            // one.
            dynamicEntity.clearMaps();

            WalrusTextStyle textStyle = new WalrusTextStyle();
            // Uses size 18 when textSize is 0 or negative and white when textColor is null. If
            // Color.parseColor rejects the string, the exception is logged and the style keeps the
            // size already set but no color.
            try {
                textStyle.setFontSize(data.mount.textSize > 0 ? (float) data.mount.textSize : 18f);
                textStyle.setColor(Color.parseColor(data.mount.textColor == null ? "#FFFFFF" : data.mount.textColor));
            } catch (Exception e) {
                LiveRoomGiftSmallEffectLogUtil.INSTANCE.getMountLog().error("LiveEnterRoomNoticeView", "playMountEffect", "字体样式设置异常 reason = %s", e.getMessage());
            }
            // The text is bound under the key "text" after processPagEffectText has processed it.
            dynamicEntity.addDynamicText("text", ModuleServiceUtil.HYEffectService.service.processPagEffectText(content), textStyle);

            // The head is bound as a URL right away and again as a bitmap under the same key once
            // loading finishes, which may be after playAnim has started.
            if (!StringUtils.isEmpty(head)) {
                dynamicEntity.addDynamicImageUrl("head", head);
                configParser.loadGiftImage(head, this::onHeadBitmapLoaded);
            }

            effectState.setEntity(dynamicEntity);
            effectView.playAnim(effectState);
        } else {
            playNormalEnter(data);
        }
        MethodTracer.o(15566);
    }

    /**
     * Returns Unit so it fits the Kotlin function type that loadGiftImage expects. Null or
     * recycled bitmaps are ignored, leaving only the URL binding.
     */
    public final Unit onHeadBitmapLoaded(Bitmap bitmap) {
        MethodTracer.i(15579);
        if (bitmap != null && !bitmap.isRecycled()) {
            dynamicEntity.addDynamicImage("head", bitmap);
        }
        MethodTracer.o(15579);
        return Unit.INSTANCE;
    }

    /**
     * Requires a non-null mount. An empty or null enterContent falls back to content, so
     * enterContent "" returns content.
     */
    public final String getEnterContent(EnterLiveRoomNotice data) {
        MethodTracer.i(15567);
        String text = StringUtils.isEmpty(data.mount.enterContent) ? data.content : data.mount.enterContent;
        MethodTracer.o(15567);
        return text;
    }
}
