/*
 * A request that carries a message type and isAllMarkRead, which is an Int rather than a Boolean.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class MarkMessageReadRequest(
    @JvmField var messageType: Int?,
    @JvmField var isAllMarkRead: Int?
) : Struct
