/*
 * Shows lucky-bag notices at the top of a live room, one at a time. The presenter hands each
 * message to startAnim, which plays either an SVGA banner (type 1) or a text strip that slides
 * from right to left. Each finished animation waits stepDelayMs and then calls
 * presenter.onStepNext for the next message. While attached, the view listens on EventBus and
 * passes messages and enter-room status for its own liveId to the presenter, dropping events for
 * other rooms. The animating flag and enterRoomStatus are exposed through the IView methods
 * isAnimating and getEnterRoomStatus. Tapping the text or the SVGA parses the message's action
 * JSON and routes to it.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.zalnera.livebusiness.kotlin.live.engine.LiveEngineManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.imageloader.ImageLoaderHolder;
import com.dorvinia.cylavik.common.base.utils.nineParsers.NinePathSupport;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.component.LuckBagMsgNoticeComponent;
import com.dorvinia.cylavik.livebusiness.common.bus.events.LuckBagMsgEvent;
import com.dorvinia.cylavik.livebusiness.common.bus.events.EnterRoomMsgNoticeEvent;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LuckBagMsgBean;
import com.dorvinia.cylavik.livebusiness.common.models.bean.SvgaPlayInfo;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LuckBagEnterRequest;
import com.dorvinia.cylavik.livebusiness.common.presenters.LuckBagMsgPresenter;
import com.dorvinia.cylavik.livebusiness.live.views.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.SvgaPlayManager;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LuckBagMsgNoticeView extends HorizontalScrollView implements LuckBagMsgNoticeComponent.IView {

    /**
     * Text-strip animator kept in a field so reset can detach its listeners and cancel it.
     */
    private ObjectAnimator animator;
    /**
     * Time in milliseconds for one full slide of the text strip across the screen.
     */
    private final static int ANIMATION_DURATION = 10000;
    @BindView(R2.id.bag_gift_msg_content)
    TextView bagGiftMsgContent;
    @BindView(R2.id.bag_gift_svga)
    SVGAImageView bagGiftSvgaView;
    @BindView(R2.id.bag_gift_content_layout)
    RelativeLayout bagGiftContentLayout;
    /**
     * Read once in init and used as the slide start offset and as the SVGA banner width.
     */
    private int screenWidth;
    private LuckBagMsgBean bagMsg;
    private LuckBagMsgPresenter presenter;
    private long liveId;
    /**
     * Pause in milliseconds between the end of one notice and presenter.onStepNext.
     */
    private int stepDelayMs = 300;
    /**
     * True while a notice is on screen. SVGA sets it as soon as it starts; the text strip sets it
     * only once its animator starts.
     */
    private boolean animating     = false;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 点击跳转
            Logger2.debug("luckbagxxx onClick", new Object[0]);
            // Messages without an action are not clickable in effect: the tap is logged and
            // nothing else happens.
            if (bagMsg != null && !StringUtils.isBlank(bagMsg.action)) {
                Logger2.debug("luckbagxxx action = %s", bagMsg.action);
                try {
                    Action action = Action.parseJson(new JSONObject(bagMsg.action), "");
                    if (null != action) {
                        // 非自己开播且跳转到其他直播间时，提交福袋进房请求
                        if (!LiveEngineManager.INSTANCE.isMyLiving() && liveId != action.id) {
                            LuckBagEnterRequest luckBagEnterRequest = new LuckBagEnterRequest(liveId, bagMsg.bagId);
                            LiveSessionManager.getInstance().addEnterRequest(luckBagEnterRequest);
                        }
                        if (action.type == 16) {
                            // Compared against the session's current live id rather than this
                            // view's liveId. Navigating to the room the user is already in only
                            // shows a toast.
                            if (action.id != LiveSessionManager.getInstance().getLiveId()) {
                                AppRouter.AppConfigHolder.actionService.action(action, getContext(), "");
                            } else {
                                ToastUtils.showToast(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.already_in_the_room));
                            }
                        } else {
                            AppRouter.AppConfigHolder.actionService.action(action, getContext(), "");
                        }
                        // Only SVGA-style notices report the banner link click.
                        if (bagMsg.type == 1) {
                            UmsAgent.b(getContext(), "EVENT_GIFT_BANNER_LINK_CLICK");
                        }
                    }
                } catch (JSONException e) {
                    Logger2.error(e);
                }
            }
        }
    };
    /**
     * Starts at 0. reset sets it to 2, and onEnterRoomMsgNoticeEvent overwrites it with each
     * matching event's data.
     */
    private int enterRoomStatus = 0;

    @Override
    public int getEnterRoomStatus() {
        return enterRoomStatus;
    }

    public LuckBagMsgNoticeView(Context context) {
        this(context, null);
    }

    public LuckBagMsgNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckBagMsgNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Guarded by isRegistered, so repeated attach calls never register twice.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(EnterRoomMsgNoticeEvent event) {
        Logger2.debug("直播进房公告状态 = " + liveId + "event.mLiveId==" + event.liveId, new Object[0]);
        // Until setLiveId gives this view a room, every event is dropped. Events with liveId 0 or
        // a different room are dropped too.
        if (liveId == 0) {
            return;
        }
        //防止自己数据给别人
        if (event.liveId == 0) {
            return;
        }
        if (liveId != event.liveId) {
            return;
        }
        // Every matching status is stored, but only status 2 moves the presenter on to the next
        // notice.
        enterRoomStatus = event.data;
        // 状态为 2 时继续展示下一条
        if (enterRoomStatus == 2) {
            presenter.onStepNext();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagMsgNoticeEvent(LuckBagMsgEvent event) {
        Logger2.debug("直播间福袋通知 = " + liveId + "event.mLiveId==" + event.liveId, new Object[0]);
        if (liveId == 0) {
            return;
        }
        //防止自己数据给别人
        if (event.liveId == 0) {
            return;
        }
        if (liveId != event.liveId) {
            return;
        }
        // Null data is skipped, so the presenter only ever receives non-null messages.
        if (null != presenter && null != event.data) {
            presenter.receiveBagMsg(event.data);
        }
    }

    @Override
    public void init() {
        // Inflates the notice layout into this scroll view. ButterKnife.bind must come next so the
        // @BindView fields are set before the listeners below use them.
        HorizontalScrollView.inflate(getContext(), R.layout.layout_lucky_bag_message, this);
        ButterKnife.bind(this);
        presenter = new LuckBagMsgPresenter(this);
        screenWidth = DensityUtils.getScreenWidth(getContext());
        // Polling starts here, as soon as the view is constructed, and runs until onDestory.
        presenter.startLiveBroadcastPolling();
        bagGiftMsgContent.setOnClickListener(clickListener);
        bagGiftSvgaView.setOnClickListener(clickListener);
        // Kept invisible until a notice starts. Each animation hides the view again when it ends.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onDestory() {
        presenter.stopLiveBroadcastPolling();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true without calling super, so every touch delivered here is consumed and the
        // scroll view's own drag scrolling never runs. Taps still reach the child click listeners.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    @Override
    public void onResume() {
        if (null != presenter) {
            presenter.onResumAnim();
        }
    }

    @Override
    public void onStop() {
        if (null != presenter) {
            presenter.stopAnim();
        }
    }

    public void reset() {
        if (null != presenter) {
            presenter.clear();
        }
        // Listeners are removed before cancel because cancel also fires onAnimationEnd. Without
        // this, that callback would hide the view and post another onStepNext after the reset.
        if (null != animator) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (bagGiftSvgaView.a()) {
            bagGiftSvgaView.d();
        }
        // Sets the status to 2, the same value that makes onEnterRoomMsgNoticeEvent advance the
        // queue.
        enterRoomStatus = 2;
        animating = false;
        setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
        // The presenter gets the same id, so the view's filtering and the presenter's work refer
        // to one room.
        presenter.setLiveId(liveId);
    }


    @Override
    public void startAnim(LuckBagMsgBean bean) {
        // A null bean is ignored and the previous bagMsg stays in place for click handling.
        if (bean == null) {
            return;
        }
        bagMsg = bean;
        // Type 1 selects the SVGA banner; any other type falls through to the sliding text.
        if (bagMsg.type == 1) {
            animating = true;
            playSvgaAnimation();
        } else {
            animating = false;
            playTranslateAnimation();
        }
    }

    /**
     * 播放svga动画
     */
    private void playSvgaAnimation() {
        setVisibility(View.VISIBLE);
        bagGiftMsgContent.setVisibility(View.GONE);
        bagGiftSvgaView.setVisibility(View.VISIBLE);
        // Resets the translation so a banner shown after a text slide is not left offset, then
        // lays out a 112 dp tall banner flush with the top.
        setFillViewport(true);
        setTranslationX(0);
        setLeft(0);
        setX(0);
        applyBagViewLayout(0, 112);
        LikeMomentStatistics.postEventWithLiveId(getContext(), "EVENT_GIFT_BANNER_LINK_REPORT", LiveSessionManager.getInstance().getLiveId());
        // With an empty svgaUrl nothing plays, and the next step is posted after stepDelayMs.
        if (!StringUtils.isEmpty(bagMsg.svgaUrl)) {
            SvgaPlayManager manager = SvgaPlayManager.getInstance(getContext());
            manager.playWithConfig(bagGiftSvgaView, bagMsg.svgaUrl, buildSvgaConfig(bagMsg.svgaData), new SvgaPlayManager.OnSvgaPerformListener() {
                @Override
                public void onFinish() {
                    Logger2.debug("[svga comment]  onFinish", new Object[0]);
                    setVisibility(View.INVISIBLE);
                    animating = false;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.onStepNext();
                        }
                    }, stepDelayMs);
                }

                @Override
                public void onStart() {
                    Logger2.debug("[svga comment]  onStart", new Object[0]);
                    animating = true;
                }
            });
        } else {
            setVisibility(View.INVISIBLE);
            animating = false;
            postDelayed(() -> presenter.onStepNext(), stepDelayMs);
        }
    }

    /**
     * Replaces this view's layout params to match the host activity's container, then sizes the
     * SVGA child to screenWidth by viewHeight dp with a topMargin dp top offset. In any other
     * host, this view's own params are left as they are.
     */
    private void applyBagViewLayout(int topMargin, int viewHeight) {
        if (getContext() instanceof LiveStudioActivity) {
            ConstraintLayout.LayoutParams bagJuiceLayOutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // In ConstraintLayout, 0 is the parent id, so the view is pinned to the parent's left,
            // right and top.
            bagJuiceLayOutParams.leftToLeft = 0;
            bagJuiceLayOutParams.rightToRight = 0;
            bagJuiceLayOutParams.topToTop = 0;
            setLayoutParams(bagJuiceLayOutParams);
        } else if (getContext() instanceof MyLiveStudioActivity) {
            RelativeLayout.LayoutParams juiceLayOutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout's TRUE value for a verb rule like ALIGN_PARENT_TOP.
            juiceLayOutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            setLayoutParams(juiceLayOutParams);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bagGiftSvgaView.getLayoutParams();
        if (lp != null) {
            lp.width = screenWidth;
            lp.height = DensityUtils.dpToPx(viewHeight);
            lp.topMargin = DensityUtils.dpToPx(topMargin);
            bagGiftSvgaView.setLayoutParams(lp);
        }
    }

    /**
     * 文字从右到左动画
     */
    private void playTranslateAnimation() {
        setVisibility(View.VISIBLE);
        bagGiftMsgContent.setVisibility(View.VISIBLE);
        bagGiftSvgaView.setVisibility(View.GONE);
        applyStudioLayoutParams();
        setFillViewport(false);
        setTranslationX(0);
        setLeft(0);
        // Starts off screen to the right. Fill-viewport is turned off so the view can be as wide
        // as its text.
        setX(screenWidth);
        bindBagMsg(bagMsg);
        // Measuring at (1 << 30) - 1 with AT_MOST lets the text take its natural width instead of
        // being clipped to the screen.
        int specWidth = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
        measure(specWidth, specWidth);
        Logger2.debug("[live notice] lucky bag msg translate:%d", getMeasuredWidth());
        // The strip runs from the right edge until its own width has passed the left edge. For
        // example, with screenWidth 1080 and a measured width of 1500, it travels 2580 px in 10000
        // ms, about 258 px per second at constant speed.
        animator = ObjectAnimator.ofFloat(this, "translationX", screenWidth, -getMeasuredWidth());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.INVISIBLE);
                animating = false;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.onStepNext();
                    }
                }, stepDelayMs);
            }
        });
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void bindBagMsg(LuckBagMsgBean bagMsg) {
        if (null != bagMsg) {
            bagGiftMsgContent.setText(bagMsg.content);
            // A custom background is loaded asynchronously and wrapped as a nine-patch when the
            // bitmap arrives. A failed load leaves the current background. Without a URL, the
            // bundled barrage drawable is used.
            if (!StringUtils.isEmpty(bagMsg.backgroundUrl)) {
                ImageLoaderHolder.getInstance().load(bagMsg.backgroundUrl).into(new ImageLoadingListener() {
                    @Override
                    public void onResourceReady(String s, View view, Bitmap bitmap) {
                        NinePatchDrawable nineDrawable = NinePathSupport.createDrawable(NinePathSupport.TYPE.LIVE_BARRAGE, getContext(), bitmap);
                        bagGiftMsgContent.setBackground(nineDrawable);
                    }

                    @Override
                    public void onException(String s, View view, Exception e) {

                    }
                });
            } else {
                bagGiftMsgContent.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_luckmsg_danmu_barrage));
            }
        }
    }

    /**
     * Same choice of host container as applyBagViewLayout, but the text strip is aligned to the
     * top of live_top_panel_container instead of the parent's top.
     */
    public void applyStudioLayoutParams() {
        if (getContext() instanceof LiveStudioActivity) {
            ConstraintLayout.LayoutParams bagJuiceLayOutParams = new ConstraintLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bagJuiceLayOutParams.leftToLeft = 0;
            bagJuiceLayOutParams.rightToRight = 0;
            bagJuiceLayOutParams.topToTop = R.id.live_top_panel_container;
            setLayoutParams(bagJuiceLayOutParams);
        } else if (getContext() instanceof MyLiveStudioActivity) {
            RelativeLayout.LayoutParams juiceLayOutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            juiceLayOutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.live_top_panel_container);
            setLayoutParams(juiceLayOutParams);
        }
    }

    private SvgaPlayManager.SvgaPlayConfig buildSvgaConfig(String svgaData) {
        SvgaPlayManager.SvgaPlayConfig config = new SvgaPlayManager.SvgaPlayConfig();
        // Blank svgaData gives a default config with no text or avatar. Otherwise the parsed text
        // is drawn at size 22 along with the parsed head image URL.
        if (!StringUtils.isBlank(svgaData)) {
            SvgaPlayInfo info = new SvgaPlayInfo(svgaData);
            config.setTextSize(22);
            config.setTextValue(info.text);
            config.setHeadUrl(info.headUrl);
        }
        return config;
    }
}
