/*
 * Mutable Struct payload pairing agentId with toUserId; @JvmField exposes both as plain public
 * Java fields with no getters.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestCreateAiRolePlayOrder(
    @JvmField
    var agentId: Long?,
    @JvmField
    var toUserId: Long?) : Struct
