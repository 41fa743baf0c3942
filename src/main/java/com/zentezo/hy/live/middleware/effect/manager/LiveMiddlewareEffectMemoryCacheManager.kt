/*
 * Keeps live-room effect resources in memory, split into named pools with one string key per kind
 * of effect. Creating an instance calls the inherited start(). The onStart override registers
 * seventeen pools, each with its own maxCount, and onClearCache clears the same seventeen. Three
 * narrower methods clear only selected pools, for single-page cleanup. The constructor is public,
 * so get() returns a shared instance, but it is not the only instance that can be made.
 */
package com.zentezo.hy.live.middleware.effect.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.effect.base.HYEffectBaseMemoryCache

/**
 * 描述：内存缓冲管理
 */
class LiveMiddlewareEffectMemoryCacheManager :
    HYEffectBaseMemoryCache() {
    companion object {
        /**
         * 单例实例
         */
        private val instance: LiveMiddlewareEffectMemoryCacheManager by lazy {
            // The default lazy mode is synchronized, so concurrent first calls to get() still
            // construct a single manager.
            MethodTracer.i(11088)
            val manager = LiveMiddlewareEffectMemoryCacheManager()
            MethodTracer.o(11088)
            manager
        }

        fun get(): LiveMiddlewareEffectMemoryCacheManager {
            MethodTracer.i(11090)
            val liveMiddlewareEffectMemoryCacheManager = instance
            MethodTracer.o(11090)
            return liveMiddlewareEffectMemoryCacheManager
        }
    }


    //座位头像挂件特性
    val seatAvatarWidget: String = "liveSeatAvatarWidget"

    //语聊房聊天头像挂件特性
    val chatAvatarWidget: String = "liveChatAvatarWidget"

    //语聊房聊天小尾灯特性
    val chatTailLamp: String = "liveChatTailLamp"

    //礼物特效
    val giftEffect: String = "liveGiftEffect"

    //座位特效
    val seatEffect: String = "liveSeatEffect"

    //交友转盘特效
    val datingTurnaroundEffect: String = "miteViaTurnaroundEffect"

    //火箭发射特效
    val rocketLaunchEffect: String = "liveRocketLaunchEffect"

    //口令特效
    val passwordEffect: String = "livePasswordEffect"

    //礼物面板选择用户特效
    val giftPanelSelectUserEffect: String = "liveGiftPanelSelectUserEffect"

    //装扮动效-盲盒抽中氛围背景
    val decorationBlindBoxResultBg: String = "liveDecorationBlindBoxResultBg"

    //装扮动效-盲盒结果特效
    val decorationBlindBoxResultEffect: String = "liveDecorationBlindBoxResultEffect"

    //座位声波
    val seatSoundWave: String = "liveSeatSoundWave"

    //礼物飞行轨迹
    val sendGiftTrajectory: String = "liveSendGiftTrajectory"

    //投票打call特效
    val voteDaCallEffect: String = "liveVoteDaCallEffect"

    //音乐人魅力背景
    val musicianCharmBg: String = "liveMusicianCharmBG"

    //音乐人魅力icon
    val musicianCharmIcon: String = "liveMusicianCharmIcon"

    //跨房PK转盘特效
    val crossRoomPkTurnaroundEffect: String = "liveCrossRoomPkTurnaroundEffect"

    /**
     * Kotlin runs property initializers and init blocks in source order. This block must stay
     * below the key fields: if it were moved above them, any use of the keys during start() would
     * see null instead of the strings.
     */
    init {
        start()
    }

    /**
     * Pools are identified by the key strings' values, not by the field names. Two fields holding
     * the same string would therefore refer to one pool.
     */
    override fun onStart() {
        MethodTracer.i(11091)
        // maxCount sets a per-pool capacity. The avatar widget pool gets 10, while one-at-a-time
        // effects such as giftEffect get 1.
        addMemoryCachePool(
            seatAvatarWidget,
            maxCount = 10
        )

        addMemoryCachePool(
            chatAvatarWidget,
            maxCount = 4
        )
        addMemoryCachePool(
            chatTailLamp,
            maxCount = 4
        )
        addMemoryCachePool(
            giftEffect,
            maxCount = 1
        )
        addMemoryCachePool(
            seatEffect,
            maxCount = 2
        )
        addMemoryCachePool(
            datingTurnaroundEffect,
            maxCount = 1
        )

        addMemoryCachePool(
            rocketLaunchEffect,
            maxCount = 1
        )

        addMemoryCachePool(
            passwordEffect,
            maxCount = 10
        )

        addMemoryCachePool(
            giftPanelSelectUserEffect,
            maxCount = 10
        )

        addMemoryCachePool(
            decorationBlindBoxResultBg,
            maxCount = 1
        )

        addMemoryCachePool(
            decorationBlindBoxResultEffect,
            maxCount = 1
        )

        // Sound waves and both musician charm pools use 9. The other pools use 10, 4, 2 or 1.
        addMemoryCachePool(
            seatSoundWave,
            maxCount = 9
        )

        addMemoryCachePool(
            sendGiftTrajectory,
            maxCount = 2
        )

        addMemoryCachePool(
            voteDaCallEffect,
            maxCount = 4
        )

        addMemoryCachePool(
            musicianCharmBg,
            maxCount = 9
        )

        addMemoryCachePool(
            musicianCharmIcon,
            maxCount = 9
        )

        addMemoryCachePool(
            crossRoomPkTurnaroundEffect,
            maxCount = 1
        )
        MethodTracer.o(11091)
    }

    /**
     * This clears the same seventeen keys registered in onStart. A new pool must be added to both
     * lists, or it will survive a full clear.
     */
    override fun onClearCache() {
        MethodTracer.i(11092)
        clearMemoryCachePool(
            seatAvatarWidget
        )
        clearMemoryCachePool(
            chatAvatarWidget
        )
        clearMemoryCachePool(
            chatTailLamp
        )
        clearMemoryCachePool(
            giftEffect
        )
        clearMemoryCachePool(
            seatEffect
        )
        clearMemoryCachePool(
            datingTurnaroundEffect
        )
        clearMemoryCachePool(
            rocketLaunchEffect
        )
        clearMemoryCachePool(
            passwordEffect
        )
        clearMemoryCachePool(
            giftPanelSelectUserEffect
        )
        clearMemoryCachePool(
            decorationBlindBoxResultBg
        )
        clearMemoryCachePool(
            decorationBlindBoxResultEffect
        )
        clearMemoryCachePool(
            seatSoundWave
        )
        clearMemoryCachePool(
            sendGiftTrajectory
        )
        clearMemoryCachePool(
            voteDaCallEffect
        )
        clearMemoryCachePool(
            musicianCharmBg
        )
        clearMemoryCachePool(
            musicianCharmIcon
        )
        clearMemoryCachePool(
            crossRoomPkTurnaroundEffect
        )
        MethodTracer.o(11092)
    }


    /**
     * 单页面清除当前内存缓冲-头像挂件及音乐人魅力
     */
    fun clearAvatarAndCharmWidgets() {
        // Only four pools are cleared: the seat and chat avatar widgets, plus the musician charm
        // background and icon. chatTailLamp and every effect pool keep their contents.
        MethodTracer.i(11093)
        clearMemoryCachePool(
            seatAvatarWidget
        )
        clearMemoryCachePool(
            chatAvatarWidget
        )
        clearMemoryCachePool(
            musicianCharmBg
        )
        clearMemoryCachePool(
            musicianCharmIcon
        )
        MethodTracer.o(11093)
    }

    /**
     * 单页面清除当前内存缓冲-交友转盘特效
     */
    fun clearDatingTurnaroundEffect() {
        // This clears the single-slot dating turnaround pool and leaves all other pools untouched.
        MethodTracer.i(11094)
        clearMemoryCachePool(
            datingTurnaroundEffect
        )
        MethodTracer.o(11094)
    }

    /**
     * 单页面清除当前内存缓冲-投票打call特效
     */
    fun clearVoteDaCallEffect() {
        // This clears only the vote call pool, which holds up to 4 entries.
        MethodTracer.i(11095)
        clearMemoryCachePool(
            voteDaCallEffect
        )
        MethodTracer.o(11095)
    }


}
