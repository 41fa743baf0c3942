package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

/**
 * The playing state of each user of the round; it defaults to an empty list, never null.
 */
class GamePlayingStateList : ISealStruct {
    var users: List<User> = emptyList()

    class User {
        /** 用户ID */
        var userId: String = ""

        /** 游戏中状态，0 为游戏中 */
        var state: Int = 0
    }
}
