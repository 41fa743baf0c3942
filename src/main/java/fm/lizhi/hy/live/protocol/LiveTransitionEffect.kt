package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * 转场特效
 */
data class LiveTransitionEffect(
    // 转场特效 id
    @JvmField var transitionId: Long?,
    // svga 资源地址
    @JvmField var url: String?,
    // padding
    @JvmField var paddingList: List<SvgaEffectPadding?>?,
) : Struct
