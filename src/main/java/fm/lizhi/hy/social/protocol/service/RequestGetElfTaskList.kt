/*
 * Struct request with a single nullable elfId, exposed to Java callers as a public field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetElfTaskList(
    @JvmField
    var elfId: Long?
) : Struct
