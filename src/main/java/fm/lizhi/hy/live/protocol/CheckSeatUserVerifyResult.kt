package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 *麦位用户验证结果
 */
data class CheckSeatUserVerifyResult(

    /**
     *需要校验
     */
    @JvmField
    var needVerify: Int?,

    /**
     * 倒计时
     */
    @JvmField
    var countdown: Long?,

    /**
     * 提示文案
     */
    @JvmField
    var content: String?,

    /**
     * 事务ID
     */
    @JvmField
    var transactionId: String?,

    @JvmField
    var banTime: Int?,
) : Struct
