/*
 * Shows and drives the combo-hit button that appears in a live room: a session slides the panel
 * up, and each tap on the circle spends one of a fixed number of hits, pops a new running total,
 * bursts six stars and restarts an idle timer. The panel slides back down when the idle timer
 * fires, the circle's own animation ends, the layout itself is tapped, a fun-to-normal mode switch
 * arrives or the hits run out. Taps are batched by HitCounter, which reports onHitLoop after each
 * quiet window and onHitEnd when the panel hides, both through OnHitListener. Rebound springs
 * animate entry, exit, the number text and the circle scale, while HitBurstAnimation moves the
 * stars. startHitSession must run before performHit, because it creates hitCounter and resets the
 * counters.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.widget;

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

import androidx.annotation.NonNull;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.ArrayList;
import java.util.List;

import gift.DanmuFullEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

import app.common.MainThread2;
import app.common.Logger2;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import live.seating.LiveFunSwitchWrapper;

import viewanim.ViewPropertyHelper;

/**
 * Android直播间礼物连击组件
 */
public class LiveDoubleHitLayout extends FrameLayout {

    /**
     * The number view currently on screen; showNewNumberText replaces this reference with a
     * freshly inflated view on each hit while baseViewShown is true, so it does not stay pointing
     * at the view bound in initViews.
     */
    public LiveLizhiText numberText;
    public LiveHitCircleView hitCircleView;
    /**
     * The six burst stars: 1 and 2 sit left and right of the circle and 3 to 6 on the diagonals,
     * as placed by the constructor's pre-draw pass and moved by HitBurstAnimation.
     */
    public ImageView starView1;
    public ImageView starView2;
    public ImageView starView3;
    public ImageView starView4;
    public ImageView starView5;
    public ImageView starView6;

    public LiveHitRingView ringView;// 动画用的环形视图

    /**
     * baseScale is the circle scale while pressed and the start of the release spring; peakScale
     * is the resting scale of a popped-in number (1.5) and the starting scale of a dismissed one.
     */
    public float baseScale = .9f;
    public float peakScale = 1.5f;
    /**
     * Set true when the entry spring starts and cleared once the panel reaches its resting
     * position.
     */
    public boolean hitCircleShown = false;
    /**
     * Mirrors the circle's press state from onPressed; a running release spring destroys itself
     * when this becomes true again.
     */
    public boolean pressed;

    /**
     * Number views whose dismiss spring has come to rest are appended here after being removed
     * from hitContainer.
     */
    public List<LiveLizhiText> recycledTexts = new ArrayList<>();

    public HitBurstAnimation burstAnimation;

    /**
     * Hits in the current session, reset to 0 by startHitSession; the displayed value is
     * baseNumber + hitCount * hitStepCount.
     */
    public int hitCount = 0; // 记录点击次数
    /**
     * True from startHitSession until hideLayout runs; while it is false hideLayout only disables
     * the view and unregisters, so repeated hides play the exit spring once.
     */
    public boolean active; // 当前礼物连击控件是否可以出现
    public HideHitTask hideTask = null;
    /**
     * hitTimeoutMillis is the batching window HitCounter waits before reporting onHitLoop;
     * hitFadeMillis is 500 ms longer and drives the idle hide timer and the circle animation, both
     * set by setDoubleHitDurationMillis.
     */
    public long hitTimeoutMillis;// 连击时间参考
    public long hitFadeMillis;

    /**
     * baseNumber and hitStepCount shape the displayed total; remainingHitCount starts at
     * totalCount, drops by one per tap and goes negative on the tap after the last allowed one.
     */
    public int baseNumber;
    public int hitStepCount;
    public int remainingHitCount;

    public ViewGroup hitContainer;
    public View circleLayout;
    public long productId;

    public boolean baseViewShown = false; // 基准值是否显示的标志

    public OnHitListener hitListener;
    public SpringSystem springSystem = SpringSystem.create();

    /**
     * hiddenOffsetY is 280 dp, the downward translation of hitContainer when off screen;
     * textOffsetY is one text line height plus 15 dp, the distance a number rises when popping in
     * or leaving.
     */
    public int hiddenOffsetY;
    public int textOffsetY;

    public long liveId;

    /**
     * Sampled from LiveRoomSeatManager at session start and compared with incoming mode events;
     * hideOnModeSwitch decides whether a fun-to-normal switch closes the panel.
     */
    public boolean funMode;

    public boolean hideOnModeSwitch;

    /**
     * Idle timer posted by scheduleHide; when it runs with its layout available it hides the panel
     * at once. Each tap unposts and reposts the same instance, so it only fires after
     * hitFadeMillis with no taps.
     */
    public static class HideHitTask extends WeakRunnable {

        public HideHitTask(LiveDoubleHitLayout component) {
            super(component);
        }

        @Override
        public void onTargetAvailable(Object component) {
            MethodTracer.enter(125196);
            hideComponent((LiveDoubleHitLayout) component);
            MethodTracer.exit(125196);
        }

        public void hideComponent(@NonNull LiveDoubleHitLayout component) {
            MethodTracer.enter(125195);
            component.hideLayout(0);
            MethodTracer.exit(125195);
        }
    }

    /**
     * Frame animation for the star burst: it is started on starView1 but writes translations to
     * all six stars and the ring radius on each frame, so one view's animation clock drives them
     * all.
     */
    public class HitBurstAnimation extends Animation {

        public boolean showing; // 是否在播放动画中
        public float startDistance = 0; // 移动的开始距离
        /**
         * 60 dp, the distance the side stars travel; diagonal stars move diagonalFactor times that
         * on each axis, about the same straight-line distance, since 0.7071 is close to the cosine
         * of 45 degrees.
         */
        public float maxDistance = DensityUtils.dp2px(getContext(), 60); // 移动的最大距离,即结束状态
        public float diagonalFactor = 0.7071f; // 斜向星星的位移系数

        public HitBurstAnimation() {
            setInterpolator(new AccelerateDecelerateInterpolator());
        }

        /**
         * Clears the showing flag and the Animation's timing state so the same instance can be
         * replayed by startStarAnimation.
         */
        public void resetState() {
            MethodTracer.enter(125191);
            showing = false;
            this.reset();
            MethodTracer.exit(125191);
        }

        /**
         * interpolatedTime already passes through AccelerateDecelerateInterpolator. Distance =
         * startDistance + (maxDistance - startDistance) * t; with 60 dp and t = 0.5 that is 30 dp
         * for stars 1 and 2 and about 21.2 dp per axis for the diagonal stars, while the ring
         * radius goes from 1 toward 1.25. From t = 0.99 on, every star snaps back to zero offset
         * at full alpha and the ring radius becomes 0, the state left after each 200 ms burst.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            MethodTracer.enter(125194);
            //interpolatedTime变化范围是 0.0 - 1.0
            float newTransValue = startDistance + (maxDistance - startDistance) * interpolatedTime;
            if (interpolatedTime >= 0.99) {
                ViewPropertyHelper.setTranslationX(starView1, 0);
                ViewPropertyHelper.setTranslationX(starView2, 0);
                ViewPropertyHelper.setTranslationX(starView3, 0);
                ViewPropertyHelper.setTranslationX(starView4, 0);
                ViewPropertyHelper.setTranslationX(starView5, 0);
                ViewPropertyHelper.setTranslationX(starView6, 0);
                ViewPropertyHelper.setTranslationY(starView3, 0);
                ViewPropertyHelper.setTranslationY(starView4, 0);
                ViewPropertyHelper.setTranslationY(starView5, 0);
                ViewPropertyHelper.setTranslationY(starView6, 0);
                ViewPropertyHelper.setAlpha(starView1, 1);
                ViewPropertyHelper.setAlpha(starView2, 1);
                ViewPropertyHelper.setAlpha(starView3, 1);
                ViewPropertyHelper.setAlpha(starView4, 1);
                ViewPropertyHelper.setAlpha(starView5, 1);
                ViewPropertyHelper.setAlpha(starView6, 1);
                ringView.setRadius(0);
            } else {
                // Both axes use the same component because the diagonal stars move at 45 degrees:
                // star 3 up-left, 4 up-right, 5 down-left and 6 down-right.
                float sinOfAngle = newTransValue * diagonalFactor;
                float cosOfAngel = sinOfAngle;
                ViewPropertyHelper.setTranslationX(starView1, -newTransValue);
                ViewPropertyHelper.setTranslationX(starView2, newTransValue);
                ViewPropertyHelper.setTranslationX(starView3, -sinOfAngle);
                ViewPropertyHelper.setTranslationX(starView4, sinOfAngle);
                ViewPropertyHelper.setTranslationY(starView3, -cosOfAngel);
                ViewPropertyHelper.setTranslationY(starView4, -cosOfAngel);
                ViewPropertyHelper.setTranslationX(starView5, -cosOfAngel);
                ViewPropertyHelper.setTranslationX(starView6, sinOfAngle);
                ViewPropertyHelper.setTranslationY(starView5, cosOfAngel);
                ViewPropertyHelper.setTranslationY(starView6, cosOfAngel);
                ringView.setRadius(1 + interpolatedTime / 4.0f);
            }
            MethodTracer.exit(125194);
        }

        /**
         * Sets the duration before starting so each replay uses the value passed in;
         * startAnimation replaces any animation already running on v.
         */
        public void play(View v, int durationMills) {
            MethodTracer.enter(125192);
            showing = true;
            setDuration(durationMills);
            v.startAnimation(this);
            MethodTracer.exit(125192);
        }

        /**
         * Cancels and detaches the animation; called when the exit spring rests so no burst keeps
         * running on the hidden panel.
         */
        public void stop(View v) {
            MethodTracer.enter(125193);
            showing = false;
            this.cancel();
            v.clearAnimation();
            MethodTracer.exit(125193);
        }
    }

    /**
     * Batches taps into reports: the first tap of a window posts this runnable on the main looper
     * after hitTimeoutMillis, and later taps in that window only raise the counters. hitTotal
     * counts taps since the last loop report, pendingCount taps since the last flush. With a 2000
     * ms window, taps at 0, 500 and 1200 ms give one onHitLoop(3, 3) at 2000 ms, after which
     * hitTotal is 0 and pendingCount stays 3; a tap at 2500 ms makes them 1 and 4 and schedules
     * the next report at 4500 ms.
     */
    public static class HitCounter extends WeakRunnable {

        public int hitTotal;
        public int pendingCount;
        public boolean scheduled = false;
        public final Handler handler;

        public HitCounter(LiveDoubleHitLayout component) {
            super(component);
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void onTargetAvailable(Object component) {
            MethodTracer.enter(125190);
            dispatchPending((LiveDoubleHitLayout) component);
            MethodTracer.exit(125190);
        }

        /**
         * Clears scheduled first so the next tap opens a new window, reports onHitLoop with
         * (pendingCount, hitTotal) and resets only hitTotal.
         */
        public void dispatchPending(@NonNull LiveDoubleHitLayout component) {
            MethodTracer.enter(125187);
            scheduled = false;
            callHitLoop(component, pendingCount, hitTotal);
            hitTotal = 0;
            MethodTracer.exit(125187);
        }

        /**
         * Called from hideLayout: drops any queued loop report and reports onHitEnd with
         * (pendingCount, hitTotal) instead, then resets pendingCount. Nothing is reported when
         * getTarget returns null.
         */
        public final void flushPending() {
            MethodTracer.enter(125189);
            handler.removeCallbacks(this);
            LiveDoubleHitLayout component = (LiveDoubleHitLayout) getTarget();
            if (component != null) {
                callHitEnd(component, pendingCount, hitTotal);
                pendingCount = 0;
            }
            MethodTracer.exit(125189);
        }

        /**
         * Runs on each accepted tap from performHit. Removing callbacks before posting keeps at
         * most one report queued; if getTarget is null the window is marked scheduled but no
         * report is posted.
         */
        public final void countHit() {
            MethodTracer.enter(125188);
            hitTotal++;
            pendingCount++;

            if (!scheduled) {
                scheduled = true;
                handler.removeCallbacks(this);
                if (getTarget() != null) {
                    handler.postDelayed(this, getHitTimeoutMillis((LiveDoubleHitLayout) getTarget()));
                }
            }
            MethodTracer.exit(125188);
        }

        public static void addHit(HitCounter counter) {
            counter.countHit();
        }

        public static void flushHits(HitCounter counter) {
            counter.flushPending();
        }
    }

    /**
     * Callbacks raised by the layout: onHitClick per accepted tap with the session hit count,
     * onHitLoop per batching window, onHitEnd when the panel hides, and onNoEnoughMoney with
     * productId on the tap past the allowed count.
     */
    public interface OnHitListener {
        void onHitClick(int hits);

        void onHitEnd(int hitCount, int totalCount);

        void onHitLoop(int hitCount, int totalCount);

        void onNoEnoughMoney(long productId);
    }

    /**
     * Created anew by each startHitSession, so counts from an earlier session are not carried
     * over; null until the first session.
     */
    public HitCounter hitCounter;

    public LiveDoubleHitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, sets the default 2000 ms window with its 2500 ms hide time, binds views
     * and derives the two vertical offsets. textOffsetY uses the number text's font metrics, so a
     * popped number starts one text line plus 15 dp below its rest position.
     */
    public LiveDoubleHitLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.live_view_hit_lizhi, this);
        setDoubleHitDurationMillis(2000);
        initViews();
        hiddenOffsetY = DensityUtils.dp2px(getContext(), 280);
        Paint.FontMetrics fontMetrics = numberText.getPaint().getFontMetrics();
        textOffsetY = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) + DensityUtils.dp2px(context, 15);
        // A tap on the layout that the circle does not consume closes the panel.
        LiveDoubleHitLayout.this.setOnClickListener(view -> {
            CobraClickReport.startTrace(view);
            hideLayout(3000);
            CobraClickReport.reportSafely(0);
        });
        // Star positions depend on circleLayout.getTop, valid only after layout, so they are set
        // in a one-shot pre-draw listener that removes itself, then hides the layout; returning
        // false cancels that frame's draw. x centers a star horizontally on the screen and y sits
        // 45 dp below the circle top less half a star width; stars 1 and 2 shift 26 dp left and
        // right, stars 3 to 6 by 19 dp on both axes.
        circleLayout.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        MethodTracer.enter(125170);
                        circleLayout.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        final int starWidth = (int) getResources().getDimension(R.dimen.live_hit_star_width);
                        final int starHeight = (int) getResources().getDimension(R.dimen.live_hit_star_height);
                        int x = (DensityUtils.getScreenWidth(context) - starWidth) / 2;
                        int y = circleLayout.getTop() - starWidth / 2 + DensityUtils.dp2px(context, 45);
                        final int xOffset1 = DensityUtils.dp2px(context, 26);
                        final int yOffset2 = DensityUtils.dp2px(context, 19);
                        setStarLayout(starView1, starWidth, starHeight, y, x - xOffset1);
                        setStarLayout(starView2, starWidth, starHeight, y, x + xOffset1);
                        setStarLayout(starView3, starWidth, starHeight, y - yOffset2, x - yOffset2);
                        setStarLayout(starView4, starWidth, starHeight, y - yOffset2, x + yOffset2);
                        setStarLayout(starView5, starWidth, starHeight, y + yOffset2, x - yOffset2);
                        setStarLayout(starView6, starWidth, starHeight, y + yOffset2, x + yOffset2);
                        setVisibility(GONE);
                        MethodTracer.exit(125170);
                        return false;
                    }
                });
        // The circle's own animation ending closes the panel at once. Pressing shrinks the circle
        // to baseScale immediately; releasing springs it back to full size.
        hitCircleView.setAnimatioinListener(new LiveHitCircleView.AnimatioinListener() {
            @Override
            public void onAnimationEnd() {
                MethodTracer.enter(125171);
                hideLayout(0);
                MethodTracer.exit(125171);
            }

            @Override
            public void onPressed(boolean isPressed) {
                MethodTracer.enter(125172);
                LiveDoubleHitLayout.this.pressed = isPressed;
                if (pressed) {
                    circleLayout.setScaleX(baseScale);
                    circleLayout.setScaleY(baseScale);
                } else {
                    animateRingScale();
                }
                MethodTracer.exit(125172);
            }
        });
        // Each tap on the circle is one hit.
        hitCircleView.setOnClickListener(view -> {
            CobraClickReport.startTrace(view);
            performHit();
            CobraClickReport.reportSafely(0);

        });
        // EventBus throws when the same subscriber registers twice, so every registration here and
        // in startHitSession is guarded by isRegistered.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        // Read once at construction and used to ignore mode events from other rooms.
        liveId = LiveRoomManager.getInstance()
                .getLiveId();
    }

    // 绑定视图
    public final void initViews() {
        // Binds views from live_view_hit_lizhi; it must run after the inflate in the constructor,
        // and the casts require those ids to hold these view types.
        MethodTracer.enter(125201);
        numberText = (LiveLizhiText) findViewById(R.id.live_lizhi_num_tv);
        hitCircleView = (LiveHitCircleView) findViewById(R.id.live_hit_circle_view);
        starView1 = (ImageView) findViewById(R.id.live_star_1);
        starView2 = (ImageView) findViewById(R.id.live_star_2);
        starView3 = (ImageView) findViewById(R.id.live_star_3);
        starView4 = (ImageView) findViewById(R.id.live_star_4);
        starView5 = (ImageView) findViewById(R.id.live_star_5);
        starView6 = (ImageView) findViewById(R.id.live_star_6);
        circleLayout = findViewById(R.id.live_hit_circle_layout);
        ringView = (LiveHitRingView) findViewById(R.id.live_hit_ring_view);
        hitContainer = (ViewGroup) findViewById(R.id.live_hit_view);
        MethodTracer.exit(125201);
    }

    /**
     * Places a star by margins inside this FrameLayout; width and height are used only when the
     * star has no layout params yet, otherwise its existing size is kept.
     */
    public final void setStarLayout(ImageView starView, int starWidth, int starHeight, int topMargin, int leftMargin) {
        MethodTracer.enter(125200);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) starView.getLayoutParams();
        layoutParams = layoutParams != null ? layoutParams : new FrameLayout.LayoutParams(starWidth, starHeight);
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        starView.setLayoutParams(layoutParams);
        MethodTracer.exit(125200);
    }

    // 点击连击按钮的回调
    public final void performHit() {
        // Reports the click, then spends one hit. With totalCount 3, taps one to three leave
        // remainingHitCount at 2, 1 and 0 and are accepted; the fourth makes it -1, raises
        // onNoEnoughMoney and hides the panel. hitCount is still incremented on that rejected tap.
        MethodTracer.enter(125197);

        LiveLanvoTixReporter.reportProductSize(getContext(), "EVENT_LIVE_TRANSITION_CLICK", liveId, hitStepCount, productId, 1, 1);

        hitCount++;
        remainingHitCount--;
        Logger2.debug("LiveHitLayout-mHitMaxCount = " + remainingHitCount);
        if (remainingHitCount < 0) { // 点光了
            Logger2.warn("LiveHitLayout-余额不够, 隐藏连击");
            if (hitListener != null) {
                hitListener.onNoEnoughMoney(productId);
            }
            LiveDoubleHitLayout.this.hideLayout(3000);
        } else {
            // An accepted tap replays the star burst, restarts the idle timer, notifies the
            // listener, adds to the batch counter and restarts the circle animation; then the
            // number either pops a new value or is dismissed, depending on baseViewShown.
            startStarAnimation();
            scheduleHide();
            if (hitListener != null) {
                hitListener.onHitClick(hitCount);
            }

            HitCounter.addHit(hitCounter);
            hitCircleView.start(hitFadeMillis);

            if (baseViewShown) {
                showNewNumberText();
            } else {
                dismissNumberText();
            }
        }
        MethodTracer.exit(125197);
    }

    // 结束点击的回调
    public final void notifyHitEnd(int hitCount, int totalCount) {
        // Forwards to the listener if one is set; HitCounter reaches this through callHitEnd.
        MethodTracer.enter(125220);
        if (hitListener != null) {
            hitListener.onHitEnd(hitCount, totalCount);
        }
        MethodTracer.exit(125220);
    }

    /**
     * Same as notifyHitEnd for the periodic batch report, reached through callHitLoop.
     */
    public final void notifyHitLoop(int hitCount, int totalCount) {
        MethodTracer.enter(125219);
        if (hitListener != null) {
            hitListener.onHitLoop(hitCount, totalCount);
        }
        MethodTracer.exit(125219);
    }

    // 新数字弹出动画
    public final void showFloatingText(final TextView textView) {
        // Pops textView in with a bouncy spring (tension 100, friction 5) running from 0 to 1. On
        // activation it sets the text to baseNumber + hitCount * hitStepCount, so base 1, step 10
        // and 3 hits show 31; each update moves it from textOffsetY up to 0, scales it toward
        // peakScale and fades it in by the spring value. The spring destroys itself at rest.
        MethodTracer.enter(125211);
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 5));
        spring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(125179);
                super.onSpringActivate(spring);
                textView.setVisibility(VISIBLE);
                textView.setTranslationY(textOffsetY);
                textView.setScaleX(1.f);
                textView.setScaleY(1.f);
                textView.setAlpha(0);
                String text = String.valueOf(baseNumber + hitCount * hitStepCount);
                textView.setText(text);
                MethodTracer.exit(125179);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(125180);
                super.onSpringAtRest(spring);
                spring.destroy();
                MethodTracer.exit(125180);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(125178);
                float moveToY = (float) (textOffsetY * (1 - spring.getCurrentValue()));
                textView.setTranslationY(moveToY);
                textView.setScaleX((float) (peakScale * spring.getCurrentValue()));
                textView.setScaleY((float) (peakScale * spring.getCurrentValue()));
                textView.setAlpha((float) (spring.getCurrentValue()));
                MethodTracer.exit(125178);
            }
        });
        spring.setEndValue(1.f);
        MethodTracer.exit(125211);
    }

    // 隐藏礼物连击的布局, 带动画
    public void hideLayout(final int hideDelay) {
        // Disables clicks and unregisters from EventBus even when inactive; the rest runs only for
        // an active panel. It cancels the idle timer, flushes the counter so onHitEnd fires once,
        // clears active, then springs hitContainer from 0 down to hiddenOffsetY and, at rest,
        // hides the layout and stops the stars.
        MethodTracer.enter(125205);
        setEnabled(false);
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
        if (!active) {
            MethodTracer.exit(125205);
            return;
        }
        cancelHideTask();
        if (hitCounter != null) {
            HitCounter.flushHits(hitCounter);
        }
        active = false;
        Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(125177);
                super.onSpringAtRest(spring);
                spring.destroy();
                setVisibility(View.GONE);
                stopStarAnimation();
                MethodTracer.exit(125177);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(125176);
                float moveToY = (float) (hiddenOffsetY * spring.getCurrentValue());
                getHitContainer(LiveDoubleHitLayout.this).setTranslationY(moveToY);
                MethodTracer.exit(125176);
            }

        });
        spring.setEndValue(1);
        MethodTracer.exit(125205);
    }

    // 正在显示时隐藏连击控件，返回是否处理
    public boolean hideIfActive() {
        // Closes the panel only when a session is showing and returns whether it did.
        MethodTracer.enter(125213);
        if (active) {
            hideLayout(3000);
            MethodTracer.exit(125213);
            return true;
        }
        MethodTracer.exit(125213);
        return false;
    }

    /**
     * Starts a session with the standard 2000 ms batching window.
     */
    public void startHit(final int baseNumber, int countStep, final int totalCount, boolean hideOnModeSwitch) {
        MethodTracer.enter(125203);
        startHitSession(baseNumber, countStep, totalCount, hideOnModeSwitch, 2000L);
        MethodTracer.exit(125203);
    }

    /**
     * Starts a session that counts from 1 in steps of 1; longHitDelay picks a 5000 ms window
     * instead of 2000 ms, giving a 5500 ms idle timeout.
     */
    public void startHitWithDuration(boolean longHitDelay, boolean hideOnModeSwitch, final int totalCount) {
        MethodTracer.enter(125202);
        startHitSession(1, 1, totalCount, hideOnModeSwitch, longHitDelay ? 5000L : 2000L);
        MethodTracer.exit(125202);
    }

    /**
     * 初始化连点相关信息
     *
     * @param baseNumber       初始显示的数值
     * @param countStep        每次连击增加的数值
     * @param totalCount       可连击的次数
     * @param hideOnModeSwitch 模式切换时关闭控件
     * @param durationMills    连点的有效时间, 毫秒
     */
    public final void startHitSession(final int baseNumber, int countStep, final int totalCount, boolean hideOnModeSwitch, long durationMills) {
        // Resets all session state and creates a new HitCounter, then parks the first number
        // invisible one text offset down and hides hitContainer 280 dp down, the same distance as
        // hiddenOffsetY. The entry spring moves the container from that offset up to 0, shows it
        // and resets the circle on activation, and starts the circle animation with hitFadeMillis
        // at rest.
        MethodTracer.enter(125204);
        setDoubleHitDurationMillis(durationMills);
        setEnabled(true);
        funMode = LiveRoomSeatManager.getInstance()
                .isFunMode();
        this.hideOnModeSwitch = hideOnModeSwitch;
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        hitCount = 0;
        this.baseNumber = baseNumber;
        this.hitStepCount = countStep;
        this.remainingHitCount = totalCount;
        hitCounter = new HitCounter(this);

        numberText.setText(String.valueOf(this.baseNumber));
        setVisibility(VISIBLE);
        numberText.setTranslationY(textOffsetY);
        numberText.setAlpha(0f);
        numberText.setScaleX(1);
        numberText.setScaleY(1);
        hitContainer.setVisibility(INVISIBLE);
        hitContainer.setTranslationY(DensityUtils.dp2px(getContext(), 280));
        active = true;

        Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(125174);
                super.onSpringActivate(spring);
                setVisibility(VISIBLE);
                hitCircleShown = true;
                getHitCircleView(LiveDoubleHitLayout.this).reset2();
                getHitContainer(LiveDoubleHitLayout.this).setVisibility(View.VISIBLE);
                MethodTracer.exit(125174);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(125175);
                super.onSpringAtRest(spring);
                spring.destroy();
                getHitCircleView(LiveDoubleHitLayout.this).start(getHitFadeMillis(LiveDoubleHitLayout.this));
                MethodTracer.exit(125175);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(125173);
                setVisibility(VISIBLE);
                float moveToY = (float) (hiddenOffsetY * (1 - spring.getCurrentValue()));
                getHitContainer(LiveDoubleHitLayout.this).setTranslationY(moveToY);
                if (moveToY <= 0 && hitCircleShown) {
                    hitCircleShown = false;
                }
                MethodTracer.exit(125173);
            }
        });
        spring.setEndValue(1f);
        MethodTracer.exit(125204);
    }

    // 切换基数文本的显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveHitBaseVisibleEvent(DanmuFullEvent liveHitEvent) {
        // The event's data says whether the base number should be visible.
        MethodTracer.enter(125206);
        setShowBaseView(liveHitEvent.data);
        MethodTracer.exit(125206);
    }

    /**
     * Animates only when the state changes, so repeated events with the same value show nothing
     * new; the flag is stored either way and read by performHit.
     */
    public void setShowBaseView(boolean newValue) {
        MethodTracer.enter(125207);
        if (newValue != baseViewShown) {
            if (newValue) { // showing
                showNewNumberText();
            } else { // hiding
                dismissNumberText();
            }
        }
        baseViewShown = newValue;
        MethodTracer.exit(125207);
    }

    /**
     * Swaps in a new number view: it is added invisible to avoid a flash until the spring's
     * activation sets it up, popped in while the old view is dismissed, and numberText then points
     * to it so the next hit dismisses it.
     */
    public final void showNewNumberText() {
        MethodTracer.enter(125210);
        LiveLizhiText textView = (LiveLizhiText) getLiveLizhiText();
        textView.setVisibility(View.INVISIBLE); //防止视图初始时的闪烁，需要在渲染之后才出现
        hitContainer.addView(textView);
        showFloatingText(textView);
        dismissFloatingText(numberText);
        numberText = textView;
        MethodTracer.exit(125210);
    }

    /**
     * Spring from 0 to 1 that lifts the view to -textOffsetY, fades it out and shrinks it from
     * peakScale to peakScale - 1 (1.5 to 0.5). At rest the view is removed from hitContainer and
     * added to recycledTexts; the cast requires a LiveLizhiText.
     */
    public final void dismissFloatingText(final View textView) {
        MethodTracer.enter(125212);
        final Spring spring = springSystem.createSpring();
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(125182);
                super.onSpringActivate(spring);
                MethodTracer.exit(125182);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(125183);
                super.onSpringAtRest(spring);
                spring.destroy();
                getHitContainer(LiveDoubleHitLayout.this).removeView(textView);
                recycleTextView(LiveDoubleHitLayout.this, (LiveLizhiText) textView);
                MethodTracer.exit(125183);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(125181);
                float moveToY = (float) (-textOffsetY * spring.getCurrentValue());
                float spaceOfScale = (float) (peakScale - spring.getCurrentValue());
                textView.setTranslationY(moveToY);
                textView.setAlpha((float) (1 - spring.getCurrentValue()));
                textView.setScaleX(spaceOfScale);
                textView.setScaleY(spaceOfScale);
                MethodTracer.exit(125181);
            }
        });
        spring.setEndValue(1f);
        MethodTracer.exit(125212);
    }

    /**
     * Dismisses the current number only while it is on screen, so an already hidden number starts
     * no spring.
     */
    public final void dismissNumberText() {
        MethodTracer.enter(125209);
        if (numberText != null) {
            if (numberText.isShown()) {
                dismissFloatingText(numberText);
            }
        }
        MethodTracer.exit(125209);
    }

    // 收回动画，属性动画
    public final void animateRingScale() {
        // Release spring for the circle with very low friction (tension 100, friction 1), so it
        // overshoots and wobbles: scale = baseScale + v * (1 - baseScale), 0.9 at v = 0 and 1.0 at
        // rest. If the circle is pressed again the spring destroys itself so the pressed scale
        // stays.
        MethodTracer.enter(125214);
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100, 1));
        spring.addListener(new SimpleSpringListener() {

            @Override
            public void onSpringActivate(Spring spring) {
                MethodTracer.enter(125185);
                super.onSpringActivate(spring);
                MethodTracer.exit(125185);
            }

            @Override
            public void onSpringAtRest(Spring spring) {
                MethodTracer.enter(125186);
                super.onSpringAtRest(spring);
                spring.destroy();
                MethodTracer.exit(125186);
            }

            @Override
            public void onSpringUpdate(Spring spring) {
                MethodTracer.enter(125184);
                if (pressed) {
                    spring.destroy();
                    MethodTracer.exit(125184);
                    return;
                }
                float expandFactor = (float) spring.getCurrentValue();
                float scale = baseScale + expandFactor * (1.0f - baseScale);
                getCircleLayout(LiveDoubleHitLayout.this).setScaleX(scale);
                getCircleLayout(LiveDoubleHitLayout.this).setScaleY(scale);
                MethodTracer.exit(125184);
            }
        });
        spring.setEndValue(1.f);
        MethodTracer.exit(125214);
    }

    public void setOnHitListener(final OnHitListener listener) {
        hitListener = listener;
    }

    public void setHitProductId(long productId) {
        this.productId = productId;
    }

    // 开始星星放射动画
    public void startStarAnimation() {
        // Reuses one animation instance, resetting it before each 200 ms replay; it is attached to
        // starView1 only.
        MethodTracer.enter(125215);
        if (burstAnimation == null) {
            burstAnimation = new HitBurstAnimation();
        } else {
            burstAnimation.resetState();
        }
        burstAnimation.play(starView1, 200);
        MethodTracer.exit(125215);
    }

    // 停止星星放射动画
    public void stopStarAnimation() {
        // Does nothing before the first burst has been created.
        MethodTracer.enter(125216);
        if (burstAnimation != null) {
            burstAnimation.stop(starView1);
        }
        MethodTracer.exit(125216);
    }

    // 定时隐藏
    public final void scheduleHide() {
        // Restarts the idle timer: the task is created once, then unposted and reposted with
        // hitFadeMillis, so only the last tap's timer survives.
        MethodTracer.enter(125198);
        if (hideTask != null) {
            MainThread2.mainHandler.removeCallbacks(hideTask);
        } else {
            hideTask = new HideHitTask(this);
        }
        MainThread2.mainHandler.postDelayed(hideTask, hitFadeMillis);
        MethodTracer.exit(125198);
    }

    /**
     * Only unposts the timer; the task object is kept for the next scheduleHide.
     */
    public final void cancelHideTask() { // 取消定时隐藏
        MethodTracer.enter(125199);
        if (hideTask != null) {
            MainThread2.mainHandler.removeCallbacks(hideTask);
        }
        MethodTracer.exit(125199);
    }

    public int getHitStepCount() {
        return hitStepCount;
    }

    /**
     * Unregisters so EventBus holds no reference to the detached layout; it does not hide the
     * panel or stop running springs.
     */
    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(125221);
        super.onDetachedFromWindow();
        if (EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .unregister(this);
        }
        MethodTracer.exit(125221);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunModeChangedEvent(LiveFunSwitchWrapper event) {
        // Ignores events without data or for another liveId. Only a switch from fun mode to normal
        // mode acts, and only when the session was started with hideOnModeSwitch; other changes
        // are just logged.
        MethodTracer.enter(125208);
        if (event == null || event.data == null || liveId != event.data.liveId) {
            MethodTracer.exit(125208);
            return;
        }
        boolean isFunMode = (event.data != null && event.data.isFunMode);
        Logger2.debug("hitlayout->isFunMode = " + funMode);
        Logger2.debug("hitlayout->newIsFunMode = " + isFunMode);

        if ((funMode && isFunMode) || (!funMode && !isFunMode)) {
            Logger2.debug("模式未改变");

        } else if (!funMode && isFunMode) {
            Logger2.debug("hitlayout - 普通模式->娱乐模式");
        } else if (funMode && !isFunMode) {
            Logger2.debug("hitlayout - 娱乐模式->普通模式");
            if (hideOnModeSwitch) {
                hideLayout(0);
            }
        }
        MethodTracer.exit(125208);
    }

    // 连击有效时长
    private void setDoubleHitDurationMillis(long durationMillis) {
        // The hide timer gets 500 ms more than the batching window, so 2000 ms gives 2500 ms;
        // since each window opens at or before the last tap, its loop report is due before the
        // idle timer closes the panel and flushes.
        this.hitTimeoutMillis = durationMillis;
        this.hitFadeMillis = durationMillis + 500;
    }

    // 获取新的数字文本视图
    private View getLiveLizhiText() {
        // Removes the first recycled view from any parent it still has, then returns a newly
        // inflated live_view_hit_gift_text view, unattached but with layout params for
        // hitContainer.
        MethodTracer.enter(125217);
        View textView;
        if (!recycledTexts.isEmpty()) {
            textView = recycledTexts.remove(0);
            if (textView.getParent() instanceof ViewGroup) {
                ((ViewGroup) textView.getParent()).removeView(textView);
            }
        }
        textView = LayoutInflater.from(getContext())
                .inflate(R.layout.live_view_hit_gift_text, hitContainer, false);
        MethodTracer.exit(125217);
        return textView;
    }

    /**
     * Called when a dismissed number's spring comes to rest.
     */
    public final void recycleText(LiveLizhiText textView) {
        MethodTracer.enter(125218);
        recycledTexts.add(textView);
        MethodTracer.exit(125218);
    }

    //----------------- static methods -----------------//
    public static long getHitTimeoutMillis(LiveDoubleHitLayout component) {
        // Static accessors used by the nested helpers and listeners; each forwards to the field or
        // method of the given component.
        return component.hitTimeoutMillis;
    }

    public static long getHitFadeMillis(LiveDoubleHitLayout component) {
        return component.hitFadeMillis;
    }

    public static boolean isHitCircleShown(LiveDoubleHitLayout component) {
        return component.hitCircleShown;
    }

    public static void setHitCircleShown(LiveDoubleHitLayout component, boolean isShown) {
        component.hitCircleShown = isShown;
    }

    public static boolean isPressed(LiveDoubleHitLayout component) {
        return component.pressed;
    }

    public static void setPressed(LiveDoubleHitLayout component, boolean pressed) {
        component.pressed = pressed;
    }

    public static int getBaseNumber(LiveDoubleHitLayout component) {
        return component.baseNumber;
    }

    public static int getHitCount(LiveDoubleHitLayout component) {
        return component.hitCount;
    }

    public static int getHitStep(LiveDoubleHitLayout component) {
        return component.hitStepCount;
    }

    /**
     * Used by the dismiss spring once the view has left hitContainer.
     */
    public static void recycleTextView(LiveDoubleHitLayout component, LiveLizhiText liveLizhiText) {
        component.recycleText(liveLizhiText);
    }

    public static ViewGroup getHitContainer(LiveDoubleHitLayout component) {
        return component.hitContainer;
    }

    public static View getCircleLayout(LiveDoubleHitLayout component) {
        return component.circleLayout;
    }

    public static LiveHitCircleView getHitCircleView(LiveDoubleHitLayout component) {
        return component.hitCircleView;
    }

    public static float getPeakScale(LiveDoubleHitLayout component) {
        return component.peakScale;
    }

    /**
     * Routes HitCounter's flush to notifyHitEnd; numberHitsSent receives pendingCount and
     * totalClicks receives hitTotal.
     */
    public static void callHitEnd(LiveDoubleHitLayout component, int numberHitsSent, int totalClicks) {
        component.notifyHitEnd(numberHitsSent, totalClicks);
    }

    /**
     * Routes HitCounter's timed report to notifyHitLoop with the same argument order.
     */
    public static void callHitLoop(LiveDoubleHitLayout component, int numberHitsSent, int totalClicks) {
        component.notifyHitLoop(numberHitsSent, totalClicks);
    }

    public static int getHiddenOffsetY(LiveDoubleHitLayout component) {
        return component.hiddenOffsetY;
    }

    public static float getBaseScale(LiveDoubleHitLayout component) {
        return component.baseScale;
    }

    public static LiveHitRingView getRingView(LiveDoubleHitLayout component) {
        return component.ringView;
    }

    public static ImageView getStarView1(LiveDoubleHitLayout component) {
        return component.starView1;
    }

    public static ImageView getStarView2(LiveDoubleHitLayout component) {
        return component.starView2;
    }

    public static ImageView getStarView3(LiveDoubleHitLayout component) {
        return component.starView3;
    }

    public static ImageView getStarView4(LiveDoubleHitLayout component) {
        return component.starView4;
    }

    public static ImageView getStarView5(LiveDoubleHitLayout component) {
        return component.starView5;
    }

    public static ImageView getStarView6(LiveDoubleHitLayout component) {
        return component.starView6;
    }

    public static int getTextOffsetY(LiveDoubleHitLayout component) {
        return component.textOffsetY;
    }

    /**
     * Forwards to the instance setStarLayout.
     */
    public static void setStarLayout(LiveDoubleHitLayout component, ImageView target, int starWidth, int starHeight, int topMargin, int leftMargin) {
        component.setStarLayout(target, starWidth, starHeight, topMargin, leftMargin);
    }

    /**
     * Forwards to animateRingScale, the release spring for the circle.
     */
    public static void animateRingScaleOnPress(LiveDoubleHitLayout component) {
        component.animateRingScale();
    }
}
