/*
 * Shows a rotating entry for a ranking list: loadData stores a response's list and rotation period
 * and starts an RxJava interval that steps through the list one item per tick on the main thread.
 * Two SVGA image views take turns: each tick animates one out and the other in, loads the current
 * item's portrait into the incoming one, parses its JSON action for the click handler, then flips
 * isSwapTargetView so the roles swap next time. A callback runs after each full pass, and a null
 * or empty response or detaching from the window stops the timer and clears both views.
 */
package com.zentezo.heiye.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zentezo.heiye.home.R;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import scheduler.SchedulerProvider;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * @类描述： 直播间总榜单位置显示入口
 */

public final class HomeLiveRankListEntranceView extends FrameLayout {
    /**
     * Non-null while the rotation timer runs; initTask only creates a timer when this is null.
     */
    public Disposable timerDisposable;
    /**
     * Seconds between ticks, set by loadData; it is read only when the timer is created, so a
     * changed value takes effect after the timer has been disposed.
     */
    public int timeInterval;

    /**
     * Invoked on the main thread each time the last list item has been shown.
     */
    public Function0<Unit> cycleCallback;

    public final Function0<Unit> getCycleCallback() {
        return this.cycleCallback;
    }

    public final void setCycleCallback(Function0<Unit> cycleCallback) {
        this.cycleCallback = cycleCallback;
    }

    /**
     * Action opened on click; null when the current item lacks a usable action or portrait, which
     * makes clicks do nothing.
     */
    public Action action;
    public List<LZModelsPtlbuf.showInfoListStruct> rankListInfoList;

    public Animation animTopOut;
    public Animation animTopIn;
    /**
     * Chooses which of the two SVGA views is the incoming one; flipped after every tick that has
     * items.
     */
    public boolean isSwapTargetView;
    /**
     * True until the first tick, which shows svgaIvTopIn without an outgoing animation.
     */
    public boolean isFirstLoad;


    public HomeLiveRankListEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
        isFirstLoad = true;
    }

    private final void initView() {
        MethodTracer.enter(81729);
        inflate(getContext(), R.layout.home_view_home_room_rank_list, this);
        // Stays hidden until loadData receives a non-empty list.
        setVisibility(View.GONE);

        // 点击跳转关联操作
        setOnClickListener(v -> {
            MethodTracer.enter(81739);
            if (this.action != null) {
                ModuleServiceUtil.HostService.actionService.action(action, getContext());
            }
            MethodTracer.exit(81739);
        });

        animTopOut = AnimationUtils.loadAnimation(getContext(), R.anim.home_anim_marquee_top_out);
        animTopIn = AnimationUtils.loadAnimation(getContext(), R.anim.home_anim_marquee_top_in);
        // These callbacks read isSwapTargetView when they run, not the value startAnim used, so
        // the view pair they pick depends on whether the tick has already flipped the flag.
        animTopOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                MethodTracer.enter(72613);
                getTopOutView().setVisibility(VISIBLE);
                getTopInView().setVisibility(VISIBLE);
                MethodTracer.exit(72613);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodTracer.enter(72614);
                getTopOutView().setVisibility(GONE);
                getTopInView().setVisibility(VISIBLE);
                MethodTracer.exit(72614);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        MethodTracer.exit(81729);
    }

    /**
     * 移除任务
     */
    private final void removeTask() {
        MethodTracer.enter(81731);
        // Hides the entry, stops the timer and clears animation and images on both views so
        // neither keeps playing while hidden.
        setVisibility(View.GONE);
        disposeTimer();
        SVGAImageView svgaViewTopIn = findViewById(R.id.svgaIvTopIn);
        svgaViewTopIn.clearAnimation();
        svgaViewTopIn.setImageBitmap(null);
        svgaViewTopIn.setImageDrawable(null);

        SVGAImageView svgaViewTopOut = findViewById(R.id.svgaIvTopOut);
        svgaViewTopOut.clearAnimation();
        svgaViewTopOut.setImageBitmap(null);
        svgaViewTopOut.setImageDrawable(null);
        MethodTracer.exit(81731);
    }

    private final void disposeTimer() {
        MethodTracer.enter(81735);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Cleared even when already disposed so that initTask will create a fresh timer next time.
        timerDisposable = null;
        MethodTracer.exit(81735);
    }

    private final void startAnim() {
        MethodTracer.enter(81738);
        // The incoming view: svgaIvTopOut when isSwapTargetView is set, otherwise svgaIvTopIn;
        // loadItemRes loads the portrait into the same one.
        SVGAImageView svgaImageView = findViewById(isSwapTargetView ? R.id.svgaIvTopOut : R.id.svgaIvTopIn);
        svgaImageView.h();
        if (isFirstLoad) {
            // 顶部显示无需执行动画
            SVGAImageView view = findViewById(R.id.svgaIvTopIn);
            view.setVisibility(VISIBLE);
        } else {
            getTopInView().startAnimation(animTopOut);
        }
        isFirstLoad = false;

        getTopOutView().startAnimation(animTopIn);
        MethodTracer.exit(81738);
    }

    /**
     * Returns svgaIvTopIn when isSwapTargetView is true and svgaIvTopOut otherwise; getTopOutView
     * returns the other, so the two never name the same view.
     */
    private final View getTopInView() {
        MethodTracer.enter(81737);
        View view;
        if (isSwapTargetView) {
            view = findViewById(R.id.svgaIvTopIn);
        } else {
            view = findViewById(R.id.svgaIvTopOut);
        }
        MethodTracer.exit(81737);
        return view;
    }

    private final View getTopOutView() {
        MethodTracer.enter(81736);
        View view;
        if (isSwapTargetView) {
            view = findViewById(R.id.svgaIvTopOut);
        } else {
            view = findViewById(R.id.svgaIvTopIn);
        }
        MethodTracer.exit(81736);
        return view;
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(81734);
        // Stops the timer before detaching so ticks no longer touch the views.
        removeTask();
        super.onDetachedFromWindow();
        MethodTracer.exit(81734);
    }

    public void onResetView() {

    }

    private final void initTask() {
        MethodTracer.enter(81730);
        if (timerDisposable == null) {
            // The first tick fires at once, then one every timeInterval seconds; ticks are
            // delivered on the main thread because they change views.
            timerDisposable = Observable.interval(
                    0, timeInterval, TimeUnit.SECONDS)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe((Consumer<Long>) tick -> {
                        MethodTracer.enter(81740);
                        List<LZModelsPtlbuf.showInfoListStruct> currentRankListInfoList = rankListInfoList;
                        // A tick with no list does nothing but keeps the timer running.
                        if (currentRankListInfoList != null && !currentRankListInfoList.isEmpty()) {
                            startAnim();
                            int size = currentRankListInfoList.size();
                            // The tick count wraps around the list: with 3 items, ticks 0, 1, 2, 3
                            // show items 0, 1, 2, 0, and the callback below fires on ticks 2, 5, 8
                            // and so on.
                            int index = (int) tick.longValue() % size;
                            LZModelsPtlbuf.showInfoListStruct info = currentRankListInfoList.get(index);
                            loadItemRes(info);

                            // 顶部显示view切换
                            isSwapTargetView = !isSwapTargetView;
                            // 轮播完一圈后回调
                            if (index == size - 1) {
                                if (cycleCallback != null) {
                                    cycleCallback.invoke();
                                }
                            }

                        }
                        MethodTracer.exit(81740);
                    });
        }
        MethodTracer.exit(81730);
    }

    public final void loadData(ZalneRaBusiness.ResponseHYGlobalRank.Builder resp) {
        MethodTracer.enter(81732);
        if (resp == null) {
            removeTask();
        } else {
            rankListInfoList = resp.getShowInfoListList();
            // Falls back to 5 seconds when the response has no period or a period of 0 or less.
            timeInterval = resp.hasFlowInterval() && resp.getFlowInterval() > 0 ? resp.getFlowInterval() : 5;
            if (resp.getShowInfoListList() == null || resp.getShowInfoListCount() <= 0) {
                removeTask();
                MethodTracer.exit(81732);
                return;
            }
            setVisibility(VISIBLE);
            // A timer that is already running is kept, so it picks up the new list on its next
            // tick.
            initTask();
        }
        MethodTracer.exit(81732);
    }

    private final void loadItemRes(LZModelsPtlbuf.showInfoListStruct info) {
        MethodTracer.enter(81733);
        // Without an action or a non-empty portrait the item is shown with no click target.
        if (info == null || !info.hasAction() || info.getAction() == null) {
            action = null;
        } else if (!info.hasPortrait() || info.getPortrait() == null || info.getPortrait().length() <= 0) {
            action = null;
        } else {
            // 头像banner
            String imgUrl = info.getPortrait();
            Action action = null;
            try {
                action = Action.parseJson(new JSONObject(info.getAction()), "");
                if (action == null) {
                    this.action = null;
                }
                // The portrait goes into the incoming view, the same one startAnim picked; the
                // parsed action is kept only when loadSvga reports success.
                boolean success = loadSvga(imgUrl, isSwapTargetView ? findViewById(R.id.svgaIvTopOut) : findViewById(R.id.svgaIvTopIn));
                this.action = success ? action : null;
            } catch (Exception e) {
                this.action = null;
                Logz.Companion.tag("RoomRankListEntranceView").e(e);
            }
        }
        MethodTracer.exit(81733);
    }

    private final boolean loadSvga(String imgUrl, SVGAImageView svgaIv) {
        return false;
    }
}
