package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestQuickrecoveryDelete
 * Description: 删除一句话话术
 */
data class RequestQuickrecoveryDelete(
    @JvmField var quickrecoveryIds: List<Long>,     /* 一句话话术id*/
) : Struct
