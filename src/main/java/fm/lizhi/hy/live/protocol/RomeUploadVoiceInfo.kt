/*
 * Has the same shape as RomeUploadVideoInfo: nullable path string, long size and int duration
 * fields.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RomeUploadVoiceInfo(
    @JvmField var voiceResPath: String?,
    @JvmField var fileSize: Long?,
    @JvmField var duration: Int?
): Struct
