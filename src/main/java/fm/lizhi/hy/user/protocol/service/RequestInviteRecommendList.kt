/*
 * Holds a userId and a source in a request value implementing Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * Unlike source, userId is non-nullable, so it must always be given.
 */
data class RequestInviteRecommendList(
    @JvmField
    var userId: Long,
    @JvmField
    var source: Int?
) : Struct
