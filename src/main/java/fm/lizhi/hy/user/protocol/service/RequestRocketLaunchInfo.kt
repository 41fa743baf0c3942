/*
 * Wraps one nullable targetUserId in a request value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestRocketLaunchInfo(
    @JvmField
    var targetUserId: Long?
) : Struct
