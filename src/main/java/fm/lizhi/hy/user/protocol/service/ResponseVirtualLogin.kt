package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

/**初始化调用
 *
 * @property prompt 请求结果描述
 * @property appUserToken 当前设备生成的标识符
 */
@JvmSuppressWildcards
data class ResponseVirtualLogin (
    @JvmField var prompt:Prompt?,
    @JvmField var appUserToken:String?
):Struct
