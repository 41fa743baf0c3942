package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestReportLeaveStatus
 * Description: 上报状态
 */
data class RequestReportLeaveStatus(
    @JvmField var liveId: Long //直播间Id
) : Struct
