/*
 * Two non-null ids plus a nullable md5 and source; data-class equality compares all four.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestInteractGiftList(
    @JvmField var njId: Long,
    @JvmField var liveId: Long,
    @JvmField var md5: String?,
    @JvmField var source: Int?
) : Struct
