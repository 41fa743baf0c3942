/*
 * Struct of three non-null Long ids and an Int operateType, all mutable Java fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestSongOperate(
    @JvmField
    var liveId: Long,
    @JvmField
    var songId: Long,
    @JvmField
    var userId: Long,
    @JvmField
    var operateType: Int,
) : Struct
