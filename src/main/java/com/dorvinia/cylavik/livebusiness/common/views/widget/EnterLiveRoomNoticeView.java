/*
 * Shows an entry banner each time a viewer enters the live room, and picks its form from the
 * notice's mount level. The form is a text banner that slides in, drifts and slides out, an SVGA
 * animation played in mountView for levels 0 and 1, or, for level 2, an effect handed off as a
 * LiveWebAnimEvent. EnterRoomNoticeEvent lists go to the presenter, and startAnim is the view-side
 * entry that plays one notice. When a banner ends, presenter.onAnimFinish is called unless
 * luckBagMsgStatus is 1. Events count only while liveId is nonzero and equal to the event's
 * liveId, so setLiveId must run before anything shows.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.bean.UserMount;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.component.EnterLiveRoomNotiveComponent;
import com.dorvinia.cylavik.livebusiness.common.d.b.EnterRoomNoticeEvent;
import com.dorvinia.cylavik.livebusiness.common.d.b.EnterRoomMsgNoticeEvent;
import com.dorvinia.cylavik.livebusiness.common.d.b.LiveWebAnimEvent;
import com.dorvinia.cylavik.livebusiness.common.d.b.LuckBagMsgEvent;
import com.dorvinia.cylavik.livebusiness.common.models.bean.CommentEnterNotice;
import com.dorvinia.cylavik.livebusiness.common.presenters.EnterLiveRoomNoticePresenter;
import com.dorvinia.cylavik.livebusiness.common.utils.LiveDensityUtils;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.SvgaPlayManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;
import common.StringUtils;

import io.reactivex.e_2;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterLiveRoomNoticeView extends RelativeLayout implements EnterLiveRoomNotiveComponent.IView {
    private EnterLiveRoomNotiveComponent.IPresenter presenter;

    private ObjectAnimator enterAnimator;// 移入屏幕的动画
    private ObjectAnimator slideAnimator;// 停留在屏幕中间的动画动画
    private ObjectAnimator exitAnimator;// 滑出屏幕的动画
    private ValueAnimator valueAnimator;

    /**
     * The x position that parks noticeLayout just past the right edge while idle; it is set in
     * initView and restored by both reset methods.
     */
    private int screenWidth;
    /**
     * True from the start of the slide-in or SVGA play until the exit or SVGA finish; a level-2
     * notice never sets it.
     */
    private boolean isShowing = false;

    /**
     * Field initializers run after the RelativeLayout constructor, so getContext() is already
     * usable. The slide-in moves x from 130dp to 18dp in 750 ms.
     */
    private int enterDuration = 750, enterStartX = LiveDensityUtils.dpToPx(getContext(), 130), enterEndX =
            LiveDensityUtils.dpToPx(getContext(), 18);
    private int fadeInDuration = 480;
    /**
     * The drift phase starts at 18dp, where the slide-in ends, and moves to 9dp in 870 ms.
     */
    private int slideDuration = 870, middleStartX = LiveDensityUtils.dpToPx(getContext(), 18), middleEndX =
            LiveDensityUtils.dpToPx(getContext(), 9);
    /**
     * The exit starts at 9dp, where the drift ends, and startSlideOut negates exitEndX, so the
     * banner leaves to -54dp in 870 ms.
     */
    private int exitDuration = 870, exitStartX = LiveDensityUtils.dpToPx(getContext(), 9), exitEndX =
            LiveDensityUtils.dpToPx(getContext(), 54);
    private int fadeOutDuration = 480;
    /**
     * Milliseconds to wait after the exit before the presenter is told the banner finished.
     */
    private int holdDelay = 300;

    private EnterRoomNoticeImageLayout userLevelLayout;
    private EmojiTextView noticeText;
    private View containView;
    private RelativeLayout noticeLayout;
    private SVGAImageView mountView;

    /**
     * Zero means no room is bound, and every room event is dropped.
     */
    private long liveId;

    /**
     * Last status taken from a LuckBagMsgEvent for this room. At 1, finished banners do not call
     * onAnimFinish, and at 3 the handler calls it at once. resetViewAndCleanAnim forces 3.
     */
    private int luckBagMsgStatus = 0;

    public EnterLiveRoomNoticeView(Context context) {
        this(context, null);
    }

    /**
     * setFillAfter keeps the content at alpha 0 after the fade, so it stays hidden until
     * fadeInContent runs for the next banner.
     */
    private void fadeOutContent() {
        final AlphaAnimation alhplaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alhplaAnimation.setFillAfter(true);
        containView.startAnimation(alhplaAnimation);
        alhplaAnimation.setDuration(fadeOutDuration);
    }

    /**
     * The slide-in and the fade-in start together; the slide-in's end listener drives the rest of
     * the chain.
     */
    private void showEnterAnimation() {
        startSlideIn();
        fadeInContent();
    }

    /**
     * Second step of the chain, started from the slide-in's end. Its end starts the slide-out and
     * the fade-out together. A cancel after resetViewAndCleanAnim has removed the listener does
     * not continue the chain.
     */
    private void playSlideAnimation() {
        slideAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", middleStartX, middleEndX);
        slideAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startSlideOut();
                fadeOutContent();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(slideDuration).start();
    }

    /**
     * The mount's enterContent, when present and non-empty, wins over notice.content. Only
     * enterCount above 1 adds the live_enter_room_notice string formatted with the count, so a
     * count of 3 gives that formatted text followed by the content, while 0 or a negative count
     * behaves like 1.
     */
    private void setData(CommentEnterNotice notice) {
        userLevelLayout.setImages(notice.levelImages);
        if (notice.enterCount > 0) {
            if (notice.enterCount == 1) {
                if (notice.userMount != null && !StringUtils.isEmpty(notice.userMount.enterContent)) {
                    noticeText.setText(notice.userMount.enterContent);
                } else {
                    noticeText.setText(notice.content);
                }
            } else {
                String format = getResources().getString(R.string.live_enter_room_notice, notice.enterCount);
                if (notice.userMount != null && !StringUtils.isEmpty(notice.userMount.enterContent)) {
                    noticeText.setText(format + notice.userMount.enterContent);
                } else {
                    noticeText.setText(format + notice.content);
                }
            }
        } else {
            if (notice.userMount != null && !StringUtils.isEmpty(notice.userMount.enterContent)) {
                noticeText.setText(notice.userMount.enterContent);
            } else {
                noticeText.setText(notice.content);
            }
        }
    }

    @Override
    public int getLuckBagMsgStatu() {
        return luckBagMsgStatus;
    }

    @Override
    public void initView() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        userLevelLayout = (EnterRoomNoticeImageLayout) findViewById(R.id.ly_user_level);
        noticeText = (EmojiTextView) findViewById(R.id.etv_notic);
        containView = findViewById(R.id.ll_contain);
        mountView = (SVGAImageView) findViewById(R.id.svga_mount);

        noticeLayout = (RelativeLayout) findViewById(R.id.rl_enter_room_notice);
        noticeLayout.setX(screenWidth);

        presenter = new EnterLiveRoomNoticePresenter(this);
    }

    @Override
    public boolean isShow() {
        return isShowing;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view gets events only while attached, and the detach hook below undoes this.
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(LuckBagMsgEvent event) {
        Logger2.log("福袋消息状态 = " + liveId + "event.mLiveId==" + event.liveId);
        if (liveId == 0 || event.liveId == 0 || liveId != event.liveId) {
            return;
        }
        luckBagMsgStatus = event.status;
        if (luckBagMsgStatus == 3) {
            presenter.onAnimFinish();
        }
    }

    /**
     * 观众进入直播间
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomNoticeEvent(EnterRoomNoticeEvent event) {
        Logger2.log("onEnterRoomNoticeEvent 进房公告liveId = " + liveId + "event.mLiveId==" + event.liveId);
        if (liveId == 0 || event.liveId == 0 || liveId != event.liveId) {
            return;
        }
        // The list is passed to the presenter as a raw List.
        if (presenter != null && event.notices != null) {
            presenter.receiveNotive((List) event.notices);
        }
    }

    @Override
    public void receiveNotive(LZModelsPtlbuf.enterLiveRoomNotice notice) {

    }

    @Override
    public void resetViewAndCleanAnim() {
        // Clears the presenter first, then stops every animation.
        if (presenter != null) {
            presenter.clear();
        }

        if (containView != null) {
            containView.clearAnimation();
        }
        // Listeners are removed before each cancel because cancel still delivers onAnimationEnd,
        // which would otherwise start the next phase or post the finish events.
        if (enterAnimator != null) {
            enterAnimator.removeAllListeners();
            enterAnimator.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
        }
        if (exitAnimator != null) {
            exitAnimator.removeAllListeners();
            exitAnimator.cancel();
        }
        if (mountView != null) {
            mountView.a(true);
        }
        // The status is forced to 3 so a later banner's end path calls onAnimFinish after the
        // delay.
        luckBagMsgStatus = 3;
        isShowing = false;
        noticeLayout.setX(screenWidth);
    }

    @Override
    public void resetViewPosition() {
        // Moves only the banner back off-screen and leaves any running animators and the presenter
        // alone.
        if (noticeLayout != null) {
            isShowing = false;
            noticeLayout.setX(screenWidth);
        }
    }

    public void setLiveId(long liveId) {
        // Changing rooms also resets the presenter's data, so notices held for the old room are
        // not shown.
        this.liveId = liveId;
        if (presenter != null) {
            presenter.resetData();
        }
    }

    @Override
    public void startAnim(CommentEnterNotice notice) {
        // A notice with userId 0 or without a mount always gets the plain text banner.
        if (notice.userId != 0) {
            if (notice.userMount != null) {
                // 按座驾等级选择入场动画
                switch (notice.userMount.level) {
                    case 0:
                        // Level 0 places the mount view 136dp down with a 56dp height, and level 1
                        // places it at the top with a 112dp height. Both post
                        // EnterRoomMsgNoticeEvent with code 1 before playing.
                        applyLayoutParams(136, 56);
                        EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(1, liveId));
                        Logger2.log("[live enter room] startLowAnim userid is:%s, content is:%s", notice.userId, notice.content);
                        startSvgaAnim(notice);
                        break;
                    case 1:
                        applyLayoutParams(0, 112);
                        EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(1, liveId));
                        Logger2.log("[live enter room] startMiddleAnim userid is:%s, content is:%s", notice.userId, notice.content);
                        startSvgaAnim(notice);
                        break;
                    case 2:
                        Logger2.log("[live enter room] startHighEnterAnim userid is:%s, content is:%s", notice.userId, notice.content);
                        // Level 2 sets neither isShowing nor any finish callback here, because the
                        // effect is only posted over the bus.
                        startHighLevelAnim(notice);
                        break;
                    default:
                        startNormalAnim(notice);
                        break;
                }
            } else {
                startNormalAnim(notice);
            }
        } else {
            startNormalAnim(notice);
        }
    }

    public EnterLiveRoomNoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void startSlideIn() {
        // The AnimatorSet duration overrides the child's, so the slide-in lasts enterDuration.
        // isShowing turns true when it actually starts.
        enterAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", enterStartX, enterEndX);
        enterAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                isShowing = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playSlideAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(enterAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(enterDuration).start();
    }

    private void startSlideOut() {
        exitAnimator = ObjectAnimator.ofFloat(noticeLayout, "x", exitStartX, -exitEndX);
        exitAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both branches post code 2. Only the second one calls onAnimFinish, after
                // holdDelay, and clears isShowing at that later moment.
                if (luckBagMsgStatus == 1) {
                    isShowing = false;
                    EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(2, liveId));
                } else {
                    EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(2, liveId));
                    EnterLiveRoomNoticeView.this.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            isShowing = false;
                            presenter.onAnimFinish();
                        }
                    }, holdDelay);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(exitAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(exitDuration).start();
    }

    private void fadeInContent() {
        // No fill-after is needed, since an alpha animation that ends at 1.0 leaves the view fully
        // visible anyway.
        final AlphaAnimation alhplaAnimation = new AlphaAnimation(0.0f, 1.0f);
        containView.startAnimation(alhplaAnimation);
        alhplaAnimation.setDuration(fadeInDuration);
    }

    public EnterLiveRoomNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated before initView, which looks up its children.
        super(context, attrs, defStyleAttr);
        RelativeLayout.inflate(context, R.layout.layout_enter_room_notice, this);
        initView();
    }

    public void pause() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    public void resume() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public void registerEventBus() {
        // The isRegistered checks make repeated attach and detach calls harmless, and EventBus
        // throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void applyLayoutParams(int marginTop, int height) {
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mountView.getLayoutParams();
        if (layoutParams != null) {
            // Both arguments are in dp and are converted to pixels before use.
            layoutParams.height = DensityUtils.dpToPx(height);
            layoutParams.topMargin = DensityUtils.dpToPx(marginTop);
            mountView.setLayoutParams(layoutParams);
        }
    }

    private SvgaPlayManager.SvgaPlayConfig buildSvgaParams(CommentEnterNotice data) {
        // The text shown inside the SVGA follows the same precedence as setData, with enterContent
        // first and then content.
        SvgaPlayManager.SvgaPlayConfig config = new SvgaPlayManager.SvgaPlayConfig();
        config.setTextSize(22);
        config.setHeadUrl(data.userCover);
        if (data.userMount != null && !StringUtils.isEmpty(data.userMount.enterContent)) {
            config.setTextValue(data.userMount.enterContent);
        } else {
            config.setTextValue(data.content);
        }
        return config;
    }

    private void startHighLevelAnim(CommentEnterNotice data) {
        if (data.userMount != null) {
            LiveWebAnimEffect effect = new LiveWebAnimEffect();
            effect.url = data.userMount.svgaAniURL;
            effect.senderCover = data.userCover;
            // Integer.MAX_VALUE is the largest weight that fits in an int.
            effect.weight = Integer.MAX_VALUE;
            effect.giftResourceType = 3;
            effect.isLocalSend = false;
            if (data.userMount != null && !StringUtils.isEmpty(data.userMount.enterContent)) {
                effect.mountContent = data.userMount.enterContent;
            } else {
                effect.mountContent = data.content;
            }
            EventBus.getDefault().post(new LiveWebAnimEvent(effect, liveId));
        }
    }

    private void startNormalAnim(CommentEnterNotice data) {
        Logger2.log("[live enter room] startNormalEnterAnim userid is:%s, content is:%s", data.userId, data.content);
        setData(data);
        showEnterAnimation();
    }

    private void startSvgaAnim(CommentEnterNotice data) {
        // An empty svgaAniURL falls back to the plain text banner, so every mount-level-0 or
        // level-1 notice still shows something.
        if (!StringUtils.isEmpty(data.userMount.svgaAniURL)) {
            isShowing = true;
            SvgaPlayManager.getInstance(getContext()).playWithConfig(mountView, data.userMount.svgaAniURL,
                    buildSvgaParams(data), new SvgaPlayManager.OnSvgaPerformListener() {
                        @Override
                        public void onStart() {
                            Logger2.log("[live enter room] svga  onStart");
                        }

                        @Override
                        public void onFinish() {
                            Logger2.log("[live enter room] svga  onFinish");
                            isShowing = false;
                            // Mirrors the slide-out end. Both branches post code 2, and only when
                            // the status is not 1 does onAnimFinish run, from the Consumer chained
                            // below with 300 milliseconds as its argument.
                            if (luckBagMsgStatus == 1) {
                                EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(2, liveId));
                            } else {
                                EventBus.getDefault().post(new EnterRoomMsgNoticeEvent(2, liveId));
                                e_2.r(300L, TimeUnit.MILLISECONDS)
                                        .a(io.reactivex.h.d.a_2.a())
                                        .i(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) {
                                                presenter.onAnimFinish();
                                            }
                                        });
                            }
                        }
                    });
        } else {
            startNormalAnim(data);
        }
    }
}
