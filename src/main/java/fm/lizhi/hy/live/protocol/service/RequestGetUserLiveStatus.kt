/*
 * Carries a single nullable target user ID as a Struct, with data-class equality.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetUserLiveStatus(
        // 目标userID
        @JvmField var targetUserId: Long?
) : Struct
