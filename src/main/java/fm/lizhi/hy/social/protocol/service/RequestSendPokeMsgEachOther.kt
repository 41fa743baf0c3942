package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestSendPokeMsgEachOther
 * Description: 拍一拍消息同步推送
 */
data class RequestSendPokeMsgEachOther(
    @JvmField var senderId:Long, //发送者userId
    @JvmField var receiverId:Long //接收者userId
) : Struct
