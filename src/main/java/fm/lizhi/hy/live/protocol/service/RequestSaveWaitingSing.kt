/*
 * Struct whose five fields are all non-null: four Long ids and a song String, each exposed as a
 * mutable Java field.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestSaveWaitingSing(
    @JvmField
    var recordId: Long,
    @JvmField
    var singerId: Long,
    @JvmField
    var liveId: Long,
    @JvmField
    var userId: Long,
    @JvmField
    var song: String,
) : Struct
