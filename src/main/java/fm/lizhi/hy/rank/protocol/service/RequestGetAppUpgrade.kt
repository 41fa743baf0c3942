/*
 * Request struct for getAppUpgrade, holding a single nullable version string.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetAppUpgrade(
        @JvmField
        var version: String?
) : Struct
