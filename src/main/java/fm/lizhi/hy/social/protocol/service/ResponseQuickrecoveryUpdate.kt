package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 更新快捷回复
 */
data class ResponseQuickrecoveryUpdate(
    @JvmField
    var quickrecoveryId: Long,//快捷回复id
    @JvmField
    var content: String, //快捷回复详情
    @JvmField
    var prompt: Prompt?//提示语
) : Struct
