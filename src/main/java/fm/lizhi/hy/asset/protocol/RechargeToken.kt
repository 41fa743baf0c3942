/*
 * Wraps a single nullable token string as a Struct.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class RechargeToken(
        @JvmField var token: String?
) : Struct
