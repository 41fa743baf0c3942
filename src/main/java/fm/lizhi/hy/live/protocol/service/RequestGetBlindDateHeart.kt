/*
 * Request struct that carries only a live ID.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestGetBlindDateHeart(@JvmField var liveId: Long) : Struct
