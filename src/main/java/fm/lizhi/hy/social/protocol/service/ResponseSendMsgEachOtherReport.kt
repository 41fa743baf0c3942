package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 *
 * @param prompt 提示信息
 * @param result 是否成功
 * @param needReport 是否需要申报
 */
data class ResponseSendMsgEachOtherReport(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var result: Boolean, //true申报成功
    @JvmField
    var needReport: Boolean //true需要申报
) : Struct
