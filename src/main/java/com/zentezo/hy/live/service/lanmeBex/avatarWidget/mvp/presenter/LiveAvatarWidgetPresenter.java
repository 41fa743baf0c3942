/*
 * Keeps per-user avatar widget data for one widget type in step with the server by sending
 * UsersWidgetScene requests and polling. requestUserWidgets picks the ids whose cached widget is
 * missing or stale and sends one request at a time, guarded by the requesting flag. end handles
 * the reply for command 4864: it updates UserWidgetManager, tells the listener which user ids
 * changed, and re-arms a one-shot timer with the server's delay, and each timer tick re-requests
 * pendingUserIds. The three synchronized methods share the presenter's lock with the timer's
 * cleanup, and release must be called to unregister the network listener and stop the timer.
 */
package com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveChatRoomUserWidget;
import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.netbase.NetScene;
import app.session2.SessionHolder;
import app.usersWidget.UsersWidgetResponse;
import app.usersWidget.UsersWidgetScene;
import schedulers.IoSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import live.widget.UserWidgetManager;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveAvatarWidgetPresenter implements ITNetSceneEnd {
    /**
     * Receives lists of user ids whose widgets were added, replaced or removed; it is null after
     * release, so every call site checks it.
     */
    private AvatarLisenter listener;

    /**
     * 轮询间隔，默认5s
     */
    private int intervalMs = 5 * 1000;

    /**
     * Sent with every UsersWidgetScene built in requestUserWidgets; it stays 0 until
     * setCurrentUserId is called.
     */
    private long currentUserId;

    //定时轮询挂件数据
    private DisposableObserver timerDisposable;
    //需要轮询的userId
    private List pendingUserIds = new ArrayList<Long>();

    /**
     * When false, schedulePoll still cancels the running timer but starts no new one, so polling
     * stops at the next reply.
     */
    private boolean polling = true;

    /**
     * Key for every UserWidgetManager call; the constructor overwrites the 1001 default.
     */
    private int widgetType = 1001;

    /**
     * True from the moment requestUserWidgets sends until end runs; while it is true, further
     * calls send nothing and keep none of their ids.
     */
    private boolean requesting = false;

    /**
     * Only the cache-hit path in requestUserWidgets posts onUpdate to the main thread; end calls
     * it directly on whatever thread delivers the response.
     */
    public interface AvatarLisenter {
        void onUpdate(List<Long> userIds);
    }

    /**
     * Registers a fresh WidgetState under the given type before storing that type, then subscribes
     * to command 4864 so end receives replies; release undoes both.
     */
    public LiveAvatarWidgetPresenter(int type) {
        UserWidgetManager.getInstance().putWidgetState(type, new UserWidgetManager.WidgetState());
        widgetType = type;
        SessionHolder.getSessionManager().addListener(4864, this);
    }

    private void notifyListener(List userIds) {
        MethodTracer.i(17347);
        if (listener != null) {
            listener.onUpdate(userIds);
        }
        MethodTracer.o(17347);
    }

    /**
     * Acts only on command 4864, and clears requesting first so the next requestUserWidgets call
     * can send again. On a valid reply it caches and evicts widgets when rcode is 0, then,
     * whatever the rcode, re-arms the timer from the reply's delay and pushes any new widgets.
     * Before any reply sets it, intervalMs is the 5000 ms default, so a first failed reply retries
     * after 5 s.
     */
    @Override
    public synchronized void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(17345);
        requesting = false;
        if (scene.getCmdId() == 4864) {
            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                LZGamePtlbuf.ResponseGetUsersWidget response = ((UsersWidgetResponse) ((UsersWidgetScene) scene).reqResp.getResponse()).pbResp;
                final List<LiveChatRoomUserWidget> widgets = new ArrayList<>();
                // Only a zero rcode touches the cache; other rcodes still fall through to the
                // delay handling below with an empty widget list.
                if (response.hasRcode() && response.getRcode() == 0) {
                    if (response.getUserWidgetsCount() > 0) {
                        for (LZGamePtlbuf.chatRoomUserWidget userWidget : response.getUserWidgetsList()) {
                            LiveChatRoomUserWidget liveChatRoomUserWidget = LiveChatRoomUserWidget.copyFrom(userWidget);
                            widgets.add(liveChatRoomUserWidget);
                            // Stamped after the entry joins the list but before it is cached;
                            // requestUserWidgets and isExpire measure age from this time.
                            liveChatRoomUserWidget.addTime = System.currentTimeMillis();
                            // Entries without a widget still reach replaceUserWidgets through the
                            // list below, but skip addUserWidget.
                            if (liveChatRoomUserWidget.widget != null) {
                                UserWidgetManager.getInstance().addUserWidget(widgetType, liveChatRoomUserWidget);
                            }

                        }
                    }

                    // Exceptions from the eviction scan are printed and swallowed, so the delay
                    // handling still runs.
                    try {
                        //如果回包的widgetlist数量和请求的userIds不一致，说明有挂件已失效需判断下回收
                        if (response.getUserWidgetsCount() < ((UsersWidgetScene) scene).userIds.size()) {
                            List<Long> userIds = new ArrayList<>();
                            for (int i = 0; i < ((UsersWidgetScene) scene).userIds.size(); i++) {
                                boolean userIsLeave = true;
                                for (int j = 0; j < response.getUserWidgetsList().size(); j++) {
                                    if (response.getUserWidgetsList().get(j).getUserId() == ((UsersWidgetScene) scene).userIds.get(i)) {
                                        userIsLeave = false;
                                        break;
                                    }
                                }
                                Long userId = ((UsersWidgetScene) scene).userIds.get(i);
                                if (userIsLeave && UserWidgetManager.getInstance().findUserWidget(widgetType, userId) != null) {
                                    userIds.add(userId);
                                    UserWidgetManager.getInstance().removeUserWidget(widgetType, userId);
                                }
                            }
                            if (userIds.size() > 0) {
                                //有用户的挂件已被移除
                                if (listener != null) {
                                    listener.onUpdate(userIds);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // commentListDelaySyncTime reaches updateCapacity only when the reply carries
                    // it.
                    if (response.hasCommentListDelaySyncTime()) {
                        UserWidgetManager.getInstance().updateCapacity(widgetType, response.getCommentListDelaySyncTime());
                    }
                }

                // A reply without delayTime counts as 0, and intervalMs becomes 0. After that
                // neither this branch nor a later failed reply schedules a poll until some reply
                // brings a non-zero delay.
                int delayTime = 0;
                if (response.hasDelayTime()) {
                    delayTime = response.getDelayTime();
                }

                // A new timer starts after each response whose server delay is non-zero.
                intervalMs = delayTime;
                if (intervalMs != 0) {
                    schedulePoll();
                }
                UsersWidgetScene widgetScene = (UsersWidgetScene) scene;
                widgetScene.isResponded();
                // Only a non-empty widget list replaces the cached set; the listener then gets the
                // returned ids in reply order.
                if (!widgets.isEmpty()) {
                    UserWidgetManager.getInstance().setDelayTime(widgetType, intervalMs);
                    UserWidgetManager.getInstance().replaceUserWidgets(widgetType, widgets);
                    List<Long> userIds = new ArrayList<>();
                    for (LiveChatRoomUserWidget widget : widgets) {
                        userIds.add(widget.userId);
                    }
                    if (listener != null) {
                        listener.onUpdate(userIds);
                    }
                }

            } else if (intervalMs != 0) {
                // On a failed response, poll again after the current interval, once a non-zero one
                // is known.
                schedulePoll();
            }
        }
        MethodTracer.o(17345);
    }

    /**
     * Because this is synchronized with end, it runs before or after a reply is processed, never
     * in the middle. It drops the listener first so no later callback reaches it, then
     * unregisters, clears the WidgetState for the current widgetType and cancels any live timer.
     */
    public synchronized void release() {
        MethodTracer.i(17346);
        listener = null;
        SessionHolder.getSessionManager().removeListener(4864, this);
        UserWidgetManager.getInstance().clearWidgetState(widgetType);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        MethodTracer.o(17346);
    }

    /**
     * Each input id must be a non-null Long. Ids of 0 or less are skipped, and each id is queued
     * at most once. An id is queued only when the type has no cache, the cache has no entry, or
     * the entry is older than getMinExpireDuration. Example: an entry added 8000 ms ago with a
     * 5000 ms minimum is refetched.
     */
    public synchronized void requestUserWidgets(final List userIds) {
        MethodTracer.i(17340);
        final List pending = new ArrayList<Long>();
        // Records the queued ids so a repeated input id is not queued twice.
        HashMap<Long, Long> ht = new HashMap<>(16);
        for (int i = 0; i < userIds.size(); i++) {
            Long userId = (Long) userIds.get(i);
            if (!ht.containsValue(userId) && userId > 0) {
                if (UserWidgetManager.getInstance().getWidgetCache(widgetType) != null) {
                    LiveChatRoomUserWidget userWidget = (LiveChatRoomUserWidget) UserWidgetManager.getInstance().getWidgetCache(widgetType).get(userId);
                    long time = System.currentTimeMillis();
                    if (userWidget == null || (time - userWidget.addTime > UserWidgetManager.getInstance().getMinExpireDuration(widgetType))) {
                        pending.add(userId);
                        ht.put(userId, userId);
                    }
                } else {
                    pending.add(userId);
                    ht.put(userId, userId);
                }
            }
        }
        if (pending.size() > 0) {
            // With a request in flight this call sends nothing; the ids are fetched only by a
            // later call or timer tick.
            if (!requesting) {
                // The scene is built and sent off the calling thread. requesting is set right away
                // under the lock, so a call that arrives before the send still sees it.
                TaskExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(17338);
                        UsersWidgetScene scene = new UsersWidgetScene(pending, currentUserId);
                        SessionHolder.getSessionManager().send(scene);
                        MethodTracer.o(17338);
                    }
                });
                requesting = true;
            }
        } else {
            // Every id was fresh in the cache, so the listener is told about the whole input list.
            // The lambda reads listener when it runs, so a release before then means no callback.
            TaskExecutor.INSTANCE.postToMain(() -> notifyListener(userIds));
        }
        MethodTracer.o(17340);
    }


    public void setListener(AvatarLisenter listener) {
        this.listener = listener;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * Changes the key for later calls only; the WidgetState added in the constructor stays under
     * the constructor's type.
     */
    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    /**
     * Stores the caller's list itself, so changes the caller makes later are seen on each timer
     * tick.
     */
    public void setPendingUserIds(List pendingUserIds) {
        this.pendingUserIds = pendingUserIds;
    }

    /**
     * Called only from end while the lock is held. It cancels the previous timer so at most one is
     * live, then arms a one-shot timer of intervalMs that requests pendingUserIds on an
     * io-scheduler thread.
     */
    private void schedulePoll() {
        MethodTracer.i(17341);
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (!polling) {
            MethodTracer.o(17341);
            return;
        }
        timerDisposable = new DisposableObserver() {
            @Override
            public void onNext(Object l) {
                MethodTracer.i(17339);
                // When no ids are set the tick does nothing, and polling ends there, since only
                // end schedules the next timer.
                if (pendingUserIds != null && !pendingUserIds.isEmpty()) {
                    requestUserWidgets(pendingUserIds);
                }
                MethodTracer.o(17339);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
            }
        };
        // doFinally clears the field once this timer completes or is disposed, unless a newer
        // timer has replaced it.
        final DisposableObserver observer = timerDisposable;
        // Observable.timer emits once and completes, so each schedulePoll yields at most one
        // request.
        Observable.timer(intervalMs, TimeUnit.MILLISECONDS).observeOn(IoSchedulers.io()).doFinally(new Action() {
            @Override
            public void run() {
                synchronized (LiveAvatarWidgetPresenter.this) {
                    if (timerDisposable == observer) {
                        timerDisposable = null;
                    }
                }
            }

        }).subscribe(timerDisposable);
        MethodTracer.o(17341);
    }

}
