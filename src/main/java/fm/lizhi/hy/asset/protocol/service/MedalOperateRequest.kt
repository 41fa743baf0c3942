package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 勋章相关操作请求
 */
data class MedalOperateRequest (

    /**
     * 勋章信息id
     */
    @JvmField
    var medalInfoId:Long?,

    /**
     * 操作类型
     */
    @JvmField
    var type:Int?,

    ) : Struct
