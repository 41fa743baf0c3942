package com.zentezo.seal.soofun.sdk.bean

import com.zentezo.seal.assistant.ISealStruct

/**
 * The voice controls the game asks for, per user: whether to hear the user and whether the user's
 * microphone is open. It defaults to an empty list, never null.
 */
class GameRTCControlInfo : ISealStruct {
    var users: List<User> = emptyList()

    class User {
        /** 用户ID */
        var userId: String = ""

        /** 是否拉取该用户的声音 */
        var useSpeaker: Boolean = false

        /** 是否打开麦克风 */
        var microphone: Boolean = false
    }
}
