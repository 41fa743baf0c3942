/*
 * Keeps a queue of gift effects for one view and decides which one to animate next. addEffectList
 * drops incoming effects already covered by a queued one, appends the rest and calls
 * mergePendingEffects. That method regroups the whole queue by transaction id and keeps one
 * highest-weight effect per transaction whose sum beats the sum cached in GiftEffectRecordCache.
 * It sets that effect's count to the difference and re-sorts the queue by weight.
 * showNextGiftEffect pops the head, records its sum and asks the view to animate it; clearDatas
 * records the sums of everything still queued before emptying the queue.
 */
package live.gift.queue;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectRecordCache;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeReceiveGiftContract;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 房间公屏主持人，主播接收礼物Mvp
 *
 */
public class FunModeReceiveGiftPresenter implements LiveIFunModeReceiveGiftContract.IPresenter {

    /**
     * Stays null with the no-argument constructor, yet merging and showing both call view methods,
     * so it must be supplied first.
     */
    public LiveIFunModeReceiveGiftContract.IView view;
    /**
     * Effects waiting to play, head first; after each merge it holds at most one effect per
     * transaction id, in descending weight.
     */
    public List<LiveGiftEffect> effectQueue = new ArrayList<>();
    /**
     * Scratch grouping filled and cleared within mergePendingEffects, so it is empty between
     * calls.
     */
    public HashMap<Long, List<LiveGiftEffect>> pendingByTransaction = new HashMap<>();  //保存多个transactionId礼物特效对象

    public FunModeReceiveGiftPresenter() {
    }

    public FunModeReceiveGiftPresenter(LiveIFunModeReceiveGiftContract.IView view) {
        this.view = view;
    }

    /**
     * 过滤后合并礼物特效
     */
    @Override
    public void addEffectList(List<LiveGiftEffect> effectList) {
        MethodTracer.i(17500);
        // A null or empty list does nothing, not even a merge.
        if (null != effectList && effectList.size() != 0) {
            ///过滤特效队列中已经存在的
            for (int i = 0; i < this.effectQueue.size(); i++) {
                LiveGiftEffect storageEffect = this.effectQueue.get(i);
                for (int j = effectList.size() - 1; j >= 0; j--) {
                    LiveGiftEffect tmp = effectList.get(j);
                    if (tmp.getTransactionId() == storageEffect.getTransactionId() &&
                            (tmp.getTimestamp() <= storageEffect.getTimestamp())) {
                        effectList.remove(tmp);
                    }
                }
            }

            if (effectList.size() == 0) {
                MethodTracer.o(17500);
                return;
            } else {
                // Survivors join the queue and the caller's list is emptied, so the caller must
                // not rely on its contents afterwards.
                this.effectQueue.addAll(effectList);
                effectList.clear();
            }
            /**
             *  处理合并要求（同一个transactionId,取相同sum最早送达的特效对象，取不同sum下权重最大的特效对象，同一个transactionId的最大sum其送礼起始值不能被过滤）
             *
             *  我们播放的剩余数量从上一次数量开始记录
             *  1  数量不大于已记录数量的不播放；
             *  2  大于已记录数量的进行权重处理，次数取权重最大值播放
             */
            mergePendingEffects();
        }
        MethodTracer.o(17500);
    }

    /**
     * 清理数据
     */
    @Override
    public void clearDatas() {
        MethodTracer.i(17501);
        stopTimer();
        // Must run before the clear, because it reads the queued effects.
        commitRepeatSums();
        this.effectQueue.clear();
        MethodTracer.o(17501);
    }

    /**
     * 播放下一个礼物特效
     */
    @Override
    public void showNextGiftEffect() {
        MethodTracer.i(17502);
        List<LiveGiftEffect> effectQueue = this.effectQueue;
        if (effectQueue.size() > 0) {
            // The head is removed even if it cannot be shown; an effect without a repeat effect is
            // discarded without animating.
            LiveGiftEffect effect = effectQueue.remove(0);
            if (effect != null && effect.getLiveGiftRepeatEffect() != null) {
                GiftEffectRecordCache.getInstance().recordSum(effect.getTransactionId(), effect.getLiveGiftRepeatEffect().getSum());
                view.startAnim(effect);
            }
        }
        MethodTracer.o(17502);
    }

    @Override
    public LiveGiftEffect getNextEffect() {
        MethodTracer.i(17503);
        if (this.effectQueue.size() > 0) {
            LiveGiftEffect liveGiftEffect = this.effectQueue.get(0);
            MethodTracer.o(17503);
            return liveGiftEffect;
        }
        MethodTracer.o(17503);
        return null;
    }

    @Override
    public void startUserSendAnim() {
    }

    @Override
    public void startTimer() {
    }

    @Override
    public void stopTimer() {
    }

    /**
     * 提交剩余礼物特效送礼数 到成功列表
     */
    public final void commitRepeatSums() {
        MethodTracer.i(17504);
        Iterator<LiveGiftEffect> iterator = this.effectQueue.iterator();
        while (iterator.hasNext()) {
            LiveGiftEffect effect = iterator.next();
            if (effect.getLiveGiftRepeatEffect() != null) {
                GiftEffectRecordCache.getInstance().recordSum(effect.getTransactionId(), effect.getLiveGiftRepeatEffect().getSum());
            }
        }
        MethodTracer.o(17504);
    }

    /**
     * Rebuilds effectQueue from scratch. Example: transaction 7 is queued with sums 3 (weight 1)
     * and 8 (weight 2) and a cached sum of 5. Sum 3 fails the filter and sum 8 wins; if
     * shouldUpdateSum allows it, its count becomes 8 - 5 = 3 and it is the only entry for 7.
     */
    public final void mergePendingEffects() {
        MethodTracer.i(17505);
        List<LiveGiftEffect> pendingEffects;
        for (int i = 0; i < effectQueue.size(); i++) {
            long transactionId = effectQueue.get(i).getTransactionId();
            if (pendingByTransaction.containsKey(transactionId)) {
                pendingEffects = pendingByTransaction.get(transactionId);
            } else {
                pendingEffects = new ArrayList<>();
                pendingByTransaction.put(transactionId, pendingEffects);
            }
            /* 权重处理时，数量 大于 已记录数量，表示当前 权重数据有效，需要添加到用于权重处理的集合中 */
            if (effectQueue.get(i).getLiveGiftRepeatEffect() != null && effectQueue.get(i).getLiveGiftRepeatEffect().getSum() > GiftEffectRecordCache.getInstance().getSum(transactionId)) {
                pendingEffects.add(effectQueue.get(i));
            }
        }
        // Every queued effect is now either grouped or dropped, so the queue can be refilled with
        // one winner per group.
        effectQueue.clear();

        for (HashMap.Entry<Long, List<LiveGiftEffect>> entry : pendingByTransaction.entrySet()) {
            List<LiveGiftEffect> list = entry.getValue();
            if (list.size() == 0) continue;
            /*
            按规则一，同一个送礼Transaction Id下，相同的sum只保留一个最早送达的礼物
             */
            removeSameSumDuplicates(list);
            /*
            按规则二，同一个送礼Transaction Id下，不相同的sum要按礼物weight进行排序，按权重高的优先展示的方式处理
             */
            Collections.sort(list, new GiftEffectWeightComparator());
            // After the descending sort the first entry has the highest weight; equal weights keep
            // their list order because Collections.sort is stable.
            LiveGiftEffect maxEffect = list.get(0);
            /*
            按规则三，同一个Transaction Id下任一特效为起始类型或已合并起始类型时，标记到权重最大的特效上
             */
            if (!GiftEffectRecordCache.getInstance().shouldUpdateSum(maxEffect.getTransactionId(), maxEffect.getLiveGiftRepeatEffect().getSum()))
                continue;
            for (int i = 0; i < list.size(); i++) {
                LiveGiftEffect effect = list.get(i);
                // A type 1 effect or an earlier merged start mark on any member is carried over to
                // the winner, so merging does not lose it.
                if (effect.getLiveGiftRepeatEffect().getType() == 1 || effect.isHadMergedStartType()) {
                    maxEffect.setHadMergedStartType(true);
                }
            }

            int lastSum = GiftEffectRecordCache.getInstance().getSum(maxEffect.getTransactionId());
            Logz.tag("FunModeReceiveGiftPresenter").d("maxEffect.getLiveGiftRepeatEffect().getSum()-lastSum====" + (maxEffect.getLiveGiftRepeatEffect().getSum() - lastSum));
            // The count is the increment beyond the cached sum; for example, sum 25 with a cached
            // 10 gives 15.
            maxEffect.getLiveGiftRepeatEffect().setCount(maxEffect.getLiveGiftRepeatEffect().getSum() - lastSum);   //差值计算
            effectQueue.add(maxEffect);
        }

        pendingByTransaction.clear();
        GiftEffectWeightComparator comparator = new GiftEffectWeightComparator();
        Collections.sort(effectQueue, comparator);

        // Plays automatically only while the view reports not visible; otherwise the head waits
        // for a later showNextGiftEffect call.
        if (effectQueue.size() != 0 && !view.isVisable()) {
            showNextGiftEffect();
        }
        MethodTracer.o(17505);
    }

    /**
     * Keeps the first occurrence of each sum in list order and removes later ones; scanning j
     * downward leaves the indices below j untouched. Example: sums [5, 7, 5, 7] become [5, 7].
     */
    public void removeSameSumDuplicates(List<LiveGiftEffect> list) {
        MethodTracer.i(17506);
        for (int i = 0; i < list.size() - 1; i++) {
            LiveGiftEffect one = list.get(i);
            for (int j = list.size() - 1; j > i; j--) {
                LiveGiftEffect two = list.get(j);
                if (two.getLiveGiftRepeatEffect().getSum() == one.getLiveGiftRepeatEffect().getSum()) {
                    list.remove(j);
                }
            }
        }
        MethodTracer.o(17506);
    }

    /**
     * Orders effects by weight, highest first, and returns 0 on ties, leaving tie order to the
     * sort's stability. It is a raw Comparator, so any element that is not a LiveGiftEffect fails
     * with ClassCastException.
     */
    public class GiftEffectWeightComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            MethodTracer.i(17499);
            LiveGiftEffect giftEffect1 = (LiveGiftEffect) object1;
            LiveGiftEffect giftEffect2 = (LiveGiftEffect) object2;
            int value = compareWeight(giftEffect1, giftEffect2);
            MethodTracer.o(17499);
            return value;
        }

        public int compareWeight(LiveGiftEffect giftEffect1, LiveGiftEffect giftEffect2) {
            MethodTracer.i(17498);
            double weight1 = giftEffect1.getWeight();
            double weight2 = giftEffect2.getWeight();
            if (weight1 > weight2) {
                MethodTracer.o(17498);
                return -1;
            } else if (weight1 < weight2) {
                MethodTracer.o(17498);
                return 1;
            } else {
                MethodTracer.o(17498);
                return 0;
            }
        }

    }
}
