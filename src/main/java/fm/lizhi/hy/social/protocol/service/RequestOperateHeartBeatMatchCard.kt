package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 心动速配-戳他操作和送他操作
 */
data class RequestOperateHeartBeatMatchCard(
    /**
     * 0：戳他操作 1：送他操作
     */
    @JvmField var type: Int?,
    /**
     * 目标人的ID不能为空
     */
    @JvmField var targetUserId: Long?
) : Struct
