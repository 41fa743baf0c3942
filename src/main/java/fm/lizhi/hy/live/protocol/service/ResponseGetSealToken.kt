package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * 关于融云token的参数response
 */
public data class ResponseGetSealToken(

        // 返回码
        public @JvmField
        var code: Int?,

        // 返回提示信息
        public @JvmField
        var prompt: Prompt?,

        public @JvmField
        var sealAppId: String?,

        public @JvmField
        var sealToken: String?,

        public @JvmField
        var expireDate: Long?

) : Struct
