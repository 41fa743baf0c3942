package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.GrayInfo

/**
 * 灰度配置返回
 */
public data class ResponseGrayConfig(
        public @JvmField
        var prompt: Prompt?,

        public @JvmField
        var grayList: MutableList<GrayInfo>?
) : Struct
