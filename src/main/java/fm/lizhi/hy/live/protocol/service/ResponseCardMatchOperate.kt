/*
 * Struct whose only required field is actionJson; prompt, reportJson and targetUid are nullable,
 * and all four are mutable Java fields.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseCardMatchOperate(
    @JvmField
    var prompt: Prompt?,

    @JvmField
    var actionJson: String,

    @JvmField
    var reportJson: String?,

    @JvmField
    var targetUid: Long?,

    ) : Struct
