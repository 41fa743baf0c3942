/*
 * Turns gift effects into danmu banners and feeds them to a container that has two channels, or
 * one in mini mode. Gifts from other viewers arrive over EventBus and are filtered by live id.
 * Each is merged into a showing or queued banner with the same bigKey where possible; otherwise it
 * goes into normalQueue, which is kept sorted by combo and capped at 100. The local user's gifts
 * go through showLocalHit into selfQueue, which both fill methods drain before normalQueue. The
 * stopped flag is set by onStop and cleared by onResume's delayed task, and it gates all
 * dispatching; every EventBus handler here runs on the main thread.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.dorvinia.cylavik.livebusiness.live_gift.view.LiveDanmuContainer;
import com.dorvinia.cylavik.livebusiness.live_gift.view.LiveDanmuLayout;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.base.lib.feature.bridge.live.room.LiveRoomState;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.social.core.live.common.danmu.events.LiveDanmuMiniChangedEvent;
import app.social.core.live.common.danmu.events.LiveDanmuMiniModeEvent;
import app.social.core.live.common.danmu.events.LiveDanmuMiniPendingEvent;
import app.social.core.live.common.danmu.events.LiveHitShowNumberEvent;
import app.social.core.live.gift.events.DanmuGiftEffectsEvent;
import gift.LiveGiftEffectEvent;
import app.social.core.live.gift.mvp.model.LiveDanmu;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDanmuPresenter extends BasePresenter {
    /**
     * Channel count used outside mini mode; fillTwoChannels accepts only channel indices 0 and 1.
     */
    public static final int MAX_VISIBLE_CHANNELS = 2;
    /**
     * Number of placements per dispatch in mini mode, where only channel 0 is used.
     */
    public final int defaultChannel = 1;
    /**
     * Banners from remote gifts, sorted by descending combo in addDanmus and trimmed to 100
     * entries.
     */
    public LinkedList<LiveDanmu> normalQueue = new LinkedList<>();
    /**
     * Banners for the local user's gifts, consumed ahead of normalQueue by both fill methods.
     */
    public LinkedList<LiveDanmu> selfQueue = new LinkedList<>();
    /**
     * Lets the first onResume skip container.stopAll(), so banners already showing survive the
     * initial resume.
     */
    public boolean firstResume = true;
    /**
     * While true, dispatchDanmu places nothing; set by onStop and cleared when the delayed show
     * task runs.
     */
    public boolean stopped;
    public DanmuListener listener;
    public LiveDanmuContainer container;
    public boolean miniDanmu = true;
    /**
     * LiveDanmuMiniPendingEvent raises miniEventPending, and the next local gift turns it into
     * localHitPending. That makes the following onResume keep the container running instead of
     * calling stopAll; both flags are reset after use.
     */
    public Boolean localHitPending = false, miniEventPending = false;
    /**
     * Gift effects carrying a different live id are dropped; this stays 0 until setLiveId is
     * called.
     */
    public long liveId;


    public LiveDanmuPresenter(LiveDanmuContainer container, DanmuListener listener) {
        this.container = container;

        this.listener = listener;

        stopped = false;

        firstResume = true;

        // onStartLogic registers again only when not already registered, because EventBus rejects
        // a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * pop() throws on an empty list; both fill methods bound their loops by the queued total taken
     * before popping.
     */
    private LiveDanmu firstInSelfQueue() {
        return selfQueue.pop();
    }

    private LiveDanmu firstInNormalQueue() {
        return normalQueue.pop();
    }

    /**
     * Copies hit count and combo state onto every queued self banner with the same liveGiftId, so
     * a waiting copy shows the latest count once it is placed.
     */
    private void updateSelfDanmu(LiveDanmu liveDanmu) {
        MethodTracer.enter(91347);
        long liveGiftId = liveDanmu.liveGiftId;

        for (LiveDanmu danmu : selfQueue) {
            if (danmu != null && danmu.liveGiftId == liveGiftId) {
                danmu.hitCount = liveDanmu.hitCount;
                danmu.combo = liveDanmu.combo;
                danmu.comboStatus = liveDanmu.comboStatus;

            }
        }
        MethodTracer.exit(91347);
    }

    /**
     * Runs at most min(2, queued total) passes; each asks the container for an empty channel and,
     * if it is 0 or 1, pops selfQueue when it has entries, else normalQueue. Example: with one
     * self and three normal banners queued and both passes finding a channel, the self banner goes
     * first, then the head of normalQueue, which has the highest combo.
     */
    private void fillTwoChannels() {
        MethodTracer.enter(91332);
        int size = normalQueue.size() + selfQueue.size();
        for (int i = 0; i < MAX_VISIBLE_CHANNELS && i < size; i++) {
            int channleIndex = container.getEmptyChannle();
            if (channleIndex == 0 || channleIndex == 1)
                container.addDanmu(((selfQueue.size() > 0) ? firstInSelfQueue() : firstInNormalQueue()), channleIndex);
        }
        MethodTracer.exit(91332);
    }

    /**
     * Mini-mode counterpart: at most one placement, and only into channel 0.
     */
    private void fillOneChannel() {
        MethodTracer.enter(91333);
        int size = normalQueue.size() + selfQueue.size();
        for (int i = 0; i < defaultChannel && i < size; i++) {
            int channleIndex = container.getEmptyChannle();
            if (channleIndex == 0) {
                container.addDanmu(((selfQueue.size() > 0) ? firstInSelfQueue() : firstInNormalQueue()), channleIndex);
            }
        }
        MethodTracer.exit(91333);
    }

    /**
     * Stops display, empties both queues and unregisters from EventBus, so no further gift events
     * reach this presenter.
     */
    public void release() {
        MethodTracer.enter(91334);
        //清空队列停止
        onStop();
        clear();
        EventBus.getDefault().unregister(this);
        MethodTracer.exit(91334);
    }

    /**
     * Same effect as clearQueues.
     */
    public void clear() {
        MethodTracer.enter(91339);
        if (normalQueue != null)
            normalQueue.clear();
        if (selfQueue != null)
            selfQueue.clear();
        MethodTracer.exit(91339);
    }

    public boolean isNormalQueueEmpty() {
        MethodTracer.enter(91338);
        boolean empty = normalQueue.isEmpty();
        MethodTracer.exit(91338);
        return empty;
    }

    public boolean isMiniDanmu() {
        return miniDanmu;
    }


    /**
     * Pushes the current mode to the container first, so it matches even when nothing gets placed.
     */
    public void dispatchDanmu() {
        MethodTracer.enter(91330);

        container.setMiniDanmu(miniDanmu);

        // Nothing to place: the listener is told to hide, but only when the container reports all
        // channels busy.
        if (stopped || (normalQueue.size() <= 0 && selfQueue.size() <= 0)) {
            if (null != listener && container.isAllBusy()) {
                listener.onDanmuHideListener();
            }
            MethodTracer.exit(91330);
            return;
        }

        if (isMiniDanmu()) {
            fillOneChannel();
        } else {
            fillTwoChannels();
        }

        MethodTracer.exit(91330);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuLiveGiftEffectsEvent(DanmuGiftEffectsEvent event) {
        MethodTracer.enter(91343);
        // The event's effects are cast to protobuf gift effects before being filtered by live id.
        onReceiveGiftEffects((List<LZModelsPtlbuf.liveGiftEffect>) event.effects);
        MethodTracer.exit(91343);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDanMuMiniEvent(LiveDanmuMiniPendingEvent event) {
        MethodTracer.enter(91349);
        miniEventPending = true;
        MethodTracer.exit(91349);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveDanmuMiniEvent(LiveDanmuMiniModeEvent event) {
        MethodTracer.enter(91348);
        // A forced mini setting on the room overrides an event that asks for non-mini mode.
        setMiniDanmu(event.mini || LiveRoomState.getInstance().isMiniDanmuForced());
        MethodTracer.exit(91348);
    }


    /**
     * Priority 1 delivers the event here ahead of subscribers with the default priority 0.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onLiveLocalGiftEffectEvent(LiveGiftEffectEvent event) {
        MethodTracer.enter(91345);
        Logger2.debug("LiveHitLayout-onLiveLocalGiftEffectEvent() called with: - 弹幕");
        // Effects of type 3 produce no banner; source 1 marks a local banner, as opposed to 0 for
        // remote ones.
        if (event.type != 3) {
            LiveDanmu danmu = LiveDanmu.from(event.effect);
            danmu.source = 1;
            showLocalHit(danmu);
            if (miniEventPending) {
                localHitPending = true;
                miniEventPending = false;
            }
        }
        MethodTracer.exit(91345);
    }

    public void onReceiveGiftEffects(List<LZModelsPtlbuf.liveGiftEffect> events) {
        MethodTracer.enter(91344);
        if (null == events || events.isEmpty()) {
            MethodTracer.exit(91344);
            return;
        }
        ArrayList<LiveDanmu> danmus = new ArrayList<>();
        for (LZModelsPtlbuf.liveGiftEffect effect : events) {
            // Effects without a live id are kept; effects that carry one must match liveId.
            if (!effect.hasLiveId() || effect.getLiveId() == liveId) {
                LiveDanmu danmu = LiveDanmu.from(LiveGiftEffect.from(effect));
                // Effects that do not convert to a banner are skipped.
                if (danmu != null) {
                    danmu.source = 0;
                    danmus.add(danmu);
                }
            }
        }
        if (!danmus.isEmpty()) {
            addDanmus(danmus);
        }
        MethodTracer.exit(91344);
    }

    /**
     * Every resume after the first calls stopAll, unless a local gift arrived after a mini pending
     * event. Display restarts 600 ms later through delayedShowTask; the direct branch does the
     * same work immediately, and it is only reached if handler has been set to null.
     */
    public void onResume() {
        MethodTracer.enter(91336);
        if (!firstResume) {
            if (null != container && !localHitPending) {
                container.stopAll();

            }
        }
        localHitPending = false;
        firstResume = false;
        if (null != handler) {
            handler.postDelayed(delayedShowTask, 600);
        } else {
            stopped = false;
            if (container != null) container.clearDismissing();

            dispatchDanmu();
        }
        MethodTracer.exit(91336);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.enter(91351);
        super.onStartLogic();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(91351);
    }

    /**
     * Cancels any pending delayed show so a quick resume-then-stop does not restart dispatching,
     * then blocks dispatch and dismisses all channels; handler must be non-null here.
     */
    public void onStop() {
        MethodTracer.enter(91335);

        handler.removeCallbacks(delayedShowTask);
        stopped = true;
        if (container != null) container.dismissAll();

        MethodTracer.exit(91335);
    }

    @Override
    public void onStopLogic() {
        MethodTracer.enter(91350);
        super.onStopLogic();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != container) {
            container.stopAll();
        }

        MethodTracer.exit(91350);
    }



    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }


    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Orders banners by descending combo using rhs.combo - lhs.combo, so combos 3 and 10 sort as
     * 10, then 3.
     */
    public Comparator comparator = new Comparator<LiveDanmu>() {

        @Override
        public int compare(LiveDanmu lhs, LiveDanmu rhs) {
            MethodTracer.enter(100388);
            int result = rhs.combo - lhs.combo;
            MethodTracer.exit(100388);
            return result;
        }
    };
    /**
     * Same steps as onResume's direct branch: clear stopped, clear the container's dismissing
     * state, then dispatch.
     */
    public Runnable delayedShowTask = new Runnable() {
        @Override
        public void run() {
            MethodTracer.enter(31689);
            stopped = false;
            if (container != null) container.clearDismissing();
            dispatchDanmu();
            MethodTracer.exit(31689);
        }
    };

    public void clearQueues() {
        MethodTracer.enter(91329);
        if (normalQueue != null) {
            normalQueue.clear();
        }
        if (selfQueue != null) {
            selfQueue.clear();
        }
        MethodTracer.exit(91329);
    }

    /**
     * Returns true when the banner was absorbed: either the container accepts it on channel 0 or 1
     * for this bigKey, or a queued normal banner has the same bigKey (other than -1), whose combo
     * is raised to the larger value. Example: a queued combo of 5 becomes 8 for an incoming 8 but
     * stays 5 for an incoming 3. False tells the caller to enqueue the banner.
     */
    private boolean tryMergeCombo(long bigKey, long combo) {
        MethodTracer.enter(91341);
        if (container.tryPlaceDanmu(0, bigKey, combo)) {
            MethodTracer.exit(91341);
            return true;
        }

        if (container.tryPlaceDanmu(1, bigKey, combo)) {
            MethodTracer.exit(91341);
            return true;
        }

        if (normalQueue.isEmpty()) {
            MethodTracer.exit(91341);
            return false;
        }

        for (LiveDanmu danmu : normalQueue) {
            if (danmu.bigKey != -1 && danmu.bigKey == bigKey) {
                if (combo > danmu.combo) {
                    danmu.combo = (int) combo;
                }
                MethodTracer.exit(91341);
                return true;
            }
        }
        MethodTracer.exit(91341);
        return false;
    }

    /**
     * Does nothing when the mode is unchanged; otherwise stops all channels before switching, then
     * announces the change with LiveDanmuMiniChangedEvent.
     */
    public void setMiniDanmu(boolean miniDanmu) {
        MethodTracer.enter(91331);
        if (miniDanmu != this.miniDanmu) {
            container.stopAll();
            this.miniDanmu = miniDanmu;
            container.setMiniDanmu(miniDanmu);
            Logger2.info("DANMU - 发送 isMiniDanmu = %s", miniDanmu);
            EventBus.getDefault().post(new LiveDanmuMiniChangedEvent(miniDanmu));
        }
        MethodTracer.exit(91331);
    }

    public long getLiveId() {
        return liveId;
    }

    /**
     * Forwards a combo update for bigKey straight to the container without touching either queue.
     */
    public void updateCombo(long bigKey, long combo) {
        MethodTracer.enter(91337);
        if (null != container) {
            container.showDanmu(bigKey, combo);
        }
        MethodTracer.exit(91337);
    }

    /**
     * Looks for a channel showing the same positive bigKey; a bigKey of 0 or less never matches,
     * so such gifts always take the new-banner path.
     */
    public void showLocalHit(LiveDanmu danmu) {
        MethodTracer.enter(91346);
        if (null == danmu) {
            MethodTracer.exit(91346);
            return;
        }
        LiveDanmuLayout[] layouts = container.getLiveDanmuLayouts();
        LiveDanmuLayout layoutHasThisGift = null;
        if (null != layouts) {
            for (LiveDanmuLayout danmuLayout : layouts) {
                if (danmu.bigKey > 0 && null != danmuLayout.mLiveDanmu && danmuLayout.mLiveDanmu.bigKey == danmu.bigKey) {
                    layoutHasThisGift = danmuLayout;
                    break;
                }
            }
        }
        if (null != layoutHasThisGift) {
            Logger2.debug("LiveHitLayout - 本地连击");
            // Continuing combo: the visible layout is updated and queued self copies are synced.
            layoutHasThisGift.showGiftCombo(danmu.hitCount, 0);
            updateSelfDanmu(danmu);
        } else {
            Logger2.debug("LiveHitLayout - 本地送礼第一下");
            boolean placedFlag = addSelfDanmu(danmu);
            if (placedFlag) {
                Logger2.debug("LiveHitLayout - 弹道未满，不显示BaseLizhiText 数字");
            } else {
                Logger2.debug("LiveHitLayout - 弹道已满，显示BaseLizhiText 数字");
            }

            // Posts !placedFlag, which is true when no channel could take the banner right now.
            EventBus.getDefault().post(new LiveHitShowNumberEvent(!placedFlag));
        }
        MethodTracer.exit(91346);
    }

    /**
     * Each banner is either merged or enqueued, and skipMerge banners are always enqueued. The
     * queue is then sorted and trimmed to the 100 highest combos before dispatching; for example,
     * 103 entries after sorting lose the last three, which have the lowest combos.
     */
    public void addDanmus(List<LiveDanmu> danmus) {
        MethodTracer.enter(91340);
        if (null == danmus || danmus.isEmpty()) {
            MethodTracer.exit(91340);
            return;
        }
        for (LiveDanmu danmu : danmus) {
            if (danmu.skipMerge) {
                normalQueue.add(danmu);
            } else {
                if (tryMergeCombo(danmu.bigKey, danmu.combo)) {
                    continue;
                }
                if (null != danmu) {
                    normalQueue.add(danmu);
                }
            }
        }
        Collections.sort(normalQueue, comparator);

        if (normalQueue.size() > 100) {
            int diff = normalQueue.size() - 100;
            for (int i = 0; i < diff; i++) {
                normalQueue.removeLast();
            }
        }
        if (normalQueue.size() > 0) {
            dispatchDanmu();
        }
        MethodTracer.exit(91340);
    }

    /**
     * Returns whether a channel can take the banner now, as judged by isIndexFree for this combo:
     * channel 0, or also channel 1 outside mini mode.
     */
    public boolean addSelfDanmu(LiveDanmu danmu) {
        MethodTracer.enter(91342);
        if (null == danmu) {
            MethodTracer.exit(91342);
            return false;
        }
        boolean placedFlag;
        placedFlag = container.isIndexFree(0, danmu.combo);
        if (!miniDanmu) {
            placedFlag = placedFlag || container.isIndexFree(1, danmu.combo);
        }

        if (placedFlag) {
            Logger2.debug("LiveHitLayout - addFirstBySelf（）");
            selfQueue.addLast(danmu);
            danmu.addedBySelf = true;
            // When the target channels are not busy, one of them is dismissed instead of
            // dispatching directly; in two-channel mode that is the one chosen by
            // getMinLizhiChannel. Otherwise dispatchDanmu places the queued banner.
            if (miniDanmu) {
                if (!container.isChannelBusy(0)) {
                    container.dismissChannel(0);
                } else {
                    dispatchDanmu();
                }
            } else {
                if (!container.isChannelBusy(0) && !container.isChannelBusy(1)) {
                    container.dismissChannel(container.getMinLizhiChannel());
                } else {
                    dispatchDanmu();
                }
            }
        } else {
            Logger2.warn("LiveHitLayout - addFirstBySelf（）else !");
            // The banner cannot be placed yet, so it is queued for later, unless a banner with the
            // same bigKey is already waiting; in that case it is dropped and false is returned.
            for (LiveDanmu dd : selfQueue) {
                if (dd != null && dd.bigKey == danmu.bigKey) {
                    MethodTracer.exit(91342);
                    return false;
                }
            }
            selfQueue.add(danmu);
        }
        Logger2.info("LiveHitLayout - 结果 %s", placedFlag);
        MethodTracer.exit(91342);
        return placedFlag;
    }


    /**
     * Called by dispatchDanmu when it has nothing to place and the container reports all channels
     * busy.
     */
    public interface DanmuListener {
        void onDanmuHideListener();
    }


}
