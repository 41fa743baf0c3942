package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveTurntableTypeInfo

/**
 * 大转盘类型列表
 */
public data class ResponseGetTurntableTypeList(
        public @JvmField
        var code: Int?,

        public @JvmField
        var prompt: Prompt?,

        public @JvmField
        var title: String?,

        public @JvmField
        var turntableTypeInfoList: MutableList<LiveTurntableTypeInfo>?
) : Struct
