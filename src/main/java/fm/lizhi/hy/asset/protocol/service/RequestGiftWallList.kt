/*
 * Holds a user id and size, both non-null primitives on the JVM.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGiftWallList(
    @JvmField var userId: Long,
    @JvmField var size: Int
) : Struct
