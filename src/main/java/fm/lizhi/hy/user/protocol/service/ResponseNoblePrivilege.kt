/*
 * Response data holding one nullable Int, the rocket effect play status.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class ResponseNoblePrivilege(@JvmField var rocketEffectPlayStatus: Int?) : Struct
