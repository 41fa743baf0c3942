/*
 * Request struct whose five fields (type, live ID, card ID, target user ID and free flag) all
 * accept null.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestCpChatCardOperate(
    @JvmField var type: Int?,
    @JvmField var liveId: Long?,
    @JvmField var cardId: Long?,
    @JvmField var targetUserId: Long?,
    @JvmField var isFree: Boolean?
) : Struct
