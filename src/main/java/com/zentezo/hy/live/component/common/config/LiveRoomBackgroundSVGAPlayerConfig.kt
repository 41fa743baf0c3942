/*
 * Maps a mode type and seat layout to a background animation asset path, which
 * LiveRoomBackgroundSVGAPlayer reads from svgaUrl.
 */
package com.zentezo.hy.live.component.common.config

class LiveRoomBackgroundSVGAPlayerConfig {

    var svgaUrl: String? = ""

    companion object {
        /**
         * Only funModeType 7 yields a config: seatLayoutStyle 2 picks the horizontal asset, any
         * other style the default; other modes return null.
         */
        fun generatePlayerConfig(funModeType: Int, seatLayoutStyle: Int): LiveRoomBackgroundSVGAPlayerConfig? {
            return if (funModeType == 7) {
                if (seatLayoutStyle == 2)
                    LiveRoomBackgroundSVGAPlayerConfig().apply {
                        svgaUrl = "svga/live_room_seating_sing_horizontal_bg_effect.svga"
                    }
                else {
                    LiveRoomBackgroundSVGAPlayerConfig().apply {
                        svgaUrl = "svga/anim_live_room_bg_effect.svga"
                    }
                }
            } else null
        }

    }

    override fun toString(): String {
        return "LiveRoomBackgroundSVGAPlayerConfig(svgaUrl=$svgaUrl)"
    }
}
