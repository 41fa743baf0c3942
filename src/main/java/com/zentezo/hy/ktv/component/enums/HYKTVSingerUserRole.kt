package com.zentezo.hy.ktv.component.enums

/**
 * A singer's part in a KTV song, with the role codes the room sends.
 */
enum class HYKTVSingerUserRole(val value: Int) {
    LEAD_SINGER(0);

    companion object {
        /**
         * Null for a missing or unknown code.
         */
        @JvmStatic
        fun from(value: Int?): HYKTVSingerUserRole? {
            return values().firstOrNull { it.value == value }
        }
    }
}
