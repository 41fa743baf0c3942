package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 特效资源包下载信息
 */
data class EffectDownloadInfoConfig(
    @JvmField
    var normalEffectInfo: EffectConfigInfo?,//普通特效资源信息
    @JvmField
    var unpackEffectInfo: UnpackEffectInfo?,
) : Struct
