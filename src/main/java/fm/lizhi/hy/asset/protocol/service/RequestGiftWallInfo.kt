/*
 * Pairs a non-null user id with a nullable live id.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGiftWallInfo(
    @JvmField var userId: Long,
    @JvmField var liveId: Long?
) : Struct
