/*
 * Wraps one non-null type id, exposed to Java as a public field.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestUserAsset(
    @JvmField var typeId: Long
) : Struct
