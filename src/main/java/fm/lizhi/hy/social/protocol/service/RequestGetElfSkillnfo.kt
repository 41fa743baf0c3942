/*
 * Struct request holding one nullable elfId as a public mutable Java field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetElfSkillnfo(
    @JvmField
    var elfId: Long?) : Struct
