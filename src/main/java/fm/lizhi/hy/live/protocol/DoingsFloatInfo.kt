package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 动态漂浮位数据
 */
data class DoingsFloatInfo(
    @JvmField
    var bgUrl: String?, //背景图
    @JvmField
    var action: String?, //跳转地址
) : Struct {

}
