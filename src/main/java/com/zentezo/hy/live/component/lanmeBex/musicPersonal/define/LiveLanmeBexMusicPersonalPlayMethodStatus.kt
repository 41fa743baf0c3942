package com.zentezo.hy.live.component.lanmeBex.musicPersonal.define

/**
 * The music personal room's play method, by the sing mode the room sends: 1 chatting (idle),
 * 2 singing.
 */
enum class LiveLanmeBexMusicPersonalPlayMethodStatus(val singMode: Int) {
    UNKNOWN(0),
    CHAT_IDLE(1),
    SINGING(2);

    companion object {
        /**
         * UNKNOWN for a mode with no status.
         */
        @JvmStatic
        fun getStatus(singMode: Int): LiveLanmeBexMusicPersonalPlayMethodStatus {
            return values().firstOrNull { it.singMode == singMode } ?: UNKNOWN
        }
    }
}
