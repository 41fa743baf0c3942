package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestIntimacyInfoWithIMPage
 * Description: 单人会话-亲密度信息
 */
data class RequestIntimacyInfoWithIMPage(
    @JvmField var userId: Long, //对方userId
) : Struct
