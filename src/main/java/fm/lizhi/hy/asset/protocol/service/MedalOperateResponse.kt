package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

/**
 * 勋章相关操作响应
 */
data class MedalOperateResponse (

    /**
     * 提示
     */
    @JvmField
    var prompt:Prompt?,

    ) : Struct
