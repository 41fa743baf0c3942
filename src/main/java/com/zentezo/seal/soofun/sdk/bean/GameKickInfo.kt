/*
 * Data carried by the game's kick-seat notification (onGameOptKick).
 */
package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

class GameKickInfo : ISealStruct {
    /** 操作者用户ID */
    var optUserId: String = ""

    /** 被踢用户ID */
    var userId: String = ""
}
