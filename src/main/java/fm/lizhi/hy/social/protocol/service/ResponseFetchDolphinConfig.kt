/*
 * Response with a nullable code, dolphinToken and appPlatformID, each a mutable public field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class ResponseFetchDolphinConfig(
    @JvmField
    var code: Int?,
    @JvmField
    var dolphinToken: String?,
    @JvmField
    var appPlatformID: String?
) : Struct
