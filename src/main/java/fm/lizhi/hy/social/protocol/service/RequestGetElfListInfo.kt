/*
 * Struct request pairing targetUserId with an Int source; either may be left null.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetElfListInfo(
    @JvmField
    var targetUserId: Long?,
    @JvmField
    var source: Int?) : Struct
