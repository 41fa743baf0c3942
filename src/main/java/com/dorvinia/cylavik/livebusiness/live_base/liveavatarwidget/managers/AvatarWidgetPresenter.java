/*
 * Fetches avatar widgets for a list of user ids from the server, keeps them in the
 * AvatarWidgetCacheManager cache for cacheType, and reports changed ids to an AvatarLisenter.
 * requestWidgets filters out ids whose cached entry is still fresh and posts a GetUsersWidgetScene
 * send through MainThreadHelper. end() takes the reply for op 4864, updates or removes cache
 * entries, adopts the server's delay time and may call startRefreshTimer, whose subscriber calls
 * requestWidgets again with the stored userIds. The requesting flag is set when a request is
 * posted and cleared in end(), so only one request is outstanding at a time. release() must be
 * called to unregister from NetSceneCenter and release the cache.
 */
package com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.managers;

import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.base.core.live.widget.bean.AvatarWidgetEntity;
import app.base.core.live.widget.model.cache.AvatarWidgetCacheManager;
import app.base.core.live.widget.model.network.users.response.GetUsersWidgetResponse;
import app.base.core.live.widget.model.network.users.scene.GetUsersWidgetScene;
import app.base.core.network.NetSceneCenter;
import app.netbase.NetScene;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.basic.utils.network.ResponseChecker;
import app.common.basic.utils.network.thread.MainThreadHelper;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import k.d.e_2;
import k.d.o.d_2;

/**
 * 本地头像徽章请求和缓存管理
 */
public class AvatarWidgetPresenter implements ITNetSceneEnd {

    public static final String TAG = "AvatarWidgetPresenter";

    /**
     * Replaced by the server's delay time in end(); a server value of 0 is stored, but then end()
     * starts no new subscriber on a successful reply.
     */
    private int refreshInterval = 5000;                                                    //刷新默认间隔五秒
    /**
     * setUserIds stores the caller's list itself, so later changes on either side are seen here;
     * after setUserIds(null), addUserId and removeUserId replace it with an empty list.
     */
    private List<Long> userIds = new ArrayList<>();                                        //存放需要请求徽章的用户列表
    /**
     * The constructor registers a cache under its own argument and stores it here; setCacheType
     * can change it later.
     */
    private int cacheType = 1001;

    private AvatarLisenter listener;
    /**
     * Current subscriber from startRefreshTimer; it is disposed before a new one is made and in
     * release(), and nulled by the Action set up in startRefreshTimer.
     */
    private d_2 disposable;
    private long liveId;
    /**
     * Checked only in startRefreshTimer: when false, an existing subscriber is still disposed but
     * no new one is made, while direct requestWidgets calls still send.
     */
    private boolean enabled = true;
    /**
     * True from the moment a request is posted until end() runs; while it is true, requestWidgets
     * drops its ids rather than queueing them.
     */
    private boolean requesting = false;

    public interface AvatarLisenter {
        void onUpdate(List<Long> updatedIds);                                                         //徽章列表更新
    }

    /**
     * Creates and registers a fresh WidgetCache under cacheType and listens for op 4864 replies;
     * each instance needs a matching release() to undo both.
     */
    public AvatarWidgetPresenter(int cacheType) {
        AvatarWidgetCacheManager.WidgetCache widgetCache = new AvatarWidgetCacheManager.WidgetCache();
        AvatarWidgetCacheManager.getInstance().registerCache(cacheType, widgetCache);
        this.cacheType = cacheType;

        NetSceneCenter.getInstance().addNetSceneEndListener(4864, this);
    }

    /**
     * Disposes the previous subscriber first, so this method leaves at most one live, then, if
     * enabled, subscribes a new one whose onNext calls requestWidgets with the stored userIds.
     */
    private void startRefreshTimer() {
        MethodTracer.enter(100811);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (!enabled) {
            MethodTracer.exit(100811);
            return;
        }
        disposable = new d_2<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                MethodTracer.enter(82528);
                // Skips when no ids are registered, so no empty request is built; requestWidgets
                // is itself synchronized on this presenter.
                if (userIds != null && !userIds.isEmpty()) {
                    requestWidgets(userIds);
                }
                MethodTracer.exit(82528);
            }
        };
        // refreshInterval is in milliseconds. The Action nulls the field, unless a newer timer
        // replaced it, so a later call finds nothing to dispose.
        final d_2 observer = disposable;
        e_2.r(refreshInterval, TimeUnit.MILLISECONDS).a(k.d.s.a.b()).d(new Action() {
            @Override
            public void run() throws Exception {
                MethodTracer.enter(98050);
                synchronized (AvatarWidgetPresenter.this) {
                    if (disposable == observer) {
                        disposable = null;
                    }
                }
                MethodTracer.exit(98050);
            }
        }).subscribe(disposable);
        MethodTracer.exit(100811);
    }

    @Override
    public synchronized void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.enter(100815);
        boolean success = false;
        requesting = false;

        // Only op 4864 replies are handled; when the transport or server check fails, success
        // stays false and the subscriber is restarted with the current refreshInterval.
        if (scene.getOp() == 4864) {
            if (ResponseChecker.INSTANCE.isSuccess(errType, errCode)) {
                success = true;
                GetUsersWidgetScene usersWidgetScene = (GetUsersWidgetScene) scene;
                LZGamePtlbuf.ResponseGetUsersWidget responseGetAllWidgets = ((GetUsersWidgetResponse) usersWidgetScene.reqResp.getResponse()).pbResponse;
                List<AvatarWidgetEntity> newAvatarList = new ArrayList<>();
                // Cache changes happen only when rcode is present and 0; a non-zero rcode still
                // counts as success, so the delay time below is applied and no retry is started.
                if (responseGetAllWidgets.hasRcode() && responseGetAllWidgets.getRcode() == 0) {
                    //更新缓存
                    if (responseGetAllWidgets.getUserWidgetsCount() > 0) {
                        for (LZGamePtlbuf.chatRoomUserWidget userWidget : responseGetAllWidgets.getUserWidgetsList()) {
                            AvatarWidgetEntity avatarWidgetEntity = AvatarWidgetEntity.from(userWidget);
                            newAvatarList.add(avatarWidgetEntity);
                            // requestWidgets later compares this stamp against the expire time;
                            // the entity is already in newAvatarList, which holds the same object.
                            avatarWidgetEntity.updateTime = System.currentTimeMillis();

                            // Only entries with an emotion are written one by one here; all
                            // entries, with or without one, are written again in bulk further
                            // down.
                            if (avatarWidgetEntity.emotion != null) {
                                AvatarWidgetCacheManager.getInstance().putWidget(cacheType, avatarWidgetEntity);
                            }
                        }
                    }
                    //取消userWidgets 为null用户的缓存
                    try {
                        // Ids missing from the reply are treated as having no widget. Example:
                        // request [1, 2, 3], reply has widgets for 1 and 3; 2 < 3, so id 2 is
                        // removed from the cache if present and the listener gets [2]. When the
                        // counts match, no removal runs.
                        if (responseGetAllWidgets.getUserWidgetsCount() < ((GetUsersWidgetScene) scene).userIds.size()) {
                            List<Long> updatedIds = new ArrayList<>();
                            for (int i = 0; i < ((GetUsersWidgetScene) scene).userIds.size(); i++) {
                                boolean exist = false;
                                for (int j = 0; j < responseGetAllWidgets.getUserWidgetsList().size(); j++) {
                                    if (responseGetAllWidgets.getUserWidgetsList().get(j).getUserId() == ((GetUsersWidgetScene) scene).userIds.get(i).longValue()) {
                                        exist = true;
                                        break;
                                    }
                                }
                                long tempUserId = ((GetUsersWidgetScene) scene).userIds.get(i).longValue();

                                if (!exist && AvatarWidgetCacheManager.getInstance().getWidget(cacheType, tempUserId) != null) {
                                    updatedIds.add(tempUserId);
                                    AvatarWidgetCacheManager.getInstance().removeWidget(cacheType, tempUserId);
                                }
                            }
                            if (updatedIds.size() > 0 && listener != null) {
                                listener.onUpdate(updatedIds);
                            }
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                    }
                    if (responseGetAllWidgets.hasCommentListDelaySyncTime()) {
                        AvatarWidgetCacheManager.getInstance().setCommentListDelaySyncTime(cacheType, responseGetAllWidgets.getCommentListDelaySyncTime());
                    }
                }

                //刷新间隔
                int tempRefreshInterval = 0;
                if (responseGetAllWidgets.hasDelayTime()) {
                    tempRefreshInterval = responseGetAllWidgets.getDelayTime();
                }

                if (refreshInterval == 0 || refreshInterval != tempRefreshInterval) {
                    refreshInterval = tempRefreshInterval;
                    if (refreshInterval != 0) {
                        startRefreshTimer();
                    }
                }

                //置位请求
                usersWidgetScene.resetRequest();

                // The interval is saved to the cache before the bulk put, and the listener
                // receives the user id of every entry in the reply, including those stored without
                // an emotion.
                if (!newAvatarList.isEmpty()) {
                    AvatarWidgetCacheManager.getInstance().setRefreshInterval(cacheType, refreshInterval);
                    AvatarWidgetCacheManager.getInstance().putWidgets(cacheType, newAvatarList);
                    List<Long> updatedIds = new ArrayList<>();
                    for (AvatarWidgetEntity avatarWidgetEntity : newAvatarList) {
                        updatedIds.add(avatarWidgetEntity.userId);
                    }
                    if (listener != null) {
                        listener.onUpdate(updatedIds);
                    }
                }
            }

            if (!success) {
                startRefreshTimer();
            }
        }

        MethodTracer.exit(100815);
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    /**
     * 请求头像徽章
     */
    public synchronized void requestWidgets(List<Long> userIdsList) {
        MethodTracer.enter(100810);
        final List<Long> requestIds = new ArrayList<>();
        Map<Long, Long> requestIdMap = new HashMap<>(16);

        for (int i = 0; i < userIdsList.size(); i++) {
            Long userId = userIdsList.get(i);
            // requestIdMap maps each id to itself, so containsValue works as a set lookup and ids
            // repeated in the input are requested once.
            if (requestIdMap.containsValue(userId)) {
                continue;
            }
            if (userId > 0) {
                // 先从内存缓存里面查找，如果有要刷新的才去服务器获取
                if (AvatarWidgetCacheManager.getInstance().getCache(cacheType) != null) {
                    AvatarWidgetEntity cacheEntity = (AvatarWidgetEntity) AvatarWidgetCacheManager.getInstance().getCache(cacheType).get(userId.longValue());
                    long curTime = System.currentTimeMillis();

                    // Example: updateTime 10000, now 70001 and expire time 60000 give an age of
                    // 60001 > 60000, so the id is refetched; an age exactly equal to the expire
                    // time is still served from cache.
                    if (cacheEntity == null || curTime - cacheEntity.updateTime > AvatarWidgetCacheManager.getInstance().getExpireTime(cacheType)) {
                        requestIds.add(userId);
                        requestIdMap.put(userId, userId);
                    }
                } else {
                    requestIds.add(userId);
                    requestIdMap.put(userId, userId);
                }
            }
        }
        if (requestIds.size() > 0) {
            // While a request is outstanding these ids are dropped. The send runs later inside the
            // posted Runnable with the captured requestIds, but requesting is set at once so
            // concurrent callers already see it.
            if (!requesting) {
                MainThreadHelper.INSTANCE.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.enter(96312);
                        GetUsersWidgetScene request = new GetUsersWidgetScene(requestIds, liveId);
                        NetSceneCenter.getInstance().send(request);
                        MethodTracer.exit(96312);
                    }
                });
                requesting = true;
            }
        } else {
            // Called with the caller's full list, including ids that are non-positive or repeated.
            if (listener != null) {
                listener.onUpdate(userIdsList);
            }
        }

        MethodTracer.exit(100810);
    }

    /**
     * Appends without checking for duplicates; requestWidgets removes repeats when the list is
     * sent.
     */
    public void addUserId(long userId) {
        MethodTracer.enter(100812);
        if(userIds == null) {
            userIds = new ArrayList<>();
        }
        userIds.add(userId);
        MethodTracer.exit(100812);
    }

    public void removeUserId(long userId) {
        MethodTracer.enter(100813);
        if (userIds == null) {
            userIds = new ArrayList<>();
        }
        // The long argument is boxed to Long, so List.remove(Object) is chosen and the first
        // matching id is removed, not the element at an index.
        userIds.remove(userId);
        MethodTracer.exit(100813);
    }

    /**
     * Empties the same list object, so a list handed to setUserIds is emptied for its owner too.
     */
    public void clearUserIds() {
        MethodTracer.enter(100814);
        if (userIds != null) {
            userIds.clear();
        }
        MethodTracer.exit(100814);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setListener(AvatarLisenter listener) {
        this.listener = listener;
    }

    /**
     * Changes only where later reads and writes go; the cache registered in the constructor stays
     * registered, and release() releases whichever type is current.
     */
    public void setCacheType(int type) {
        this.cacheType = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Nulls the listener first so no further update reaches the owner, then unregisters from op
     * 4864, releases the current cacheType cache and disposes the subscriber.
     */
    public synchronized void release() {
        MethodTracer.enter(100816);
        listener = null;
        NetSceneCenter.getInstance().removeNetSceneEndListener(4864, this);
        AvatarWidgetCacheManager.getInstance().releaseCache(cacheType);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        MethodTracer.exit(100816);
    }
}
