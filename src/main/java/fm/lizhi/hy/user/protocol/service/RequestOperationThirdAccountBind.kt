/*
 * Carries an operation code, an auth code and an auth account type, all nullable, in a Struct
 * request.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestOperationThirdAccountBind(
    @JvmField
    var operation: Int?,
    @JvmField
    var authCode: String?,
    @JvmField
    var authAccountType: Int?
) : Struct
