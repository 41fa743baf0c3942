package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 特效资源包配置下发
 */
data class EffectConfigInfo(
    @JvmField
    var effectId: Long?,//特效id
    @JvmField
    var url: String?,//下载地址
    @JvmField
    var md5: String?,//校验码md5
    @JvmField
    var resourceType: Int?//资源类型
) : Struct
