/*
 * Request struct whose only field is a nullable live id.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequstGetQuickEmotionList(
    @JvmField var liveId: Long?
) : Struct
