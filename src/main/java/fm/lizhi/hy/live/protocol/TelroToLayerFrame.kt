/*
 * Describes one frame entry: a resource string, an int type and two int interval values, all
 * nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class TelroToLayerFrame(
    @JvmField var resourceUrl: String?,
    @JvmField var resourceType: Int?,
    @JvmField var intervalMs: Int?,
    @JvmField var intervalMaxOffset: Int?,
): Struct
