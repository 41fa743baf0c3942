/*
 * Struct request carrying one nullable Int gender, exposed to Java through @JvmField.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetHeartBeatMatchAnchorList(
    @JvmField
    var gender: Int?
) : Struct
