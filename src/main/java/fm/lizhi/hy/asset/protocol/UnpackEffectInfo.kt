package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 盲盒实体
 */
data class UnpackEffectInfo(
    @JvmField
    var baseEffectInfo: EffectConfigInfo?,
    @JvmField
    var relativeGifts: List<EffectConfigInfo>?
) : Struct
