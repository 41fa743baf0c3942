/*
 * Carries one polling result: a polling interval, a waiting count, the waiting SingRecord list and
 * the record currently singing.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class SingRoomPolling (
    @JvmField var interval: Int?,
    @JvmField var waitingSingCount: Int?,
    @JvmField var waitingSingSongList: List<SingRecord>?,
    @JvmField var singingInfo: SingRecord?,
    @JvmField var stageState: Int?,
): Struct
