/*
 * Bundles a path string, a long size and an int duration, all nullable and reassignable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RomeUploadVideoInfo(
    @JvmField var videoResPath: String?,
    @JvmField var fileSize: Long?,
    @JvmField var duration: Int?
): Struct
