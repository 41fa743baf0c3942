/*
 * Turns gift effect data into local animation events posted on the EventBus. postGiftAnimation
 * routes a batch of several effects to postGiftEffects and anything else to postGiftEffect with
 * only the first effect, while postGiftEndAnimation sends a hitState of 3. Every path ends in
 * postLocalGiftEvent, which computes the combo sum, writes it into the effect in place, posts two
 * events and then notifies the music club manager. The manager keeps no state besides its single
 * shared instance.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager.capability

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import giftevent.LiveLocalGiftEffectEvent
import live.model.LiveBoolModel
import org.greenrobot.eventbus.EventBus

/**
 * 礼物效果管理器
 */
class LiveRoomGiftSendGiftEffectManager private constructor() {

    companion object {
        @Volatile
        private var instance: LiveRoomGiftSendGiftEffectManager? = null

        fun get(): LiveRoomGiftSendGiftEffectManager {
            return instance ?: synchronized(this) {
                instance ?: LiveRoomGiftSendGiftEffectManager().also { instance = it }
            }
        }
    }

    /**
     * 发送礼物动画(主入口)
     * @param liveId 直播间ID
     * @param effects 礼物效果列表
     * @param hitState 点击状态
     * @param isSpecialRepeat 是否为特殊连击礼物
     * @param isBatch 是否为批量发送（多个礼物）
     * @param totalHitCount 总连击数
     */
    fun postGiftAnimation(
        liveId: Long,
        effects: List<LiveGiftEffect>,
        hitState: Int,
        isSpecialRepeat: Boolean = false,
        isBatch: Boolean = false,
        totalHitCount: Int = 0
    ) {
        // An empty list is only logged, and no event is posted.
        if (effects.isNotEmpty()) {
            // 批量发送（多个礼物）时，逐个播放所有礼物的动效
            if (isBatch && effects.size > 1) {
                // A batch holding just one effect takes the else branch, so it behaves like a
                // single send.
                postGiftEffects(liveId, effects, hitState, isSpecialRepeat, totalHitCount)
            } else {
                // 单个礼物或非批量发送：只播放第一个礼物的动效
                postGiftEffect(liveId, effects[0], hitState, isSpecialRepeat, totalHitCount)
            }
        } else {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("LiveGiftAnimationManager", "postGiftAnimation", "postGiftAnimation: effects is empty")
        }
    }

    /**
     * 发送礼物结束动画
     * @param effect 礼物效果
     * @param totalHitCount 总连击数
     */
    fun postGiftEndAnimation(effect: LiveGiftEffect, totalHitCount: Int) {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("LiveGiftAnimationManager", "postGiftEndAnimation",  "postGiftEndAnimation: totalHitCount=%s", totalHitCount)
        val liveId = effect.getLiveId()
        // A liveId of zero or less is logged as an error, and no end event is posted.
        if (liveId > 0) {
            // Marks the end state with hitState 3, with no special repeat and no offset.
            postLocalGiftEvent(liveId, effect, 3, false, totalHitCount, 0L)
        } else {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().e("LiveGiftAnimationManager", "postGiftEndAnimation", "postGiftEndAnimation: effect has no liveId")
        }
    }

    /**
     * 发送本地礼物事件
     */
    fun postLocalGiftEvent(liveId: Long, effect: LiveGiftEffect, hitState: Int, isSpecialRepeat: Boolean, totalHitCount: Int, offset: Long) {
        // With no repeat effect, base and step both default to 1, so the sum is 1 + totalHitCount.
        // For example, base 2, step 3 and totalHitCount 4 give 2 + 12 = 14.
        val repeatEffect = effect.getLiveGiftRepeatEffect()
        // 基础值base
        val base = repeatEffect?.getBase() ?: 1
        // 增量step
        val step = repeatEffect?.getStep() ?: 1
        //该礼物连击的总连击数 sum = base + (step x totalHitCount)
        val sum = base + (step * totalHitCount)
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("LiveGiftAnimationManager", "postLocalGiftEvent",
            "postLocalGiftEvent: hitState=%s, base=%s, step=%s, totalHitCount=%s, sum=%s, offset=%s",
            hitState,base,step, totalHitCount, sum, offset)
        // The offset is added to the effect object itself. Posting the same object again with an
        // offset shifts its transaction ID again.
        if (offset > 0) {
            effect.setTransactionId(effect.getTransactionId() + offset)
        }
        repeatEffect?.setSum(sum)
        effect.isSpecialRepeat = isSpecialRepeat
        // 设置连击数量
        effect.giftSumCount = if (isSpecialRepeat) 1 else sum
        EventBus.getDefault().post(LiveLocalGiftEffectEvent(hitState, if (isSpecialRepeat) 1 else sum, effect, isSpecialRepeat))
        EventBus.getDefault().post(LiveBoolModel(true))
        // Called once for each posted effect, so a batch calls it once per effect.
        LiveRoomChatMusicClubManager.get().onRoomEntered(liveId)
    }

    /**
     * 发送礼物特效
     * @param liveId 直播间ID
     * @param effects 礼物特效列表
     * @param hitState 点击状态
     * @param isSpecialRepeat 是否为特殊连击礼物
     * @param totalHitCount 总连击数
     */
    fun postGiftEffects(liveId: Long, effects: List<LiveGiftEffect>, hitState: Int, isSpecialRepeat: Boolean, totalHitCount: Int) {
        // Offsets build up over the list. If the effects carry offsets 0, 100 and 50, they are
        // posted with 0, 100 and 150, and the first effect's own offset is ignored.
        var offset = 0L
        effects.forEachIndexed { index, effect ->
            // 第一个礼物不错开，其余礼物按offset累加错开播放
            if (index != 0) {
                offset += effect.getOffset()
            }
            postLocalGiftEvent(liveId, effect, hitState, isSpecialRepeat, totalHitCount, offset)
        }
    }

    /**
     * 发送单个礼物特效
     */
    fun postGiftEffect(liveId: Long, effect: LiveGiftEffect, hitState: Int, isSpecialRepeat: Boolean, totalHitCount: Int) {
        // A zero offset leaves the transaction ID unchanged.
        postLocalGiftEvent(liveId, effect, hitState, isSpecialRepeat, totalHitCount, 0L)
    }
}
