package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestSendMsgEachOtherReport
 * Description: 聊天界面打开，发送对方界面已打开消息
 */
data class RequestSendMsgEachOtherReport(
    @JvmField var senderId:Long, //发送者userId
    @JvmField var receiverId:Long //接收者userId
) : Struct
