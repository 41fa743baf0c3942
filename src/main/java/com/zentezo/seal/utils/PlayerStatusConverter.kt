/*
 * Tracks each user's player status by folding signed bit flags into a per-user bit set and mapping
 * certain bit combinations to status names. updateStatus reads the stored name, which defaults to
 * idle. computeStatus then updates the bits and picks the next name. Both maps are guarded by the
 * statusMap lock.
 */
package com.zentezo.seal.utils

import com.zentezo.seal.report.SealRdsUtils

class PlayerStatusConverter {

    companion object {}

    private val statusMap: HashMap<String, String> = HashMap()
    /**
     * Holds the accumulated flag bits per user. They are written on every update, even when the
     * status name does not change.
     */
    private val flagMap: HashMap<String, Int> = HashMap()


    fun reset() {
        synchronized(statusMap) {
            statusMap.clear()
            flagMap.clear()
        }
    }

    /**
     * Returns the new name only when it differs from the stored one, otherwise null. computeStatus
     * writes flagMap, so it must run inside this lock.
     */
    fun updateStatus(userId: String, statusFlag: Int): String? {
        synchronized(statusMap) {
            val curStatus = statusMap[userId] ?: "SEAL_PLAYER_STATUS_IDLE"
            val lastStatus = computeStatus(userId, statusFlag, curStatus)
            if (curStatus != lastStatus) {
                statusMap[userId] = lastStatus
                return lastStatus
            }
            return null
            }
        }


    private fun computeStatus(userId: String,statusFlag: Int, curStatus: String ): String {
        val curFlag = Math.abs(statusFlag)
        // A positive flag sets the bits, a negative one clears them
        val oldFlag = flagMap[userId] ?: 0
        // A zero flag leaves the bits unchanged, because 0.inv() keeps every bit.
        val lastFlag: Int = if (statusFlag > 0) {
            oldFlag or curFlag
        } else {
            oldFlag and curFlag.inv()
        }
        flagMap[userId] = lastFlag
        // For example, idle with bits 0 and flag +1 gives bits 1, which is joined. Then +2 gives
        // 3, which is ready. Then -1 gives 2, which matches no ready branch, so the name stays
        // ready.
        when (curStatus) {
            "SEAL_PLAYER_STATUS_JOINED" -> {
                if (curFlag and 0x1 == 0x1 && statusFlag < 0 ) {
                    return toStatusName(lastFlag,curStatus)
                } else if (curFlag and 0x2 == 0x2 && statusFlag > 0 ){
                    return toStatusName(lastFlag,curStatus)
                }
            }
            "SEAL_PLAYER_STATUS_IDLE" -> {
                if (curFlag and 0x1 == 0x1 && statusFlag > 0){
                    return toStatusName(lastFlag,curStatus)
                }
            }
            "SEAL_PLAYER_STATUS_READY" -> {
                if (curFlag and 0x2 == 0x2 && statusFlag< 0) {
                    return toStatusName(lastFlag, curStatus)
                } else if (curFlag and 0x4 == 0x4 && statusFlag > 0){
                    return toStatusName(lastFlag,curStatus)
                }
            }
            "SEAL_PLAYER_STATUS_PLAYING" -> {
                if (curFlag and 0x4 == 0x4 && statusFlag< 0) {
                    return toStatusName(lastFlag, curStatus)
                }
            }
        }
        return curStatus
    }

    fun getActiveStatuses(): Map<String, String> {
        synchronized(statusMap) {
            // Kotlin's filter builds a new map under the lock, so later updates are not seen by
            // the caller.
            return statusMap.filter {
                it.value != "SEAL_PLAYER_STATUS_IDLE"
            }
        }
    }

    private fun toStatusName(flag: Int, curStatus : String): String {
        val name: String
        // Only the bit sets 0, 1, 3 and 7 have names. Any other set keeps the current name and
        // posts an error event with the bits in binary.
        when (flag) {
            0 -> name = "SEAL_PLAYER_STATUS_IDLE"
            1 -> name = "SEAL_PLAYER_STATUS_JOINED"
            3 -> name = "SEAL_PLAYER_STATUS_READY"
            7 -> name = "SEAL_PLAYER_STATUS_PLAYING"
            else -> {
                name = curStatus
                SealRdsUtils.postEvent("EVENT_SEAL_GAME_PLAYER_STATE_ERROR"){
                    with(SealRdsUtils) { putSealError(
                        "游戏回调玩家状态组合不符合预期, 当前玩家状态${curStatus}，打印值${flag.toString(2)}",
                        120001,
                        ""
                    ) }
                }
            }
        }
        return name
    }

}
