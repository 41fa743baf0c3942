package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 *  获取动态消息
 */
data class GetTrendMessageListRequest(
    @JvmField var performanceID: String?,//数据序号
    @JvmField var messageType: Int?,//消息类型
) : Struct
