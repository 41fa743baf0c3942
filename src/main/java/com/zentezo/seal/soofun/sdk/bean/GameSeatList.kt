/*
 * Wraps a list of seat records that starts empty rather than null.
 */
package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

class GameSeatList : ISealStruct {
    /**
     * 座位上的用户信息列表
     */
    var seats: List<GameSeatInfo> = emptyList()
}
