/*
 * Takes batches of protobuf gift effects and first drops blacklisted effects and rocket effects,
 * according to config and user settings. Each remaining effect then goes into a regular list, an
 * optional waterfall list or a big-effect list, and each non-empty list is posted as its own
 * EventBus event. Only effects for the live id set through setLiveId are routed, and only if the
 * logged-in user did not send them and GiftEffectCounterCache accepts them. A big effect whose
 * resource is not yet downloaded goes to the regular list and is also parked in
 * needReDispatcherEffects under its effect id. When a LabeledItem event later arrives with that
 * id, the parked list is posted as a big-effect event; the constructor registers on EventBus and
 * release unregisters and empties the parked effects.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

import android.text.TextUtils;

import com.zentezo.hy.base.common.manager.BasicGlobalCheckAnalysisManager;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.effect.bean.BasicEffectResourceInfoBean;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.rds.manager.LiveRdsEffectManager;
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil;
import com.zentezo.hy.live.component.roomGift.effectGift.util.PendingEffectQueue;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingQuickGiftEffectEvent;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import gift.BigLiveGiftEffectsEvent;
import gift.LiveGiftEffectsEvent;
import app.session.SessionUserChecker;
import live.analytics.RechargeDialogUtil;
import live.floatsvga.LabeledItem;
import live.util.EnergyOptimizer;
import live.util.LivePrefs;
import effect.GiftEffectsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGiftEffectDispatcher {

    // 下载未完成的礼物特效缓存，key 为特效ID
    public Map<Long, List<LZModelsPtlbuf.liveGiftEffect>> needReDispatcherEffects = new HashMap<>();

    /** 为 true 时不分发任何特效 */
    public boolean disabled = false;
    /** 是否额外发送 LiveGiftEffectsEvent */
    public boolean mergeEnabled;
    /** 当前登录用户UID*/
    public long userId;
    /** 当前直播间LiveId*/
    public long liveId;

    /**
     * The user id is read once here; if the session is not logged in or the lookup throws, userId
     * stays 0. The isRegistered check avoids a second registration, which EventBus rejects, and
     * registering is what lets onBigLiveGiftEffectsEvent receive LabeledItem events.
     */
    public LiveGiftEffectDispatcher() {
        initUserId();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Does nothing unless the new download path is on. Stored entries match when their
     * transactionId plus offset equals that of the given effect; the constant is added on both
     * sides, so it does not change which entries match.
     */
    public final void removePendingEffect(long packageId, LZModelsPtlbuf.liveGiftEffect liveGiftEffect) {
        if (!RechargeDialogUtil.isUserNewDownloadWay()) {
            return;
        }

        if (needReDispatcherEffects.containsKey(packageId)) {
            List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffectList = needReDispatcherEffects.get(packageId);
            if (liveGiftEffectList != null) {
                for (int i = 0; i < liveGiftEffectList.size(); i++) {
                    LZModelsPtlbuf.liveGiftEffect liveGiftEffect1 = liveGiftEffectList.get(i);
                    if (liveGiftEffect1.getTransactionId() + liveGiftEffect1.getOffset() + 100000 ==
                            liveGiftEffect.getTransactionId() + liveGiftEffect.getOffset() + 100000) {
                        // Decrementing i after a removal re-checks the element that shifted into
                        // this index, so adjacent matches are all removed rather than every other
                        // one.
                        liveGiftEffectList.remove(i--);
                        Logz.e("deleDispatchEffect === %s", liveGiftEffect1.getTransactionId() + liveGiftEffect1.getOffset() + 100000);
                    }
                }
            }
        }
    }

    /**
     * 分发特效
     *
     * @param showDefaultMsg 透传给常规特效事件及监控回调
     * @param effectList     特效列表
     */
    public void dispatchEffects(boolean showDefaultMsg, List<LZModelsPtlbuf.liveGiftEffect> effectList) {
        if (disabled) {
            return;
        }
        if (effectList == null || effectList.isEmpty()) {
            return;
        }
        // Both filters work on copies and leave the caller's list as it is; if everything is
        // filtered out, nothing is posted at all.
        effectList = filterBlackListEffects(effectList);
        List<LZModelsPtlbuf.liveGiftEffect> yesterdayList = interceptRocketEffects(effectList);
        if (yesterdayList == null || yesterdayList.size() <= 0) {
            return;
        }

        List<LZModelsPtlbuf.liveGiftEffect> effects = new ArrayList<>();// 常规特效列表
        List<LZModelsPtlbuf.liveGiftEffect> waterfallEffects = null; // 水滴特效列表
        // waterfallEffects stays null unless mergeEnabled is set, and that is what keeps
        // LiveGiftEffectsEvent from being posted below.
        if (this.mergeEnabled) {
            waterfallEffects = new ArrayList<>();
        }
        List<LZModelsPtlbuf.liveGiftEffect> effectLiveGiftEffectList = new ArrayList<>(); // 大特效列表
        // traceIds runs parallel to effectLiveGiftEffectList: a big effect and its trace id are
        // always appended together, so index i of one belongs to index i of the other.
        List<String> traceIds = new ArrayList<>();

        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : yesterdayList) {
            // from may return null, in which case the transaction id passed to the counter cache
            // is 0.
            LiveGiftEffect giftEffect = LiveGiftEffect.from(liveGiftEffect);
            long liveGiftTransactionId = 0;
            if (giftEffect != null) {
                liveGiftTransactionId = giftEffect.getTransactionId();
            }
            // An effect is routed only if it belongs to the current live, was sent by someone
            // other than the logged-in user, and GiftEffectCounterCache accepts its transaction id
            // and repeat sum. recordFirst then stores that pair before routing. An effect that
            // fails any of these tests is dropped with no log and no monitoring callback.
            if (this.liveId == liveGiftEffect.getLiveId() && liveGiftEffect.getSenderId() != this.userId && GiftEffectCounterCache.getInstance().shouldRecordFirst(liveGiftTransactionId, liveGiftEffect.getLiveGiftRepeatEffect().getSum())) {
                GiftEffectCounterCache.getInstance().recordFirst(liveGiftTransactionId, liveGiftEffect.getLiveGiftRepeatEffect().getSum());
                // One trace id per routed effect links the log line, both monitoring callbacks
                // and, for big effects, the matching traceIds entry.
                String traceId = ModuleServiceUtil.HYEffectService.service.createGiftEffectTraceId();
                boolean isLiveRoomBanEffects = LivePrefs.isBanMode(liveId, false);
                LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider().log(LiveGiftEffectDispatcher.class.getSimpleName(),
                        "dispatcherLiveGift",
                        "traceId = %s, scene = %s isLiveBanned = %s",
                        traceId,
                        liveGiftEffect.getScene(),
                        isLiveRoomBanEffects
                );
                // 监控统计回调
                LiveRdsEffectManager.get().getReceiverEffectContract().onReceiveEffect(traceId, liveId, showDefaultMsg, liveGiftEffect);
                BasicTraceEffectManager.get().getReceiverEffect().onReceiveEffect(traceId, showDefaultMsg, liveGiftEffect);
                // 分场景处理大特效, 是否将大特效转化为常规特效
                if (liveGiftEffect.getScene() == 3 || liveGiftEffect.getScene() == 7) {
                    // For scenes 3 and 7, handleEffectResource runs before the ban check, so the
                    // pending queue is updated even in ban mode. If the resource is ready and
                    // energy optimization is off, ban mode still turns the effect into a regular
                    // plus waterfall effect; without ban mode it becomes a big effect.
                    if (handleEffectResource(traceId, liveGiftEffect) && !EnergyOptimizer.isOptimizationEnabled()) { // 下载完成，且允许播放当前特效
                        if (isLiveRoomBanEffects) {
                            effects.add(liveGiftEffect);
                            if (waterfallEffects != null) {
                                waterfallEffects.add(liveGiftEffect);
                            }
                        } else {
                            effectLiveGiftEffectList.add(liveGiftEffect);
                            traceIds.add(traceId);
                        }
                    } else { // 未下载完成, 用常规特效渲染
                        // The resource is missing or energy optimization is on, so the effect is
                        // shown as a regular effect now, while handleEffectResource may already
                        // have parked it for replay.
                        effects.add(liveGiftEffect);
                        if (waterfallEffects != null) {
                            waterfallEffects.add(liveGiftEffect);
                        }
                    }
                } else if (isLiveRoomBanEffects) {
                    // For other scenes ban mode is checked first, so handleEffectResource is
                    // skipped and nothing is parked; these scenes never reach the waterfall list.
                    effects.add(liveGiftEffect);
                } else if (handleEffectResource(traceId, liveGiftEffect) && !EnergyOptimizer.isOptimizationEnabled()) {
                    effectLiveGiftEffectList.add(liveGiftEffect);
                    traceIds.add(traceId);
                } else {
                    effects.add(liveGiftEffect);
                }

                // Scene 7 also posts the round-singing event with the sender cover, whichever list
                // the effect went into.
                if (liveGiftEffect.getScene() == 7) {
                    LiveLanmeBexRoundSingingQuickGiftEffectEvent.Companion.post(liveId, liveGiftEffect.getLiveGiftEffectResource().getSenderCover());
                }
            }
        }

        // 发送特效列表
        if (effects != null && effects.size() > 0)
            //统一发常规特效渲染
            EventBus.getDefault().post(new GiftEffectsEvent(effects, showDefaultMsg));

        // 发送水滴特效
        if (waterfallEffects != null && waterfallEffects.size() > 0) {
            EventBus.getDefault().post(new LiveGiftEffectsEvent(waterfallEffects));
        }

        if (effectLiveGiftEffectList.size() > 0) {
            // Posted after the regular and waterfall events, with the trace ids in the same order
            // as the effects.
            EventBus.getDefault().post(new BigLiveGiftEffectsEvent(effectLiveGiftEffectList, traceIds));
        }
    }

    /**
     * Uses the same gate as removePendingEffect. An existing list first loses every entry with the
     * same transactionId plus offset, and the new effect is then appended, so each sum appears
     * once, as its latest copy; the log says whether it was a replacement. A key already mapped to
     * null is left unchanged and the effect is not stored.
     */
    public final void addPendingEffect(LZModelsPtlbuf.liveGiftEffect liveGiftEffect, long packageId) {
        if (!RechargeDialogUtil.isUserNewDownloadWay()) {
            return;
        }

        if (needReDispatcherEffects.containsKey(packageId)) {
            List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffectList = needReDispatcherEffects.get(packageId);
            if (liveGiftEffectList != null) {
                boolean replaced = false;
                for (int i = 0; i < liveGiftEffectList.size(); i++) {
                    LZModelsPtlbuf.liveGiftEffect liveGiftEffect1 = liveGiftEffectList.get(i);
                    if (liveGiftEffect1.getTransactionId() + liveGiftEffect1.getOffset() + 100000 ==
                            liveGiftEffect.getTransactionId() + liveGiftEffect.getOffset() + 100000) {
                        liveGiftEffectList.remove(i--);
                        replaced = true;
                    }
                }
                liveGiftEffectList.add(liveGiftEffect);
                if (replaced) {
                        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(LiveGiftEffectDispatcher.class.getSimpleName(),
                                "fillDispatcherDatas",
                                "remove-add transactionId = %s", liveGiftEffect.getTransactionId());
                } else {
                        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(LiveGiftEffectDispatcher.class.getSimpleName(),
                                "fillDispatcherDatas",
                                "add transactionId = %s", liveGiftEffect.getTransactionId());
                }
            }
        } else {
            List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffectList = new ArrayList<>();
            liveGiftEffectList.add(liveGiftEffect);
            needReDispatcherEffects.put(packageId, liveGiftEffectList);
            BasicGlobalCheckAnalysisManager.get().postAnalysisLog(LiveGiftEffectDispatcher.class.getSimpleName(),
                    "fillDispatcherDatas",
                    "needReDispatcherEffects.put packageId = %s", packageId);
        }
    }

    /**
     * 过滤掉在黑名单中的礼物特效
     */
    public final List<LZModelsPtlbuf.liveGiftEffect> filterBlackListEffects(List<LZModelsPtlbuf.liveGiftEffect> effectList) {
        if (effectList == null || effectList.isEmpty()) {
            return effectList;
        }
        // Iterates the original list while removing from a copy, so the list being looped over is
        // never changed. Business type 2 is removed only when LiveGiftEffectConfigManager is
        // enabled and the sender is not the current user, so the user's own gifts pass this
        // filter.
        List<LZModelsPtlbuf.liveGiftEffect> have = new ArrayList<>(effectList);
        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : effectList) {
            //如果该特效在黑名单里，则过滤掉
            if (liveGiftEffect.hasBusinessType() && liveGiftEffect.getBusinessType() == 2) {
                if (LiveGiftEffectConfigManager.get().isEnabled() && !SessionUserChecker.INSTANCE.isCurrentUser(liveGiftEffect.getSenderId())) {
                    LiveRoomGiftEffectGiftLogUtil.INSTANCE.getEffectTraceProvider().log(LiveGiftEffectDispatcher.class.getSimpleName(),
                            "filterBlackListEffect",
                            "特效黑名单拦截  【礼物大特效拦截】 filterBlackListEffect 在黑名单中，过滤掉该特效 sendId = " + liveGiftEffect.getSenderId()
                    );
                    have.remove(liveGiftEffect);
                }
            }
        }
        return have;
    }

    /**
     * Exceptions from the session lookup are swallowed, and a logged-out session leaves userId at
     * its previous value.
     */
    public void initUserId() {
        try {
            SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
            if (sessionDBHelper.isLoggedIn()) {
                userId = sessionDBHelper.getUid();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按火箭特效播放设置拦截火箭特效
     */
    public final List<LZModelsPtlbuf.liveGiftEffect> interceptRocketEffects(List<LZModelsPtlbuf.liveGiftEffect> effectList) {
        if (effectList == null || effectList.isEmpty()) {
            return effectList;
        }
        Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect now list size:" + effectList.size());
        List<LZModelsPtlbuf.liveGiftEffect> have = new ArrayList<>(effectList);
        for (LZModelsPtlbuf.liveGiftEffect liveGiftEffect : effectList) {
            // Only business type 1 is affected, and the play status is read again for each effect.
            // Status 3 keeps only rockets triggered by userId, status 4 keeps only rockets
            // triggered in liveId, and any other status keeps them all. For example, with status 4
            // and liveId 100, a rocket with trigger live id 200 is removed.
            if (liveGiftEffect.hasBusinessType() && liveGiftEffect.getBusinessType() == 1) {
                Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect liveGiftEffect type:" + liveGiftEffect.getBusinessType() + ", getRocketEffectPlayStatus:" + ModuleServiceUtil.UserService.userModuleService.getRocketEffectPlayStatus());
                if (ModuleServiceUtil.UserService.userModuleService.getRocketEffectPlayStatus() == 3) {
                    Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect 只触发自己的火箭特效" + liveGiftEffect.getTriggerUserId() + ", curUserId:" + userId);
                    // 只触发自己的火箭特效
                    if (liveGiftEffect.getTriggerUserId() != userId) {
                        // 如果火箭特效的发起者不是自己，则不展示该特效
                        have.remove(liveGiftEffect);
                        Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect remove: " + liveGiftEffect.getTriggerUserId() + ", now list size:" + have.size());
                    }
                } else if (ModuleServiceUtil.UserService.userModuleService.getRocketEffectPlayStatus() == 4) {
                    Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect 只触发当前直播间火箭特效" + liveGiftEffect.getTriggerLiveId() + ", curLiveId:" + liveId);
                    // 只触发当前直播间火箭特效
                    if (liveGiftEffect.getTriggerLiveId() != liveId) {
                        // 如果火箭特效的发起直播间不是当前直播间，则不展示该特效
                        have.remove(liveGiftEffect);
                        Logz.tag("LiveGiftEffectDispatcher").i("interceptRocketEffect remove: " + liveGiftEffect.getTriggerLiveId() + ", now list size:" + have.size());
                    }
                }
            }
        }
        return have;
    }

    /**
     * 处理大型特效的分发逻辑
     *
     * @param liveGiftEffect 大型特效包体
     */
    public final boolean handleEffectResource(String traceId, LZModelsPtlbuf.liveGiftEffect liveGiftEffect) {
        // Returns whether the effect can play as a big effect now; without a resource it returns
        // false and the pending queue is untouched.
        if (!liveGiftEffect.hasLiveGiftEffectResource()) return false;
        BasicEffectResourceInfoBean bean = BasicEffectConfigManager.get().buildResourceInfo(liveGiftEffect.getLiveGiftEffectResource());
        boolean redispatchResult;
        long effectId = bean.getEffectId();
        // With a positive effect id, readiness is the download check. A ready effect is removed
        // from the pending queue, and one that is not downloaded is parked under its effect id for
        // onBigLiveGiftEffectsEvent. With no effect id, readiness only needs a non-empty treasure
        // JSON string, and nothing is parked.
        if (effectId > 0) {
            String giftName = liveGiftEffect.getLiveGiftEffectResource().hasGiftName()
                    ? liveGiftEffect.getLiveGiftEffectResource().getGiftName()
                    : "";
            redispatchResult = LiveWebAnimEffect.isDownloaded(new BasicEffectRdsBasicInfoOrm(traceId, liveId, effectId, bean.getEffectType(), giftName));
            if (redispatchResult) {
                // 从待下载补偿队列中移除
                removePendingEffect(effectId, liveGiftEffect);
            } else {
                // 加入待下载补偿队列
                addPendingEffect(liveGiftEffect, effectId);
            }
        } else {
            // 无特效ID时，以是否带有 treasure JSON 为准
            redispatchResult = liveGiftEffect.hasLiveGiftEffectResource()
                    && liveGiftEffect.getLiveGiftEffectResource().hasTreasureJSONString()
                    && !TextUtils.isEmpty(liveGiftEffect.getLiveGiftEffectResource().getTreasureJSONString());
        }
        return redispatchResult;
    }

    /**
     * Unregistering stops further LabeledItem replays, and clearing drops every parked effect so
     * that it is never replayed.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (needReDispatcherEffects != null) {
            needReDispatcherEffects.clear();
        }
    }

    /** 设置是否额外发送 LiveGiftEffectsEvent **/
    public void setMergeEnabled(boolean mergeEnabled) {
        this.mergeEnabled = mergeEnabled;
    }

    /** 设置当前直播LiveId **/
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * 待下载特效下载完成后，补播特效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigLiveGiftEffectsEvent(LabeledItem labeledItem) {
        // Runs on the main thread. The event's data carries an effect id, and ids of zero or less
        // are ignored. The parked list is removed before it is posted, so each parked batch is
        // replayed at most once, with the event's label. PendingEffectQueue.redispatchEffect is
        // called whether or not this map held the id.
        if (labeledItem == null || (Long) labeledItem.data <= 0) return;
        if (!RechargeDialogUtil.isUserNewDownloadWay()) return;
        boolean needReDispatcher = needReDispatcherEffects.containsKey((Long) labeledItem.data);
        if (needReDispatcher) {
            List<LZModelsPtlbuf.liveGiftEffect> liveGiftEffectList = needReDispatcherEffects.remove((Long) labeledItem.data);
            EventBus.getDefault().post(new BigLiveGiftEffectsEvent(liveGiftEffectList, labeledItem.getLabel()));
        }
        PendingEffectQueue.redispatchEffect((Long) labeledItem.data);
        BasicGlobalCheckAnalysisManager.get().postAnalysisLog(LiveGiftEffectDispatcher.class.getSimpleName(),
                "onBigLiveGiftEffectsEvent",
                "packageId = %s，needReDispatcherEffects contains is %s", (Long) labeledItem.data, needReDispatcher);
    }
}
