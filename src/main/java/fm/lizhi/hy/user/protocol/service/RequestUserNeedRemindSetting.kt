/*
 * Wraps one nullable userId in a request value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestUserNeedRemindSetting(
    @JvmField
    var userId: Long?
) : Struct
