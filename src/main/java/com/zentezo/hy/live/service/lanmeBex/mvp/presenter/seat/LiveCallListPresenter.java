/*
 * Keeps the local picture of the room's waiting ("call") list and of the current user's place in
 * it. It polls the seat service through a weakly held repeating job, stores the result in
 * LiveRoomSeatManager and re-pages the list into a view. Poll responses, EventBus events and
 * explicit apply or leave actions all feed shared fields: waitingUsers, callIndex,
 * displayedUserIds and the on-seat cache flags. getCallState derives the user's state from these
 * fields. The constructor registers on EventBus, so onDestroy must run to unregister it and to
 * remove the polling task.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat;

import android.content.Context;

import seatoperation.LiveFunGuestApplyEvent;
import seatevent.LiveFunDataDirtyEvent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveFunModeWaitingUsersPollingResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIFunCallListContract;
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import live.util.LiveUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import live.seating.LiveFunSeatListWrapper;
import live.seating.LiveFunWaitingUsersWrapper;
import live.seating.LiveLanmeBexWaitEntranceRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import textutil.StringUtils;

import app.user2.LiveUserCache;

/**
 *
 * 互动候麦列表的prensenter
 *
 */

public class LiveCallListPresenter extends BasePresenter implements LiveIFunCallListContract.IPresenter {


    /**
     * Read once from LiveRoomSeatManager at construction. Later room changes are not picked up.
     */
    public long liveId;

    public LiveIFunCallListContract.IView view;

    /**
     * Guards against overlapping polls. It is set before a request and cleared by the response,
     * error or complete callback.
     */
    public boolean requesting = false;

    /**
     * Initial poll period of 20. Responses may replace it, but the task only uses the value it was
     * given when startLiveWaitingUserPollingTask ran.
     */
    public long requestInterval = 20;

    public LiveJobManager.Task pollingTask;
    public LiveFunWaitingUsersBean waitingUsers;
    /**
     * Empty until a response carries a non-empty performanceId. The value is echoed back on the
     * next poll.
     */
    public String performanceId = "";

    //当前展示的等待席用户ID
    public List<Long> displayedUserIds = new ArrayList<>();
    public int callIndex = -1;  //用户所在等待席位置，-1 表示不在等待席当中
    public LiveISeatNetworkService seatNetworkService;
    public boolean hasPolled = false;   //是否轮询过
    public boolean wasOnSeat = false;   // 用于跟踪用户之前是否在麦位上
    public LiveFunData liveFunData = null;  //缓存的麦位数据
    public boolean needsRecheck = false;     //标志是否需要重新验证麦上状态

    /**
     * Subscribes this instance to EventBus right away, so the waiting-list and refresh events can
     * arrive before a view is bound.
     */
    public LiveCallListPresenter() {
        liveId = LiveRoomSeatManager.getInstance().getLiveId();
        seatNetworkService = new LiveSeatNetworkService();
        EventBus.getDefault().register(this);

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void bindView(LiveIFunCallListContract.IView view) {
        MethodTracer.i(17582);
        setView(view);
        MethodTracer.o(17582);
    }


    public void setView(LiveIFunCallListContract.IView view) {
        this.view = view;

    }

    public LiveIFunCallListContract.IView getCallView() {
        return this.view;
    }

    @Override
    public Object getView() {
        MethodTracer.i(17581);
        LiveIFunCallListContract.IView view = getCallView();
        MethodTracer.o(17581);
        return view;
    }


    /**
     * 加载用户信息
     *
     * @param reqUsers
     */
    public final void loadUserInfo(List<Long> reqUsers) {
        // A null list is ignored. Otherwise users missing from LiveUserCache go to the view for
        // fetching, and the view refreshes after that fetch; if all are cached, the list refreshes
        // immediately.
        MethodTracer.i(17569);
        if (reqUsers == null) {
            MethodTracer.o(17569);
            return;
        }
        List<Long> unCacheUsers = filterUncachedUsers(reqUsers);
        if (unCacheUsers.size() > 0) {
            Logz.tag("MyLiveFunCallListPresenter").d("MyLiveFunCallListPresenter getUnCacheUsers size=%s", unCacheUsers.size());

            view.shouldReqLiveUserInfo(liveId, 0, unCacheUsers);
        } else {
            //没有可去缓存的数据就直接刷新，有的话在shouldReqLiveUserInfo里面刷新
            view.onUpdateCallList(false);
        }
        MethodTracer.o(17569);
    }

    /**
     * 从等待席列表中移除当前用户
     */
    public final void removeSelfFromWaitingUsers() {
        MethodTracer.i(17575);
        // Edits the manager's shared waiting bean in place. Its timestamp is not changed, unlike
        // in addSelfToWaitingUsers.
        if (LiveRoomSeatManager.getInstance().getWaitingUserCount(liveId) > 0) {
            LiveRoomSeatManager.getInstance().getWaitingUsers().userIds.remove(LiveUtils.getSessionId());
        }
        MethodTracer.o(17575);
    }

    @Override
    public void fetchLiveFunModeWaitingUsersPolling() {
        MethodTracer.i(17566);
        // A tick that arrives while a request is in flight is skipped rather than queued.
        if (!requesting) {
            requesting = true;
            seatNetworkService.requestLiveWaitingUsersPolling(liveId, performanceId,
                    LiveRoomSeatManager.getInstance().getWaitingTimestamp(liveId), response -> {
                        return onPollingResponse(response);
                    }, error -> {
                        return onPollingError(error);
                    }, () -> {
                        return onPollingComplete();
                    });
        }
        MethodTracer.o(17566);
    }


    /**
     * 向本地等待列表添加一个自己
     */
    public final void addSelfToWaitingUsers() {
        MethodTracer.i(17574);
        // Logged-out users are never added.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            long userId = SessionManager.getSessionHelper().getUid();
            // When the manager has no bean, a new one is made with timestamp 1 and only this user.
            // A bean with null userIds gets a new list with this user and its timestamp is
            // incremented.
            if (LiveRoomSeatManager.getInstance().getWaitingUsers() == null
                    || LiveRoomSeatManager.getInstance().getWaitingUsers().userIds == null) {
                Logz.i("liveroom waitingUsers is empty!!");
                LiveFunWaitingUsersBean waitingUsers = LiveRoomSeatManager.getInstance().getWaitingUsers();
                LiveFunWaitingUsersBean newWaitingUsers;
                if (waitingUsers == null) {
                    newWaitingUsers = new LiveFunWaitingUsersBean();
                    newWaitingUsers.liveId = liveId;
                    newWaitingUsers.timestamp = 1;
                    newWaitingUsers.userIds = new ArrayList<>();
                    newWaitingUsers.userIds.add(userId);
                } else {
                    if (waitingUsers.userIds == null) {
                        waitingUsers.userIds = new ArrayList<>();
                        waitingUsers.userIds.add(userId);
                        waitingUsers.timestamp++;
                    }

                    newWaitingUsers = waitingUsers;
                }
                LiveRoomSeatManager.getInstance().updateWaitingUsers(newWaitingUsers);
            } else {
                Logz.i("liveroom waitingUsers not empty,ready add myself !!");
                LiveFunWaitingUsersBean newLiveWaitingUserBean = LiveRoomSeatManager.getInstance().getWaitingUsers();
                // Appends without checking for duplicates, so calling this twice lists the user
                // twice.
                if (newLiveWaitingUserBean.userIds == null) {
                    newLiveWaitingUserBean.userIds = new ArrayList<>();
                }
                newLiveWaitingUserBean.userIds.add(userId);
                newLiveWaitingUserBean.timestamp++;
                LiveRoomSeatManager.getInstance().updateWaitingUsers(newLiveWaitingUserBean);
            }
        }
        MethodTracer.o(17574);
    }

    /**
     * 获取callindex
     *
     * @return
     */
    @Override
    public int getCallIndex() {
        return callIndex;
    }

    /**
     * 获取当前候麦状态
     *
     * @return
     */
    @Override
    public int getCallState() {
        MethodTracer.i(17576);
        // The seat scan is re-run when the user was not known to be on a seat, when a recheck was
        // flagged, or when the manager now holds a different LiveFunData object (reference
        // comparison). Otherwise the scan is skipped and only the waiting index is checked.
        if (!wasOnSeat || needsRecheck || liveFunData != LiveRoomSeatManager.getInstance().getLiveData(liveId)) {
            wasOnSeat = false;
            needsRecheck = false;
            liveFunData = LiveRoomSeatManager.getInstance().getLiveData(liveId);
            long sessionId = SessionManager.getSessionHelper().getUid();
            if (liveFunData != null && liveFunData.liveId == liveId &&
                    liveFunData.seats != null && !liveFunData.seats.isEmpty()) {
                for (LiveFunSeat seat : liveFunData.seats) {
                    // Returns 3 for the user's seat in state 4 and 1 for any other own seat. If
                    // there is no seat, the result is 2 when callIndex is set and 0 otherwise.
                    if (sessionId > 0 && sessionId == seat.userId) {
                        if (seat.getSeatState() == 4) {
                            MethodTracer.o(17576);
                            return 3;
                        }
                        MethodTracer.o(17576);
                        return 1;
                    }
                }
            }
        }
        if (callIndex != -1) {
            MethodTracer.o(17576);
            return 2;
        }
        MethodTracer.o(17576);
        return 0;
    }


    /**
     * 获取等待麦位列表
     *
     * @param wrapper
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunWaitingUsers(LiveFunWaitingUsersWrapper wrapper) {
        // Fired by onPollingResponse when the manager accepts new data, so a poll can re-page the
        // list through both paths.
        MethodTracer.i(17580);
        if (wrapper != null && wrapper.data != null) {
            waitingUsers = (LiveFunWaitingUsersBean) wrapper.data;
            showFirstPage();
        }
        MethodTracer.o(17580);
    }

    /**
     * 展示数据的第一页
     */
    public final void showFirstPage() {
        MethodTracer.i(17567);
        // Resets to an empty list so showMoreItems pages from zero and shows the first 20 ids.
        displayedUserIds = new ArrayList<>();
        showMoreItems(20);
        MethodTracer.o(17567);
    }

    /**
     * 创建一个新的只包含未缓存用户ID的列表
     *
     * @param reqUsers 原始用户列表
     * @return 只包含未缓存用户的新列表
     */
    public final List<Long> filterUncachedUsers(List<Long> reqUsers) {
        MethodTracer.i(17570);
        List<Long> unCacheUsers = new ArrayList<>();

        for (Long userId : reqUsers) {
            // Each id is checked on its own; duplicates in reqUsers stay duplicates in the result.
            if (LiveUserCache.getInstance().getUser(userId) == null) {
                unCacheUsers.add(userId);
            }
        }
        MethodTracer.o(17570);
        return unCacheUsers;
    }

    /**
     * 展示更多列表
     *
     * @param pageSize
     */
    @Override
    public void showMoreItems(int pageSize) {
        MethodTracer.i(17568);
        // Nothing is shown until at least one poll response has arrived and a view is bound.
        if (hasPolled && view != null) {
            if (waitingUsers == null || waitingUsers.userIds == null) {
                view.onUpdateTotailSize(0);
                view.setAndUpdateData(null);
            } else {
                int totalSize = waitingUsers.userIds.size();
                view.onUpdateTotailSize(totalSize);
                //列表未创建时
                if (displayedUserIds == null) {
                    displayedUserIds = new ArrayList<>();
                }
                // The window grows by pageSize. For example, 20 ids shown plus pageSize 20 gives
                // the first 40 ids of the list, or fewer if the list is shorter.
                int size = displayedUserIds.size() + pageSize;
                displayedUserIds.clear();
                for (int index = 0; index < waitingUsers.userIds.size() && index < size; index++) {
                    displayedUserIds.add(waitingUsers.userIds.get(index));
                }
                // The view gets the whole bean. displayedUserIds only limits which users get their
                // info loaded.
                view.setAndUpdateData(waitingUsers);

                loadUserInfo(displayedUserIds);
            }
        }
        MethodTracer.o(17568);
    }


    /**
     * 开启任务
     */
    @Override
    public void startLiveWaitingUserPollingTask() {
        MethodTracer.i(17564);
        // Each call creates a new task. Only the latest one is kept in pollingTask for removal.
        pollingTask = new WaitingUserPollingTask(this, requestInterval);
        LiveJobManager.getInstance().addTask(pollingTask);
        MethodTracer.o(17564);
    }

    /**
     * 关闭任务
     */
    @Override
    public void stopLiveWaitingUserPollingTask() {
        MethodTracer.i(17565);
        if (pollingTask != null) {
            LiveJobManager.getInstance().removeTask(pollingTask);
        }
        MethodTracer.o(17565);
    }

    @Override
    public void unBindView() {
        view = null;
    }


    /**
     * 轮询等待麦列表了
     */
    public static class WaitingUserPollingTask extends LiveJobManager.WeakReferenceTask {
        public WaitingUserPollingTask(LiveIFunCallListContract.IPresenter object, long requestInterval) {
            // The task holds the presenter weakly, so polling does not keep a discarded presenter
            // alive.
            super(object, requestInterval, false, true);
        }

        @Override
        public void runOnTarget(Object target) {
            MethodTracer.i(17562);
            doPoll((LiveIFunCallListContract.IPresenter) target);
            MethodTracer.o(17562);
        }

        public void doPoll(LiveIFunCallListContract.IPresenter target) {
            MethodTracer.i(17561);
            target.fetchLiveFunModeWaitingUsersPolling();
            MethodTracer.o(17561);
        }
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17563);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //删除轮询任务
        LiveJobManager.getInstance().removeTask(pollingTask);
        if (seatNetworkService != null) {
            seatNetworkService.onDestroy();
        }
        MethodTracer.o(17563);
    }

    /**
     * 处理直播间候麦数据刷新事件
     * <p>
     * 当接收到直播间候麦信息有刷新事件时，获取该请求以至于候麦列表刷新或者全麦上状态刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatListUpdate(LiveFunSeatListWrapper event) {
        MethodTracer.i(17577);
        notifyCallListUpdate(false);
        MethodTracer.o(17577);
    }

    /**
     * 处理直播间候麦数据刷新事件
     * <p>
     * 当接收到直播间候麦信息是否匿名刷新事件时，获取该请求以至于候麦列表刷新发送候麦请求
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexWaitEntranceRefreshEvent(LiveLanmeBexWaitEntranceRefreshEvent event) {
        MethodTracer.i(17578);
        notifyCallListUpdate(event.getToRoomAnonymousState());
        MethodTracer.o(17578);
    }

    /**
     * 刷新候麦列表
     *
     * @param refreshCallStatus 需要刷新候麦者状态
     */
    public final void notifyCallListUpdate(boolean refreshCallStatus) {
        MethodTracer.i(17579);
        // Re-adds the existing polling task with the flag set to true, so an event prompts the
        // list to refresh through polling.
        LiveJobManager.getInstance().addTask(pollingTask, true);
        if (view != null) {
            // When true, the view refreshes the list including the caller status; otherwise it
            // refreshes the list only.
            if (refreshCallStatus) {
                view.onUpdateCallList(true);
            } else {
                view.onUpdateCallList(false);
            }
        }
        MethodTracer.o(17579);
    }

    /**
     * 轮询等待麦列表返回了
     *
     * @param response
     * @return
     */
    public final Unit onPollingResponse(LiveFunModeWaitingUsersPollingResponse response) {
        MethodTracer.i(17583);
        hasPolled = true;
        requesting = false;
        LiveFunWaitingUsersBean bean = response.getLiveFunWaitingUsersBean();
        if (bean != null) {
            // callIndex is updated before the manager and view see the new list, so listeners read
            // the fresh index.
            findSelfIndex(bean.userIds);
        }

        // The event is posted only when the manager reports that it took the bean. The local copy
        // and the first page are updated either way, even when bean is null.
        if (LiveRoomSeatManager.getInstance().updateWaitingUsers(bean)) {
            EventBus.getDefault().post(new LiveFunWaitingUsersWrapper(bean));
        }

        // Zero or negative intervals keep the previous value.
        if (response.getRequestInterval() > 0) {
            requestInterval = response.getRequestInterval();
        }

        if (!StringUtils.isEmpty(response.getPerformanceId())) {
            performanceId = response.getPerformanceId();
        }
        this.waitingUsers = bean;
        showFirstPage();
        MethodTracer.o(17583);
        return null;
    }

    /**
     * 轮询等待麦列表报错了
     *
     * @param e
     * @return
     */
    public final Unit onPollingError(Throwable e) {
        // Error and completion both only clear the flag, so the next tick can poll again.
        requesting = false;
        return null;
    }

    /**
     * 轮询等待麦列表完成了
     *
     * @return
     */
    public final Unit onPollingComplete() {
        requesting = false;
        return null;
    }

    /**
     * 找到自己处于等待麦列表的index
     *
     * @param userIds
     */
    public final void findSelfIndex(List<Long> userIds) {
        MethodTracer.i(17571);
        // Logged-out users and users not found in the list end with -1.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            long userId = SessionManager.getSessionHelper().getUid();
            if (userId > 0
                    && userIds != null) {
                for (int index = 0, size = userIds.size(); index < size; ++index) {
                    // The index is set only while isSelfOnSeat(liveId) is false. Otherwise the
                    // loop runs through and the index ends as -1.
                    if (userIds.get(index) == userId
                            && !LiveRoomSeatManager.getInstance().isSelfOnSeat(liveId)) {
                        setCallIndex(index);
                        MethodTracer.o(17571);
                        return;
                    }
                }
            }
        }

        setCallIndex(-1);
        MethodTracer.o(17571);
    }

    /**
     * 设置CallIndex
     *
     * @param callIndex
     */
    public final void setCallIndex(int callIndex) {
        MethodTracer.i(17572);
        this.callIndex = callIndex;
        // The manager's pending-waiting flag mirrors callIndex. Only the waiting state (2) is
        // pushed to the view, and only while the view is bound.
        LiveRoomSeatManager.getInstance().setPendingWaiting(this.callIndex != -1);
        if (this.callIndex != -1 && view != null) {
            view.onCallStatusChanged(2);
        }
        MethodTracer.o(17572);
    }

    /**
     * 根据操作类型更新等待用户信息，并处理UI更新及事件广播。
     *
     * @param callState 操作类型
     * @param fetchSelf 是否同步更新本地等待列表并广播状态
     */
    @Override
    public void updateLiveFunWaitingUsers(int callState, boolean fetchSelf) {
        MethodTracer.i(17573);
        boolean callSeat = false;
        // For state 1 (apply), the user is placed at the end of the current local list. For
        // example, 3 waiting users give callIndex 3, and an empty list gives 0.
        if (callState == 1) {
            if (waitingUsers == null || waitingUsers.userIds == null || waitingUsers.userIds.isEmpty()) {
                setCallIndex(0);
            } else {
                setCallIndex(waitingUsers.userIds.size());
            }
            // Fetches this user's profile so the list can render them without waiting for the next
            // poll.
            LiveUserCache.getInstance().fetchUser(liveId, LiveUtils.getSessionId(), null);

            if (fetchSelf) {
                addSelfToWaitingUsers(); // 添加当前用户到等待列表
            }
            callSeat = true;
        } else if (callState == 2 || callState == 3) {

            // For states 2 and 3, the state read before leaving decides wasOnSeat. States 1 and 3
            // mean the user was on a seat, which lets getCallState skip the rescan later.
            int preState = getCallState();

            wasOnSeat = (preState == 3
                    || preState == 1);
            if (this.waitingUsers != null && this.waitingUsers.userIds != null) {
                // Removes the user from the presenter's own copy. The manager's bean is changed
                // only when fetchSelf is true.
                this.waitingUsers.userIds.remove(LiveUtils.getSessionId());
            }
            if (fetchSelf) {
                removeSelfFromWaitingUsers(); // 从等待列表移除当前用户
            }
            setCallIndex(-1);
            if (view != null) {
                view.setAndUpdateData(waitingUsers == null ? null : waitingUsers);

                int size = (waitingUsers != null && waitingUsers.userIds != null) ? waitingUsers.userIds.size() : 0;
                view.onUpdateTotailSize(size);
                view.onUpdateCallList(false);
                // With fetchSelf the view is reset to state 0. Without it, needsRecheck forces the
                // next getCallState to rescan the seats, but only when a view is bound.
                if (fetchSelf) {
                    view.onCallStatusChanged(0); // 重置通话状态
                } else {
                    needsRecheck = true;
                }
            }
        }
        // 触发轮询和事件广播
        fetchLiveFunModeWaitingUsersPolling();
        EventBus.getDefault().post(new LiveFunDataDirtyEvent());
        if (fetchSelf) {
            // callSeat is true only for state 1.
            EventBus.getDefault().post(new LiveFunGuestApplyEvent(callState, callSeat));
        }

        MethodTracer.o(17573);
    }


}
