/*
 * Holds a singer's id, portrait and name as a Struct, each field nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveSinger(
    @JvmField var singerId: Long?,
    @JvmField var singerPortrait: String?,
    @JvmField var singerName: String?
): Struct
