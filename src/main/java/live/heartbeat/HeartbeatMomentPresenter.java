/*
 * Presenter for a heartbeat-moment list: it receives moment results over EventBus, turns them into
 * list items and pushes them to the bound view. Data flows from getLiveFunLikeMomentData to
 * handleLiveHeartbeatMomentData, which sets the moment state, sorts results by seat, pairs up
 * selections in resolveSelections and builds items in buildItems. Users missing from the cache are
 * fetched once, and the list is rebuilt when the response arrives. init starts event delivery and
 * onDestroy stops it; bindView and unBindView set and clear the view the results go to.
 */
package live.heartbeat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIMyHeartbeatMomentPlayingContract;

import account.AccountProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import live.seating.LiveFunLikeMomentWrapper;

import app.user2.LiveUserCache;

public class HeartbeatMomentPresenter implements LiveIMyHeartbeatMomentPlayingContract.IPresenter {

    public LiveIMyHeartbeatMomentPlayingContract.IView view;
    /**
     * Holds the last state taken from the bean's likeMomentState; only the value 1 is treated
     * specially, as the true flag passed to refreshLiveHeartBeatMomentStepView.
     */
    public int momentState = 0;

    @Override
    public void bindView(@Nullable LiveIMyHeartbeatMomentPlayingContract.IView view) {
        MethodTracer.i(17560);
        this.setView(view);
        MethodTracer.o(17560);
    }

    public void setView(LiveIMyHeartbeatMomentPlayingContract.IView view) {
        this.view = view;
    }

    /**
     * Public entry point that allows fetching users missing from the cache.
     */
    public final List<LiveFunLikeMomentItem> buildItems(List<LiveFunGuestLikeMoment> sourceDataList) {
        return buildItems(sourceDataList, true);
    }

    /**
     * Wraps each result in an item with its user and selected user from the cache, keeping list
     * order; a null result still yields an item, with no users. Returns null for a null or empty
     * list. Positive ids absent from the cache are collected, possibly the same id more than once,
     * and fetched in one call only when fetchMissing is true.
     */
    private List<LiveFunLikeMomentItem> buildItems(List<LiveFunGuestLikeMoment> sourceDataList, boolean fetchMissing) {
        MethodTracer.i(17556);
        List<LiveFunLikeMomentItem> items = new ArrayList<>();
        List<Long> unregisteredUserId = new ArrayList<>();
        if (sourceDataList != null && sourceDataList.size() > 0) {
            LiveFunLikeMomentItem item;
            for (int i = 0; i < sourceDataList.size(); i++) {
                item = new LiveFunLikeMomentItem();
                item.likeMomentResult = sourceDataList.get(i);
                if (sourceDataList.get(i) != null) {
                    long userId = sourceDataList.get(i).userId;
                    long selectedUserId = sourceDataList.get(i).selectedUserId;
                    item.user = LiveUserCache.getInstance().getUser(userId);
                    item.selectedUser = LiveUserCache.getInstance().getUser(selectedUserId);
                    if (userId > 0L) {
                        if (item.user == null) {
                            unregisteredUserId.add(userId);
                        }
                    }
                    if (selectedUserId > 0L) {
                        if (item.selectedUser == null) {
                            unregisteredUserId.add(selectedUserId);
                        }
                    }
                }
                items.add(item);
            }

            if (fetchMissing && unregisteredUserId.size() > 0) {
                this.fetchUsers(AccountProvider.getInstance().getCurrentUserId(), unregisteredUserId, sourceDataList);
            }
            MethodTracer.o(17556);
            return items;
        } else {
            MethodTracer.o(17556);
            return null;
        }
    }

    public final void fetchUsers(long currentUserId, List<Long> unregisteredUserId, final List<LiveFunGuestLikeMoment> sourceData) {
        MethodTracer.i(17557);
        LiveUserCache.getInstance()
                .fetchUsers(currentUserId, unregisteredUserId,
                        new LiveIDataCallback() {
                            @Override
                            public void onResponse(Object user) {
                                MethodTracer.i(17549);
                                // The returned list is not read; items are rebuilt from the cache
                                // instead.
                                onUsersLoaded((List) user);
                                MethodTracer.o(17549);
                            }

                            public void onUsersLoaded(List unregisteredUsers) {
                                MethodTracer.i(17548);
                                LiveIMyHeartbeatMomentPlayingContract.IView boundView = HeartbeatMomentPresenter.this.view;
                                if (boundView != null) {
                                    // Passing false stops a second fetch even if some users are
                                    // still absent, so a response cannot set off an endless fetch
                                    // loop. A view that was unbound while the fetch was pending
                                    // receives nothing.
                                    boundView.refreshDataList(HeartbeatMomentPresenter.this.buildItems(sourceData, false));
                                }
                                MethodTracer.o(17548);
                            }
                        });
        MethodTracer.o(17557);
    }

    public LiveIMyHeartbeatMomentPlayingContract.IView currentView() {
        return this.view;
    }

    /**
     * Rewrites selectResult and selectedSeat in place on the input entries, which must all be
     * non-null, and returns the kept entries in input order. An entry already marked 1 with a
     * positive selected id is kept unchanged. For a mutual pair, only the lower-seat entry is
     * kept, marked 1 with its partner's seat. For example, if seat 1 picks seat 3's user and seat
     * 3 picks back, seat 1 gets selectedSeat 3 and seat 3 is dropped unless it was already marked
     * 1; if both seats are equal, both are dropped. Other entries get selectResult 0 and, when the
     * picked user is in the list, that user's seat.
     */
    public final List<LiveFunGuestLikeMoment> resolveSelections(List<LiveFunGuestLikeMoment> sourceDataList) {
        MethodTracer.i(17558);
        if (sourceDataList != null && sourceDataList.size() > 0) {
            List<LiveFunGuestLikeMoment> resoverSelectList = new ArrayList<>();

            Map<Long, LiveFunGuestLikeMoment> likeMomentResultMap = new HashMap<>();
            for (int i = 0; i < sourceDataList.size(); ++i) {
                // Keyed by userId; when ids repeat, the later entry wins.
                likeMomentResultMap.put(sourceDataList.get(i).userId, sourceDataList.get(i));
            }

            for (int i = 0; i < sourceDataList.size(); ++i) {
                long userId = sourceDataList.get(i).userId;
                long selectedUserId = sourceDataList.get(i).selectedUserId;

                if (sourceDataList.get(i).selectResult == 1 && selectedUserId > 0L) {
                    resoverSelectList.add(sourceDataList.get(i));
                    continue;
                }

                if (likeMomentResultMap.containsKey(selectedUserId) && userId == likeMomentResultMap.get(selectedUserId)
                        .selectedUserId) {
                    if (sourceDataList.get(i).seat < likeMomentResultMap.get(selectedUserId).seat) {
                        sourceDataList.get(i).selectResult = 1;
                        sourceDataList.get(i).selectedSeat = likeMomentResultMap.get(selectedUserId).seat;
                        resoverSelectList.add(sourceDataList.get(i));
                    }
                } else if (selectedUserId > 0L && likeMomentResultMap.containsKey(selectedUserId)) {
                    sourceDataList.get(i).selectResult = 0;
                    sourceDataList.get(i).selectedSeat = likeMomentResultMap.get(selectedUserId).seat;
                    resoverSelectList.add(sourceDataList.get(i));
                } else {
                    sourceDataList.get(i).selectResult = 0;
                    resoverSelectList.add(sourceDataList.get(i));
                }
            }
            MethodTracer.o(17558);
            return resoverSelectList;
        } else {
            MethodTracer.o(17558);
            return null;
        }
    }

    /**
     * Delivered on the main thread once init has registered this presenter; a null wrapper or null
     * data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunLikeMomentData(LiveFunLikeMomentWrapper liveFunLikeMomentWrapper) {
        MethodTracer.i(17555);
        if (liveFunLikeMomentWrapper != null && liveFunLikeMomentWrapper.data != null) {
            this.handleLiveHeartbeatMomentData(liveFunLikeMomentWrapper.data);
        }
        MethodTracer.o(17555);
    }

    @Override
    public Object getView() {
        MethodTracer.i(17559);
        LiveIMyHeartbeatMomentPlayingContract.IView view = currentView();
        MethodTracer.o(17559);
        return view;
    }

    /**
     * Also refreshes the step view, passing true only when the state is 1.
     */
    public void setMomentState(int momentState) {
        MethodTracer.i(17551);
        this.momentState = momentState;
        this.view.refreshLiveHeartBeatMomentStepView(this.momentState == 1);
        MethodTracer.o(17551);
    }

    @Override
    public void handleLiveHeartbeatMomentData(LiveFunLikeMomentBean liveFunLikeMomentBean) {
        MethodTracer.i(17554);
        List<LiveFunGuestLikeMoment> sourceDataList = liveFunLikeMomentBean.likeMomentResults;
        if (sourceDataList != null && sourceDataList.size() > 0) {
            this.setMomentState(liveFunLikeMomentBean.likeMomentState);
            // Sorts the caller's list in place, ascending by seat, before selections are resolved,
            // so the output follows seat order.
            Collections.sort(sourceDataList, new SeatComparator());
            List<LiveFunGuestLikeMoment> likeMomentResults = this.resolveSelections(sourceDataList);
            // The bean's list is replaced by the resolved one, so later readers of the bean see
            // only the kept entries.
            liveFunLikeMomentBean.likeMomentResults = likeMomentResults;
            this.view.refreshDataList(this.buildItems(likeMomentResults));
        }
        MethodTracer.o(17554);
    }

    /**
     * 座位排序
     */
    public class SeatComparator implements Comparator<LiveFunGuestLikeMoment> {
        public int compareSeat(LiveFunGuestLikeMoment o1, LiveFunGuestLikeMoment o2) {
            return o1.seat - o2.seat;
        }

        @Override
        public int compare(LiveFunGuestLikeMoment o1, LiveFunGuestLikeMoment o2) {
            MethodTracer.i(17550);
            int compare = compareSeat(o1, o2);
            MethodTracer.o(17550);
            return compare;
        }
    }

    @Override
    public void init(Context context) {
        MethodTracer.i(17553);
        // The isRegistered check lets init run more than once without registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(17553);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17552);
        // Guarded the same way, so onDestroy does nothing before init or on a second call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(17552);
    }

    @Override
    public void onStartLogic() {
    }

    @Override
    public void onStopLogic() {
    }

    @Override
    public void unBindView() {
        this.view = null;
    }
}
