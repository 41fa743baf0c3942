/*
 * Keeps a per-device, per-task flag in AppPreferences marking that a vote gift was recorded, and
 * formats second counts as minutes and seconds. The read and the write build the same key, the
 * fixed prefix followed by the device id and the task id, so later isGiftRecorded calls for that
 * task see markGiftRecorded.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.utils.AppPreferences

object VoteGiftRecordUtil {

    /**
     * Check whether a gift was recorded for the given id
     */
    fun isGiftRecorded(taskId: Long): Boolean {
        MethodTracer.i(11053)
        return try {
            val recorded = AppPreferences.getBooleanOrDefault(
                "KEY_LIVE_ROOM_SEATING_VOTE_GIFT_RECORD" + DeviceIdUtils.getDeviceId() + taskId,
                false
            )
            MethodTracer.o(11053)
            recorded
        } catch (e: Throwable) {
            MethodTracer.o(11053)
            false
        }
    }

    /**
     * Mark a gift as recorded for the given id
     */
    fun markGiftRecorded(taskId: Long) {
        MethodTracer.i(11052)
        try {
            // Errors while writing are swallowed, so after a failed write isGiftRecorded still
            // reports false for this task.
            AppPreferences.putBoolean("KEY_LIVE_ROOM_SEATING_VOTE_GIFT_RECORD" + DeviceIdUtils.getDeviceId() + taskId, true)
        } catch (ignore: Throwable) {
        }
        MethodTracer.o(11052)
    }

    /**
     * Format seconds into mm:ss string
     */
    fun formatMinutesSeconds(totalSeconds: Long): String {
        MethodTracer.i(11054)
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val formatted = String.format("%02d:%02d", minutes, seconds)
        MethodTracer.o(11054)
        return formatted
    }
}
