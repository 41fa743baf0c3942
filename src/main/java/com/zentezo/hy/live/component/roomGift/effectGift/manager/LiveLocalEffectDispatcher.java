/*
 * Holds local gift effects back until their package has finished downloading and the combo click
 * has ended, then hands them to a listener. dispatchEffect either stores an effect keyed by
 * transaction id or, when the click has ended and the package is known to be downloaded, flushes
 * all stored effects of that package. The EventBus download event records the package id and
 * flushes at once if the click has already ended. clickEnded is shared state, set by the latest
 * dispatchEffect call and read by the event handler. The constructor registers with EventBus, and
 * release unregisters and clears the pending map.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.effect3.PlayEffectLogger;
import live.floatsvga.LabeledItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveLocalEffectDispatcher {

    /**
     * Pending effects keyed by transaction id. It is a ConcurrentHashMap, so entries can be
     * removed while its values are being iterated.
     */
    public Map<Long, LiveGiftEffect> effectsMap = new ConcurrentHashMap<>();
    /**
     * Package ids reported as downloaded. The event handler removes an id after flushing it, but a
     * flush from dispatchEffect leaves the id in place.
     */
    public List<Long> packageIds = new ArrayList<>();
    public OnDispatcherListener listener;
    public boolean clickEnded = false;

    /**
     * 复用礼物分发器接口
     *
     * @param key          Label
     * @param liveGiftEffect 特效
     * @param isEndClicked 结束点击
     */
    public void dispatchEffect(String key, LiveGiftEffect liveGiftEffect, boolean isEndClicked) {
        MethodTracer.i(15011);
        if (liveGiftEffect == null) {
            MethodTracer.o(15011);
            return;
        }
        BasicGlobalCheckAnalysisManager.get().postAnalysisLog("LocalEffectDispatcher", "addLocalReDispatchEffects", "liveGiftEffect = %s, isEndClicked = %s", liveGiftEffect.toString(), isEndClicked);

        // On this branch the incoming effect itself is not stored. It reaches the listener only if
        // an earlier call already stored an effect with the same transaction id.
        if (isEndClicked && packageIds.contains(liveGiftEffect.getPackageId())) {  //点击结束，且已下载完成
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog("LocalEffectDispatcher", "addLocalReDispatchEffects", "连击结束，且特效已下载完成");
            clickEnded = true;
            dispatchPendingEffects(key, liveGiftEffect.getPackageId());
        } else if (!isEndClicked) { //点击中,存储到待分发队列
            clickEnded = false;
            Logz.i("==needReDispatcherEffectMap===%s", effectsMap.toString());
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog("LocalEffectDispatcher", "addLocalReDispatchEffects", "连击未结束，存储到待分发");
            storePendingEffect(liveGiftEffect);
        } else {  //点击结束，但是没有下载完成
            clickEnded = true;
            PlayEffectLogger.log("LocalEffectDispatcher endClick! but download not finish", liveGiftEffect.getPackageId());
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog("LocalEffectDispatcher", "addLocalReDispatchEffects", "连击已结束，但还没下载完成，存储到待分发");
            storePendingEffect(liveGiftEffect);
        }
        MethodTracer.o(15011);
    }

    /**
     * 存储到待分发队列
     *
     * @param liveGiftEffect
     */
    public final void storePendingEffect(LiveGiftEffect liveGiftEffect) {
        MethodTracer.i(15012);
        // A repeated transactionId does not add a second entry. The new sum is written onto the
        // cached effect of that transaction instead.
        LiveGiftEffect cached = effectsMap.get(liveGiftEffect.getTransactionId());
        // Calls with sums 3 and then 7 for one transaction leave a single entry with sum 7. The
        // first effect object is kept, along with its other fields.
        if (cached != null) { //已存在相同TransactionId
            // 更新缓存动效的数量，以最后一次的数量为准
            cached.getLiveGiftRepeatEffect().setSum(liveGiftEffect.getLiveGiftRepeatEffect().getSum());
        } else {
            effectsMap.put(liveGiftEffect.getTransactionId(), liveGiftEffect);
        }
        MethodTracer.o(15012);
    }


    /**
     * 同一个包下载完成之后，分发所有待处理本地特效
     *
     * @param packageId 下载完成的packageId
     */
    public final void dispatchPendingEffects(String Label, long packageId) {
        MethodTracer.i(15010);
        Iterator<LiveGiftEffect> iterator = effectsMap.values().iterator();
        while (iterator.hasNext()) {
            LiveGiftEffect entrySet = iterator.next();
            long cachePackageId = entrySet.getPackageId();
            // Only positive package ids match, so effects with id 0 or below stay pending until
            // release. Without a listener nothing is removed, and the effects wait for a later
            // flush.
            if (cachePackageId > 0 && cachePackageId == packageId) {
                if (listener != null) {
                    // Removing through the map instead of the iterator works because
                    // ConcurrentHashMap iterators are weakly consistent and don't throw on
                    // concurrent changes.
                    LiveGiftEffect effect = effectsMap.remove(entrySet.getTransactionId());
                    listener.onReDispatcher(Label, effect);
                }
            }
        }
        MethodTracer.o(15010);
    }

    public void release() {
        MethodTracer.i(15013);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        effectsMap.clear();
        MethodTracer.o(15013);
    }


    /**
     * Registering on construction means each instance receives download events until release is
     * called.
     */
    public LiveLocalEffectDispatcher() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 下载完成结果返回
     *
     * @param labeledItem 记录packageId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(LabeledItem labeledItem) {
        MethodTracer.i(15009);
        if (labeledItem != null && (Long) labeledItem.data > 0) {
            PlayEffectLogger.log("LocalEffectDispatcher onBigLiveGiftEffectsEvent %s", labeledItem.data);
            if (!packageIds.contains(labeledItem.data)) {
                packageIds.add((Long) labeledItem.data);
            }
            // While the click is still going, the id is kept so that a later end-click call to
            // dispatchEffect can flush at once. Otherwise the package is flushed under the event's
            // label and its id is dropped.
            if (clickEnded) {
                dispatchPendingEffects(labeledItem.getLabel(), (Long) labeledItem.data);
                packageIds.remove(labeledItem.data);
            }
        }
        MethodTracer.o(15009);
    }

    public void setOnDispatcherListener(OnDispatcherListener listener) {
        this.listener = listener;
    }

    public interface OnDispatcherListener {
        void onReDispatcher(String Label, LiveGiftEffect liveGiftEffect);
    }

}
