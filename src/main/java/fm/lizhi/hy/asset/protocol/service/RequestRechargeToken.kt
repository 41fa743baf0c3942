/*
 * Both fields are nullable strings, compared by value in data-class equality.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestRechargeToken(
    @JvmField var payCurrency: String?,
    @JvmField var context: String?
) : Struct
