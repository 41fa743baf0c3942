package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestQuickrecoveryUpdate
 * Description: 修改一句话话术
 */
data class RequestQuickrecoveryUpdate(
    @JvmField var quickrecoveryId: Long,             /* 一句话话术id*/
    @JvmField var content: String,                   /* 修改内容-必填 */
) : Struct
