/*
 * Turns a protocol vibration config into a list of VibrationSegment start/end pairs and reports
 * whether at least one segment exists.
 */
package com.zentezo.hy.basic.temp.live.bean

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveGiftVibrationConfigBean {
    var vibrationSegments: List<VibrationSegment>? = null //振动配置

    /**
     * This is false when from() got a null config, which leaves the list null, or when the config
     * had no segments. It is true only when there is at least one segment.
     */
    fun hasVibratingConfig(): Boolean {
        return if (vibrationSegments?.isNotEmpty() == true) {
            true
        } else {
            false
        }
    }

    companion object {
        fun from(vibrationConfig: LZModelsPtlbuf.VibrationConfig?): LiveGiftVibrationConfigBean {
            return LiveGiftVibrationConfigBean().apply {
                vibrationSegments = vibrationConfig?.vibrationSegmentsList
                    ?.map {
                        // Each protocol segment keeps its position in the list, so the segment
                        // order matches the config.
                        VibrationSegment(it.startTime, it.endTime)
                    }
            }
        }
    }

}
