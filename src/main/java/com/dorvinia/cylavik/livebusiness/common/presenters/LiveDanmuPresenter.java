/*
 * Queues gift-combo danmu items and feeds them into the channels of a LiveDanmuContainer, driven
 * by EventBus events for server gift effects, local gift sends and mini-mode changes. Server items
 * go through addDanmus into normalQueue, where they are merged into a playing or queued combo when
 * possible, sorted by hit count and capped at 100. Local sends go through showLocalHit, which
 * either refreshes a playing layout or puts the item into priorityQueue. dispatchDanmu moves items
 * into idle channels, taking from priorityQueue before normalQueue and using only channel 0 in
 * mini mode. onStop and the delayed resume runnable toggle the stopped flag that gates dispatch.
 */
package com.dorvinia.cylavik.livebusiness.common.presenters;

import android.os.Handler;
import android.os.Looper;

import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import gift.DanmuFullEvent;
import com.dorvinia.cylavik.livebusiness.common.models.events.DanmuSendModeEvent;
import com.dorvinia.cylavik.livebusiness.common.models.events.LiveDanmuMiniEvent;
import com.dorvinia.cylavik.livebusiness.live_gift.view.LiveDanmuContainer;
import com.dorvinia.cylavik.livebusiness.live_gift.view.LiveDanmuLayout;
import com.dorvinia.cylavik.livebusiness.funmode.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.gift.events.LiveDanmuGiftEffectsEvent;
import com.dorvinia.cylavik.livebusiness.gift.events.LiveLocalGiftEffectEvent;
import com.dorvinia.cylavik.livebusiness.gift.models.DanmuItem;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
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
   * Channel count outside mini mode; dispatchToTwoChannels fills at most this many channels per
   * call.
   */
  private static final int MAX_CHANNEL_COUNT = 2;
  private final int defaultMode = 1;
  /**
   * Server effects that carry a live id different from this value are dropped in
   * onReceiveGiftEffects.
   */
  private long liveId;
  /**
   * Server-pushed items, kept sorted by hitCount descending and trimmed to 100 entries by
   * addDanmus.
   */
  private LinkedList<DanmuItem> normalQueue = new LinkedList<>();
  /**
   * Locally sent items; every dispatch drains this queue before touching normalQueue.
   */
  private LinkedList<DanmuItem> priorityQueue = new LinkedList<>();
  /**
   * While true, dispatchDanmu shows nothing; set by onStop and cleared only when the resume path
   * runs.
   */
  private boolean stopped;
  private LiveDanmuContainer danmuContainer;
  /**
   * Lets the first onResume skip the channel reset that later resumes perform.
   */
  private boolean firstShow = true;
  private boolean miniMode = false;

  private Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * o2 minus o1 gives descending order, e.g. hit counts 3 and 10 sort as 10, 3.
   */
  private Comparator hitComparator = new Comparator<DanmuItem>() {
    @Override
    public int compare(DanmuItem o1, DanmuItem o2) {
      return o2.hitCount - o1.hitCount;
    }
  };

  private DanmuListener danmuListener;

  public LiveDanmuPresenter(LiveDanmuContainer danmuContainer, DanmuListener listener) {
    this.danmuContainer = danmuContainer;
    this.danmuListener = listener;
    this.stopped = false;
    this.firstShow = true;
    // Registered here as well, so onStartLogic checks isRegistered before registering again.
    EventBus.getDefault().register(this);
  }

  /**
   * Only normalQueue is checked; items waiting in priorityQueue do not make this return false.
   */
  public boolean isDanmuQueueEmpty() {
    return normalQueue.isEmpty();
  }

  public void clear() {
    if (normalQueue != null) normalQueue.clear();
    if (priorityQueue != null) priorityQueue.clear();
  }

  /**
   * Stopping first pauses the container and cancels a pending resume, so nothing is dispatched
   * while the queues are emptied.
   */
  public void release() {
    onStop();
    clear();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 刷新本地第一排送礼动效
   */
  private void refreshExistingHit(DanmuItem danmuItem) {
    // Copies the latest hitText, hitCount and giftValue onto every queued priority item with the
    // same liveGiftId, so a queued copy shows the current count when it is finally dispatched.
    long liveGiftId = danmuItem.liveGiftId;
    for (DanmuItem queueItem : priorityQueue) {
      if (queueItem != null && queueItem.liveGiftId == liveGiftId) {
        queueItem.hitText = danmuItem.hitText;
        queueItem.hitCount = danmuItem.hitCount;
        queueItem.giftValue = danmuItem.giftValue;
      }
    }
  }

  /**
   * Returns true when the combo was absorbed by channel 0, then channel 1, then the first queued
   * normal item with the same giftId; the queued count only grows, e.g. queued 5 with incoming 3
   * stays 5, incoming 8 becomes 8.
   */
  private boolean tryMergeExistingHit(long giftId, long giftNum) {
    //找到正在播放的队列中的第一个连击动效合并显示
    if (danmuContainer.mergeHit(0, giftId, giftNum)) {
      return true;
    }
    //找到正在播放的队列中的第二个连击动效
    if (danmuContainer.mergeHit(1, giftId, giftNum)) {
      return true;
    }
    //找到槽位中已有连击队列，显示最新连击值
    if(!normalQueue.isEmpty()) {
      for (DanmuItem queueItem : normalQueue) {
        if (queueItem.giftId != -1 && queueItem.giftId == giftId) {
          //合并显示连击动效
          if(giftNum > queueItem.hitCount) {
            queueItem.hitCount = (int)giftNum;
          }
          return true;
        }
      }
    }
    return false;
  }

  public void setMiniMode(boolean miniMode) {
    // Acts only on a real change, so repeated events with the same value neither reset channels
    // nor post DanmuSendModeEvent.
    if (miniMode != this.miniMode) {
      danmuContainer.resetChannels();
      this.miniMode = miniMode;
      danmuContainer.setMiniDanmu(miniMode);
      Logger2.info("DANMU - 发送 isMiniDanmu = %s", miniMode);
      EventBus.getDefault().post(new DanmuSendModeEvent(miniMode));
    }
  }

  public boolean isMiniDanmu() {
    return miniMode;
  }

  public void dispatchDanmu() {
    // The container gets the current mode on every dispatch, even when nothing is queued.
    danmuContainer.setMiniDanmu(miniMode);
    if (!stopped && (normalQueue.size() > 0 || priorityQueue.size() > 0)) {
      if (isMiniDanmu()) {
        dispatchToFirstChannel();
      } else {
        dispatchToTwoChannels();
      }
    } else if (danmuListener != null) {
      // The hide callback fires only when nothing can be shown and the container reports every
      // channel idle.
      if (danmuContainer.isAllChannelIdle()) {
        danmuListener.onDanmuHideListener();
      }
    }
  }

  /**
   * 优先显示priorityQueue中的弹幕
   */
  private void dispatchToFirstChannel() {
    int size = normalQueue.size() + priorityQueue.size();
    // Runs at most once and shows an item only when the empty channel returned is 0.
    for (int i = 0; i < 1 && i < size; i++) {
      int channel = danmuContainer.getEmptyChannle();
      //通道空闲，显示弹幕
      if (channel == 0) {
        LinkedList<DanmuItem> queue = priorityQueue.size() > 0 ? priorityQueue : normalQueue;
        //优先从priorityQueue中取弹幕
        danmuContainer.showDanmu(queue.removeFirst(), channel);
      }
    }
  }

  private void dispatchToTwoChannels() {
    int size = normalQueue.size() + priorityQueue.size();
    // Each pass asks the container for an empty channel; with three queued items at most two
    // passes run, and a pass that gets neither 0 nor 1 removes nothing.
    for (int i = 0; i < MAX_CHANNEL_COUNT && i < size; i++) {
      int channel = danmuContainer.getEmptyChannle();
      //通道空闲，显示弹幕
      if (channel == 0 || channel == 1) {
        LinkedList<DanmuItem> queue = priorityQueue.size() > 0 ? priorityQueue : normalQueue;
        //优先从priorityQueue中取弹幕
        danmuContainer.showDanmu(queue.removeFirst(), channel);
      }
    }
  }

  /**
   * 本地弹幕列表插入一条
   *
   * @param danmu
   */
  public boolean addDanmuToQueue(DanmuItem danmu) {
    // Returns true when channel 0, or channel 1 outside mini mode, can take the item's hitCount;
    // such an item is appended to priorityQueue, flagged addedBySelf, and started directly if the
    // channels are idle.
    boolean isFound = false;
    if (danmu == null) {
      return isFound;
    }
    // 检查弹道是否可以显示该弹幕，迷你模式下只检查第一个弹道
    if (danmuContainer.canShowInChannel(0, danmu.hitCount)) {
      isFound = true;
    } else if (!miniMode && danmuContainer.canShowInChannel(1, danmu.hitCount)) {
      isFound = true;
    }
    if (isFound) {
      //队尾插入一个
      Logger2.debug("LiveHitLayout - addFirstBySelf（）", new Object[0]);
      priorityQueue.addLast(danmu);
      danmu.addedBySelf = true;
      if (miniMode) {
        if (!danmuContainer.isChannelBusy(0)) {
          danmuContainer.startChannel(0);
        } else {
          // Channel 0 is busy, so dispatch only fills a channel that has become empty.
          dispatchDanmu();
        }
      } else if (!danmuContainer.isChannelBusy(0) && !danmuContainer.isChannelBusy(1)) {
        //立刻播放动画
        danmuContainer.startChannel(danmuContainer.getMinLizhiChannel());
      } else {
        // At least one channel is busy; dispatch fills whichever is free.
        dispatchDanmu();
      }
      isFound = true;
    } else {
      // No channel can take it: the item is still queued in priorityQueue unless an item with the
      // same giftId is already there, and false is returned either way.
      Logger2.warn("LiveHitLayout - addFirstBySelf（）else !");
      //确定当前要赠送的礼物是否已在priorityQueue中
      for (DanmuItem item : priorityQueue) {
        if (item != null && item.giftId == danmu.giftId) {
          return false;
        }
      }
      priorityQueue.add(danmu);
    }
    Logger2.info("LiveHitLayout - 结果 %s", isFound);
    return isFound;
  }

  /**
   * 展示该弹道的更新数量
   */
  public void updateChannelHit(long giftId, long giftNum) {
    if (danmuContainer != null) {
      danmuContainer.updateHit(giftId, giftNum);
    }
  }

  /**
   * 显示一串弹幕
   *
   * @param danmuItemList
   */
  public void addDanmus(List<DanmuItem> danmuItemList) {
    if (danmuItemList == null || danmuItemList.isEmpty()) return;
    for (DanmuItem danmu : danmuItemList) {
      // Items flagged skipMerge are queued as they are, without looking for an existing combo.
      if (danmu.skipMerge) {
        //不需要合并连击
        normalQueue.add(danmu);
        continue;
      }
      // A merged item is not queued, because its count was already applied to the playing or
      // queued combo.
      if (!tryMergeExistingHit(danmu.giftId, danmu.hitCount)) {
        if (danmu != null) {
          normalQueue.add(danmu);
        }
      }
    }
    //按连击数降序排序
    Collections.sort(normalQueue, hitComparator);
    // After the sort, removeLast drops the lowest hit counts; e.g. 104 items lose their last 4.
    if (normalQueue.size() > 100) {
      int removeCount = normalQueue.size() - 100;
      for (int i = 0; i < removeCount; i++) {
        normalQueue.removeLast();
      }
    }
    if (normalQueue.size() > 0) {
      dispatchDanmu();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveDanmuMiniEvent(LiveDanmuMiniEvent event) {
    // Mini mode is forced on while FunModeManager reports fun mode, whatever the event carries.
    setMiniMode(event.data.booleanValue() || FunModeManager.getInstance().isFunMode());
  }

  /**
   * Priority 1 makes EventBus deliver this before default-priority subscribers of the same event.
   */
  @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
  public void onLiveLocalGiftEffectEvent(LiveLocalGiftEffectEvent event) {
    Logger2.debug("LiveHitLayout-onLiveLocalGiftEffectEvent() called with: - 弹幕", new Object[0]);
    // Type 3 events are ignored; other events become local items with source 1.
    if (event.type != 3) {
      DanmuItem danmu = DanmuItem.from(event.data);
      danmu.source = 1;
      showLocalHit(danmu);
    }
  }

  /**
   * 处理后台推送的礼物播放事件
   *
   * @param liveGiftEffectsEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDanmuLiveGiftEffectsEvent(LiveDanmuGiftEffectsEvent liveGiftEffectsEvent) {
    onReceiveGiftEffects((List) liveGiftEffectsEvent.data);
  }

  /**
   * 服务端推送送礼信息
   */
  public void onReceiveGiftEffects(List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffects) {
    if (liveGiftEffects == null || liveGiftEffects.isEmpty()) return;
    ArrayList<DanmuItem> danmus = new ArrayList<>();
    for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : liveGiftEffects) {
      // Effects without a live id are accepted; those with one must match the current liveId.
      if (!liveGiftEffect.hasLiveId() ||
          liveGiftEffect.getLiveId() == liveId) {
        DanmuItem danmu = DanmuItem.from(LiveGiftEffect.from(liveGiftEffect));
        if (danmu != null) {
          danmu.source = 0;// 1本地、0网络
          danmus.add(danmu);
        }
      }
    }
    if (!danmus.isEmpty()) {
      addDanmus(danmus);
    }
  }

  /**
   * 显示本地弹幕
   * @param danmu
   */
  public void showLocalHit(DanmuItem danmu) {
    // A new local send with a positive giftId that matches a playing layout only refreshes that
    // layout and the queued priority copies; otherwise it is queued, and DanmuFullEvent reports
    // whether no channel could take it.
    if (danmu != null) {
      //遍历弹幕弹道中是否有与新发的弹幕giftid相同的连击弹幕，如果有了则更新数字就行了，如果没有再添加一条
      LiveDanmuLayout[] danmuLayouts = danmuContainer.getLiveDanmuLayouts();
      LiveDanmuLayout targetDanmuLayout = null;
      if (danmuLayouts != null) {
        for (LiveDanmuLayout danmuLayout : danmuLayouts) {
          //有连击弹幕存在
          if (danmu.giftId > 0 && danmuLayout.currentDanmu != null && danmuLayout.currentDanmu.giftId == danmu.giftId) {
            targetDanmuLayout = danmuLayout;
            break;
          }
        }
      }
      if (targetDanmuLayout != null) {//有连击弹幕存在
        Logger2.debug("LiveHitLayout - 本地连击", new Object[0]);
        targetDanmuLayout.refreshHit(danmu.hitText, 0);
        refreshExistingHit(danmu);
      } else {//没有连击弹幕，添加一条新的到队列
        Logger2.debug("LiveHitLayout - 本地送礼第一下", new Object[0]);
        boolean isAdded = addDanmuToQueue(danmu);
        if (isAdded) {
          Logger2.debug("LiveHitLayout - 弹道未满，不显示BaseLizhiText 数字", new Object[0]);
        } else {
          Logger2.debug("LiveHitLayout - 弹道已满，显示BaseLizhiText 数字", new Object[0]);
        }
        EventBus.getDefault().post(new DanmuFullEvent(!isAdded));
      }
    }
  }

  public long getLiveId() {
    return liveId;
  }

  public void setLiveId(long liveId) {
    this.liveId = liveId;
  }

  /**
   * Same effect as clear.
   */
  public void clearQueues() {
    if (normalQueue != null) normalQueue.clear();
    if (priorityQueue != null) priorityQueue.clear();
  }

  public void onResume() {
    // 非第一次显示时先重置弹道
    if (!firstShow) {
      // Later resumes reset the channels before dispatching again.
      if (danmuContainer != null) danmuContainer.resetChannels();
    }
    firstShow = false;
    // 延迟600ms后再出第一条弹幕
    if (mainHandler != null) {
      // stopped stays true for the 600 ms delay; onStop cancels this runnable if it comes first.
      mainHandler.postDelayed(hideRunnable, 600);
    } else {
      stopped = false;
      if(danmuContainer != null) {
        danmuContainer.resumeDanmu();
      }
      dispatchDanmu();
    }
  }

  /**
   * Clears stopped, resumes the container and dispatches whatever queued up while paused.
   */
  private Runnable hideRunnable = new Runnable() {
    @Override
    public void run() {
      stopped = false;
      if(danmuContainer != null) {
        danmuContainer.resumeDanmu();
      }
      dispatchDanmu();
    }
  };

  @Override
  public void onStartLogic() {
    super.onStartLogic();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  public void onStop() {
    // Cancelling the pending resume keeps a stop that comes soon after a resume from being undone.
    mainHandler.removeCallbacks(hideRunnable);
    stopped = true;
    if (danmuContainer != null) {
      danmuContainer.pauseDanmu();
    }
  }

  @Override
  public void onStopLogic() {
    // Unsubscribes and resets channels, but neither sets stopped nor clears the queues.
    super.onStopLogic();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (danmuContainer != null) {
      danmuContainer.resetChannels();
    }
  }

  /**
   * Called from dispatchDanmu when there is nothing left to show and every channel is idle.
   */
  public interface DanmuListener {
    void onDanmuHideListener();
  }
}
