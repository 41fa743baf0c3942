/*
 * Fetches per-user widget data for a list of user ids, caches the results in AvatarWidgetManager
 * under cacheKey, and tells a listener which ids are ready. requestUserWidgets drops duplicates,
 * non-positive ids and ids whose cached entry is still fresh. If any ids remain and no request is
 * in flight, it queues a GetUsersWidgetScene on a background executor. The result comes back in
 * end(), which the constructor registers for op 4864. end() fills the cache, stores the delays the
 * server sends, and may start a one-shot timer through scheduleRefresh that later calls
 * requestUserWidgets with userIds. The requesting flag, pollObserver and delayTime are shared by
 * these paths, mostly under the presenter's monitor.
 */
package com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers;

import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.common.base.models.bean.social.ChatRoomUserWidget;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;
import com.dorvinia.cylavik.livebusiness.widget.models.network.scene.GetUsersWidgetScene;
import com.dorvinia.cylavik.livebusiness.widget.models.network.response.GetUsersWidgetResponse;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.observers.d_2;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AvatarWidgetPresenter implements ITNetSceneEnd {

  /**
   * The timer re-requests this list. setUserIds replaces it, and addUserId, removeUserId and
   * clearUserIds edit it in place.
   */
  private List<Long> userIds = new ArrayList<>();//需要请求的用户id数组
  private int cacheKey = 1001; //缓存key
  private boolean autoRefresh = true;//是否自动定时刷新。
  private int delayTime;//定时刷新时间
  /**
   * Set when a scene is handed to the executor and cleared at the start of end(). While it is
   * true, calls that need a fetch do nothing.
   */
  private boolean requesting = false;
  /**
   * Passed with the id list to every GetUsersWidgetScene. It keeps the default 0 until setUserId
   * is called.
   */
  private long userId;
  private d_2 pollObserver;//轮询定时器。

  public AvatarWidgetPresenter(int cacheKey) {
    this.cacheKey = cacheKey;
    AvatarWidgetManager.getInstance().register(cacheKey, new AvatarWidgetManager.WidgetHandler());
    NetSceneQueue.getInstance().addListener(4864, this);
  }


  /**
   * 定时刷新
   * 如果设置了自动刷新，则根据该delay时间定时刷新数据。
   */
  private void scheduleRefresh() {
    // Any pending timer is disposed first, so at most one is pending at a time.
    if (pollObserver != null && !pollObserver.isDisposed()) {
      pollObserver.dispose();
    }
    // With autoRefresh off, the old timer is still disposed but no new one starts.
    if (!autoRefresh) {
      return;
    }
    //间隔一定时间后刷新数据
    pollObserver= new d_2() {
      @Override
      public void onNext(Object o) {
        // Each timer fires once. A new one is started only from end(): on failure, or after a
        // successful response with a nonzero delay.
        if (userIds != null && !userIds.isEmpty()) {
          requestUserWidgets(userIds);
        }
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    };
    // Captured so the cleanup below clears the field only if it still holds this timer, not a
    // newer one started by a later call.
    final d_2 observer = pollObserver;
    Observable.r(delayTime, TimeUnit.MILLISECONDS)
        .a(Schedulers.b())
        .d(new Action() {
          @Override
          public void run() throws Exception {
            // Uses the same monitor as end() and requestUserWidgets, so the field is not cleared
            // while they replace it.
            synchronized (AvatarWidgetPresenter.this) {
              if (pollObserver == observer) {
                pollObserver = null;
              }
            }
          }
        }).subscribe(pollObserver);

  }


  /**
   * Scene end.
   *
   * @param errType  the error type        错误类型
   * @param errCode  the error code
   * @param errMsg   the err msg       接口返回的错误信息
   * @param scene    the scene
   */
  @Override
  public synchronized void end(int errType, int errCode, String errMsg, NetScene scene) {
    // Reset before the op check, so the next request is allowed however the scene ended.
    requesting = false;
    if (scene.getOp() == 4864) {
      boolean success = false;
      // Example: errType 4 with errCode 10 counts as success, while errType 1 never does.
      if ((errType == 0 || errType == 4) && errCode < 246) {
        success = true;
      }

      if (success) {
        GetUsersWidgetScene gueScene = (GetUsersWidgetScene) scene;
        LZGamePtlbuf.ResponseGetUsersWidget responseGetUsersWidget =
            ((GetUsersWidgetResponse) gueScene.reqResp.getResponse()).pbResp;
        List<ChatRoomUserWidget> userWidgetList = new ArrayList<>();
        // Widgets are copied only when rcode is present and zero. Otherwise the list stays empty,
        // but the delay below is still read.
        if (responseGetUsersWidget.hasRcode() && responseGetUsersWidget.getRcode() == 0) {
          if (responseGetUsersWidget.getUserWidgetsCount() > 0) {
            for (LZGamePtlbuf.chatRoomUserWidget userWidget : responseGetUsersWidget
                .getUserWidgetsList()) {
              ChatRoomUserWidget chatRoomUserWidget = ChatRoomUserWidget.copyFrom(userWidget);
              // The same object is added to the list and to the cache, so the addTime set next is
              // visible through both.
              userWidgetList.add(chatRoomUserWidget);
              //赋值加入时间
              chatRoomUserWidget.addTime = System.currentTimeMillis();

              // Only entries that have a widget are stored one by one. The whole list, including
              // entries without one, goes to addWidgets below.
              if (chatRoomUserWidget.widget != null) {
                //将小装扮存起来，同时存入添加时间。后续取出时会验证超时时间来决定是否进行刷新数据
                AvatarWidgetManager.getInstance().addWidget(cacheKey, chatRoomUserWidget);
              }
            }
          }
          if (responseGetUsersWidget.hasCommentListDelaySyncTime()) {
            AvatarWidgetManager.getInstance()
                .setCommentDelay(cacheKey, responseGetUsersWidget.getCommentListDelaySyncTime());
          }
        }
        //获取自动刷新时间，用于每delay时间后自动刷新实现。
        int delay = 0;
        if (responseGetUsersWidget.hasDelayTime()) {
          delay = responseGetUsersWidget.getDelayTime();
        }
        // Every response stores its delay and, when it is nonzero, restarts the timer with it.
        delayTime = delay;
        if (delay != 0) {
          scheduleRefresh();
        }

        gueScene.finish();
        // The refresh delay is saved only when at least one widget came back.
        if (!userWidgetList.isEmpty()) {
          //将刷新delay时间保存，后续方便获取
          AvatarWidgetManager.getInstance().setRefreshDelay(cacheKey, delayTime);
          AvatarWidgetManager.getInstance().addWidgets(cacheKey, userWidgetList);
          //将userWidgetList转换为用户id list。接口的回调接口要求。
          List<Long> ids = new ArrayList<>();
          for (ChatRoomUserWidget userWidget : userWidgetList) {
            ids.add(userWidget.userId);
          }
          //接口的回调不需要用户对象，而是需要用户的id
          if (listener != null) {
            listener.onUpdate(ids);
          }
        }

      }
      // Restarts the timer with the last known delayTime, once a nonzero one is known.
      if (!success && delayTime != 0) {
        //如果接口请求失败了，重新调度定时器。
        scheduleRefresh();
      }

    }
  }

  public void setUserIds(List<Long> userIds) {
    this.userIds = userIds;
  }

  /**
   * 请求用户的小装扮，请求的接口为getUsersWidget接口
   *
   * 如果判断传进来的用户数组是否在缓存中，如果已经在缓存中且没有过期则不需要请求接口。
   * @param usersId 用户ids  如果为空，则不进行接口请求。
   */
  public synchronized void requestUserWidgets(List<Long> usersId) {
    // Final so the executor's runnable can read it after this method returns.
    final List<Long> toRequest = new ArrayList<>();

    //去除传进来的集合里有相同的id
    HashMap<Long, Long> existMap = new HashMap<>(16);
    for (int i = 0; i < usersId.size(); i++) {
      Long userId = usersId.get(i);
      //如果已经加入需要请求的用户id集合，则不需要加入了。或者这个id小于等于0
      if (existMap.containsValue(userId) || userId <= 0) {
        continue;
      }
      //传进来的id和缓存对比
      if (AvatarWidgetManager.getInstance().getCache(cacheKey) != null) {
        ChatRoomUserWidget chatRoomUserWidget =
            (ChatRoomUserWidget) AvatarWidgetManager.getInstance().getCache(cacheKey).get(userId);
        long currentTime = System.currentTimeMillis();
        //如果在缓存中没有找到或者已经过期
        if (chatRoomUserWidget == null ||
            currentTime - chatRoomUserWidget.addTime > AvatarWidgetManager.getInstance()
                .getExpireTime(cacheKey)) {
          toRequest.add(userId);
          existMap.put(userId, userId);
        }
      } else {
        toRequest.add(userId);
        existMap.put(userId, userId);
      }
    }

    //只要还有id需要请求，才去执行网络请求
    if (toRequest.size() > 0) {
      // While a request is in flight, these ids are not queued and the listener is not called for
      // them.
      if (!requesting) {
        TaskExecutor.INSTANCE.execute(new Runnable() {
          @Override
          public void run() {
            GetUsersWidgetScene scene =
                new GetUsersWidgetScene(toRequest, userId);
            NetSceneQueue.getInstance().doScene(scene);
          }
        });
        requesting = true;
      }
    } else {
      //让传进来的每个userid进行显示，因为他们在缓存中且在有效期内
      if (listener != null) {
        // The listener gets the list as passed, including duplicates and non-positive ids.
        listener.onUpdate(usersId);
      }
    }
  }

  public void removeUserId(long userId) {
    if (userIds == null) {
      userIds = new ArrayList<>();
    }
    // The long is boxed, so this calls remove(Object) and drops the first matching id, not an
    // index.
    userIds.remove(userId);
  }

  private AvatarLisenter listener;

  /**
   * Unregisters from the scene queue, clears this key's cache and stops the timer. A scene already
   * queued still runs.
   */
  public synchronized void release() {
    listener = null;
    NetSceneQueue.getInstance().removeListener(4864, this);
    AvatarWidgetManager.getInstance().clear(cacheKey);
    if (pollObserver != null && !pollObserver.isDisposed()) {
      pollObserver.dispose();
    }
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  public void setCacheKey(int cacheKey) {
    this.cacheKey = cacheKey;
  }

  public void addUserId(long userId) {
    if (userIds == null) {
      userIds = new ArrayList<>();
    }
    userIds.add(userId);
  }

  public void clearUserIds() {
    if (userIds != null) {
      userIds.clear();
    }
  }

  public void setListener(AvatarLisenter listener) {
    this.listener = listener;
  }

  public interface AvatarLisenter {
    void onUpdate(List<Long> userIds);
  }
}
