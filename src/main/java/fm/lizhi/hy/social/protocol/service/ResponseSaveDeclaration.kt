package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 代理不当用语/修改申报
 * @param prompt 提示信息
 * @param result 是否成功
 */
data class ResponseSaveDeclaration(
    @JvmField
    var prompt: Prompt?,
    @JvmField
    var result: Boolean //true申报成功
) : Struct
