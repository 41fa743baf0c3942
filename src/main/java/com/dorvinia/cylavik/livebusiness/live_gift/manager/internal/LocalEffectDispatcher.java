/*
 * Holds live gift effects by transaction id until the combo has ended and their package is
 * reported ready, then passes them to the listener. dispatchEffect releases at once when the end
 * click arrives with the package already ready, and otherwise stores the effect. Ready notices
 * come as EventBus events on the main thread and release pending effects only if the end click
 * already happened. The constructor registers on the default EventBus, so release() must be called
 * to unregister and drop pending effects.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.manager.internal;

import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import live.floatsvga.LabeledItem;
import app.effect3.PlayEffectLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要在明确执行 release() 释放方法
 * 执行创建后请注意在合适位置执行释放，否则可能导致 需求出现异常
 */
public class LocalEffectDispatcher {

    public static final String TAG = "LocalEffectDispatcher";

    public interface OnDispatcherListener {
        void onReDispatcher(String source, LiveGiftEffect liveGiftEffect);
    }

    /**
     * May be null; redispatchPackage then leaves matching effects in the map instead of removing
     * them.
     */
    public OnDispatcherListener listener;

    // 需要延迟发送的通知（礼物组件）
    public Map<Long, LiveGiftEffect> needReDispatchEffects = new ConcurrentHashMap<>();
    /**
     * Ids of packages reported ready; the contains check keeps them unique, and an id is removed
     * only when its event arrives after the end click.
     */
    public List<Long> readyPackageIds = new ArrayList<>();

    /**
     * 是否点击结束了
     */
    public boolean endClicked = false;

    public LocalEffectDispatcher() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public OnDispatcherListener getListener() {
        return listener;
    }

    /**
     * Unregisters and drops pending effects; readyPackageIds, endClicked and the listener keep
     * their values.
     */
    public void release() {
        MethodTracer.begin(80990);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        needReDispatchEffects.clear();
        MethodTracer.end(80990);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(LabeledItem event) {
        MethodTracer.begin(80986);
        if (event != null && (Long) event.data > 0) {
            PlayEffectLogger.log("LocalEffectDispatcher onBigLiveGiftEffectsEvent %s", event.data);
            //需要保存已经下载好的包
            if ( !readyPackageIds.contains(event.data)) {
                readyPackageIds.add((Long) event.data);
            }
            if (endClicked)  { //点击已结束时立即发出，不再延迟
                redispatchPackage(event.getLabel(), (Long) event.data);
                // The argument is not an int, so List.remove(Object) is chosen and the id value is
                // removed rather than an index.
                readyPackageIds.remove(event.data);
            }
        }
        MethodTracer.end(80986);
    }

    public void setListener(OnDispatcherListener listener) {
        this.listener = listener;
    }

    /**
     * Releases each pending effect whose positive package id equals packageId, removing it by
     * transaction id; effects with package id 0 or less are never released here. Removing while
     * iterating works because the map is created as a ConcurrentHashMap.
     */
    private void redispatchPackage(String source, long packageId) {
        MethodTracer.begin(80987);
        Collection<LiveGiftEffect> values = needReDispatchEffects.values();
        for (LiveGiftEffect liveGiftEffect : values) {
            long pid = liveGiftEffect.getPackageId();
            if (pid > 0) {
                if (pid == packageId) {
                    if (listener != null) {
                        // remove returns the stored instance, which may carry a combo sum merged
                        // in by storePendingEffect.
                        listener.onReDispatcher(source, needReDispatchEffects.remove(liveGiftEffect.getTransactionId()));
                    }
                }
            }
        }
        MethodTracer.end(80987);
    }

    /**
     * 添加需要重新分发的特效，已存在的交易会同步连击数
     *
     * @param isEndClicked   是否点击了结束
     */
    public void dispatchEffect(String source, LiveGiftEffect liveGiftEffect,
                               final boolean isEndClicked) {
        MethodTracer.begin(80988);
        if (liveGiftEffect == null) {
            MethodTracer.end(80988);
            return;
        }
        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG, "addLocalReDispatchEffects", "liveGiftEffect = %s, isEndClicked = %s", liveGiftEffect.toString(), isEndClicked);
        //连击结束且包已下载好时立即分发，否则存储到待分发
        if (isEndClicked && readyPackageIds.contains(liveGiftEffect.getPackageId())) {
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG, "addLocalReDispatchEffects", "\u8fde\u51fb\u7ed3\u675f\uff0c\u4e14\u7279\u6548\u5df2\u4e0b\u8f7d\u5b8c\u6210");
            endClicked = true;
            redispatchPackage(source, liveGiftEffect.getPackageId());
        } else if (!isEndClicked) {
            endClicked = false;
            Logz.d("==needReDispatcherEffectMap===%s", needReDispatchEffects.toString());
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG, "addLocalReDispatchEffects", "\u8fde\u51fb\u672a\u7ed3\u675f\uff0c\u5b58\u50a8\u5230\u5f85\u5206\u53d1");
            storePendingEffect(liveGiftEffect);
        } else {
            boolean needDelay = true;
            Logz.d("==DownloadDecisioner.netWeakOpt==%s", needDelay);
            endClicked = true;
            PlayEffectLogger.log("LocalEffectDispatcher endClick! but download not finish",
                    liveGiftEffect.getPackageId());
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog(TAG, "addLocalReDispatchEffects", "\u8fde\u51fb\u5df2\u7ed3\u675f\uff0c\u4f46\u8fd8\u6ca1\u4e0b\u8f7d\u5b8c\u6210\uff0c\u5b58\u50a8\u5230\u5f85\u5206\u53d1");
            storePendingEffect(liveGiftEffect);
        }
        MethodTracer.end(80988);
    }


    /**
     * A repeated transaction keeps the first stored instance and only copies the combo sum; e.g.
     * transaction 7 stored with sum 3, then passed with sum 5, ends up stored with sum 5.
     */
    private void storePendingEffect(LiveGiftEffect liveGiftEffect) {
        MethodTracer.begin(80989);
        if (needReDispatchEffects.containsKey(liveGiftEffect.getTransactionId())) {
            // 已存在同一交易，同步该交易待分发特效的连击数
            LiveGiftEffect repeatEffect = needReDispatchEffects.get(liveGiftEffect.getTransactionId());
            repeatEffect.getLiveGiftRepeatEffect().setSum(liveGiftEffect.getLiveGiftRepeatEffect().getSum());
        } else {
            needReDispatchEffects.put(liveGiftEffect.getTransactionId(), liveGiftEffect);
        }
        MethodTracer.end(80989);
    }
}
