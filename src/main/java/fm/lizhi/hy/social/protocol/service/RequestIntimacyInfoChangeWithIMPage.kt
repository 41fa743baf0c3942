package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestIntimacyInfoChangeWithIMPage
 * Description: 单人会话-亲密度详情变化
 */
data class RequestIntimacyInfoChangeWithIMPage(
    @JvmField var userId: Long, //对方userId
) : Struct
