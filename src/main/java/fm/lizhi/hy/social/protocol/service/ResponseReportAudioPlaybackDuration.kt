/*
 * Wraps one nullable Prompt in a Struct; @JvmField exposes it as a public Java field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseReportAudioPlaybackDuration(@JvmField var prompt: Prompt?): Struct
