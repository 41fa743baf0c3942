/*
 * Names a target user id and an integer operation type.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class UserActionOperationRequest(
    @JvmField var targetUserId: Long?
    , @JvmField var operationType: Int?
) : Struct
