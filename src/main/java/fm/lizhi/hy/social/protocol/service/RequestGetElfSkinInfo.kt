/*
 * Struct request wrapping one nullable elfId; the data class generates equals, hashCode and
 * toString.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetElfSkinInfo(
    @JvmField
    var elfId: Long?) : Struct
