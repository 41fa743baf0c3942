/*
 * Turns gift effects from the server and gifts sent locally into trajectory items, queues them and
 * feeds them into the channels of a LiveTrajectoryContainer. Server effects arrive through
 * EventBus. They are filtered, merged into matching hits where possible, sorted by count and
 * capped at 100 in queuedBeans. Local gifts either update a channel already showing them or go to
 * selfQueue, which is always drained before queuedBeans. refreshDanmu is the central step: unless
 * paused it fills channel 0 in mini mode, or channels 0 and 1 otherwise, and it notifies the
 * listener once nothing is queued and every channel is idle. onStop pauses everything, and
 * onResume unpauses after a 600 ms delay on the main thread.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter;

import gift.DanmuFullEvent;

import android.os.Handler;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.event.LiveForbidDismissDanMuAnimEvent;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryLayout;
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.Logger2;

import giftevent.LiveLocalGiftEffectEvent;
import danmu.DanmuTopContainerChangeEvent;
import effect.GiftEffectsEvent;

/**
 * 直播轨迹特效 Presenter
 */
public class LiveTrajectoryPresenter extends BasePresenter {

    public final int presenterMode = 1;
    //填充所有弹道的数据
    public LinkedList<LiveTrajectoryBean> queuedBeans = new LinkedList<>();
    //存放本地送礼生成的礼物数据，目的是区分来自服务端的礼物数据，用于优先处理本地送礼
    public LinkedList<LiveTrajectoryBean> selfQueue = new LinkedList<>();
    //控制是否是小弹幕模式
    public boolean miniDanmu = true;
    //是否正在暂停
    public boolean paused;
    /**
     * View that owns the channels; every dispatch, merge and pause goes through it.
     */
    public LiveTrajectoryContainer container;
    /**
     * May be null; it is only called from refreshDanmu, when nothing is dispatched and the
     * container reports all channels idle.
     */
    public DanmuListener danmuListener;
    //禁止消失弹幕动画
    public Boolean dismissForbidden = false;
    /**
     * When true, the next onResume skips container.resumeAll; every onResume clears it.
     */
    public Boolean pendingResume = false;
    /**
     * The first onResume also skips resumeAll, since nothing has been paused by onStop through
     * this path yet.
     */
    public boolean firstResume = true;
    /**
     * Stays 0 until setLiveId is called; convertGiftEffects drops effects that carry a different
     * live id.
     */
    public long liveId;

    /**
     * Bound to the main looper so resumeRunnable runs on the same thread as the MAIN-mode
     * subscribers that touch the queues.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sorts by count in descending order; for o1 = 5 and o2 = 99 it returns 94, so the 99 item
     * sorts first.
     */
    public Comparator<LiveTrajectoryBean> propCountComparator = (o1, o2) -> o2.mPropCount - o1.mPropCount;

    /**
     * Registers with EventBus at once, so events can arrive before onStartLogic; onStartLogic
     * checks isRegistered to avoid registering twice.
     */
    public LiveTrajectoryPresenter(LiveTrajectoryContainer view, DanmuListener danmuListener) {
        super();
        this.container = view;
        this.danmuListener = danmuListener;
        paused = false;
        firstResume = true;
        EventBus.getDefault().register(this);
    }

    /**
     * Posted with a delay by onResume; paused must be cleared before refreshDanmu, or the refresh
     * would dispatch nothing.
     */
    public Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(15516);
            paused = false;
            if (null != container) {
                container.resume();
            }
            refreshDanmu();
            MethodTracer.o(15516);
        }
    };

    /**
     * Drops only pending items; items already showing in the container's channels are left alone.
     */
    public void resetQueues() {
        MethodTracer.i(15517);
        if (null != queuedBeans) {
            queuedBeans.clear();
        }
        if (null != selfQueue) {
            selfQueue.clear();
        }
        MethodTracer.o(15517);
    }

    public void reset() {
        resetQueues();
    }

    /**
     * Only a real change resumes all channels, updates the container and posts
     * DanmuTopContainerChangeEvent; repeated calls with the same value do nothing.
     */
    public void setMiniDanmu(boolean isMini) {
        MethodTracer.i(15519);
        // 只有改变状态的时候才发送
        if (isMini != this.miniDanmu) {
            container.resumeAll();
            this.miniDanmu = isMini;
            container.setMiniDanmu(isMini);
            Logger2.debugf("DANMU - 发送 isMiniDanmu = %s", isMini);
            EventBus.getDefault().post(new DanmuTopContainerChangeEvent(isMini));
        }
        MethodTracer.o(15519);
    }

    /**
     * Mini mode uses only channel 0. If the container reports any other empty channel, nothing is
     * removed from the queues. The local queue wins over the server queue.
     */
    public final void dispatchOne() {
        MethodTracer.i(15521);
        if (queuedBeans.size() + selfQueue.size() > 0) {
            int channle = container.getEmptyChannle();
            if (channle == 0) {
                container.showDanmu(selfQueue.size() > 0 ? selfQueue.removeFirst() : queuedBeans.removeFirst(), 0);
            }
        }
        MethodTracer.o(15521);
    }

    /**
     * At most two items are placed, and the loop is bounded by the queued total, so removeFirst
     * always has an item to take. For example, with 3 queued and both channels free, 2 are shown
     * and 1 stays queued.
     */
    public final void dispatchBatch() {
        MethodTracer.i(15520);
        int maxCount = queuedBeans.size() + selfQueue.size();
        for (int i = 0; i < 2 && i < maxCount; i++) {
            int channel = container.getEmptyChannle();
            if (channel == 0 || channel == 1) {
                container.showDanmu(selfQueue.size() > 0 ? selfQueue.removeFirst() : queuedBeans.removeFirst(), channel);
            }
        }
        MethodTracer.o(15520);
    }

    /**
     * Re-applies the mini flag to the container on every call, then either dispatches or, when
     * paused or empty, may fire the hide callback.
     */
    public void refreshDanmu() {
        MethodTracer.i(15518);
        container.setMiniDanmu(miniDanmu);
        if (!paused && (queuedBeans.size() > 0 || selfQueue.size() > 0)) {
            if (isMiniDanmu()) {
                dispatchOne();
            } else {
                dispatchBatch();
            }
        } else if (danmuListener != null && container.isAllIdle()) {
            // 没有待显示的礼物, 并且弹道都空闲的时候才回调
            danmuListener.onDanmuHideListener();
        }
        MethodTracer.o(15518);
    }

    /**
     * Checks only the server queue; local items waiting in selfQueue do not count.
     */
    public boolean isQueueEmpty() {
        MethodTracer.i(15526);
        boolean isEmpty = queuedBeans.isEmpty();
        MethodTracer.o(15526);
        return isEmpty;
    }

    public boolean isMiniDanmu() {
        return miniDanmu;
    }

    public boolean isActive() {
        return isMiniDanmu();
    }

    /**
     * Keeps an effect only if it belongs to this live room, converts to a LiveGiftEffect and, when
     * hasUsers is set, has a user with a positive id. mType 0 marks server items; local gifts get
     * 1. Survivors go to enqueueBeans as one batch.
     */
    public void convertGiftEffects(List<LZModelsPtlbuf.liveGiftEffect> from, boolean hasUsers) {
        MethodTracer.i(15532);
        if (null == from || from.isEmpty()) {
            MethodTracer.o(15532);
            return;
        }
        List<LiveTrajectoryBean> to = new ArrayList<>();
        for (LZModelsPtlbuf.liveGiftEffect giftEffect : from) {
            // Effects without a live id field are kept.
            if (giftEffect.hasLiveId() && giftEffect.getLiveId() != liveId) {
                continue; // 跳过非当前直播间的消息
            }
            LiveGiftEffect liveGiftEffect = LiveGiftEffect.from(giftEffect);
            if (null == liveGiftEffect) {
                continue;
            }
            LiveTrajectoryBean danMuBean = LiveTrajectoryBean.from(liveGiftEffect);
            if (hasUsers) {
                if (null == danMuBean.mLiveUser || danMuBean.mLiveUser.id <= 0) {
                    continue;
                }
            }
            danMuBean.mType = 0;
            to.add(danMuBean);
        }
        if (!to.isEmpty()) {
            enqueueBeans(to);
        }
        MethodTracer.o(15532);
    }

    /**
     * Copies the latest counters onto every queued local item with the same realTransactionId, so
     * a combo that is still waiting shows the current total once dispatched.
     */
    public final void syncSelfHit(LiveTrajectoryBean data) {
        MethodTracer.i(15535);
        long transactionId = data.realTransactionId;
        for (LiveTrajectoryBean bean : selfQueue) {
            if (null != bean && bean.realTransactionId == transactionId) {
                bean.propSum = data.propSum;
                bean.mPropCount = data.mPropCount;
                bean.curPropSum = data.curPropSum;
            }
        }
        MethodTracer.o(15535);
    }

    /**
     * A local gift whose transactionId is already showing in a channel is a combo: that layout
     * updates its number in place. Otherwise the gift is offered to a channel, and DanmuFullEvent
     * carries true when no channel could take it.
     */
    public void handleLocalGift(LiveTrajectoryBean liveTrajectoryBean) {
        MethodTracer.i(15534);
        if (null != liveTrajectoryBean) {
            LiveTrajectoryLayout[] currentLayouts = container.getLiveDanmuLayouts();

            LiveTrajectoryLayout existLayout = null;
            if (null != currentLayouts) {
                final int len = currentLayouts.length;
                for (int i = 0; i < len; i++) {
                    LiveTrajectoryLayout layout = currentLayouts[i];
                    long transactionId = liveTrajectoryBean.transactionId;
                    // A transactionId of 0 or less never matches, so such gifts are always handled
                    // as a first send.
                    if (transactionId > 0 && null != layout.trajectoryBean && layout.trajectoryBean.transactionId == transactionId) {
                        existLayout = layout;
                        break;
                    }
                }
            }
            //如果是连击则直接更新数据
            if (null != existLayout) {
                Logger2.debug("LiveHitLayout - 本地连击");
                existLayout.showNewCount(liveTrajectoryBean.propSum, 0);
                syncSelfHit(liveTrajectoryBean);
            } else {
                Logger2.debug("LiveHitLayout - 本地送礼第一下");
                boolean badge = addFirstBySelf(liveTrajectoryBean);
                if (badge) {
                    Logger2.debug("LiveHitLayout - 弹道未满，不显示BaseLizhiText 数字");
                } else {
                    Logger2.debug("LiveHitLayout - 弹道已满，显示BaseLizhiText 数字");
                }
                EventBus.getDefault().post(new DanmuFullEvent(!badge));
            }
        }
        MethodTracer.o(15534);
    }

    /**
     * Tries channel 0 and, outside mini mode, channel 1 as well. It returns true when a channel
     * accepts the gift. An accepted gift is queued first locally and either forces the busy
     * channel to stop or dispatches at once. A rejected gift is queued unless one with the same
     * transactionId is already waiting.
     */
    public boolean addFirstBySelf(LiveTrajectoryBean liveTrajectoryBean) {
        MethodTracer.i(15530);
        if (liveTrajectoryBean == null) {
            MethodTracer.o(15530);
            return false;
        }
        boolean show = false;
        show = container.tryAddLayout(0, liveTrajectoryBean.mPropCount);
        if (!miniDanmu) {
            //走到这说明上面小弹道完全没空
            if (!show) {
                if (container.tryAddLayout(1, liveTrajectoryBean.mPropCount)) {
                    show = true;
                }
            }
        }
        if (show) {
            Logger2.debug("LiveHitLayout - addFirstBySelf（）");
            selfQueue.addLast(liveTrajectoryBean);
            liveTrajectoryBean.canShowInDanmu = true;
            if (miniDanmu) {
                // A busy channel 0 is stopped to make room rather than dispatched into now.
                if (!container.isLayoutIdle(0)) {
                    container.stopLayout(0);
                } else {
                    refreshDanmu();//刷新
                }
            } else {
                if (!container.isLayoutIdle(0) && !container.isLayoutIdle(1)) {
                    //都不空闲就停止在minLayout
                    container.stopLayout(container.getMinLizhiChannel());
                } else {
                    refreshDanmu();//刷新
                }
            }
        } else {
            Logger2.error("LiveHitLayout - addFirstBySelf（）else !");
            //存起来
            for (LiveTrajectoryBean temp : selfQueue) {
                if (null != temp && temp.transactionId == liveTrajectoryBean.transactionId) {
                    MethodTracer.o(15530);
                    return false;
                }
            }
            selfQueue.add(liveTrajectoryBean);
        }
        Logger2.debugf("LiveHitLayout - 结果 %s", show);
        MethodTracer.o(15530);
        return show;
    }

    /**
     * Start items are always appended. Other items are first offered to tryMergeHit and appended
     * only when no match exists. Sorting then truncation drops the smallest counts; for example,
     * 105 queued leaves the top 100. selfQueue has no such cap.
     */
    public void enqueueBeans(List<LiveTrajectoryBean> beans) {
        MethodTracer.i(15528);
        if (beans == null || beans.isEmpty()) {
            MethodTracer.o(15528);
            return;
        }
        for (LiveTrajectoryBean bean : beans) {
            if (bean.isStart) {
                queuedBeans.add(bean);
            } else if (!tryMergeHit(bean.transactionId, bean.mPropCount)) {
                queuedBeans.add(bean);
            }
        }

        //小弹道的队列按照礼物数量从大到小排序
        Collections.sort(queuedBeans, propCountComparator);

        // 队列最多100个
        int maxLen = 100;
        if (queuedBeans.size() > maxLen) {
            int overflow = queuedBeans.size() - maxLen;
            for (int i = 0; i < overflow; i++) {
                queuedBeans.removeLast();
            }
        }

        if (queuedBeans.size() > 0) {
            refreshDanmu();
        }
        MethodTracer.o(15528);
    }

    public interface DanmuListener {
        void onDanmuHideListener();
    }

    public void clear() {
        MethodTracer.i(15527);
        if (null != queuedBeans) {
            queuedBeans.clear();
        }
        if (null != selfQueue) {
            selfQueue.clear();
        }
        MethodTracer.o(15527);
    }

    /**
     * The list is passed as a raw type, so its elements are assumed to be liveGiftEffect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuLiveGiftEffectsEvent(GiftEffectsEvent event) {
        MethodTracer.i(15531);
        convertGiftEffects((List) event.effects, event.hasUsers);
        MethodTracer.o(15531);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDanMuMiniEvent(LiveForbidDismissDanMuAnimEvent event) {
        MethodTracer.i(15536);
        dismissForbidden = true;
        MethodTracer.o(15536);
    }

    /**
     * Priority 1 delivers this before lower-priority subscribers of the same event. Type 3 events
     * are ignored. While the cloud switch is on, only items with curPropSum above 0 are handled.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onLiveLocalGiftEffectEvent(LiveLocalGiftEffectEvent event) {
        MethodTracer.i(15533);
        Logger2.debug("LiveHitLayout-onLiveLocalGiftEffectEvent() called with: - 弹幕");
        if (event.type != 3) {
            LiveTrajectoryBean danMuBean = LiveTrajectoryBean.from(event.data);
            danMuBean.mType = 1;
            if (!LiveMiddlewareCloudConfigManager.get().isOpen4TrajectoryQuestionBugfixSwitch() || danMuBean.curPropSum > 0) {
                handleLocalGift(danMuBean);
            }
            if (dismissForbidden) {
                //走到这需要设置刷新
                pendingResume = true;
                dismissForbidden = false;
            }
        }
        MethodTracer.o(15533);
    }

    /**
     * onStop cancels any pending resume and pauses the container before the queues are cleared and
     * the EventBus subscription ends.
     */
    public void release() {
        MethodTracer.i(15522);
        onStop();
        clear();
        EventBus.getDefault().unregister(this);
        MethodTracer.o(15522);
    }

    /**
     * 根据transaction判断是否连击
     */
    public final boolean tryMergeHit(long transactionid, long count) {
        MethodTracer.i(15529);
        if (container.tryAddDanmu(0, transactionid, count)) {
            MethodTracer.o(15529);
            return true;
        }
        if (container.tryAddDanmu(1, transactionid, count)) {
            MethodTracer.o(15529);
            return true;
        }

        if (queuedBeans.isEmpty()) {
            MethodTracer.o(15529);
            return false;
        }
        for (LiveTrajectoryBean bean : queuedBeans) {
            if (bean.transactionId != -1 && bean.transactionId == transactionid) {
                if (count > bean.mPropCount) {
                    bean.mPropCount = (int) count;
                }
                MethodTracer.o(15529);
                return true;
            }
        }
        MethodTracer.o(15529);
        return false;
    }

    @Override
    public void onStartLogic() {
        MethodTracer.i(15538);
        super.onStartLogic();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(15538);
    }

    /**
     * Resumes all channels so nothing stays paused after events stop arriving.
     */
    @Override
    public void onStopLogic() {
        MethodTracer.i(15537);
        super.onStopLogic();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //不可暂停了
        if (null != this.container) {
            container.resumeAll();
        }
        MethodTracer.o(15537);
    }

    /**
     * Removing the pending resumeRunnable first stops a resume scheduled earlier from unpausing
     * after this stop.
     */
    public void onStop() {
        MethodTracer.i(15523);
        handler.removeCallbacks(resumeRunnable);
        paused = true;
        if (null != container) {
            container.pause();
        }
        MethodTracer.o(15523);
    }

    /**
     * Unless this is the first resume or a forbidden dismissal is pending, all channels resume at
     * once. Clearing paused and dispatching wait 600 ms; without a handler the same steps run
     * immediately.
     */
    public void onResume() {
        MethodTracer.i(15524);
        if (!firstResume && null != container && !pendingResume) {
            container.resumeAll();
        }
        pendingResume = false;
        firstResume = false;
        if (null != handler) {
            handler.postDelayed(resumeRunnable, 600);
        } else {
            paused = false;
            if (null != container) {
                container.resume();
            }
            refreshDanmu();
        }
        MethodTracer.o(15524);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
