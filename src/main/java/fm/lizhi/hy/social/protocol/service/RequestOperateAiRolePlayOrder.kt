package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 用户通话通知和回话
 */
data class RequestOperateAiRolePlayOrder(
    /**
     * 0:拨打| 1:接听 | 2:通话结束
     */
    @JvmField var operate: Int?,
    @JvmField var callId: Long?,
    @JvmField var liveId: Long?
) : Struct
