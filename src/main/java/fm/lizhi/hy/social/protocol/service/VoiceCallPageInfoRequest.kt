/*
 * Holds a nullable Int bizType and Long callId as mutable Struct fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class VoiceCallPageInfoRequest(@JvmField var bizType: Int?, @JvmField var callId: Long?): Struct
