/*
 * Holds a nullable mode string and a nullable list of TelroToLayerFrame entries.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class TelroToLayerSpec(
    @JvmField var telroToFrameMode: String?,
    @JvmField var frames: List<TelroToLayerFrame>?,
): Struct
