/*
 * Describes one seat gift effect for a co-hosting user: the gift kind (type), the resource format
 * (effectType), the loop count, and who sent it to whom. parseFrom copies these from a
 * LiveGiftEffect, while createEliminateGift builds a bare bean of type 2. Neither factory fills
 * animUrl, so it must be set separately, and hasAnimUrl checks it. The is-properties read the type
 * and effectType codes.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import kotlin.jvm.JvmStatic

/**
 * 连麦用户特效bean
 */
class LiveSeatEffectBean {
    companion object {
        @JvmStatic
        fun createEliminateGift() =let {
            MethodTracer.i(2706)
            val bean = LiveSeatEffectBean()
            // Only type is set, and every other field keeps its default. So isEliminateGift is
            // true while isPAGType and isSVGAType are both false, since effectType stays -1.
            bean.type = 2
            MethodTracer.o(2706)
            bean
        }

        @JvmStatic
        fun parseFrom(effect: LiveGiftEffect) =let{
            MethodTracer.i(2705)
            val bean = LiveSeatEffectBean()
            bean.effectId = effect.liveGiftEffectResource.seatEffect.effectId
            bean.type = effect.liveGiftEffectResource.seatEffect.type
            bean.loops = effect.liveGiftEffectResource.seatEffect.loops
            bean.effectType = effect.liveGiftEffectResource.seatEffect.effectType
            bean.liveId = effect.liveId
            bean.sendId = effect.senderId
            bean.sendName = effect.liveGiftEffectResource.senderName
            bean.receiverId = effect.receiverId
            bean.timestamp = effect.timestamp
            MethodTracer.o(2705)
            bean
        }
    }
    /**
     * skr特效ID
     */
    var effectId : Long = 0

    /**
     * 直播间ID
     */
    var liveId : Long = 0

    /**
     * skr动画播放次数
     */
    var loops : Int = 0

    /**
     * 时间戳
     */
    var timestamp : Long = 0


    /**
     *  礼物特效类型，比如：1为魔法礼物、2为消除礼物
     */
    var type : Int = -1

    /**
     * 特效资源类型，比如：1为SVGA、2为PAG
     */
    var effectType : Int = -1

    /**
     * 收礼人
     */
    var receiverId: Long = -1

    /**
     * 发礼人
     */
    var sendId: Long = -1

    /**
     * 发礼人Name
     */
    var sendName: String = ""
        set(value) {
            MethodTracer.i(2707)
            field = value
            MethodTracer.o(2707)
        }

    /*
     * 资源 URL
     */
    var animUrl: String = ""
        set(value) {
            MethodTracer.i(2708)
            field = value
            MethodTracer.o(2708)
        }

    /**
     * 是否有资源URL，true为有，false为无
     */
    fun hasAnimUrl(): Boolean {
        // The default empty string counts as no URL.
        MethodTracer.i(2710)
        val hasUrl = animUrl.isNotEmpty()
        MethodTracer.o(2710)
        return hasUrl
    }

    /**
     * 是否为PAG
     */
    val isPAGType get() = 2 == effectType

    /**
     * 是否为SVGA
     */
    val isSVGAType get() = 1 == effectType

    /**
     * 是否为魔法礼物
     */
    val isMagicGift get() = 1 == type

    /**
     * 是否为剔除礼物
     */
    val isEliminateGift: Boolean get() = 2 == type


    /**
     * The timestamp is formatted through TimeFormatUtils2 for a readable log line. The sender is
     * shown by name and the receiver by id only.
     */
    override fun toString():String {
        MethodTracer.i(2709)
        val result = buildString {
            append("直播间${liveId}发送人${sendName}在${TimeFormatUtils2.formatDateTimeMillis(timestamp)}时候给${receiverId}发送礼物Id : ${effectId}")
            append(", 礼物类型 : ${type}")
            append(", 特效类型 : ${effectType}")
            append(", 播放次数 : ${loops}")
        }
        MethodTracer.o(2709)
        return result
    }

}
