/*
 * Request Struct whose njId is a non-null Long, so it cannot be omitted.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestUrgeRookieAnchor(@JvmField var njId:Long) : Struct
