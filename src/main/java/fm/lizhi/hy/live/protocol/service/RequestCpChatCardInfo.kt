/*
 * Request record with a single nullable Int type field, implementing Struct.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestCpChatCardInfo (
  @JvmField var type: Int?
) : Struct
