/*
 * Data carried by the game's revive authorization request (onRebornAuth).
 */
package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

class GameRebornAuthInfo : ISealStruct {
    /** 扣费类型 */
    var deductionType: Int = 0

    override fun toString(): String = "GameRebornAuthInfo(deductionType=$deductionType)"
}
