package com.zentezo.hy.ktv.component.bean

/**
 * Whether a KTV song (or a singer of it) is playing, with the play status codes the room sends.
 */
enum class HYKTVSingingStatus(val value: Int) {
    NO_PLAY(0),
    PLAYING(1);

    companion object {
        /**
         * Null for a missing or unknown code.
         */
        @JvmStatic
        fun from(value: Int?): HYKTVSingingStatus? {
            return values().firstOrNull { it.value == value }
        }
    }
}
