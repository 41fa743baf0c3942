package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 校验账号权限信息的响应类
 */
data class ResponseVerifyUserAccountAuth(
        @JvmField var prompt: Prompt?
) : Struct
