/*
 * Groups one nullable flag and two nullable longs into one mutable Struct record.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class PrettyBandInfo(
    @JvmField var pretty: Boolean?,
    @JvmField var bandId: Long?,
    @JvmField var latelyReceivedTime: Long?
): Struct
