/*
 * Carries one agent's profile text, image fields and ids as a mutable Struct record with no
 * behaviour of its own.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * All eighteen properties are nullable and have no defaults, so every constructor call must pass
 * each one explicitly.
 */
data class AIAgent (
    @JvmField var nickname: String?,
    @JvmField var age: Int?,
    @JvmField var gender: Int?,
    @JvmField var tag: String?,
    @JvmField var avatar: String?,
    @JvmField var background: String?,
    @JvmField var agentDesc: String?,
    @JvmField var agentId: Long?,
    @JvmField var gptId: Long?,
    @JvmField var tips: String?,
    @JvmField var titleBackground: String?,
    @JvmField var sortKey: Int?,
    @JvmField var action: String?,
    @JvmField var callBackground: String?,
    @JvmField var agentIntroduce: String?,
    @JvmField var agentQuotes: String?,
    @JvmField var preCallDeclaration: String?,
    @JvmField var nicknameImage: String?,
) : Struct
