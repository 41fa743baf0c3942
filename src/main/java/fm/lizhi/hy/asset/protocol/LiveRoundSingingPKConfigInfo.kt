/*
 * Bundles a round singing PK's rule action with nested judge-gift and quick-gift settings.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Either nested gift config may be null on its own.
 */
data class LiveRoundSingingPKConfigInfo(
    /**
    协议
     */
    @JvmField var ruleAction: String?,
    /**
    评委打赏的礼物信息(收集阶段)
     */
    @JvmField var judgeGiftConfigInfo: LiveRoundSingingPKJudgeConfigInfo?,
    /**
    快速打赏的礼物信息(PK阶段)
     */
    @JvmField var quickGiftConfigInfo: LiveRoundSingingPKQuickGiftConfigInfo?
) : Struct
