/*
 * Mutable Struct payload naming an elfId and its editName; either field may be null.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestEditElfName(
    @JvmField
    var elfId: Long?,
    @JvmField
    var editName: String?) : Struct
