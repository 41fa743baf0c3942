/*
 * Immutable room config holding an optional illustrate entry, which is null by default.
 */
package com.zentezo.hy.live.service.roomCp.bean

data class LiveCpRoomConfig(
        val illustrate: LiveCpRoomIllustrate? = null
)
