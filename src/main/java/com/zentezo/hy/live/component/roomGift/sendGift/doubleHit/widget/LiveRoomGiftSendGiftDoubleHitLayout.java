/*
 * Runs the combo-tap overlay shown after a gift is sent. A state manager moves it from idle
 * through entering and showing to dismissing and back to idle, and only the showing state accepts
 * taps on the circle. Each accepted tap asks the business logic whether sending may go on. It then
 * replays the star burst, restarts the circle sweep, pushes back the auto-dismiss deadline and
 * feeds a window counter that reports per-window and final totals to the status listener. Outside
 * taps, the circle animation ending, a refused tap, back presses and leaving fun mode all end in
 * dismiss, which flushes the counter and plays the exit animation before going idle and hiding.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.animation.LiveRoomGiftSendGiftDoubleHitAnimationController;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.business.LiveRoomGiftSendGiftDoubleHitBusinessLogic;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.state.LiveRoomGiftSendGiftDoubleHitStateManager;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.state.HitState;
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import gift.DanmuFullEvent;
import live.seating.LiveFunSwitchWrapper;

import anim.ViewAnimUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.MainThread2;
import ui.util.ScreenUtils;

/**
 * 直播打赏连击弹层
 */
public class LiveRoomGiftSendGiftDoubleHitLayout extends FrameLayout {

    private static final String TAG = "LiveRoomGiftSendGiftDoubleHitLayout";

    // 默认连击窗口时长
    private static final long DEFAULT_DOUBLE_DURATION_MILLIS = 2000L;

    // 快速打赏时的连击窗口时长
    private static final long QUICK_DOUBLE_EXPIRED_DURATION_MILLIS = 5000L;

    /**
     * 事件回调
     */
    public interface OnDoubleHitStatusListener {
        /**
         * 连击点击成功时的回调
         */
        void onDoubleHitClick(int totalHitCount);

        /**
         * 连击结束回调
         *
         * @param totalHitCount 本次连击累计点击数
         * @param hitCount      最后一个连击窗口内的点击数
         */
        void onDoubleHitEnd(int totalHitCount, int hitCount);

        /**
         * 每个连击窗口结束时的回调
         *
         * @param totalHitCount 本次连击累计点击数
         * @param hitCount      这个连击窗口内的点击数
         */
        void onDoubleHitLoop(int totalHitCount, int hitCount);

        /**
         * 连击时如果提示余额不足回调
         */
        void onNoEnoughMoney(long giftId);
    }

    /**
     * Splits a combo into timed windows: the first tap of a window posts this runnable on the main
     * looper, and when it runs, the taps counted since then are reported as one loop. It holds the
     * layout only through WeakRunnable, so the layout's fields are reached through getTarget().
     */
    private static class HitLoopCounter extends WeakRunnable {

        /**
         * Private to this counter, so reset() can drop its own posts without touching other work
         * queued on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * 当前连击窗口内的点击数，每个窗口结束后清零
         */
        private int hitCount;

        /**
         * 本次连击累计点击数，连击结束后清零
         */
        private int totalHitCount;

        /**
         * 标记连击循环
         */
        private boolean isLooping = false;

        public HitLoopCounter(LiveRoomGiftSendGiftDoubleHitLayout layout) {
            super(layout);
        }

        @Override
        public void onTargetAvailable(Object target) {
            // Runs when a posted window expires: it casts the target back to the layout and closes
            // the window.
            LiveRoomGiftSendGiftDoubleHitLayout layout = (LiveRoomGiftSendGiftDoubleHitLayout) target;
            dispatchLoop(layout);
        }

        /**
         * 重置连击事件
         */
        public void reset() {
            // Passing null drops every pending post on this counter's own handler. The dismiss
            // task lives on MainThread2.mainHandler and is not affected.
            handler.removeCallbacksAndMessages(null);
            // Clearing isLooping lets the next tap start a fresh window; both counts are zeroed so
            // a reused counter never carries taps from an earlier combo.
            isLooping = false;
            hitCount = 0;
            totalHitCount = 0;
        }

        private void dispatchPending() {
            // Stops a window that is still pending from firing after the end has already been
            // reported.
            handler.removeCallbacks(this);

            LiveRoomGiftSendGiftDoubleHitLayout layout = (LiveRoomGiftSendGiftDoubleHitLayout) getTarget();
            // 连击统计
            if (layout != null) {
                // Reports the final state. If a window closed before this call, hitCount was
                // already zeroed by dispatchLoop, so only taps made since then are passed as the
                // last window's count.
                layout.dispatchHitEnd(totalHitCount, hitCount);

                // 连击总数重置
                totalHitCount = 0;
            }
        }

        /**
         * Both counters rise together. For example, three taps in one window give hitCount 3 and
         * totalHitCount 3, and a fourth tap in the next window gives 1 and 4.
         */
        private void onHitClick() {
            // 增加连击计数
            hitCount++;
            totalHitCount++;

            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "LiveDoubleHitLoopCounter - onHitClick",
                    "触发连击点击：hitCount = %s, totalHitCount = %s, isLooping = %s",
                    hitCount, totalHitCount, isLooping);

            // 若当前不处于循环状态，则开始新循环
            if (!isLooping) {
                // Only the first tap of a window posts the timer, so the window is measured from
                // that tap and later taps do not extend it. With the default duration, taps at 0,
                // 800 and 1500 ms close one window at 2000 ms with hitCount 3.
                isLooping = true;
                handler.removeCallbacks(this);
                // If the layout is no longer reachable, nothing is posted but isLooping stays
                // true, so later taps will not post either until reset().
                if (getTarget() != null) {
                    handler.postDelayed(this, ((LiveRoomGiftSendGiftDoubleHitLayout) getTarget()).durationMillis);
                }
            }
        }

        public void dispatchLoop(LiveRoomGiftSendGiftDoubleHitLayout layout) {
            // Cleared before reporting so a tap made from inside the loop callback starts a new
            // window.
            isLooping = false;
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "LiveDoubleHitLoopCounter - run", "触发连击窗口：hitCount = %s, totalHitCount = %s", hitCount, totalHitCount);
            layout.dispatchHitLoop(totalHitCount, hitCount);
            // Only the per-window count is zeroed; totalHitCount keeps growing until
            // dispatchPending or reset.
            hitCount = 0;
        }
    }

    // 连击数字
    private LiveLizhiText numText;

    // 圆环
    private LiveRoomGiftSendGiftDoubleHitCircleView circleView;

    // 星星
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private ImageView star6;

    // 圆形点击区域
    private View circleLayout;

    // 底环
    private LiveRoomGiftSendGiftDoubleHitRingView ringView;

    // 连击容器
    private ViewGroup hitContainer;

    // 底环放大动画
    private SpreadAnimation spreadAnimation;

    // 连击计数
    private HitLoopCounter hitCounter;

    // 状态管理
    private final LiveRoomGiftSendGiftDoubleHitStateManager stateManager = new LiveRoomGiftSendGiftDoubleHitStateManager();

    // 业务逻辑处理器
    private final LiveRoomGiftSendGiftDoubleHitBusinessLogic businessLogic = new LiveRoomGiftSendGiftDoubleHitBusinessLogic();

    // 复用视图池
    private final List<View> recycledViews = new CopyOnWriteArrayList<>();

    // 动画控制器
    private final LiveRoomGiftSendGiftDoubleHitAnimationController animationController = new LiveRoomGiftSendGiftDoubleHitAnimationController();

    // 自动关闭任务
    private DismissTask dismissTask = null;
    /**
     * Posted on the shared main handler at loopDelayMillis after each accepted tap, and reposted
     * on every later tap; when it finally runs, the overlay closes through dismiss().
     */
    private static class DismissTask extends WeakRunnable {
        public DismissTask(LiveRoomGiftSendGiftDoubleHitLayout layout) {
            super(layout);
        }

        @Override
        public void onTargetAvailable(Object target) {
            dismissLayout((LiveRoomGiftSendGiftDoubleHitLayout) target);
        }

        private void dismissLayout(LiveRoomGiftSendGiftDoubleHitLayout layout) {
            layout.dismiss();
        }
    }

    /**
     * Mirrors the last DanmuFullEvent value; it picks whether a tap swaps in a new number text or
     * only fades the current one out.
     */
    private boolean showBaseView = false;

    /**
     * Distance the number text starts below its resting place for the enter animation: the font's
     * line height rounded up plus 15dp. For example, ascent -40.2 and descent 10 give ceil(50.2) =
     * 51 px plus 15dp.
     */
    private final int textOffsetPx;

    /**
     * Read once at construction; fun-mode events from any other live ID are ignored.
     */
    private final long liveId;

    /**
     * 280dp offset used to slide the hit container in from below on show and back out on dismiss.
     */
    private final int hitTranslationPx;

    // 连击窗口时长
    private long durationMillis;

    // 连击窗口时长再延长0.5秒
    private long loopDelayMillis;

    // 是否娱乐模式
    private boolean funMode;

    // 从娱乐模式切回普通模式时是否关闭弹层
    private boolean dismissOnFunModeChange;

    private OnDoubleHitStatusListener statusListener;

    // 当前连击的商品ID
    private long productId;

    /**
     * Set by the circle view's press callback and read by the bounce animation through
     * isStillPressed.
     */
    private boolean pressed;

    public LiveRoomGiftSendGiftDoubleHitLayout(Context context) {
        this(context, null);
    }

    public LiveRoomGiftSendGiftDoubleHitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomGiftSendGiftDoubleHitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated children must exist before bindViews() runs and before the font metrics of
        // numText are read below.
        inflate(context, R.layout.live_view_hit_lizhi, this);

        // Starts with the 2000 ms window, so loopDelayMillis is 2500 before any show call changes
        // it.
        setDoubleHitDurationMillis(DEFAULT_DOUBLE_DURATION_MILLIS);

        // 初始化view引用
        bindViews();

        // 初始化偏移量
        hitTranslationPx = ScreenUtils.dpToPxWithContext(getContext(), 280f);
        Paint.FontMetrics fontMetrics = numText.getPaint().getFontMetrics();
        textOffsetPx = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) + ScreenUtils.dpToPxWithContext(context, 15f);

        // 设置基础监听
        setOnClickListener(this::onLayoutClick);
        // Stars are placed only once the circle has been laid out, because their top depends on
        // circleLayout.getTop(). The listener removes itself at once so this runs a single time.
        circleLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                circleLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // 星星定位
                int starWidth = (int) getResources().getDimension(R.dimen.live_hit_star_width);
                int starHeight = (int) getResources().getDimension(R.dimen.live_hit_star_height);
                // Centres a star horizontally on the screen. For example, a 1080 px wide screen
                // and a 60 px star give baseLeft 510.
                int baseLeft = (ScreenUtils.getScreenWidth(context) - starWidth) / 2;
                // Uses the star width, not its height, for the half-size offset, then moves down
                // 45dp from the circle's top.
                int baseTop = circleLayout.getTop() - starWidth / 2 + ScreenUtils.dpToPxWithContext(context, 45f);
                int OFFSET_X = ScreenUtils.dpToPxWithContext(context, 26f);
                int OFFSET_Y = ScreenUtils.dpToPxWithContext(context, 19f);

                // Stars 1 and 2 sit left and right of centre by OFFSET_X. Stars 3 to 6 sit on the
                // diagonals, shifted OFFSET_Y on both axes, which matches how SpreadAnimation
                // moves them outward.
                positionStar(star1, starWidth, starHeight, baseTop, baseLeft - OFFSET_X);
                positionStar(star2, starWidth, starHeight, baseTop, baseLeft + OFFSET_X);
                positionStar(star3, starWidth, starHeight, baseTop - OFFSET_Y, baseLeft - OFFSET_Y);
                positionStar(star4, starWidth, starHeight, baseTop - OFFSET_Y, baseLeft + OFFSET_Y);
                positionStar(star5, starWidth, starHeight, baseTop + OFFSET_Y, baseLeft - OFFSET_Y);
                positionStar(star6, starWidth, starHeight, baseTop + OFFSET_Y, baseLeft + OFFSET_Y);

                // The overlay stays hidden until a show call sets it visible; returning false
                // cancels the current draw pass.
                setVisibility(GONE);
                return false;
            }
        });
        circleView.setAnimationListener(new LiveRoomGiftSendGiftDoubleHitCircleView.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                // When the circle view's own animation ends, the combo ends through the same path
                // as an outside tap.
                dismiss();
            }

            @Override
            public void onPressed(boolean p) {
                pressed = p;
                if (pressed) {
                    // Shrinks the tap area while it is held down. On release, the bounce animation
                    // takes over and keeps reading pressed through isStillPressed.
                    circleLayout.setScaleX(0.9f);
                    circleLayout.setScaleY(0.9f);
                } else {
                    startPressWatch();
                }
            }
        });
        // Taps on the circle count as hits, while taps anywhere else on the layout go to
        // onLayoutClick and close it.
        circleView.setOnClickListener(this::onHitCircleClick);

        liveId = LivePlayerHelper.getInstance().getLiveId();

        // Attaches the listener that changes enabled state and visibility on state changes;
        // releaseResources re-attaches it after clearing.
        registerStateChangeListener();
    }

    private void bindViews() {
        numText = (LiveLizhiText) findViewById(R.id.live_lizhi_num_tv);
        circleView = (LiveRoomGiftSendGiftDoubleHitCircleView) findViewById(R.id.live_hit_circle_view);
        star1 = (ImageView) findViewById(R.id.live_star_1);
        star2 = (ImageView) findViewById(R.id.live_star_2);
        star3 = (ImageView) findViewById(R.id.live_star_3);
        star4 = (ImageView) findViewById(R.id.live_star_4);
        star5 = (ImageView) findViewById(R.id.live_star_5);
        star6 = (ImageView) findViewById(R.id.live_star_6);
        circleLayout = findViewById(R.id.live_hit_circle_layout);
        ringView = (LiveRoomGiftSendGiftDoubleHitRingView) findViewById(R.id.live_hit_ring_view);
        hitContainer = (ViewGroup) findViewById(R.id.live_hit_view);
    }

    /**
     * Existing layout params keep their own size and only get new margins; the width and height
     * arguments are used only when the star has no params yet.
     */
    private void positionStar(ImageView view, int width, int height, int topMargin, int leftMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(width, height);
        }
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    private void setDoubleHitDurationMillis(long duration) {
        this.durationMillis = duration;
        // The dismiss deadline and circle sweep run 500 ms longer than a counting window, so a
        // window always reports before the overlay closes on its own. For example, a 5000 ms
        // window gives 5500.
        this.loopDelayMillis = durationMillis + 500;
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean isStillPressed() {
        return pressed;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window releases everything, so posted runnables and animations stop
        // pointing at a view that is gone.
        releaseResources();
    }

    public void releaseResources() {
        cancelDismissTask();

        if (hitCounter != null) {
            // Drops any pending window post. Unlike dismiss(), this path reports nothing to the
            // listener.
            hitCounter.reset();
            hitCounter = null;
        }

        // 清理动画
        if (animationController != null) {
            animationController.cancelAllAnimations();
        }
        unregisterEventBus();
        stopSpreadAnimation();

        // 清理复用池
        recycledViews.clear();

        // The listeners are cleared before reset() and then the layout's own listener is added
        // again. Without re-adding it, later shows would no longer be enabled or hidden by state
        // changes.
        stateManager.clearListeners();
        stateManager.reset();
        registerStateChangeListener();
        businessLogic.reset();
    }

    private void cancelDismissTask() {
        if (dismissTask != null) {
            MainThread2.mainHandler.removeCallbacks(dismissTask);
        }
    }

    /**
     * The task object is reused. Removing a pending post before posting again moves the deadline
     * to loopDelayMillis after the latest tap instead of stacking several dismiss posts.
     */
    private void scheduleDismiss() {
        if (dismissTask != null) {
            MainThread2.mainHandler.removeCallbacks(dismissTask);
        } else {
            dismissTask = new DismissTask(this);
        }
        MainThread2.mainHandler.postDelayed(dismissTask, loopDelayMillis);
    }

    /**
     * 娱乐模式切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunModeChangedEvent(LiveFunSwitchWrapper wrapper) {
        // Delivered on the main thread while registered, which is from a show call until dismiss
        // or release.
        if (wrapper == null || wrapper.data == null) {
            return;
        }
        LiveFunSwitch funSwitch = wrapper.data;
        if (liveId != funSwitch.liveId) {
            return;
        }

        boolean isFunMode = funSwitch.isFunMode;
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onFunModeChangedEvent", "isFunMode = " + funMode + ", newIsFunMode = " + isFunMode);

        if (funMode == isFunMode) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onFunModeChangedEvent", "模式未改变");
            return;
        }

        // Going from normal to fun mode is only logged; the overlay stays up.
        if (!funMode) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onFunModeChangedEvent", "普通模式->娱乐模式");
        } else {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onFunModeChangedEvent", "娱乐模式->普通模式");
            // Leaving fun mode closes the overlay only if the show call asked for it through
            // isDismiss.
            if (dismissOnFunModeChange) {
                dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDoubleHitBaseVisibleEvent(DanmuFullEvent event) {
        setShowBaseView(event.data);
    }

    /**
     * 设置连击状态监听
     */
    public void setOnDoubleHitStatusListener(OnDoubleHitStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Acts only when the value changes: turning on swaps in a fresh animated number, and turning
     * off fades the current one out. The field is written either way.
     */
    public void setShowBaseView(boolean isShow) {
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "setShowBaseView", "isShowBaseView = " + showBaseView + ", isShow = " + isShow);

        if (isShow != showBaseView) {
            if (isShow) {
                swapNumText();
            } else {
                fadeOutNumText();
            }
        }

        showBaseView = isShow;
    }

    /**
     * 获取连击循环的累计数
     */
    public int getDoubleHitStepCount() {
        return businessLogic.getStepCount();
    }

    /**
     * 显示连击礼物弹层
     */
    public void show(int leftMoney, int giftId, int lastNum, boolean isDismiss) {
        // Always uses the default 2000 ms window.
        showWithDuration(leftMoney, giftId, lastNum, isDismiss, DEFAULT_DOUBLE_DURATION_MILLIS);
    }

    /**
     * 显示连击礼物弹层
     *
     * @param isQuick 快速打赏(时间为5s)
     */
    public void showWithOptions(boolean isQuick, boolean isDismiss, int totalCount) {
        long duration = isQuick ? QUICK_DOUBLE_EXPIRED_DURATION_MILLIS : DEFAULT_DOUBLE_DURATION_MILLIS;
        // Passes fixed values of 1 for leftMoney and giftId, and totalCount as lastNum; only the
        // window length depends on isQuick.
        showWithDuration(1, 1, totalCount, isDismiss, duration);
    }

    /**
     * Ignored unless idle, so a call during entering, showing or dismissing does not restart the
     * combo. Settings, the counter and the business logic are set up before the state moves to
     * entering.
     */
    private void showWithDuration(int leftMoney, int giftId, int lastNum, boolean isDismiss, long duration) {
        // 只有空闲状态才能显示
        if (!stateManager.isIdle()) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().logDebugWithArgs(TAG, "LiveDoubleHitLayout",
                    "Cannot show: current state is " + stateManager.getState());
            return;
        }

        setDoubleHitDurationMillis(duration);
        // The fun-mode flag is sampled here from the seat manager, and mode events compare against
        // this value.
        this.funMode = LiveRoomSeatManager.getInstance().isInRoom();
        this.dismissOnFunModeChange = isDismiss;

        registerEventBus();

        // The product ID must be set through setDoubleHitProductId before this call, because it is
        // read here.
        businessLogic.initialize(getContext(), liveId, productId, leftMoney, giftId, lastNum);
        // Each show gets a new counter, so window counts never carry over from an earlier combo.
        hitCounter = new LiveRoomGiftSendGiftDoubleHitLayout.HitLoopCounter(this);
        numText.setText(String.valueOf(businessLogic.getBaseCount()));

        setVisibility(VISIBLE);

        // 准备初始状态
        numText.setTranslationY(textOffsetPx);
        numText.setAlpha(0f);
        numText.setScaleX(1f);
        numText.setScaleY(1f);

        hitContainer.setVisibility(INVISIBLE);
        hitContainer.setTranslationY(hitTranslationPx);

        // 更新状态
        stateManager.transitionTo(HitState.EnteringState.INSTANCE);

        // 启动入场动画
        animationController.showContainer(this,
                hitContainer,
                new LiveRoomGiftSendGiftDoubleHitAnimationController.LiveDoubleHitViewInterface() {
            @Override
            public void reset() {
                circleView.resetSweep();
            }

            @Override
            public void start(long durationMillis) {
                circleView.startSweep(durationMillis);
            }
        },
                hitTranslationPx,
                loopDelayMillis,
                new LiveRoomGiftSendGiftDoubleHitAnimationController.OnShowAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onAnimationEnd() {
                        // 动画完成，切换到 Showing 状态
                        stateManager.transitionTo(new HitState.ShowingState(0, lastNum));
                    }
        });
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * numText 交错进入动效
     */
    private void animateNumText(TextView textView) {
        // Shows the running total as base plus hits times step. For example, base 1, three hits
        // and step 10 display "31".
        String num = String.valueOf(businessLogic.getBaseCount() + businessLogic.getDoubleHitCount() * businessLogic.getStepCount());
        animationController.showText(textView, num, textOffsetPx);
    }

    /**
     * numText 交错退出动效
     */
    private void animateOutView(View view) {
        // Once the exit animation finishes, the view is taken out of the container and added to
        // the recycle pool.
        animationController.playNumberDismiss(view,
                textOffsetPx,
                this::removeAndRecycle);
    }

    private void removeAndRecycle(View view) {
        hitContainer.removeView(view);
        recycleText((LiveLizhiText) view);
    }

    private void fadeOutNumText() {
        // Only a text that is actually on screen is faded, so hiding twice does not replay the
        // exit.
        if (numText != null && numText.isShown()) {
            animateOutView(numText);
        }
    }

    private void swapNumText() {
        LiveLizhiText newText = (LiveLizhiText) getLiveLiZhiText();
        // Added invisible so it does not flash before showText animates it in.
        newText.setVisibility(INVISIBLE);
        hitContainer.addView(newText);

        // 动画：新进旧出
        animateNumText(newText);
        animateOutView(numText);

        // From here, numText points at the new view, so later fades and swaps act on it and not on
        // the one being removed.
        numText = newText;
    }

    // ======================   事件   ======================

    private void onLayoutClick(View view) {
        CobraClickReport.startTrace(view);
        // Any tap on the layout outside the circle ends the combo.
        dismiss();
        CobraClickReport.reportSafely(0);
    }

    private void onHitCircleClick(View view) {
        CobraClickReport.startTrace(view);
        handleHitClick();
        CobraClickReport.reportSafely(0);
    }

    /**
     * Needs the showing state both to accept a tap and to get the ShowingState value whose
     * increment becomes the next state.
     */
    private void handleHitClick() {
        // 获取当前 ShowingState，若不是 Showing 则忽略
        if (!stateManager.isShowing()) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onDoubleHitClick", "Cannot click: current state is " + stateManager.getState());
            return;
        }

        HitState.ShowingState showing = stateManager.getState().asShowing();
        if (showing == null) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().w(TAG, "onDoubleHitClick", "State manager is showing but cast failed");
            return;
        }

        // 执行点击业务逻辑
        LiveRoomGiftSendGiftDoubleHitBusinessLogic.ClickResult result = businessLogic.handleDoubleHitClick();
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onDoubleHitClick", "Result: " + result);

        // On success, the star burst and the dismiss deadline restart on every tap, so steady
        // tapping keeps the overlay open. The tap also goes to the window counter, and the circle
        // sweep restarts over loopDelayMillis.
        if (result.getCanContinue()) {
            startSpreadAnimation();
            scheduleDismiss();

            if (statusListener != null) {
                // Reports doubleHitCount from the business logic, not the local click counts.
                statusListener.onDoubleHitClick(businessLogic.getDoubleHitCount());
            }

            hitCounter.onHitClick();
            // The sweep and the dismiss deadline both use loopDelayMillis, so they run out
            // together unless another tap comes first.
            circleView.startSweep(loopDelayMillis);

            // 更新 ShowingState: 增加连击计数
            stateManager.transitionTo(showing.increment());

            // UI 更新
            if (showBaseView) {
                swapNumText();
            } else {
                fadeOutNumText();
            }
        } else {
            // A refused tap tells the listener and closes the overlay at once.
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "onDoubleHitClick", "余额不够, 隐藏连击");
            if (statusListener != null) {
                statusListener.onNoEnoughMoney(businessLogic.getRoomId());
            }
            dismiss();
        }
    }

    /**
     * 正在显示时关闭弹层
     *
     * @return 是否执行了关闭
     */
    public boolean dismissIfShowing() {
        // Only the showing state counts; during the enter animation this returns false and leaves
        // the overlay as it is.
        if (stateManager.isShowing()) {
            dismiss();
            return true;
        }
        return false;
    }

    public boolean handleBackPressed() {
        // Returns true when the back press was used to close the overlay.
        return dismissIfShowing();
    }

    private void registerStateChangeListener() {
        // 注册状态变化监听，处理状态转换时的UI更新
        stateManager.addListener((fromState, toState) -> {
            onStateChanged(fromState, toState);
        });
    }

    // ======================   动画   ======================

    /**
     * 强制消除该面板
     */
    public void dismiss() {
        // The state check makes repeated calls harmless, for example an outside tap followed by
        // the circle's animation ending.
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "dismiss", "关闭弹窗");

        // 快速检查当前状态，若已经在关闭流程中，直接返回
        if (stateManager.isIdle() || stateManager.isDismissing()) {
            LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "dismiss", "已经在Idle、Dismissing状态，无需关闭");
            return;
        }

        // Moved to dismissing first, so any dismiss call triggered while this one runs returns
        // early and the layout is disabled at once.
        stateManager.transitionTo(HitState.DismissingState.INSTANCE);

        unregisterEventBus();

        // 取消延迟关闭任务
        cancelDismissTask();

        // 刷新未完成的连击
        if (hitCounter != null) {
            // Reports the combo's end totals before the exit animation starts, so the listener
            // hears the final count even if a window is still open.
            hitCounter.dispatchPending();
        }

        // 启动消失动画
        animationController.dismissBottomView(this,
                hitContainer,
                hitTranslationPx,
                this::onDismissAnimationEnd);
    }

    private void startPressWatch() {
        // The bounce reads isStillPressed live, so it can react if the circle is pressed again
        // while it plays.
        animationController.playButtonBounce(circleLayout, this::isStillPressed);
    }

    public void startSpreadAnimation() {
        // One animation object is reused; rewind resets it so the burst can replay from the start
        // on each tap.
        if (spreadAnimation == null) {
            spreadAnimation = new SpreadAnimation();
        } else {
            spreadAnimation.rewind();
        }
        // Runs on star1 only, but applyTransformation moves all six stars and the ring itself, so
        // one running animation drives the whole burst.
        spreadAnimation.play(star1, 200);
    }

    public void stopSpreadAnimation() {
        // Used on dismiss and release so the burst stops and star1's animation is cleared.
        if (spreadAnimation != null) {
            spreadAnimation.stop(star1);
        }
    }

    /**
     * 分发连击窗口结束的回调
     *
     * @param totalHitCount 本次连击累计点击数
     * @param hitCount      这个窗口内的点击数
     */
    private void dispatchHitLoop(int totalHitCount, int hitCount) {
        if (statusListener != null) {
            statusListener.onDoubleHitLoop(totalHitCount, hitCount);
        }
    }

    /**
     * 分发连击结束的回调
     *
     * @param totalHitCount 本次连击累计点击数
     * @param hitCount      最后一个窗口内的点击数
     */
    private void dispatchHitEnd(int totalHitCount, int hitCount) {
        if (statusListener != null) {
            statusListener.onDoubleHitEnd(totalHitCount, hitCount);
        }
    }

    private void recycleText(LiveLizhiText textView) {
        recycledViews.add(textView);
    }

    /**
     * The pool's first entry, if any, is taken out and detached from its parent. The view returned
     * is always newly inflated with hitContainer supplying layout params, and the caller attaches
     * it.
     */
    private View getLiveLiZhiText() {
        if (!recycledViews.isEmpty()) {
            View view = recycledViews.remove(0);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.live_view_hit_gift_text, hitContainer, false);
    }

    private void onStateChanged(HitState from, HitState to) {
        // Entering is only logged: it keeps whatever enabled state the previous transition left.
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().logDebugWithArgs(TAG, "stateChangeListener", "State: " + from + " -> " + to);

        if (to.isShowing()) {
            setEnabled(true);
        } else if (to.isIdle()) {
            setEnabled(false);
            // Going idle is the only place the overlay is hidden after a show, so the exit
            // animation always plays before it disappears.
            setVisibility(GONE);
        } else if (to.isDismissing()) {
            setEnabled(false);
        }
    }

    /**
     * 消失动画的结束回调
     */
    private void onDismissAnimationEnd() {
        LiveRoomGiftSendGiftLogUtil.INSTANCE.getSendGiftLogProvider().i(TAG, "playDismissAnimation - dismissCallback", "暂停动画，扭转状态");
        // The burst is stopped only after the exit animation ends, then the state returns to idle,
        // and onStateChanged hides the overlay.
        stopSpreadAnimation();
        stateManager.transitionTo(HitState.IdleState.INSTANCE);
    }

    /**
     * A custom Animation used as a frame clock. Its transformation stays untouched, and each frame
     * instead sets translations on the stars and the ring radius directly.
     */
    private class SpreadAnimation extends Animation {

        private float currentOffset = 0f;
        /**
         * 60dp in pixels, worked out when the animation is first created.
         */
        private float maxOffset = ScreenUtils.dpToPxWithContext(getContext(), 60f);

        public SpreadAnimation() {
            this.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        public void play(View view, int duration) {
            setDuration(duration);
            view.startAnimation(this);
        }

        public void stop(View vew) {
            cancel();
            vew.clearAnimation();
        }

        public void rewind() {
            this.reset();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With currentOffset at 0, this is maxOffset times the eased time. For example, at t =
            // 0.5 with 60dp maximum, the offset is 30dp.
            float offset = currentOffset + (maxOffset - currentOffset) * interpolatedTime;
            // The last frame puts every star back, resets alpha to 1 and the ring to 0, so the
            // next burst starts from rest.
            if (interpolatedTime >= 0.99f) {
                // 复位
                ViewAnimUtils.setTranslationX(star1, 0);
                ViewAnimUtils.setTranslationX(star2, 0);
                ViewAnimUtils.setTranslationX(star3, 0);
                ViewAnimUtils.setTranslationX(star4, 0);
                ViewAnimUtils.setTranslationX(star5, 0);
                ViewAnimUtils.setTranslationX(star6, 0);
                ViewAnimUtils.setTranslationY(star3, 0);
                ViewAnimUtils.setTranslationY(star4, 0);
                ViewAnimUtils.setTranslationY(star5, 0);
                ViewAnimUtils.setTranslationY(star6, 0);
                ViewAnimUtils.setAlpha(star1, 1f);
                ViewAnimUtils.setAlpha(star2, 1f);
                ViewAnimUtils.setAlpha(star3, 1f);
                ViewAnimUtils.setAlpha(star4, 1f);
                ViewAnimUtils.setAlpha(star5, 1f);
                ViewAnimUtils.setAlpha(star6, 1f);

                ringView.setRadius(0);

                return;
            }
            // 0.7071 is about cos 45°, so the diagonal stars move the same straight-line distance
            // as the horizontal ones: 30dp becomes about 21.2dp on each axis.
            float OFFSET = 0.7071f * offset;
            // 向外移动六颗星星（水平两颗、斜上两颗、斜下两颗）
            ViewAnimUtils.setTranslationX(star1, -offset);
            ViewAnimUtils.setTranslationX(star2, offset);
            ViewAnimUtils.setTranslationX(star3, -OFFSET);
            ViewAnimUtils.setTranslationX(star4, OFFSET);
            ViewAnimUtils.setTranslationY(star3, -OFFSET);
            ViewAnimUtils.setTranslationY(star4, -OFFSET);
            ViewAnimUtils.setTranslationX(star5, -OFFSET);
            ViewAnimUtils.setTranslationX(star6, OFFSET);
            ViewAnimUtils.setTranslationY(star5, OFFSET);
            ViewAnimUtils.setTranslationY(star6, OFFSET);

            // 底圈放大
            ringView.setRadius(interpolatedTime);
        }
    }

    // ======================   Setter Getter   ======================

    public void setDoubleHitProductId(long productId) {
        // Read by the next show call when it initialises the business logic, so it must be set
        // beforehand.
        this.productId = productId;
    }
}
