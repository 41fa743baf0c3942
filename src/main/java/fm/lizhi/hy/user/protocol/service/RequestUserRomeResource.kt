/*
 * Request data with an optional album resource path and optional video and voice upload info;
 * @JvmField exposes each as a plain public mutable field.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.RomeUploadVideoInfo
import fm.lizhi.hy.live.protocol.RomeUploadVoiceInfo
import kotlin.jvm.JvmField

data class RequestUserRomeResource(
    @JvmField var albumResPath: String?,
    @JvmField var videoResInfo: RomeUploadVideoInfo?,
    @JvmField var voiceResInfo: RomeUploadVoiceInfo?
) : Struct
