/*
 * Request data pairing a nullable auth code with a nullable Int type.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestVerifyUserAccountAuth(
    @JvmField var authCode: String?,
    @JvmField var type: Int?
) : Struct
