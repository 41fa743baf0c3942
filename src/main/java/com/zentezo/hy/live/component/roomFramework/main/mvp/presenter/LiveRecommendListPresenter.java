/*
 * Keeps a swipeable list of recommended live rooms: the rooms already placed in order (liveBeans)
 * with a cursor (currentIndex), plus a map of not-yet-shown candidates (recommendMap) filled from
 * server responses. getRecommendLiveList fetches candidates, sending the ids handed out so far and
 * a performanceId token. When the server changes the expiry, it reschedules a periodic re-fetch
 * through LiveJobManager. navigateLive moves the cursor; past either end it takes a candidate out
 * of the map and inserts it at that end, or wraps around when none is left. syncLivesStates,
 * throttled by lastSyncTime, requests the state of rooms around the cursor and drops those
 * reported with state -1 or -2 from both the list and the map.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.presenter;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveProperty;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveRecommendListComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveSyncLivesComponent;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.live.model.LiveRecommendListModel;
import app.live.model.LiveSyncLivesModel;

import subscriber.LiveConfigSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import scheduler.SchedulerProvider;

public class LiveRecommendListPresenter extends BasePresenter implements LiveRecommendListComponent.IPresenter {


    /**
     * 周期刷新任务
     */
    public static class RecommendRefreshTask extends LiveJobManager.WeakReferenceTask {

        public WeakReference presenterRef;

        public RecommendRefreshTask(LiveRecommendListComponent.IPresenter presenter, long ms) {
            super(presenter, ms, false, true);
            presenterRef = new WeakReference(presenter);
        }

        @Override
        public void runOnTarget(Object target) {
            // Each tick re-requests the list; since getRecommendLiveList ignores calls while a
            // request is in flight, a tick that lands during one does nothing.
            refreshPresenter((LiveRecommendListComponent.IPresenter) target);
        }

        public void refreshPresenter(LiveRecommendListComponent.IPresenter target) {
            target.getRecommendLiveList();
        }
    }

    public LiveRecommendListComponent.IView view;
    public LiveRecommendListComponent.IModel recommendModel;
    public LiveSyncLivesComponent.IModel syncModel;

    /**
     * Stays null until scheduleRefresh first runs, which happens only when a response carries a
     * dataExpire different from the current one; attachView reschedules only when this is
     * non-null.
     */
    public LiveJobManager.Task refreshTask;
    /**
     * Passed as the task period; a response moving it from 60 to 30 rebuilds the task, while a
     * response repeating 60 leaves the timer as it is.
     */
    public long dataExpire = 60;
    public long syncIntervalSec = 60;  // 同步房间直播间状态频率间隔
    /**
     * Starts at construction time, so with the default 60 seconds no sync can happen in the first
     * 60000 ms after the presenter is built.
     */
    public long lastSyncTime = System.currentTimeMillis();

    /**
     * Sent with each recommend request and cleared after each successful response, so it holds the
     * ids handed out since the last response: the constructor's room and each candidate taken.
     */
    public List<Long> liveIds = new ArrayList<>();//已经请求过的房间ID
    /**
     * Empty until a response carries one; from then on the latest value is sent back with each
     * request.
     */
    public String performanceId = "";

    public List<Long> syncIds = new ArrayList<>();
    /**
     * Keyed by liveId in server order, so pollCandidateLive always returns the earliest entry that
     * is not already in liveBeans.
     */
    public LinkedHashMap<Long, RecommendLive> recommendMap = new LinkedHashMap<Long, RecommendLive>();
    public List<RecommendLive> liveBeans = new ArrayList<>();//当前房间列表
    /**
     * removeInvalidLives can move this to -1 when the room at index 0 is dropped.
     */
    public int currentIndex = 0; // 当前Live 在liveBean 列表中的下标
    public boolean loading = false; // 当前是否正在请求 getRecommendLive 中


    public LiveRecommendListPresenter(LiveRecommendListComponent.IView view, RecommendLive liveBean) {
        this.view = view;
        this.recommendModel = new LiveRecommendListModel();
        this.syncModel = new LiveSyncLivesModel();

        // A null bean or one with id 0 leaves the list empty; ensureFirstLive can later fill it
        // from the candidates.
        if (liveBean != null && liveBean.liveId != 0) {
            liveBeans.add(liveBean);
        }
        this.addLiveId(liveBean);
    }

    /**
     * 刷新当前 icon 信息
     */
    public void updateLiveInfo(RecommendLive liveBean) {
        // Only the first bean with a matching id gets the new cover and stream urls; its other
        // fields stay, and no match changes nothing.
        if (liveBeans != null && liveBeans.size() > 0 && liveBean != null) {
            for (RecommendLive item : liveBeans) {
                if (item != null && item.liveId == liveBean.liveId) {
                    item.cover = liveBean.cover;
                    item.highUrl = liveBean.highUrl;
                    item.lowUrl = liveBean.lowUrl;
                    break;
                }
            }
        }
    }

    @Override
    public void getRecommendLiveList() {
        // Calls made while a request is pending are dropped, not queued.
        if (recommendModel != null && !loading) {
            loading = true;
            recommendModel.getRecommendLiveList(performanceId, liveIds).subscribe(new LiveConfigSubscriber<ZalneRaBusiness.ResponsePPSlideRecommendLiveList>(this) {
                @Override
                public void onSuccess(ZalneRaBusiness.ResponsePPSlideRecommendLiveList response) {
                    handleResponse(response);
                }

                public void handleResponse(ZalneRaBusiness.ResponsePPSlideRecommendLiveList response) {
                    // Success needs an rcode that is present and equal to 0; any other response
                    // goes to the error branch.
                    if (response != null && response.hasRcode() && response.getRcode() == 0) {
                        if (response.hasPerformanceId()) {
                            performanceId = response.getPerformanceId();
                        }
                        if (response.hasDataExpire()) {
                            long oldDataExpire = dataExpire;
                            dataExpire = response.getDataExpire();
                            if (dataExpire != oldDataExpire) {
                                scheduleRefresh();
                            }
                        }
                        // Cleared on every successful response, even one with no lives, so the
                        // next request only carries ids taken after this one.
                        liveIds.clear();
                        // An empty list keeps the previous candidates and the view is not told.
                        if (response.getPpRecommendLivesCount() > 0) {
                            cacheRecommendLives(response.getPpRecommendLivesList());
                            if (null != view) {
                                view.onUpdateResponse();
                            }
                        }

                        for (int i = 0; i < liveBeans.size(); i++) {
                        }

                    } else {
                        if (null != view) {
                            view.onResponseRecommendError();
                        }
                        loading = false;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (null != view) {
                        view.onResponseRecommendError();
                    }
                    loading = false;
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The success path in handleResponse leaves loading set; it is cleared here.
                    loading = false;
                }
            });
        }
    }

    /**
     * 补第一个
     */
    public void ensureFirstLive() {
        // Only acts on an empty list. The polled bean stays in recommendMap, unlike takeNextLive,
        // but once it is in liveBeans containsLive keeps it from being picked again.
        if (liveBeans != null && liveBeans.size() == 0) {
            RecommendLive liveBean = pollCandidateLive();
            if (liveBean != null) {
                liveBeans.add(liveBean);
            }
            addLiveId(liveBean);
        }
    }

    /**
     * kv 更新到 recommendMap
     */
    public final void cacheRecommendLives(List<ZalneRaBusiness.structPPSlideRecommendLive> structPPSlideRecommendLives) {
        if (structPPSlideRecommendLives != null && structPPSlideRecommendLives.size() > 0) {
            // The map is replaced only when the new list is non-empty. Entries that fail
            // conversion or have id <= 0 are dropped, and a repeated id keeps its first position
            // with the last value.
            recommendMap.clear();
            for (ZalneRaBusiness.structPPSlideRecommendLive liveRecommend : structPPSlideRecommendLives) {
                RecommendLive liveBean = RecommendLive.from(liveRecommend);
                if (liveBean != null && liveBean.liveId > 0) {
                    recommendMap.put(liveBean.liveId, liveBean);
                }
            }
        }
    }

    public void addLiveIds(List<Long> ids) {
        liveIds.addAll(ids);
    }

    public void addLiveId(RecommendLive liveBean) {
        if (liveBean != null && liveBean.liveId > 0) {
            liveIds.add(liveBean.liveId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer task goes first so no tick reaches the presenter after its models are
        // destroyed.
        LiveJobManager.getInstance().removeTask(refreshTask);
        if (recommendModel != null) {
            recommendModel.onDestroy();
        }
        if (syncModel != null) {
            syncModel.onDestroy();
        }
        if (liveIds != null) {
            liveIds.clear();
        }
        if (recommendMap != null) {
            recommendMap.clear();
        }
        if (syncIds != null) {
            syncIds.clear();
        }
        currentIndex = 0;
    }

    /**
     * 切换房间，获取新的房间信息
     * 0 向前，1 刷新当前，2 向后
     */
    public RecommendLive navigateLive(int oper) {
        // Example: beans [A,B], cursor 0, oper 0 moves the cursor to -1; takeNextLive gives C,
        // prependLive puts it at 0 and moves the cursor back to 0, and C is returned. With cursor
        // 1 and oper 2, a taken D is appended at index 2. With oper 1 and the cursor outside the
        // list, a taken candidate is returned without being put in liveBeans.
        if (null == liveBeans) {
            return null;
        }
        int beforeIndex = currentIndex;
        if (oper == 0) {
            currentIndex--;
        } else if (oper == 2) {
            currentIndex++;
        }
        RecommendLive navLive = null;
        if (currentIndex >= 0 && currentIndex < liveBeans.size()) {
            navLive = liveBeans.get(currentIndex);
        } else {
            navLive = takeNextLive();
            if (oper == 0) {
                prependLive(navLive);
            } else if (oper == 2) {
                appendLive(navLive);
            }
        }
        // With no candidate left, moving back wraps to the last room and moving forward wraps to
        // the first.
        if (null == navLive) { //候选直播间耗完
            if (oper == 0) {
                currentIndex = liveBeans.size() - 1;
            } else if (oper == 2) {
                currentIndex = 0;
            } else if (oper == 1) {
                if (currentIndex == 0) {
                    currentIndex += 1;
                } else if (currentIndex == liveBeans.size() - 1) {
                    currentIndex = 0;
                }
            }
            if (currentIndex >= 0 && currentIndex < liveBeans.size()) {
                navLive = liveBeans.get(currentIndex);
            }
        }
        // Nothing found, for example an empty list with no candidates, so the cursor goes back to
        // where it was.
        if (null == navLive) {
            currentIndex = beforeIndex;
        }
        Logz.tag("RecommendLive").i("befor:%s, curIndex :%s", beforeIndex, currentIndex);
        return navLive;
    }

    /**
     * The cursor is incremented so it keeps pointing at the same element; in navigateLive it goes
     * from -1 to 0, the new head.
     */
    public final boolean prependLive(RecommendLive liveBean) {
        if (liveBean != null) {
            liveBeans.add(0, liveBean);
            ++currentIndex;
            return true;
        }
        return false;
    }

    public final boolean appendLive(RecommendLive liveBean) {
        if (liveBean != null) {
            liveBeans.add(liveBean);
            return true;
        }
        return false;
    }

    @Override
    public void syncLivesStates() {
        // At least syncIntervalSec * 1000 ms must have passed, strictly more than 60000 by
        // default.
        if (syncModel != null &&
                (System.currentTimeMillis() - lastSyncTime) > syncIntervalSec * 1000) {
            refreshSyncIds();
            // Set before the request is sent, so a failed request still waits a full interval
            // before the next try.
            lastSyncTime = System.currentTimeMillis();
            // The response handler runs on the SchedulerProvider scheduler rather than on the
            // caller's thread.
            syncModel.syncLives(syncIds, 1)
                    .subscribeOn(SchedulerProvider.getScheduler())
                    .observeOn(SchedulerProvider.getScheduler())
                    .subscribe(new LiveConfigSubscriber<LZLivePtlbuf.ResponseSyncLives>(this) {
                        @Override
                        public void onSuccess(LZLivePtlbuf.ResponseSyncLives response) {
                            handleResponse(response);
                        }

                        public void handleResponse(LZLivePtlbuf.ResponseSyncLives response) {
                            if (response != null && response.hasRcode() && response.getRcode() == 0) {
                                List<LiveProperty> liveProperties = new ArrayList<>();
                                for (LZModelsPtlbuf.liveProperty liveProperty : response.getPropertiesList()) {
                                    liveProperties.add(LiveProperty.from(liveProperty));
                                }
                                removeInvalidLives(liveProperties);
                            }
                        }
                    });
        }
    }

    /**
     * Returns the live list, not a copy, so a caller's changes go out with the next recommend
     * request.
     */
    public List<Long> getLiveIds() {
        return liveIds;
    }

    /**
     * 获取下一个直播间bean
     */
    public RecommendLive getNextLive() {
        RecommendLive liveBean;
        // Only peeks; at the end of the list it falls back to pollCandidateLive, which leaves the
        // bean in the map, so a later takeNextLive returns that same bean.
        if (liveBeans != null && currentIndex < liveBeans.size() - 1) {
            liveBean = liveBeans.get(currentIndex + 1);
        } else {
            liveBean = pollCandidateLive();
        }

        return liveBean;
    }

    /**
     * 获取上一个直播间bean
     */
    public RecommendLive getPreviousLive() {
        RecommendLive liveBean;
        // At index 0 this also returns the first candidate, the same bean getNextLive would give
        // at the end of the list.
        if (liveBeans != null && currentIndex > 0 && liveBeans.size() > 0) {
            liveBean = liveBeans.get(currentIndex - 1);
        } else {
            liveBean = pollCandidateLive();
        }

        return liveBean;
    }

    public synchronized RecommendLive takeNextLive() {
        if (recommendMap.size() == 0) {

        }
        // The chosen bean is recorded in liveIds and removed from the map so it is not offered
        // twice.
        RecommendLive liveBean = pollCandidateLive();
        if (liveBean != null) {
            addLiveId(liveBean);
            recommendMap.remove(liveBean.liveId);
        }
        return liveBean;
    }

    /**
     * Walks the map in insertion order. Example: {5:A already in liveBeans, 7:B} removes 5 and
     * returns B, which stays in the map. Skipped keys are removed after the loop, not during it,
     * which would break the entrySet iteration.
     */
    public RecommendLive pollCandidateLive() {
        RecommendLive liveBean = null;
        List<Long> invalidIds = new ArrayList<>();
        Iterator iterator = recommendMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, RecommendLive> entry = (Map.Entry<Long, RecommendLive>) iterator.next();
            liveBean = entry.getValue();
            if (liveBean == null || containsLive(liveBean.liveId)) {
                invalidIds.add(entry.getKey());
                // Reset so that, when the loop ends without a hit, the last skipped bean is not
                // returned.
                liveBean = null;
            } else {
                break;
            }
        }

        for (Long id : invalidIds) {
            recommendMap.remove(id);
        }
        return liveBean;
    }

    public synchronized void removeInvalidLives(List<LiveProperty> liveProperties) {
        if (liveProperties != null && liveProperties.size() > 0) {
            for (LiveProperty liveProperty : liveProperties) {
                // All list entries with the id are removed, walking backwards so removals do not
                // shift indices still to be visited. Example: [A,B,C] with cursor 2; removing B
                // moves the cursor to 1, still on C. Removing the cursor's own room moves it to
                // the previous one.
                if (liveProperty != null && (liveProperty.state == -1 || liveProperty.state == -2)) {
                    recommendMap.remove(liveProperty.id);
                    for (int i = liveBeans.size() - 1; i >= 0; i--) {
                        if (liveBeans.get(i).liveId == liveProperty.id) {
                            liveBeans.remove(i);
                            if (currentIndex >= i) {
                                --currentIndex;
                            }
                        }
                    }
                }
            }
        }
    }

    // 取当前下标前后各 5 个直播间，不足的部分用候选直播间补齐
    public final synchronized void refreshSyncIds() {
        syncIds.clear();
        // passCount counts the slots in the ten-slot window around the cursor that the list cannot
        // fill. Example: 3 beans, cursor 1: (5-1)+(5-2)=7, the loop adds all 3 ids, and up to 7
        // candidate keys follow, for 10 ids.
        int passCount = 0;
        if (currentIndex - 5 < 0) {
            passCount += 5 - currentIndex;
        }

        if (liveBeans.size() - currentIndex < 5) {
            passCount += 5 - (liveBeans.size() - currentIndex);
        }

        for (int i = 0; i < liveBeans.size(); i++) {
            if (i >= currentIndex - 5 && i < currentIndex + 5) {
                syncIds.add(liveBeans.get(i).liveId);
            }
        }

        // Filler ids come from the head of the map, in server order.
        Iterator iterator = recommendMap.entrySet().iterator();
        for (int i = 0; iterator.hasNext() && i < passCount; i++) {
            Map.Entry<Long, RecommendLive> entry = (Map.Entry<Long, RecommendLive>) iterator.next();

            syncIds.add(entry.getKey());
        }
    }

    /**
     * Linear scan; every element of liveBeans must be non-null, since bean.liveId is read
     * directly.
     */
    public final boolean containsLive(long liveId) {
        for (RecommendLive bean : liveBeans) {
            if (liveId == bean.liveId) {
                return true;
            }
        }
        return false;
    }

    /**
     * refreshTask is kept, so a later attachView can put the same refresh schedule back.
     */
    public void detachView() {
        LiveJobManager.getInstance().removeTask(refreshTask);
        view = null;
    }

    public void attachView(LiveRecommendListComponent.IView view) {
        this.view = view;
        if (refreshTask != null) {
            scheduleRefresh();
        }
    }

    /**
     * The task object is rebuilt on each call, with the dataExpire value of that moment. Every
     * RecommendRefreshTask in the manager is removed first, including other presenters' ones, so
     * only this one is left queued.
     */
    public void scheduleRefresh() {
        refreshTask = new RecommendRefreshTask(this, dataExpire);
        LiveJobManager.getInstance().removeTasks(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.Task task) {
                return task instanceof RecommendRefreshTask;
            }
        });
        LiveJobManager.getInstance().addTask(refreshTask);
    }

}
