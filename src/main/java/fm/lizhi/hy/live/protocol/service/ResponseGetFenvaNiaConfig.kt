package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.FenvaNiaMainConfigInfo

/**
 * 小游戏下拉主界面的数据
 */
public data class ResponseGetFenvaNiaConfig(
        public @JvmField
        var code: Int?,

        public @JvmField
        var prompt: Prompt?,

        public @JvmField
        var configInfo: MutableList<FenvaNiaMainConfigInfo>?
) : Struct
