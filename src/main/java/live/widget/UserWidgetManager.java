/*
 * Keeps, for each widget type number, a list of users' room widgets plus a cache keyed by userId,
 * and removes widgets once their lifetime in seconds has run out. Most per-type methods do nothing
 * unless putWidgetState has first stored a WidgetState for that type. replaceUserWidgets merges an
 * incoming list, recomputes the shortest remaining lifetime and then starts or stops a one-shot
 * RxJava timer. When the timer fires, onNext drops expired widgets and posts their userIds on
 * EventBus, and onComplete recomputes the minimum and arms the next timer, so polling repeats
 * until the list is empty or polling is stopped. For type 1002, expiry messages are queued in
 * dismissedWidgets and sent to the chat as comments for the logged-in user.
 */
package live.widget;

import android.util.SparseArray;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.utils.LikeMomentMap;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveChatRoomUserWidget;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.common.Logger2;
import common.StringUtils;

import io.reactivex.Observable;

import lantaren.event.LantaRenEvent;

import scheduler.SchedulerProvider;

/**
 * 房间内用户挂件管理
 */

public class UserWidgetManager {

    /**
     * Per-type state, keyed by the int type passed to the per-type methods; a missing key or a
     * null value makes those methods return early.
     */
    public SparseArray<WidgetState> widgetStates = new SparseArray();

    /**
     * Expired widgets waiting to become chat messages; it is shared by all types,
     * dealDisappearWidgets fills it only for type 1002, and postDismissComments empties it on
     * every call.
     */
    public List<LiveChatRoomUserWidget> dismissedWidgets = new ArrayList<>();

    /**
     * Mutable state for one widget type; the manager reads and writes these fields directly.
     */
    public static class WidgetState {

        /**
         * Observer of the pending expiry timer; a new one is stored on each polling pass, and
         * disposing it stops polling.
         */
        public volatile io.reactivex.observers.DisposableObserver pollingDisposable;
        /**
         * Seconds until the earliest expiring widget runs out, as set by updateMinExpireDuration;
         * it is also the timer delay.
         */
        public volatile long minExpireDuration;

        public LikeMomentMap widgetCache = new LikeMomentMap();
        /**
         * Copy-on-write, so loops over it can remove entries mid-iteration; each loop sees the
         * snapshot taken when it began.
         */
        public CopyOnWriteArrayList<LiveChatRoomUserWidget> userWidgets = new CopyOnWriteArrayList();
        public int capacity = 500;
        /**
         * Milliseconds; replaceUserWidgets starts polling only when the shortest remaining
         * lifetime times 1000 is at most this value.
         */
        public int delayTime;
        public long maxExpireDuration = 60 * 1000;
        public long pollInterval = 100;

    }

    /**
     * The instance is created when this holder class is initialised, which happens on the first
     * getInstance call.
     */
    public static abstract class SingletonHolder {
        public static final UserWidgetManager INSTANCE = new UserWidgetManager();

        public static UserWidgetManager getInstance() {
            return INSTANCE;
        }
    }

    public static UserWidgetManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void putWidgetState(int type, WidgetState widgetState) {
        widgetStates.put(type, widgetState);
    }

    public void removeWidgetState(int type) {
        widgetStates.delete(type);
    }

    public void clearWidgetState(int type) {
        if (!hasWidgetState(type)) {
            return;
        }
        if (widgetStates.get(type).userWidgets != null) {
            widgetStates.get(type).userWidgets.clear();
        }
        // Polling is stopped while the state is still registered, because
        // stopPollingWidgetDisappear returns early once removeWidgetState has run.
        stopPollingWidgetDisappear(type);
        removeWidgetState(type);
    }

    /*
     * 更新 UserWidget,
     * 新列表中与旧列表 userId 相同的 UserWidget 替换旧的，新的不同的放在 UserWidget 列表后面
     */
    public void replaceUserWidgets(int type, List<LiveChatRoomUserWidget> list) {

        if (!hasWidgetState(type)) {
            return;
        }

        ensureUserWidgetList(type);

        Logger2.log("[jdoe userWidget] before mUserWidgetList = %s", widgetStates.get(type).userWidgets);

        // An empty list simply takes the incoming list in its given order.
        if (widgetStates.get(type).userWidgets.isEmpty()) {
            widgetStates.get(type).userWidgets.addAll(list);
        } else {
            // Example: old [A1, B1, C1] and new [B2, D2] give [A1, C1, B2, D2]. Each incoming
            // entry removes at most one old entry with its userId, so two incoming entries with
            // the same userId both end up in the list.
            List<LiveChatRoomUserWidget> equalList = new ArrayList();
            List<LiveChatRoomUserWidget> hasNotEqualList = new ArrayList();
            for (LiveChatRoomUserWidget historyUserWidget : list) {//存入请求的挂件
                boolean equal = false;
                for (LiveChatRoomUserWidget localUserWidget : widgetStates.get(type).userWidgets) {
                    if (historyUserWidget.userId == localUserWidget.userId) {
                        widgetStates.get(type).userWidgets.remove(localUserWidget);
                        equalList.add(historyUserWidget);
                        equal = true;
                        break;
                    }
                }

                if (!equal) {
                    //不存在相同
                    hasNotEqualList.add(historyUserWidget);
                }
            }
            // 相同的和新的依次放在 UserWidget 列表中
            widgetStates.get(type).userWidgets.addAll(equalList);
            widgetStates.get(type).userWidgets.addAll(hasNotEqualList);

        }

        Logger2.log("[jdoe userWidget] after mUserWidgetList = %s", widgetStates.get(type).userWidgets);

        // 更新 minExpireDuration , 用于轮询挂件是否失效
        updateMinExpireDuration(type);

        // Example: if the nearest widget has 3 s left and delayTime is 5000, then 3000 <= 5000 and
        // polling starts; if no widget expires, the minimum stays Integer.MAX_VALUE and polling
        // stops.
        long minExpireDuration = widgetStates.get(type).minExpireDuration;
        int delay = widgetStates.get(type).delayTime;
        Logger2.log("[jdoe userWidget]  minExpireDuration = %d, delayTime = %d", minExpireDuration, delay);
        if ((minExpireDuration) * 1000 <= delay) {
            startPollingWidgetDisappear(type);
        } else {
            stopPollingWidgetDisappear(type);
        }
    }

    public void addUserWidget(int type, LiveChatRoomUserWidget currUserWidget) {
        if (!hasWidgetState(type)) {
            return;
        }

        // Touches only the userId cache and not userWidgets, so it changes neither the expiry
        // timer nor what findUserWidget returns.
        int cacheSize = widgetStates.get(type).widgetCache.size();
        if (cacheSize >= widgetStates.get(type).pollInterval) {
            widgetStates.get(type).widgetCache.trimToSize(cacheSize - 1);
        }
        widgetStates.get(type).widgetCache.put(currUserWidget.userId, currUserWidget);
    }

    public void updateUserWidget(int type, LiveChatRoomUserWidget currUserWidget) {
        if (!hasWidgetState(type)) {
            return;
        }
        ensureUserWidgetList(type);

        Logger2.log("[jdoe userWidget] updateUserWidget before mUserWidgetList = %s", widgetStates.get(type).userWidgets);
        // If the list is not empty and no entry has this userId, nothing is added; a matching
        // entry is removed and the new one appended, which moves that user to the end.
        if (widgetStates.get(type).userWidgets.isEmpty()) {
            widgetStates.get(type).userWidgets.add(currUserWidget);
        } else {
            // 只替换已存在的相同用户挂件
            for (LiveChatRoomUserWidget localUserWidget : widgetStates.get(type).userWidgets) {
                if (currUserWidget.userId == localUserWidget.userId) {
                    widgetStates.get(type).userWidgets.remove(localUserWidget);
                    widgetStates.get(type).userWidgets.add(currUserWidget);
                    Logger2.log("[jdoe userWidget] updateUserWidget after mUserWidgetList = %s", widgetStates.get(type).userWidgets);
                    break;
                }
            }
        }


    }

    /**
     * 添加到过期列表
     */
    public void addDismissedWidget(LiveChatRoomUserWidget item) {
        // item.toString() runs before any check, so item must not be null.
        Logger2.log("[jdoe userWidget] chatRoomUserWidget is time to dismiss = %s", item.toString());
        if (hasSameDismissMessage(item)) {
            return;
        }
        dismissedWidgets.add(item);
    }

    // 判断过期列表是否存在相同的消息文案 如果存在则不弹
    public final boolean hasSameDismissMessage(LiveChatRoomUserWidget item) {
        // A widget-less item counts as a duplicate and is never queued; items with an empty
        // message never match, so several of them can be queued.
        if (item.widget == null) {
            return true;
        }
        for (LiveChatRoomUserWidget userWidget : dismissedWidgets) {
            if (userWidget != null && !StringUtils.isEmpty(userWidget.dissappearMsg)
                    && !StringUtils.isEmpty(item.dissappearMsg)
            ) {
                if (userWidget.dissappearMsg.equals(item.dissappearMsg)) {
                    return true;
                }
            }
        }
        return false;
    }

    public long getMinExpireDuration(int type) {
        if (hasWidgetState(type)) {
            return widgetStates.get(type).maxExpireDuration;
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the type has no state; dealDisappearWidgets checks for this before
     * removing from the cache.
     */
    public LikeMomentMap getWidgetCache(int type) {
        if (hasWidgetState(type)) {
            return widgetStates.get(type).widgetCache;
        } else {
            return null;
        }
    }

    /**
     * 遍历当前所有挂件，获取未失效挂件的最小剩余时间
     */
    public final synchronized void updateMinExpireDuration(int type) {
        if (!hasWidgetState(type)) {
            return;
        }
        // Starts from Integer.MAX_VALUE, so with no expiring widget the next timer delay becomes
        // that many seconds.
        widgetStates.get(type).minExpireDuration = Integer.MAX_VALUE;

        for (LiveChatRoomUserWidget currUserWidget : widgetStates.get(type).userWidgets) {
            // Whole seconds, rounded down by integer division. Example: expireDuration 30 and
            // added 12.5 s ago give pastTime 12 and leftTime 18; an already overdue widget gives a
            // negative leftTime, which then becomes the minimum.
            long pastTime = (System.currentTimeMillis() - currUserWidget.addTime) / 1000;
            long killTime = currUserWidget.expireDuration;
            if (killTime > 0) { // 失效时间小于等于0 永不失效
                long leftTime = killTime - pastTime;
                Logz.d("[jdoe userWidget] 更新expireDuration--> currUserWidget userId = %d, name =%s, leftTime = %d秒, pastTime = %d秒", currUserWidget.userId, currUserWidget.widget != null ? currUserWidget.widget.name : null, leftTime, pastTime);
                widgetStates.get(type).minExpireDuration = Math.min(leftTime, widgetStates.get(type).minExpireDuration);
            }
        }
        Logz.d("[jdoe userWidget]  getMinExpireDuration = %d", widgetStates.get(type).minExpireDuration);
    }

    public LiveChatRoomUserWidget findUserWidget(int type, long userId) {
        if (!hasWidgetState(type)) {
            return null;
        }
        // Linear search that returns the first entry with this userId, or null.
        ensureUserWidgetList(type);
        for (LiveChatRoomUserWidget currUserWidget : widgetStates.get(type).userWidgets) {
            if (userId == currUserWidget.userId) {
                return currUserWidget;
            }
        }
        return null;
    }

    public final boolean hasWidgetState(int type) {
        // Also treats a key mapped to null as absent, so callers can dereference
        // widgetStates.get(type) after this check.
        return widgetStates != null && widgetStates.indexOfKey(type) > -1 && widgetStates.get(type) != null;
    }

    public final void ensureUserWidgetList(int type) {
        // Callers must check hasWidgetState first, or get(type) returns null here.
        if (widgetStates.get(type).userWidgets == null) {
            widgetStates.get(type).userWidgets = new CopyOnWriteArrayList();
        }
    }

    public void removeUserWidget(int type, long userId) {
        if (!hasWidgetState(type)) {
            return;
        }
        // Only the first entry with a matching userId is removed.
        int index = -1;
        for (int j = 0; j < widgetStates.get(type).userWidgets.size(); j++) {
            if (widgetStates.get(type).userWidgets.get(j).userId == userId) {
                index = j;
                break;
            }
        }
        if (index >= 0) {
            widgetStates.get(type).userWidgets.remove(index);
        }
    }

    public void setDelayTime(int type, int delayTime) {
        if (!hasWidgetState(type)) {
            return;
        }
        widgetStates.get(type).delayTime = delayTime;
    }

    public int updateCapacity(int type, int capacity) {
        if (hasWidgetState(type)) {
            widgetStates.get(type).capacity = capacity;
            return capacity;
        }
        // Without state nothing is stored, and 500, the WidgetState default, is returned.
        return 500;
    }

    /**
     * 轮询，移除已经过期的挂件
     */
    public final void startPollingWidgetDisappear(final int type) {
        if (!hasWidgetState(type)) {
            return;
        }
        Logger2.log("[jdoe userWidget] startPollingWidgetDisappear");
        // Any earlier timer is disposed first, so a type has at most one pending expiry timer.
        stopPollingWidgetDisappear(type);

        // A new observer is built on each pass because the previous one has just been disposed.
        widgetStates.get(type).pollingDisposable = new io.reactivex.observers.DisposableObserver() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // After the timer's single tick, the minimum is recomputed from the reduced list
                // and the method calls itself, which arms the next timer with the new delay.
                updateMinExpireDurationOf(UserWidgetManager.this, type);
                if (isWidgetStatePresentOf(UserWidgetManager.this, type)) {
                    Logger2.log("[jdoe userWidget] startPollingWidgetDisappear onComplete.. minExpireDuration = %d秒", widgetStates.get(type).minExpireDuration);
                }

                startPollingWidgetDisappear(type);
            }

            @Override
            public void onNext(Object object) {
                Logger2.log("[jdoe userWidget] startPollingWidgetDisappear onNext..");
                if (!isWidgetStatePresentOf(UserWidgetManager.this, type)) {
                    return;
                }
                //检测 对应value 是不是为空
                if (widgetStates.get(type) != null && widgetStates.get(type).userWidgets != null) {
                    // An empty list stops polling here instead of processing expiries.
                    if (widgetStates.get(type).userWidgets.isEmpty()) {
                        Logger2.log("[jdoe userWidget] mUserWidgetList isEmpty stop polling.");
                        stopPollingOf(UserWidgetManager.this, type);
                        return;
                    }
                    dealDisappearWidgetsOf(UserWidgetManager.this, type);
                }
            }
        };

        scheduleWidgetDisappearTimer(type);

    }

    public final void stopPollingWidgetDisappear(int type) {
        if (!hasWidgetState(type)) {
            return;
        }
        Logger2.log("[jdoe userWidget] stopPollingWidgetDisappear");
        if (widgetStates.get(type) != null && widgetStates.get(type).pollingDisposable != null && !widgetStates.get(type).pollingDisposable.isDisposed()) {
            widgetStates.get(type).pollingDisposable.dispose();
        }
    }

    /**
     * Static forwarders used from the anonymous observer; each one just calls the matching
     * instance method on the given manager.
     */
    public static void stopPollingOf(UserWidgetManager manager, int type) {
        manager.stopPollingWidgetDisappear(type);
    }

    public static void startPollingOf(UserWidgetManager manager, int type) {
        manager.scheduleWidgetDisappearTimer(type);
    }

    public static boolean isWidgetStatePresentOf(UserWidgetManager manager, int type) {
        return manager.hasWidgetState(type);
    }

    public static void updateMinExpireDurationOf(UserWidgetManager manager, int type) {
        manager.updateMinExpireDuration(type);
    }

    public final void scheduleWidgetDisappearTimer(final int type) {
        if (!hasWidgetState(type)) {
            return;
        }
        // Observable.timer emits once after minExpireDuration seconds and then completes,
        // delivered on SchedulerProvider's scheduler; that one emission drives the observer's
        // onNext and then onComplete.
        Observable polling = Observable.timer(widgetStates.get(type).minExpireDuration, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.scheduler());
        try {
            // Nothing is scheduled if no observer has been built; startPollingOf reaches this
            // point directly and reuses whatever observer is stored.
            if (widgetStates.get(type).pollingDisposable != null) {
                polling.subscribe(widgetStates.get(type).pollingDisposable);
            }
        } catch (Exception e) {
            // A subscription failure is only logged, and no further pass is scheduled.
            Logger2.error(e);
        }
    }

    public static void dealDisappearWidgetsOf(UserWidgetManager manager, int type) {
        manager.dealDisappearWidgets(type);
    }

    //处理过失效挂件
    public final void dealDisappearWidgets(int type) {
        Logger2.log("[jdoe userWidget] dealDisappearWidget");
        if (!hasWidgetState(type)) {
            return;
        }
        boolean hasDismiss = false;
        List<Long> userIdList = new ArrayList();
        // The loop runs over a snapshot of the copy-on-write list, so removing entries inside it
        // neither skips entries nor throws.
        for (LiveChatRoomUserWidget currUserWidget : widgetStates.get(type).userWidgets) {
            long pastTime = (System.currentTimeMillis() - currUserWidget.addTime) / 1000;
            // Example: expireDuration 8 and added 10 s ago give leftTime -2, so the widget is
            // removed, dropped from the cache and, for type 1002, queued for a chat message.
            long leftTime = currUserWidget.expireDuration - pastTime;
            if (leftTime <= 0) {
                hasDismiss = true;
                userIdList.add(currUserWidget.userId);
                widgetStates.get(type).userWidgets.remove(currUserWidget);

                if (getInstance().getWidgetCache(type) != null) {
                    getInstance().getWidgetCache(type).remove(currUserWidget.userId);
                }
                if (type == 1002) {
                    addDismissedWidget(currUserWidget);
                }
            }
            if (type == 1002) {
                postDismissComments();
            }
        }
        if (hasDismiss) {
            // One event with code 7 carries the type and every userId removed in this pass;
            // nothing is posted when none expired.
            EventBus.getDefault().post(LantaRenEvent.create(7, type, userIdList));
            Logger2.log("[jdoe userWidget] 失效 userIdList = %s", userIdList);
        }
    }

    public final void postDismissComments() {
        // 当前登录用户的挂件失效提示推送到聊天室
        List<LiveComment> dismissCommentList = new ArrayList<>();
        LiveComment liveComment;
        // Only queued items that belong to the logged-in uid and have a non-empty message become
        // comments; the others are dropped by the clear below.
        for (LiveChatRoomUserWidget item : dismissedWidgets) {
            if (item != null) {
                if (!StringUtils.isEmpty(item.dissappearMsg)
                        && SessionManager.getSessionHelper() != null
                        && SessionManager.getSessionHelper().isLoggedIn()
                        && SessionManager.getSessionHelper().getUid() == item.userId
                ) {
                    liveComment = new LiveComment();
                    // Each comment gets type 8, the expiry message as its content and a LiveUser
                    // built with id 0.
                    liveComment.type = 8;
                    liveComment.content = item.dissappearMsg;
                    liveComment.user = new LiveUser(0L);
                    dismissCommentList.add(liveComment);
                }
            }
        }
        // The event with code 8 is posted only when at least one comment was built.
        if (dismissCommentList.size() != 0) {
            EventBus.getDefault().post(new LantaRenEvent(8, dismissCommentList));
        }
        // The queue is cleared after every pass, so other users' messages do not stay queued.
        dismissedWidgets.clear();
    }
}
